package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.TaxInformationView;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding for the coupon detail layout. onFieldChange ignores every change notification, and executeBindings() only clears
 * the flags.
 */
public class CouponBinding extends CouponDetailBinding6 {
    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags = -1;
    public final LinearLayout rootLayout;

    public CouponBinding(DataBindingComponent bindingComponent, View view) {
        // 36 slots: 0 is rootLayout, and 1 to 35 are the 35 entries of viewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 36, includes, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with bit 1, so hasPendingBindings() stays true until executeBindings() clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public CouponBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Super argument order differs from slot order: slot 35 comes first, then 17, 28, 18 and
        // 29. A view moved to another slot must keep the cast type used for that slot here.
        super(bindingComponent, view, 0, (CouponButton) objArr[35], (BlurView) objArr[17], (MisliButton) objArr[28], (MisliButton) objArr[18], (MisliButton) objArr[29], (CustomActionBarView) objArr[1], (ImageView) objArr[21], (ImageView) objArr[5], (ImageView) objArr[26], (ImageView) objArr[12], (ImageView) objArr[32], (ImageView) objArr[8], (CircularImageView) objArr[4], (LinearLayout) objArr[3], (LinearLayout) objArr[19], (LinearLayout) objArr[11], (LinearLayout) objArr[7], (RelativeLayout) objArr[15], (LinearLayout) objArr[23], (NestedScrollView) objArr[2], (RecyclerView) objArr[16], (TextView) objArr[27], (TextView) objArr[31], (TextView) objArr[34], (TextView) objArr[20], (TextView) objArr[30], (TextView) objArr[14], (TextView) objArr[6], (TextView) objArr[13], (TextView) objArr[24], (TextView) objArr[25], (TextView) objArr[33], (TextView) objArr[9], (View) objArr[10], (TaxInformationView) objArr[22]);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // Indices must stay unique and below 36, the slot count passed in the first constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.action_bar, 1);
        viewsWithIds.put(ResourceIds.coupon_scroll_view, 2);
        viewsWithIds.put(ResourceIds.coupon_linear_layout_3, 3);
        viewsWithIds.put(ResourceIds.coupon_circular_image, 4);
        viewsWithIds.put(ResourceIds.coupon_image_5, 5);
        viewsWithIds.put(ResourceIds.coupon_text_6, 6);
        viewsWithIds.put(ResourceIds.coupon_linear_layout_7, 7);
        viewsWithIds.put(ResourceIds.coupon_image_8, 8);
        viewsWithIds.put(ResourceIds.coupon_text_9, 9);
        viewsWithIds.put(ResourceIds.coupon_view, 10);
        viewsWithIds.put(ResourceIds.coupon_linear_layout_11, 11);
        viewsWithIds.put(ResourceIds.coupon_image_12, 12);
        viewsWithIds.put(ResourceIds.coupon_text_13, 13);
        viewsWithIds.put(ResourceIds.coupon_text_14, 14);
        viewsWithIds.put(ResourceIds.coupon_relative_layout, 15);
        viewsWithIds.put(ResourceIds.coupon_recycler, 16);
        viewsWithIds.put(ResourceIds.coupon_blur_view, 17);
        viewsWithIds.put(ResourceIds.coupon_button_18, 18);
        viewsWithIds.put(ResourceIds.coupon_linear_layout_19, 19);
        viewsWithIds.put(ResourceIds.coupon_text_20, 20);
        viewsWithIds.put(ResourceIds.coupon_image_21, 21);
        viewsWithIds.put(ResourceIds.coupon_tax_information, 22);
        viewsWithIds.put(ResourceIds.coupon_linear_layout_23, 23);
        viewsWithIds.put(ResourceIds.coupon_text_24, 24);
        viewsWithIds.put(ResourceIds.coupon_text_25, 25);
        viewsWithIds.put(ResourceIds.coupon_image_26, 26);
        viewsWithIds.put(ResourceIds.coupon_text_27, 27);
        viewsWithIds.put(ResourceIds.coupon_button_28, 28);
        viewsWithIds.put(ResourceIds.coupon_button_29, 29);
        viewsWithIds.put(ResourceIds.coupon_text_30, 30);
        viewsWithIds.put(ResourceIds.coupon_text_31, 31);
        viewsWithIds.put(ResourceIds.coupon_image_32, 32);
        viewsWithIds.put(ResourceIds.coupon_text_33, 33);
        // shared_text is also mapped in HomeBinding, at slot 5. The two tables are independent.
        viewsWithIds.put(ResourceIds.shared_text, 34);
        viewsWithIds.put(ResourceIds.coupon_button, 35);
    }
}
