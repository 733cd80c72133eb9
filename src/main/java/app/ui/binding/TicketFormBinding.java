/*
 * Binds a login form to a LoginViewModel in both directions. executeBindings copies the model's
 * username and password into the two input fields, and two InverseBindingListeners copy edited
 * text back through setUsername and setPassword. In mDirtyFlags, bit 0x1 marks a new model (set by
 * setViewModel) and bit 0x2 marks a full invalidation (set by invalidateAll); the flags start with
 * every bit set. The text watchers are installed only on a full invalidation. The model arrives
 * through setVariable with id 132 or through setViewModel.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milavo.android.ui.views.CustomActionBarViewV2;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MCheckBox;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import app.login2.LoginViewModel;
import res.R;

public class TicketFormBinding extends FormScreenBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids start at 3 because slots 0 to 2 are filled by mapBindings without this table and go to
    // the root and the two input fields.
    sViewsWithIds.put(R.id.formActionBar, 3);
    sViewsWithIds.put(R.id.formFirstInputLayout, 4);
    sViewsWithIds.put(R.id.formSecondInputLayout, 5);
    sViewsWithIds.put(R.id.formIconButton, 6);
    sViewsWithIds.put(R.id.formHintText, 7);
    sViewsWithIds.put(R.id.formCheckBox, 8);
    sViewsWithIds.put(R.id.formLabelText, 9);
    sViewsWithIds.put(R.id.formOptionsLayout, 10);
    sViewsWithIds.put(R.id.formOptionsText, 11);
    sViewsWithIds.put(R.id.formMainButton, 12);
    sViewsWithIds.put(R.id.formTextButton, 13);
  }

  // Two-way binding: writes the edited text back to the view model.
  public InverseBindingListener emailInputTextChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs on each text change in the email field: the current text is pushed to the model, and
      // nothing is written while no model is set.
      String text = TextViewBindingAdapter.getTextString(TicketFormBinding.this.emailInput);
      LoginViewModel viewModel = TicketFormBinding.this.viewModel;
      if (viewModel != null) {
        viewModel.setUsername(text);
      }
    }
  };
  public InverseBindingListener passwordInputTextChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(TicketFormBinding.this.passwordInput);
      LoginViewModel viewModel = TicketFormBinding.this.viewModel;
      if (viewModel != null) {
        viewModel.setPassword(text);
      }
    }
  };

  // Used for pending bindings.
  public long mDirtyFlags = -1L;

  public TicketFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public TicketFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomIconButton) bindings[6]
        , (TextView) bindings[9]
        , (CustomActionBarViewV2) bindings[3]
        , (AppCompatTextView) bindings[7]
        , (TextInputLayout) bindings[5]
        , (TextInputLayout) bindings[4]
        , (TextInputEditText) bindings[2]
        , (TextInputEditText) bindings[1]
        , (CustomFontText) bindings[11]
        , (LinearLayout) bindings[10]
        , (MCheckBox) bindings[8]
        , (LinearLayout) bindings[0]
        , (MisliButton) bindings[12]
        , (CustomFontButton) bindings[13]
    );
    this.emailInput.setTag(null);
    this.passwordInput.setTag(null);
    this.footerLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (132 == variableId) {
      setViewModel((LoginViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // OR-ing keeps a pending 0x2 bit, so a model set before the first rebind still gets the text
      // watchers installed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(132);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a change made while the views are updated
      // below is kept for the next rebind rather than lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String viewModelPassword = null;
    String viewModelUsername = null;
    LoginViewModel viewModel = this.viewModel;
    // Mask 0x3 covers both bits: after only setViewModel (flags 1) or after invalidateAll (flags
    // 2) the texts are refreshed; with no model both values stay null and the fields get null
    // text.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.username
        viewModelUsername = viewModel.getUsername();
        // read viewModel.password
        viewModelPassword = viewModel.getPassword();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.emailInput, viewModelUsername);
      TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
    }
    // Only the full-invalidation bit installs the watchers, as with the initial all-ones flags or
    // after invalidateAll; flags of 1 from setViewModel alone skip this.
    if ((dirtyFlags & 0x2L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputTextChanged);
      TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputTextChanged);
    }
  }
}
