/*
 * Binds a saved coupon row whose texts are refreshed from a MyCouponsSavedIddaaRow. setRow stores
 * the row, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and, when a tracked bit is set, copies the row's date, coupon name, total
 * odd and price into the four text views. The root and dividers go to SavedIddaaRowBinding, while
 * the texts are fields here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources3.IdResources;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsSavedIddaaRow;

/**
 * Binds a saved coupon row: four texts come from savedRow, and the two dividers are only mapped.
 */
public class MyCouponsSavedIddaaBinding extends SavedIddaaRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 5 and 6 are listed; slot 0 is the root and slots 1 to 4 are the texts, which have
     * no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(IdResources.topDivider, 5);
        sViewsWithIds.put(IdResources.bottomDivider, 6);
    }

    public final CustomFontText dateText;
    public final CustomFontText couponNameText;
    public final CustomFontText totalOddText;
    public final CustomFontText priceText;

    /**
     * -1 has bits 0x1 and 0x2 set, so the first executeBindings fills every text.
     */
    public long mDirtyFlags = -1L;

    public MyCouponsSavedIddaaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MyCouponsSavedIddaaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.dateText = (CustomFontText) bindings[1];
        this.dateText.setTag(null);
        this.couponNameText = (CustomFontText) bindings[2];
        this.couponNameText.setTag(null);
        this.totalOddText = (CustomFontText) bindings[3];
        this.totalOddText.setTag(null);
        this.priceText = (CustomFontText) bindings[4];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setRow((MyCouponsSavedIddaaRow) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRow(MyCouponsSavedIddaaRow row) {
        this.savedRow = row;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 151 is the id setVariable routes to setRow, so observers of that property hear about the
        // new row.
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags inside the lock lets a setRow that runs during the view
        // updates set a fresh bit, which triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String savedRowPrice = null;
        String savedRowDate = null;
        String savedRowTotalOdd = null;
        String savedRowCouponName = null;
        MyCouponsSavedIddaaRow savedRow = this.savedRow;

        // 0x3 covers bit 0x1 from setRow and bit 0x2 from invalidateAll. For example, after
        // invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 is 2, so the row is read.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null row leaves all four strings null, and those nulls are written to the texts
            // below.
            if (savedRow != null) {
                savedRowPrice = savedRow.getPrice();
                savedRowDate = savedRow.getDate();
                savedRowTotalOdd = savedRow.getTotalOdd();
                savedRowCouponName = savedRow.getCouponName();
            }
        }
        // Uses the same mask as the read above, so the texts are written exactly when the row was
        // read or found null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, savedRowDate);
            TextViewBindingAdapter.setText(this.couponNameText, savedRowCouponName);
            TextViewBindingAdapter.setText(this.totalOddText, savedRowTotalOdd);
            TextViewBindingAdapter.setText(this.priceText, savedRowPrice);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): savedRow
        flag 1 (0x2L): null
    flag mapping end*/
}
