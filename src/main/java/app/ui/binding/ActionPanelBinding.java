/*
 * Holds direct, final references to the views of the action panel layout and creates them through
 * the data binding library. Either inflate method ends in ViewDataBinding.inflateInternal, which
 * inflates LayoutIds.action_panel and returns the binding object the library builds for it. The
 * constructor only stores the views it is handed, so which view fills which field is decided by
 * the concrete subclass that calls it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

/**
 * Abstract: the concrete binding supplies executeBindings, and callers see only these view fields
 * and the inflate entry points.
 */
public abstract class ActionPanelBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox rememberCheckBox;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final CustomFontButton confirmButton;
    /**
     * One of three switch frames; each has a thumb view stored apart from it in a toggle...Thumb
     * field below, matched by the middle part of the name.
     */
    @NonNull
    public final FrameLayout customBasgecSwitch;
    @NonNull
    public final FrameLayout customBonusSwitch;
    @NonNull
    public final FrameLayout customMisliShareSwitch;
    @NonNull
    public final View firstSeparator;
    @NonNull
    public final View secondSeparator;
    @NonNull
    public final FrameLayout holderSliderBar;
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final ConstraintLayout firstConstraintLayout;
    @NonNull
    public final ConstraintLayout secondConstraintLayout;
    @NonNull
    public final ConstraintLayout thirdConstraintLayout;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final LinearLayout thirdLinearLayout;
    @NonNull
    public final AppCompatCheckBox acceptCheckBox;
    @NonNull
    public final CustomFontText messageText;
    /**
     * The thumbs are fields of their own, so code reaches a thumb without a child lookup inside
     * its switch frame.
     */
    @NonNull
    public final View toggleBasgecThumb;
    @NonNull
    public final View toggleBonusThumb;
    @NonNull
    public final View toggleMisliShareThumb;
    /**
     * The first three arguments go to ViewDataBinding. The remaining ones are stored one per field
     * in the order given, so a caller must pass the views in exactly this order.
     */
    public ActionPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox rememberCheckBox, View divider, RelativeLayout headerLayout,
        CustomFontButton confirmButton, FrameLayout customBasgecSwitch, FrameLayout customBonusSwitch,
        FrameLayout customMisliShareSwitch, View firstSeparator, View secondSeparator, FrameLayout holderSliderBar,
        LinearLayout firstLinearLayout, ConstraintLayout firstConstraintLayout,
        ConstraintLayout secondConstraintLayout, ConstraintLayout thirdConstraintLayout,
        LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout,
        AppCompatCheckBox acceptCheckBox, CustomFontText messageText, View toggleBasgecThumb,
        View toggleBonusThumb, View toggleMisliShareThumb) {
      // Must come first, because Java requires the super call before any field assignment; the
      // base class records the root view and sizes its table of observed fields from
      // _localFieldCount.
      super(_bindingComponent, _root, _localFieldCount);
      this.rememberCheckBox = rememberCheckBox;
      this.divider = divider;
      this.headerLayout = headerLayout;
      this.confirmButton = confirmButton;
      this.customBasgecSwitch = customBasgecSwitch;
      this.customBonusSwitch = customBonusSwitch;
      this.customMisliShareSwitch = customMisliShareSwitch;
      this.firstSeparator = firstSeparator;
      this.secondSeparator = secondSeparator;
      this.holderSliderBar = holderSliderBar;
      this.firstLinearLayout = firstLinearLayout;
      this.firstConstraintLayout = firstConstraintLayout;
      this.secondConstraintLayout = secondConstraintLayout;
      this.thirdConstraintLayout = thirdConstraintLayout;
      this.secondLinearLayout = secondLinearLayout;
      this.thirdLinearLayout = thirdLinearLayout;
      this.acceptCheckBox = acceptCheckBox;
      this.messageText = messageText;
      this.toggleBasgecThumb = toggleBasgecThumb;
      this.toggleBonusThumb = toggleBonusThumb;
      this.toggleMisliShareThumb = toggleMisliShareThumb;
  }
    /**
     * Convenience form that passes the app-wide default component from DataBindingUtil, which is
     * null unless one was set with setDefaultComponent.
     */
    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        return ViewDataBinding.<ActionPanelBinding>inflateInternal(inflater, LayoutIds.action_panel, root, attachToRoot, component);
    }
}
