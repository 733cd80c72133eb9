/*
 * Abstract data-binding base for a layout with a close button, a custom action bar, a list, two
 * titles, four labels and a divider. The constructor only stores the views it is given, and a
 * concrete subclass must implement setViewModel to bind an ActionBarViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.coupons.rendatec.ActionBarViewModel;
import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public abstract class ActionBarBinding4 extends ViewDataBinding {
  public final MisliButton closeButton;

  public final CustomActionBarView actionBarView;

  public final RecyclerView listView;

  public final AppCompatTextView firstTitle;

  public final AppCompatTextView secondTitle;

  public final CustomFontText firstLabel;

  public final CustomFontText secondLabel;

  public final CustomFontText thirdLabel;

  public final CustomFontText fourthLabel;

  public final View divider;

  /**
   * Holds the bound view model. It is public and this class never writes it, so it stays null
   * until a subclass's setViewModel assigns it.
   */
  public ActionBarViewModel viewModel;

  /**
   * Passes the binding component, root and observable-field count straight to ViewDataBinding,
   * then keeps each view reference. Nothing is tagged, bound or invalidated here, so that work
   * falls to the subclass.
   */
  public ActionBarBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      MisliButton closeButton, CustomActionBarView actionBarView, RecyclerView listView,
      AppCompatTextView firstTitle, AppCompatTextView secondTitle, CustomFontText firstLabel,
      CustomFontText secondLabel, CustomFontText thirdLabel, CustomFontText fourthLabel,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.actionBarView = actionBarView;
    this.listView = listView;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.divider = divider;
  }

  public abstract void setViewModel(ActionBarViewModel viewModel);
}
