/*
 * Abstract data-binding base for a score header layout made of a content layout, two text views
 * and a divider. Its static inflate creates that layout through ViewDataBinding with no parent.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.resources3.LayoutIds;

import com.milavo.android.ui.views.CustomFontText;

public abstract class ScoreHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CustomFontText titleText;

    @NonNull
    public final CustomFontText subtitleText;

    @NonNull
    public final View divider;

    public ScoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentLayout, CustomFontText titleText, CustomFontText subtitleText,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    /**
     * Takes no parent, so the result is never attached, and callers add the root themselves.
     */
    public static ScoreHeaderBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, null);
    }

    public static ScoreHeaderBinding inflateInternal(LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With a null parent, LayoutInflater cannot build layout params from the root's layout
        // attributes, so whoever adds the view must supply them. The cast fails if the layout's
        // binding is of another type.
        return (ScoreHeaderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.scoreHeader, null, false, component);
    }
}
