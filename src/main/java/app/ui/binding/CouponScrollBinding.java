/*
 * Binds a scrolling coupon screen: the constructor maps six id-tagged views plus the root
 * ScrollView, passes the six to the parent binding and keeps the root itself in mboundView0. A
 * view model can be supplied through setVariable with id 265 or through setViewModel directly. It
 * is only stored in mViewModel and no view reads it here, so executeBindings merely clears the
 * dirty flag. The flag starts as all ones and invalidateAll resets it to 2, so hasPendingBindings
 * stays true until a rebind runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

import app.keno.detail.KenoBrasaTraViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.milavo.android.R;

public class CouponScrollBinding extends CouponHeaderBinding2 {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.couponActionBar, 1);
    sViewsWithIds.put(R.id.couponRecyclerView, 2);
    sViewsWithIds.put(R.id.couponTitleText, 3);
    sViewsWithIds.put(R.id.couponInfoLayout, 4);
    sViewsWithIds.put(R.id.couponInfoText, 5);
    sViewsWithIds.put(R.id.couponButton, 6);
  }

  // views
  @NonNull
  public final ScrollView mboundView0;

  // Used for pending bindings.
  public long mDirtyFlags = -1L;

  public CouponScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root ScrollView at index 0 and the six ids from sViewsWithIds at 1 to 6.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public CouponScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MisliButton) bindings[6]
        , (CustomActionBarView) bindings[1]
        , (LinearLayout) bindings[4]
        , (RecyclerView) bindings[2]
        , (CustomFontText) bindings[5]
        , (AppCompatTextView) bindings[3]
    );
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);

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
    // Only id 265 is accepted; any other id makes this return false, telling the caller the
    // variable was not taken.
    if (265 == variableId) {
      setViewModel((KenoBrasaTraViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable KenoBrasaTraViewModel ViewModel) {
    // Stores the model without touching mDirtyFlags or requesting a rebind, so setting it does not
    // by itself refresh any view.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
