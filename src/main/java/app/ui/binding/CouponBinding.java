/*
 * Binds a coupon detail layout into the fields of CouponDetailBinding6. The two-argument
 * constructor has mapBindings fill a 36-slot array using the viewsWithIds table, which maps view
 * ids to slot numbers. The three-argument constructor then casts each slot to its view type, keeps
 * slot 0 as the root and marks everything dirty. The only state is the dirty long, which is read
 * and written inside synchronized(this). No variable is stored and no observable is registered.
 */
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
    /**
     * Null because this layout includes no other layouts, so mapBindings gets no include entries.
     */
    public static final IncludedLayouts includes = null;
    /**
     * Filled once in the static block; the key is a view id and the value is the slot that view
     * takes in the bindings array.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Every access in this class happens inside synchronized(this).
     */
    public long mDirtyFlags = -1;
    public final LinearLayout rootLayout;

    public CouponBinding(DataBindingComponent bindingComponent, View view) {
        // 36 is the slot count: slot 0 for the root plus slots 1 to 35 from viewsWithIds. It must
        // stay above the highest index in the table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 36, includes, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and discards the value, so a caller is told any variable was
        // accepted while nothing is stored.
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
            // True from construction, because the constructor calls invalidateAll(), until the
            // first executeBindings() sets the flags to 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with bit 1, so hasPendingBindings() stays true until executeBindings() clears it.
            this.mDirtyFlags = 1;
        }
        // The ViewDataBinding base schedules a pass that calls executeBindings().
        requestRebind();
    }

    public CouponBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. Arguments follow the parent
        // constructor's parameter order, not slot order. For example, slot 35 is the coupon_button
        // entry cast to CouponButton, and slot 10 is a plain View.
        super(bindingComponent, view, 0, (CouponButton) bindings[35], (BlurView) bindings[17], (MisliButton) bindings[28], (MisliButton) bindings[18], (MisliButton) bindings[29], (CustomActionBarView) bindings[1], (ImageView) bindings[21], (ImageView) bindings[5], (ImageView) bindings[26], (ImageView) bindings[12], (ImageView) bindings[32], (ImageView) bindings[8], (CircularImageView) bindings[4], (LinearLayout) bindings[3], (LinearLayout) bindings[19], (LinearLayout) bindings[11], (LinearLayout) bindings[7], (RelativeLayout) bindings[15], (LinearLayout) bindings[23], (NestedScrollView) bindings[2], (RecyclerView) bindings[16], (TextView) bindings[27], (TextView) bindings[31], (TextView) bindings[34], (TextView) bindings[20], (TextView) bindings[30], (TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[13], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[33], (TextView) bindings[9], (View) bindings[10], (TaxInformationView) bindings[22]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root layout; setRootTag then associates this binding with the
        // inflated view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Comes last so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    static {
        // Slot 0 has no entry because the constructor reads it as the root. Slot 34 uses
        // shared_text, the id that HomeBinding maps to its slot 5.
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
        viewsWithIds.put(ResourceIds.shared_text, 34);
        viewsWithIds.put(ResourceIds.coupon_button, 35);
    }
}
