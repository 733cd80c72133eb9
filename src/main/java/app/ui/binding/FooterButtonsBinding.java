/*
 * Abstract base for a footer layout with action buttons, a loading frame and header texts. A
 * subclass supplies the views, and the static inflate methods create an instance from the
 * footerButtons layout. The three-argument inflate uses the default binding component, and the
 * four-argument one does the work through inflateInternal.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

public abstract class FooterButtonsBinding extends ViewDataBinding {
    public final LinearLayout actionButtonLayout;

    public final CustomIconButton fastBetButton;

    public final FrameLayout footerLoadingView;

    public final CustomIconButton fullBetButton;

    public final RelativeLayout headerView;

    public final CustomFontText headerViewText;

    public final CustomFontText headerViewText2;

    public final View view;

    /**
     * Parameters map to fields by position. fastBetButton and fullBetButton share a type, as do
     * headerViewText and headerViewText2, so swapping either pair in a caller still compiles.
     */
    public FooterButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout actionButtonLayout, CustomIconButton fastBetButton, FrameLayout footerLoadingView,
            CustomIconButton fullBetButton, RelativeLayout headerView, CustomFontText headerViewText,
            CustomFontText headerViewText2, View view) {
        // _localFieldCount tells ViewDataBinding how many observed slots to allocate for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButtonLayout = actionButtonLayout;
        this.fastBetButton = fastBetButton;
        this.footerLoadingView = footerLoadingView;
        this.fullBetButton = fullBetButton;
        this.headerView = headerView;
        this.headerViewText = headerViewText;
        this.headerViewText2 = headerViewText2;
        this.view = view;
    }

    /**
     * Calls DataBindingUtil.getDefaultComponent() and delegates with that component.
     */
    public static FooterButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast requires app.resources3.LayoutIds.footerButtons to produce a FooterButtonsBinding; any other
     * binding type throws ClassCastException here.
     */
    public static FooterButtonsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // root and attachToRoot are passed through to inflateInternal unchanged.
        return (FooterButtonsBinding) inflateInternal(inflater, app.resources3.LayoutIds.footerButtons
                    , root, attachToRoot, component);
    }
}
