/*
 * Abstract data-binding base for a header layout with a top bar, left and right icons and buttons,
 * title and subtitle texts, a search area, a footer, and a badge with an avatar. It keeps one
 * final field per view plus the current header item. Concrete subclasses supply setItem and all
 * binding logic. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.LayoutIds;

import com.milavo.android.models.observables.MainHeaderViewItem;
import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class MainHeaderBinding4 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout topLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final CustomFontButton leftButton;
    public final CustomFontButton rightButton;
    public final LinearLayout contentLayout;
    public final RelativeLayout centerLayout;
    public final RelativeLayout searchLayout;
    public final CustomFontText titleText;
    public final CustomFontText subtitleText;
    public final LinearLayout bottomLayout;
    public final LinearLayout footerLayout;
    public final RelativeLayout badgeLayout;
    public final CircularImageView avatarImage;
    /**
     * Nothing in this class assigns this field, so it stays null until a subclass stores an item.
     */
    public MainHeaderViewItem mainHeaderItem;

    /**
     * Parameters are ordered differently from the fields: rootLayout and searchLayout come
     * last here, so callers must pass views in parameter order, not field order.
     */
    public MainHeaderBinding4(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout topLayout
            , android.widget.ImageView leftIcon
            , android.widget.ImageView rightIcon
            , CustomFontButton leftButton
            , CustomFontButton rightButton
            , android.widget.LinearLayout contentLayout
            , android.widget.RelativeLayout centerLayout
            , CustomFontText titleText
            , CustomFontText subtitleText
            , android.widget.LinearLayout bottomLayout
            , android.widget.LinearLayout footerLayout
            , android.widget.RelativeLayout badgeLayout
            , CircularImageView avatarImage
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.RelativeLayout searchLayout
    ) {
        // localFieldCount is the number of observed fields the subclass registers, passed on
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        // Each view is stored exactly as passed, with no null checks and no tag changes.
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.contentLayout = contentLayout;
        this.centerLayout = centerLayout;
        this.searchLayout = searchLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.badgeLayout = badgeLayout;
        this.avatarImage = avatarImage;
    }

    public static MainHeaderBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Only this overload calls DataBindingUtil.getDefaultComponent() before inflating, and it passes that as the
        // binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public static MainHeaderBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only if the binding created for the header layout is a subclass of
        // this class; otherwise it throws ClassCastException. bindingComponent is passed on
        // unchanged and may be null.
        return (MainHeaderBinding4) ViewDataBinding.inflateInternal(inflater, LayoutIds.main_header, root, attachToRoot, bindingComponent);
    }

    /**
     * Abstract: how the item is stored and shown is left entirely to subclasses.
     */
    public abstract void setItem(MainHeaderViewItem item);

}
