package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

/**
 * Abstract holder for sixteen views of the action bar layout, all final and each set once by the
 * constructor.
 */
public abstract class ActionBarBinding12 extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final CustomIconButton leftButton;

    public final CustomIconButton centerButton;

    public final CustomIconButton rightButton;

    public final FrameLayout frameContainer;

    public final CustomIconButton menuButton;

    public final CustomIconButton searchButton;

    public final CustomIconButton profileButton;

    public final RelativeLayout topPanel;

    public final RelativeLayout middlePanel;

    public final RelativeLayout bottomPanel;

    public final CustomFontText titleText;

    public final CustomFontText subtitleText;

    public final CustomFontText captionText;

    public final CustomFontText valueText;

    public final View divider;

    /**
     * Arguments map to fields strictly by position. Reordering parameters of the same type swaps
     * buttons, panels or texts with no compile error.
     */
    public ActionBarBinding12(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, CustomIconButton customIconButton, CustomIconButton customIconButton2, CustomIconButton customIconButton3, FrameLayout frameLayout, CustomIconButton customIconButton4, CustomIconButton customIconButton5, CustomIconButton customIconButton6, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, CustomFontText customFontText, CustomFontText customFontText2, CustomFontText customFontText3, CustomFontText customFontText4, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = linearLayout;
        this.leftButton = customIconButton;
        this.centerButton = customIconButton2;
        this.rightButton = customIconButton3;
        this.frameContainer = frameLayout;
        this.menuButton = customIconButton4;
        this.searchButton = customIconButton5;
        this.profileButton = customIconButton6;
        this.topPanel = relativeLayout;
        this.middlePanel = relativeLayout2;
        this.bottomPanel = relativeLayout3;
        this.titleText = customFontText;
        this.subtitleText = customFontText2;
        this.captionText = customFontText3;
        this.valueText = customFontText4;
        this.divider = view;
    }


    public static ActionBarBinding12 inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // The component passed on is always null from this entry point.
        return inflateWithComponent(inflater, viewGroup, attachToParent, null);
    }

    public static ActionBarBinding12 inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The result is cast to this class, so the layout id must produce a binding of this type
        // or a ClassCastException follows.
        return (ActionBarBinding12) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.actionBarLayout, viewGroup, attachToParent, component);
    }
}
