/*
 * Binds a coupon slip item layout by passing sixteen found views to its DetailScreenBinding base,
 * and accepts one variable, a CouponDetailViewModel. setVariable routes variable id 265 to
 * setViewModel, which only stores the model. executeBindings clears the dirty flags without
 * reading the model or touching any view. The constructor ends with invalidateAll, so a new
 * binding reports pending bindings until its first execution.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.R;
import app.coupon.CouponDetailViewModel;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

public class CouponSlipItemBinding extends DetailScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Every view except the root is looked up by id. The value is its slot in the 17-entry
        // array, and slot 0 is the root LinearLayout.
        viewIds.put(R.id.betcode_info_divider, 1);
        viewIds.put(R.id.betcode_info_layout, 2);
        viewIds.put(R.id.betcode, 3);
        viewIds.put(R.id.coupon_name, 4);
        viewIds.put(R.id.share_betcode_icon, 5);
        viewIds.put(R.id.load_coupon_icon, 6);
        viewIds.put(R.id.delete_coupon_icon, 7);
        viewIds.put(R.id.delete_coupon_icon_normal, 8);
        viewIds.put(R.id.couponRecycler, 9);
        viewIds.put(R.id.betInfoDivider, 10);
        viewIds.put(R.id.betslipFragmentContainer, 11);
        viewIds.put(R.id.placeTicketButton, 12);
        viewIds.put(R.id.placeBetLayout, 13);
        viewIds.put(R.id.placeContainer, 14);
        viewIds.put(R.id.multiOdds, 15);
        viewIds.put(R.id.multiOddsDivider, 16);
    }

    @NonNull
    public final LinearLayout rootLayout6;

    public CouponSlipItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIds));
    }
    public CouponSlipItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order rather than slot order; for
        // example, the second argument is slot 3 (betcode) and the sixth is slot 12
        // (placeTicketButton).
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (CustomFontText) bindings[3]
            , (CustomFontButton) bindings[2]
            , (CustomFontText) bindings[4]
            , (CustomFontText) bindings[7]
            , (ImageView) bindings[12]
            , (ImageView) bindings[16]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[15]
            , (AppCompatTextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (CustomFontText) bindings[6]
            , (CustomFontText) bindings[5]
            , (View) bindings[8]
            );
        this.rootLayout6 = (LinearLayout) bindings[0];
        // Clears the root's binding tag before setRootTag links this binding to root.
        this.rootLayout6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so the choice of bit matters only to
                // executeBindings, which does not inspect it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 265 is the one variable id this binding accepts. Any other id returns false so the
        // caller knows it was not applied, and a value for 265 that is not a CouponDetailViewModel
        // throws ClassCastException.
        if (265 == variableId) {
            setViewModel((CouponDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CouponDetailViewModel ViewModel) {
        // Assigns the inherited mViewModel without setting a dirty bit or requesting a rebind, so
        // no view changes as a result.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression reads mViewModel, so execution only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
