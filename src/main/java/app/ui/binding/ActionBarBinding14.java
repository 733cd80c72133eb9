/*
 * Abstract data-binding holder for an action bar layout. A concrete subclass looks up the views
 * and passes them to the constructor, which keeps them in final fields for the bar, its button,
 * five text views and a divider. The model slot is left for setModel to fill.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

import app.cybemex.coupon.CybeMexBrasaTraViewModel;

public abstract class ActionBarBinding14 extends ViewDataBinding {

  public final MisliButton actionButton;
  public final CustomActionBarView actionBar;
  public final CustomFontText titleText;
  public final AppCompatTextView leftText;
  public final AppCompatTextView rightText;
  public final CustomFontText subtitleText;
  public final AppCompatTextView footerText;
  public final View dividerView;
  /**
   * This field is not final and the constructor does not set it, so it stays null until an
   * implementation of setModel assigns it.
   */
  public CybeMexBrasaTraViewModel model;

  public ActionBarBinding14(Object _bindingComponent, View _root, int _localFieldCount,
      MisliButton actionButton, CustomActionBarView actionBar, CustomFontText titleText,
      AppCompatTextView leftText, AppCompatTextView rightText, CustomFontText subtitleText,
      AppCompatTextView footerText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionBar = actionBar;
    this.titleText = titleText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.dividerView = dividerView;
  }

  /**
   * The parameter accepts null; what a null model does to the views is decided by the implementing
   * subclass.
   */
  public abstract void setModel(@Nullable CybeMexBrasaTraViewModel model);
}
