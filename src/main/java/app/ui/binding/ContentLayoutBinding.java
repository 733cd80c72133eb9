/*
 * View binding for the content layout, which holds eleven views: the FrameLayout root and ten
 * children found by ID. inflate() inflates the layout without attaching it, adds it to the parent
 * only when asked, and then passes the new root to bind(). bind() looks up every child and returns
 * a binding that holds all of them, or throws as soon as one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.ui.views.CustomFontButton;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public final class ContentLayoutBinding implements ViewBinding {
    public final ConstraintLayout constraintContainer;
    public final AppCompatImageView firstIcon;
    public final CustomFontButton firstButton;
    public final AppCompatTextView firstLabel;
    public final LinearLayout firstContainer;
    public final FrameLayout rootFrame;
    public final CustomFontButton secondButton;
    public final LinearLayout secondContainer;
    public final AppCompatImageView secondIcon;
    public final AppCompatTextView secondLabel;
    public final View dividerView;

    /**
     * Stores the views as given, with no checks. Only bind() verifies that each one was found.
     */
    public ContentLayoutBinding(FrameLayout rootFrame, View dividerView, CustomFontButton firstButton, CustomFontButton secondButton, AppCompatImageView firstIcon, AppCompatImageView secondIcon, LinearLayout firstContainer, LinearLayout secondContainer, ConstraintLayout constraintContainer, AppCompatTextView firstLabel, AppCompatTextView secondLabel) {
        this.rootFrame = rootFrame;
        this.dividerView = dividerView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.constraintContainer = constraintContainer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    /**
     * Looks up the ten children in a fixed order and stops at the first one that is missing. id is
     * reassigned before each lookup. When a lookup returns null, control falls out of the nested
     * ifs to the throw, and id still names that view. The root and each child are cast without a
     * check, so a view of another type raises ClassCastException.
     */
    public static ContentLayoutBinding bind(View view) {
        int id = ResourceIds.contentLayoutDivider;
        View dividerView = ViewBindings.findChildViewById(view, id);
        if (dividerView != null) {
            id = ResourceIds.contentLayoutFirstButton;
            CustomFontButton firstButton = (CustomFontButton) ViewBindings.findChildViewById(view, id);
            if (firstButton != null) {
                id = ResourceIds.contentLayoutSecondButton;
                CustomFontButton secondButton = (CustomFontButton) ViewBindings.findChildViewById(view, id);
                if (secondButton != null) {
                    id = ResourceIds.contentLayoutFirstIcon;
                    AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (firstIcon != null) {
                        id = ResourceIds.contentLayoutSecondIcon;
                        AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (secondIcon != null) {
                            id = ResourceIds.contentLayoutFirstContainer;
                            LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (firstContainer != null) {
                                id = ResourceIds.contentLayoutSecondContainer;
                                LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (secondContainer != null) {
                                    id = ResourceIds.contentLayoutConstraintContainer;
                                    ConstraintLayout constraintContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (constraintContainer != null) {
                                        id = ResourceIds.contentLayoutFirstLabel;
                                        AppCompatTextView firstLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (firstLabel != null) {
                                            id = ResourceIds.contentLayoutSecondLabel;
                                            AppCompatTextView secondLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (secondLabel != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null views.
                                                return new ContentLayoutBinding((FrameLayout) view, dividerView, firstButton, secondButton, firstIcon, secondIcon, firstContainer, secondContainer, constraintContainer, firstLabel, secondLabel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: the divider is found but the first button is not. The message then ends with
        // the full resource name of contentLayoutFirstButton, as returned by getResourceName().
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Always inflates with attachToParent false and adds the view itself when asked, so bind()
     * receives the layout root rather than the parent. viewGroup may be null only when
     * attachToParent is false, because addView is called on it otherwise.
     */
    public static ContentLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(ResourceIdsPrimary.contentLayout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootFrame;
    }
}
