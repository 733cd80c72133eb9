/*
 * Abstract base for a binding over a screen with a header, a bottom navigation bar, four nested
 * sub-bindings, a button, an image and ten labels. Its constructor passes the component, root and
 * local field count to ViewDataBinding, then stores each reference in a final field. Binding views
 * to the ExpressKenoViewModel in viewModel is left to subclasses through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.BottomNavigation;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MainHeaderView;
import com.milavo.android.ui.views.MisliButton;

import app.injection.activities.ExpressKenoViewModel;

public abstract class MainBottomNavBinding extends ViewDataBinding {
    /**
     * Not final and never assigned in this class, so it stays null until something else sets it;
     * readers must allow for that.
     */
    public ExpressKenoViewModel viewModel;
    public final ConstraintLayout layout;
    public final MainHeaderView header;
    public final BottomNavigation bottomNavigation;
    /**
     * These four fields hold nested bindings, not views, so their own views are reached through
     * them.
     */
    public final CardRecyclerBinding3 toolbarSection;
    public final ButtonImageBinding contentSection;
    public final ListContentBinding tabBarSection;
    public final CardActionBinding footerSection;
    public final RelativeLayout container;
    public final View dividerTop;
    public final ImageView imageView;
    public final MisliButton navigationButton;
    public final CustomFontText labelOne;
    public final CustomFontText labelTwo;
    public final CustomFontText labelThree;
    public final CustomFontText labelFour;
    public final CustomFontText labelFive;
    public final CustomFontText labelSix;
    public final CustomFontText labelSeven;
    public final CustomFontText labelEight;
    public final CustomFontText labelNine;
    public final CustomFontText labelTen;
    public final View dividerBottom;
    /**
     * Parameter order differs from field order: navigationButton comes first, the ten labels
     * arrive as one to ten, and the two dividers come last. A subclass must pass its views in
     * exactly this order. The ten CustomFontText parameters, for example, accept each other's
     * arguments without a compile error, so a swap would only show on screen.
     */
    public MainBottomNavBinding(Object bindingComponent,
                                   View root_, int localFieldCount, MisliButton navigationButton, ConstraintLayout layout, MainHeaderView header, BottomNavigation bottomNavigation, ImageView imageView, CardRecyclerBinding3 toolbarSection, ButtonImageBinding contentSection, ListContentBinding tabBarSection, CardActionBinding footerSection, RelativeLayout container1, CustomFontText one, CustomFontText two, CustomFontText three, CustomFontText four, CustomFontText five, CustomFontText six, CustomFontText seven, CustomFontText eight, CustomFontText nine, CustomFontText ten, View dividerTop, View dividerBottom) {
        super(bindingComponent, root_, localFieldCount);
        this.navigationButton = navigationButton;
        this.layout = layout;
        this.header = header;
        this.bottomNavigation = bottomNavigation;
        this.imageView = imageView;
        this.toolbarSection = toolbarSection;
        this.contentSection = contentSection;
        this.tabBarSection = tabBarSection;
        this.footerSection = footerSection;
        // The parameter is named container1 but is stored in the container field.
        this.container = container1;
        this.labelOne = one;
        this.labelTwo = two;
        this.labelThree = three;
        this.labelFour = four;
        this.labelFive = five;
        this.labelSix = six;
        this.labelSeven = seven;
        this.labelEight = eight;
        this.labelNine = nine;
        this.labelTen = ten;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;

    }
    /**
     * Subclasses decide here how the view model is stored and which views it drives.
     */
    public abstract void setViewModel(ExpressKenoViewModel viewModel);
}
