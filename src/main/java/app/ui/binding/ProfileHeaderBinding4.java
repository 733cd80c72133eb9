/*
 * Abstract binding base for a profile-header layout that keeps six views, including two images, a
 * name text and three layouts, in final fields. inflate goes through inflateInternal, which
 * inflates layout resource LayoutIds.R5 with ViewDataBinding.inflateInternal and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

public abstract class ProfileHeaderBinding4 extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public  final LinearLayout actionsLayout;

    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final AppCompatTextView nameText;

    /**
     * The relativeLayout argument becomes infoLayout, constraintLayout becomes rootContainer and
     * appCompatTextView becomes nameText. Order is positional.
     */
    public ProfileHeaderBinding4(Object bindingComponent, View view, int localFieldCount, ImageView avatarView, ImageView badgeView, RelativeLayout relativeLayout, LinearLayout actionsLayout, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, localFieldCount);
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.infoLayout = relativeLayout;
        this.actionsLayout = actionsLayout;
        this.rootContainer = constraintLayout;
        this.nameText = appCompatTextView;
    }

    public static ProfileHeaderBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(layoutInflater, viewGroup, attachToRoot, null);
    }

    public static ProfileHeaderBinding4 inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the binding the library creates for LayoutIds.R5 is a
        // ProfileHeaderBinding4. Any other type throws ClassCastException.
        return (ProfileHeaderBinding4) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.R5, viewGroup, attachToRoot, bindingComponent);
    }
}
