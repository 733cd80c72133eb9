/*
 * Declares the abstract binding for the base_section layout. It holds final references to the
 * section's frame, container, pager, button row, two buttons, list, title and divider, each
 * supplied once by a concrete subclass through the constructor. The static inflate methods create
 * an instance by inflating that layout through inflateInternal, and the three-argument form
 * delegates to the four-argument one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.milavo.android.R;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.MisliButton;

public abstract class BaseSectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MisliButton actionButton;

  @NonNull
  public final CustomFontButton secondaryButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * ViewDataBinding records the component, the root and the observable field count, and then each
   * view reference is stored exactly as passed. A subclass must supply the views in this parameter
   * order.
   */
  public BaseSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ConstraintLayout container, ViewPager2 pager,
      LinearLayout buttonsLayout, MisliButton actionButton, CustomFontButton secondaryButton,
      RecyclerView recyclerView, TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.container = container;
    this.pager = pager;
    this.buttonsLayout = buttonsLayout;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.divider = divider;
  }

  @NonNull
  public static BaseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static BaseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.base_section into root, attaching it only when
    // attachToRoot is true, and returns the binding for that layout cast to this type.
    return ViewDataBinding.<BaseSectionBinding>inflateInternal(inflater, R.layout.base_section, root, attachToRoot, component);
  }
}
