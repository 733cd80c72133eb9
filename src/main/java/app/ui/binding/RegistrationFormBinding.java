/*
 * Binds a form layout to FormScreenBinding2. The static table places twenty-nine child ids in
 * slots 1 to 29 of a thirty-slot array, with slot 0 holding the root RelativeLayout. The second
 * constructor casts every slot once and passes them in the superclass's parameter order. A
 * ChangePasswordViewModel can be set under variable id 36, but executeBindings does not read it
 * and only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.CustomActionBarViewV2;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.IdResources;
import com.milavo.android.ui.scenes.login.changepassword.ChangePasswordViewModel;

public class RegistrationFormBinding extends FormScreenBinding2 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Each value is the slot index that the constructor below casts, so changing an entry means
    // changing the matching cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdResources.actionBar, 1);
    sViewsWithIds.put(IdResources.formLayout, 2);
    sViewsWithIds.put(IdResources.inputsLayout, 3);
    sViewsWithIds.put(IdResources.firstInputLayout, 4);
    sViewsWithIds.put(IdResources.firstInput, 5);
    sViewsWithIds.put(IdResources.firstToggleButton, 6);
    sViewsWithIds.put(IdResources.secondInputLayout, 7);
    sViewsWithIds.put(IdResources.secondInput, 8);
    sViewsWithIds.put(IdResources.secondToggleButton, 9);
    sViewsWithIds.put(IdResources.noticeLayout, 10);
    sViewsWithIds.put(IdResources.noticeText, 11);
    sViewsWithIds.put(IdResources.rowsContainer, 12);
    sViewsWithIds.put(IdResources.rowOneLayout, 13);
    sViewsWithIds.put(IdResources.rowOneIcon, 14);
    sViewsWithIds.put(IdResources.rowOneText, 15);
    sViewsWithIds.put(IdResources.rowTwoLayout, 16);
    sViewsWithIds.put(IdResources.rowTwoIcon, 17);
    sViewsWithIds.put(IdResources.rowTwoText, 18);
    sViewsWithIds.put(IdResources.rowThreeLayout, 19);
    sViewsWithIds.put(IdResources.rowThreeIcon, 20);
    sViewsWithIds.put(IdResources.rowThreeText, 21);
    sViewsWithIds.put(IdResources.rowFourLayout, 22);
    sViewsWithIds.put(IdResources.rowFourIcon, 23);
    sViewsWithIds.put(IdResources.rowFourText, 24);
    sViewsWithIds.put(IdResources.noteText, 25);
    sViewsWithIds.put(IdResources.rowFiveLayout, 26);
    sViewsWithIds.put(IdResources.rowFiveIcon, 27);
    sViewsWithIds.put(IdResources.rowFiveText, 28);
    sViewsWithIds.put(IdResources.submitButton, 29);
  }

  public RegistrationFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 30 is the array length: the root in slot 0 plus the twenty-nine ids, whose highest slot is
    // 29.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  public RegistrationFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameters, not slot order. The first is slot 11,
    // noticeText, as CustomFontText; the seventh is slot 29, submitButton; slot 0, the root, comes
    // ninth as RelativeLayout. Every slot from 0 to 29 is used exactly once.
    super(bindingComponent, root, 0, (CustomFontText) bindings[11], (LinearLayout) bindings[10], (TextInputEditText) bindings[5], (TextInputEditText) bindings[8], (TextInputLayout) bindings[7], (TextInputLayout) bindings[4], (MisliButton) bindings[29], (AppCompatImageView) bindings[23], (RelativeLayout) bindings[0], (CustomActionBarViewV2) bindings[1], (LinearLayout) bindings[2], (CustomIconButton) bindings[6], (CustomIconButton) bindings[9], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[27], (AppCompatTextView) bindings[24], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[26], (ConstraintLayout) bindings[22], (LinearLayout) bindings[3], (LinearLayout) bindings[12], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[25]);
    contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2L is the only dirty bit set; any nonzero value keeps hasPendingBindings true until
        // executeBindings runs.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 36 is accepted; for any other id the value is dropped and false is returned. A
    // non-null value of another type under id 36 throws ClassCastException in the cast.
    if (36 == variableId) {
      setViewModel((ChangePasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
    // The model is stored in mViewModel without setting a dirty bit or calling requestRebind, and
    // executeBindings never reads it.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the superclass gets 0 as the field count, so
    // there is nothing to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all a rebind does; hasPendingBindings then returns false until
      // invalidateAll sets them again.
      mDirtyFlags = 0L;
    }
  }
}
