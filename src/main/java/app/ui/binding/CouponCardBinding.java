package app.ui.binding;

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
 * j() only clears the dirty flag, and N() accepts and drops every id.
 */
public class CouponCardBinding extends RadioCardBinding {
    public static final C1.p_2.i_2 INCLUDES = null;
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
    public CouponCardBinding(C1.f_2 bindingComponent, View root) {
        // Seven slots: the root at 0, then slots 1 to 6 filled from SPARSE_INTS.
        this(bindingComponent, root, B(bindingComponent, root, 7, INCLUDES, SPARSE_INTS));
    }
    public CouponCardBinding(C1.f_2 bindingComponent, View root, Object[] objects) {
        // The superclass takes image, card, icon, text, radio and title, not slot order. Each cast
        // must match the view its id inflates to, or construction throws ClassCastException.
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
        M(root);
        y();
    }

    @Override
    public void y() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        G();
    }

    @Override
    public boolean w() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean N(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void j() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = -1L;
}
