/*
 * Abstract binding for a profile layout with an action MisliButton, a divider, a CircularImageView
 * avatar, a ConstraintLayout root and two AppCompatTextViews. It declares no variables. Its static
 * inflate helpers create the concrete binding through ViewDataBinding.inflateInternal and cast the
 * result to this type.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.MisliButton;

/**
 * This class establishes bindings between view elements and data model
 */
public abstract class ProfileBinding extends ViewDataBinding {

    // views
    public final MisliButton actionButton;
    public final View divider;
    public final CircularImageView avatarImage;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView nameText;
    public final AppCompatTextView subtitleText;


    /**
     * Only stores the views. Any data binding is done by the concrete subclass.
     */
    public ProfileBinding(Object component, View view, int localFieldCount, MisliButton actionButton, View divider, CircularImageView avatarImage, ConstraintLayout rootLayout, AppCompatTextView nameText, AppCompatTextView subtitleText) {
        super(component, view, localFieldCount);
        this.actionButton = actionButton;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component, so no DataBindingComponent is supplied to the inflated binding.
        return inflateWithComponent(inflater, viewGroup, attachToViewGroup, null);
    }

    public static ProfileBinding inflateWithComponent(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup, Object component) {

        // Throws ClassCastException if the inflated layout's binding is not a ProfileBinding.
        return ((ProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile, viewGroup, attachToViewGroup, component));
    }

}
