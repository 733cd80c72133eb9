/*
 * Exposes the views of an icon-button layout for data binding: rows and containers, a set of icon
 * buttons, text fields and a divider, all fixed when a subclass constructs it. The static inflate
 * methods inflate icon_buttons_layout through the data binding library and cast the result, so
 * that layout must produce a subclass of this class.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

public abstract class IconButtonsBinding extends ViewDataBinding {
    public final LinearLayout leftRow;
    public final CustomIconButton backButton;
    public final RelativeLayout bottomRow;
    public final CustomIconButton closeButton;
    public final FrameLayout contentFrame;
    public final CustomFontText footerText;
    public final CustomIconButton favoriteButton;
    public final CustomIconButton filterButton;
    public final CustomIconButton helpButton;
    public final CustomFontText labelOneText;
    public final CustomFontText labelTwoText;
    public final CustomIconButton menuButton;
    public final CustomFontText valueTwoText;
    public final CustomIconButton notifyButton;
    public final CustomIconButton moreButton;
    public final CustomIconButton refreshButton;
    public final CustomIconButton searchButton;
    /**
     * Filled from the constructor parameter named shareButton, not from a parameter with this
     * field's name.
     */
    public final CustomIconButton shareIconButton;
    public final CustomFontText subtitleText;
    public final CustomIconButton sortButton;
    public final CustomFontText valueOneText;
    public final RelativeLayout topRow;
    public final RelativeLayout middleRow;
    public final RelativeLayout centerRow;
    public final RelativeLayout footerRow;
    public final RelativeLayout rightRow;
    public final CustomFontText headerText;
    public final View dividerView;
    /**
     * Arguments are positional and many share a type, so swapping two buttons or two text views in
     * a subclass call still compiles but binds the wrong view. The parameter order also differs
     * from the field declaration order, with the divider last.
     */
    public IconButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftRow, CustomIconButton backButton, CustomIconButton searchButton, CustomIconButton menuButton, CustomIconButton filterButton, CustomIconButton sortButton, CustomIconButton refreshButton, FrameLayout contentFrame
        , CustomIconButton shareButton, CustomIconButton favoriteButton, CustomIconButton notifyButton, CustomIconButton helpButton, CustomIconButton closeButton, CustomIconButton moreButton, RelativeLayout topRow, RelativeLayout middleRow
        , RelativeLayout centerRow, RelativeLayout bottomRow, RelativeLayout footerRow, RelativeLayout rightRow, CustomFontText headerText, CustomFontText subtitleText, CustomFontText labelOneText, CustomFontText labelTwoText
        , CustomFontText valueOneText, CustomFontText valueTwoText, CustomFontText footerText, View dividerView) {
        // The binding component, root view and local field count pass straight to ViewDataBinding;
        // the rest are plain assignments with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftRow = leftRow;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.menuButton = menuButton;
        this.filterButton = filterButton;
        this.sortButton = sortButton;
        this.refreshButton = refreshButton;
        this.contentFrame = contentFrame;
        this.shareIconButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.notifyButton = notifyButton;
        this.helpButton = helpButton;
        this.closeButton = closeButton;
        this.moreButton = moreButton;
        this.topRow = topRow;
        this.middleRow = middleRow;
        this.centerRow = centerRow;
        this.bottomRow = bottomRow;
        this.footerRow = footerRow;
        this.rightRow = rightRow;
        this.headerText = headerText;
        this.footerText = footerText;
        this.labelOneText = labelOneText;
        this.labelTwoText = labelTwoText;
        this.valueTwoText = valueTwoText;
        this.valueOneText = valueOneText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }
    /**
     * Calls DataBindingUtil.getDefaultComponent() and then passes a null binding component.
     */
    public static IconButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Takes an explicit binding component; root and attachToRoot behave as they do for
     * LayoutInflater.inflate.
     */
    public static IconButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates icon_buttons_layout and returns the binding the library created
        // for it. The cast throws ClassCastException if that binding is not an IconButtonsBinding.
        return (IconButtonsBinding)inflateInternal(inflater, app.resources3.LayoutIds.icon_buttons_layout, root, attachToRoot, bindingComponent);
    }
}
