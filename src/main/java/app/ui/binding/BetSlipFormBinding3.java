/*
 * Binds a LinearLayout form made of buttons, layouts, text views, an edit text, an input layout
 * and an image view to an OtpDialog view model. The constructor maps 18 view slots, passes
 * seventeen of them to LoginFormBinding2 and keeps the root itself. invalidateAll() then marks the
 * binding dirty and requests a rebind. executeBindings() only clears the dirty flags, so no view
 * is ever updated from the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.dialog.OtpDialog;
import app.resources3.ResourceIds;

public class BetSlipFormBinding3 extends LoginFormBinding2
{
  public static final IncludedLayouts sIncludes = null;
  /**
   * Gives each id-located view a slot in the bindings array. Slot 0 is the root, so the entries
   * run from 1 to 17.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1, with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() narrows it.
   */
  public long mDirtyFlags = -1L;
  public final LinearLayout mboundView0;

  static
  {
    sViewsWithIds.put(ResourceIds.button_cancel, 1);
    sViewsWithIds.put(ResourceIds.button_submit, 2);
    sViewsWithIds.put(ResourceIds.codeErrorLayout, 3);
    sViewsWithIds.put(ResourceIds.codeError, 4);
    sViewsWithIds.put(ResourceIds.couponCodeCheckButton, 5);
    sViewsWithIds.put(ResourceIds.confirmCouponLabel, 6);
    sViewsWithIds.put(ResourceIds.couponInput, 7);
    sViewsWithIds.put(ResourceIds.confirmCouponHeaderView, 8);
    sViewsWithIds.put(ResourceIds.leftButton, 9);
    sViewsWithIds.put(ResourceIds.rightButton, 10);
    sViewsWithIds.put(ResourceIds.couponOptionSpinner, 11);
    sViewsWithIds.put(ResourceIds.enterNameLabel, 12);
    sViewsWithIds.put(ResourceIds.phoneErrorLayout, 13);
    sViewsWithIds.put(ResourceIds.errorMessage, 14);
    sViewsWithIds.put(ResourceIds.uniqueCouponCodeSwitch, 15);
    sViewsWithIds.put(ResourceIds.save_coupon_code_label, 16);
    sViewsWithIds.put(ResourceIds.infoButton, 17);
  }

  public BetSlipFormBinding3(DataBindingComponent bindingComponent, View root)
  {
    // 18 slots: index 0 for the root plus the 17 id-mapped views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public BetSlipFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Local field count 0 means nothing is registered for observation, which matches
    // onFieldChange() returning false. The casts are listed in the superclass parameter order, not
    // in slot order.
    super(bindingComponent, root, 0, (MisliButton)bindings[13], (MisliButton)bindings[14], (LinearLayout)bindings[15], (AppCompatTextView)bindings[16], (LinearLayout)bindings[8], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3], (TextInputEditText)bindings[7], (ImageView)bindings[17], (LinearLayout)bindings[1], (CustomFontText)bindings[10], (CustomFontText)bindings[11], (TextInputLayout)bindings[6], (LinearLayout)bindings[9], (CustomFontText)bindings[5], (CustomIconButton)bindings[2]);
    LinearLayout localLinearLayout = (LinearLayout)bindings[0];
    this.mboundView0 = localLinearLayout;
    // Clears the tag that mapBindings used to find the root view.
    localLinearLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L)
        return false;
      return true;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces the initial -1 with the single bit 2 before requestRebind() runs.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Nothing is read or written to the views, so clearing the flags is the whole binding pass.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public void setViewModel(OtpDialog viewModel)
  {
    // Only stores the dialog. No dirty bit is set and requestRebind() is not called, so the views are not
    // refreshed from it.
    this.viewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // 263 is the only variable id this binding accepts. Any other id returns false, which tells
    // the caller the variable was not handled.
    if (263 == variableId)
    {
      setViewModel((OtpDialog)variable);
      return true;
    }
    return false;
  }
}
