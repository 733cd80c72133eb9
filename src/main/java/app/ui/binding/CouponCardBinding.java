/*
 * Wires the coupon card layout to the view fields declared by RadioCardBinding. A static table
 * gives each child view id a slot, mapBindings fills a seven-slot array from the root, and the
 * three-argument constructor casts those slots into the parent's fields. The parent's parameter
 * order differs from the slot order. The root linear layout sits at slot 0 and is kept in this
 * class. After the views are stored, invalidateAll sets one dirty bit and requests a rebind.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds a coupon card with a title, image, text, radio button and icon. There are no variables, so
 * executeBindings() only clears the dirty flag, and setVariable() accepts and drops every id.
 */
public class CouponCardBinding extends RadioCardBinding {
    public static final IncludedLayouts INCLUDES = null;
    /**
     * Slots run from 1 to 6 in table order. The parent receives them as image 3, card 1, icon 6,
     * text 4, radio 5 and title 2, so the numbers here and the casts below must change together.
     */
    public static final SparseIntArray SPARSE_INTS = new SparseIntArray();
    
    static {
        SPARSE_INTS.put(ResourceIds.couponCard, 1);
        SPARSE_INTS.put(ResourceIds.couponTitle, 2);
        SPARSE_INTS.put(ResourceIds.couponImage, 3);
        SPARSE_INTS.put(ResourceIds.couponText, 4);
        SPARSE_INTS.put(ResourceIds.couponRadio, 5);
        SPARSE_INTS.put(ResourceIds.couponIcon, 6);
    }
    public final LinearLayout rootLayout;
    public CouponCardBinding(DataBindingComponent bindingComponent, View root) {
        // Seven is the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, SPARSE_INTS));
    }
    public CouponCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Zero local fields are passed because this layout observes nothing. A view of the wrong
        // type at any id makes its cast throw.
        super(bindingComponent, root, 0
            , (ImageView) objects[3]
            , (MaterialCardView) objects[1]
            , (ImageView) objects[6]
            , (CustomFontText) objects[4]
            , (RadioButton) objects[5]
            , (TextView) objects[2]
            );
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed because 0x1 is the only bit this class
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the starting -1 and 0x1 count as pending; only executeBindings brings the flags
            // back to zero.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local field is ever registered.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at -1 so every bit reads as set until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
}
