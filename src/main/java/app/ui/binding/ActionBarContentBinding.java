/*
 * Holds typed references to the views of a data-bound layout: an action bar, header, body, footer
 * and toolbar containers, two buttons, and several text and image views, for a concrete subclass
 * to fill and update. The constructor hands the binding component, root view and local field count
 * to the data binding base class, then stores each view it receives in a final field, so every
 * view reference is fixed once construction ends. Only the view model field stays mutable; it is
 * not set here, so it is null until code outside this class assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomActionBarViewV2;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public abstract class ActionBarContentBinding extends ViewDataBinding {
    public final CustomActionBarViewV2 actionBar;
    public final LinearLayout bodyContainer;
    public final MisliButton primaryButton;
    public final LinearLayout footerContainer;

    public final CustomFontText valueText;

    public final LinearLayout headerContainer;
    public com.milavo.android.ui.scenes.playbycode.PlayByCodeViewModel viewModel;

    public final MisliButton secondaryButton;
    public final CustomFontText titleText;
    public final LinearLayout toolbarContainer;

    public ActionBarContentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout headerContainer,
            MisliButton primaryButton,
            CustomActionBarViewV2 actionBar,
            LinearLayout bodyContainer,
            LinearLayout footerContainer,
            LinearLayout toolbarContainer,
            CustomFontText titleText,
            TextView subtitleText,
            ImageView iconImage,
            CustomFontText valueText,
            TextView firstLabel,
            TextView secondLabel,
            TextView thirdLabel,
            MisliButton secondaryButton) {
        // The base class must be initialised first, and each view field below is final and
        // assigned exactly once after it.
        super(bindingComponent, root, localFieldCount);
        this.headerContainer = headerContainer;
        this.primaryButton = primaryButton;
        this.actionBar = actionBar;
        this.bodyContainer = bodyContainer;
        this.footerContainer = footerContainer;
        this.toolbarContainer = toolbarContainer;
        this.titleText = titleText;
        // These fields are declared below the constructor, and Java allows them to be assigned
        // here whatever their declaration order.
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.secondaryButton = secondaryButton;
    }

    public final TextView firstLabel;
    public final TextView secondLabel;
    public final ImageView iconImage;

    public final TextView subtitleText;
    public final TextView thirdLabel;
}
