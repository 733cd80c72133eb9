/*
 * Holds direct references to the child views of a layout whose root is a ConstraintLayout: a
 * header text, two buttons, three labels and three linear layouts. bind looks up each required
 * child by id in a fixed order and either builds the binding or throws an exception naming the
 * first id it could not find. inflate inflates the layout, attaches it to the parent if asked, and
 * then hands the inflated root to bind. getRoot returns the root that bind was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

import app.resources3.IdResources;
import app.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintButtonsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayout footerLayout;

    public final LinearLayout layout;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelTwo;

    public final com.milavo.android.ui.views.CustomFontText headerText;

    public final com.milavo.android.ui.views.MisliButton primaryButton;

    public final LinearLayout sectionLayout;

    public final com.milavo.android.ui.views.MisliButton secondaryButton;

    /**
     * The parameter order differs from the field declaration order, and bind passes the views in
     * its lookup order, so a caller must match positions exactly. For example, the second argument
     * becomes layout and the third becomes headerText.
     */
    public ConstraintButtonsBinding(ConstraintLayout constraintLayout, LinearLayout layout, com.milavo.android.ui.views.CustomFontText customFontText, com.milavo.android.ui.views.MisliButton primaryButton, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, LinearLayout sectionLayout, LinearLayout footerLayout, com.milavo.android.ui.views.MisliButton secondaryButton) {
        this.rootView = constraintLayout;
        this.layout = layout;
        this.headerText = customFontText;
        this.primaryButton = primaryButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.sectionLayout = sectionLayout;
        this.footerLayout = footerLayout;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Each lookup runs only if the one before it succeeded, in this order: layout, header, primary
     * button, labels one to three, section, footer, secondary button. The view is cast to
     * ConstraintLayout only after all nine children are found, so a root of another type throws
     * ClassCastException rather than the exception below. If labelTwo is missing, for example, id
     * still holds IdResources.labelTwo when control falls through, and the message names that
     * resource.
     */
    public static ConstraintButtonsBinding bind(View view) {
        // id always holds the id of the lookup in progress, which is what the exception message
        // names.
        int id = IdResources.layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = IdResources.headerText;
            CustomFontText customFontText = (CustomFontText) ViewBindings.findChildViewById(view, id);
            if (customFontText != null) {
                id = IdResources.primaryButton;
                MisliButton misliButton = (MisliButton) ViewBindings.findChildViewById(view, id);
                if (misliButton != null) {
                    id = IdResources.labelOne;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView != null) {
                        id = IdResources.labelTwo;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (appCompatTextView2 != null) {
                            id = IdResources.labelThree;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (appCompatTextView3 != null) {
                                id = IdResources.sectionLayout;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout2 != null) {
                                    id = IdResources.footerLayout;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout3 != null) {
                                        id = IdResources.secondaryButton;
                                        MisliButton misliButton2 = (MisliButton) ViewBindings.findChildViewById(view, id);
                                        if (misliButton2 != null) {
                                            return new ConstraintButtonsBinding((ConstraintLayout) view, linearLayout, customFontText, misliButton, appCompatTextView, appCompatTextView2, appCompatTextView3, linearLayout2, linearLayout3, misliButton2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here. getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates unattached and adds the view by hand when attachToRoot is true. viewGroup must not be null
     * when attachToRoot is true, or addView throws.
     */
    public static ConstraintButtonsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. It also makes the call return the inflated root rather
        // than the parent, which is what bind needs.
        View inflate = layoutInflater.inflate(LayoutIds.constraintButtons, viewGroup, false);
        if (attachToRoot) {
            // The view is added here by hand, so the result is the same as an attached inflate
            // while bind still receives the layout's own root.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The return type is narrowed to ConstraintLayout, so callers get the concrete root type
     * without a cast.
     */
    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
