/*
 * Holds the views of an action bar layout for data binding: three left, center and right icon
 * buttons, three menu, search and profile buttons, three stacked panels, four text views, a frame
 * container and a divider. A concrete subclass fills every final field once, through the
 * constructor. Callers obtain an instance through inflate or inflateWithComponent, which inflate
 * the action bar layout resource with ViewDataBinding.inflateInternal and cast the result to this
 * type.
 */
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
     * The first three arguments go unchanged to ViewDataBinding; the rest are stored one to one,
     * with linearLayout becoming rootLayout, frameLayout becoming frameContainer and view becoming
     * divider, so argument order must match this parameter list rather than the field order.
     */
    public ActionBarBinding12(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, CustomIconButton leftButton, CustomIconButton centerButton, CustomIconButton rightButton, FrameLayout frameLayout, CustomIconButton menuButton, CustomIconButton searchButton, CustomIconButton profileButton, RelativeLayout topPanel, RelativeLayout middlePanel, RelativeLayout bottomPanel, CustomFontText titleText, CustomFontText subtitleText, CustomFontText captionText, CustomFontText valueText, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = linearLayout;
        this.leftButton = leftButton;
        this.centerButton = centerButton;
        this.rightButton = rightButton;
        this.frameContainer = frameLayout;
        this.menuButton = menuButton;
        this.searchButton = searchButton;
        this.profileButton = profileButton;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.valueText = valueText;
        this.divider = view;
    }


    /**
     * Delegates with a null binding component; attachToParent decides whether the inflated root is
     * added to viewGroup or only uses it for layout parameters.
     */
    public static ActionBarBinding12 inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, viewGroup, attachToParent, null);
    }

    public static ActionBarBinding12 inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast succeeds only if the binding inflated for this layout is this class or a
        // subclass of it; any other type throws ClassCastException here.
        return (ActionBarBinding12) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.actionBarLayout, viewGroup, attachToParent, component);
    }
}
