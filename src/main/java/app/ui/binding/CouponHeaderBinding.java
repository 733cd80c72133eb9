/*
 * Maps the eleven views of a coupon header from an inflated root, keeps the root frame itself and
 * hands the other ten to FrameRowBinding. No view value is ever computed. invalidateAll() sets the
 * single dirty bit and requests a rebind, executeBindings() only clears it, and
 * hasPendingBindings() reports whether it is still set.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomFontText;

import app.resources3.IdResources;

/**
 * Binds a header layout that has no variables and no observed fields. The only dirty state is the
 * single bit invalidateAll() sets.
 */
public class CouponHeaderBinding extends FrameRowBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final FrameLayout rootFrame;

    // Binding index of each view that has an id.
    static {
        sViewsWithIds.put(IdResources.couponHeaderContainer, 1);
        sViewsWithIds.put(IdResources.couponHeaderFirstIcon, 2);
        sViewsWithIds.put(IdResources.couponHeaderFirstText, 3);
        sViewsWithIds.put(IdResources.couponHeaderSecondText, 4);
        sViewsWithIds.put(IdResources.couponHeaderFirstFrame, 5);
        sViewsWithIds.put(IdResources.couponHeaderFirstView, 6);
        sViewsWithIds.put(IdResources.couponHeaderSecondFrame, 7);
        sViewsWithIds.put(IdResources.couponHeaderSecondView, 8);
        sViewsWithIds.put(IdResources.couponHeaderContent, 9);
        sViewsWithIds.put(IdResources.couponHeaderSecondIcon, 10);
    }

    public CouponHeaderBinding(DataBindingComponent dataBindingComponent, View root) {
        // There are 11 binding slots: index 0 is the root frame and indexes 1 to 10 are the ids
        // registered above.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public CouponHeaderBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // An observed slot count of 0 means nothing is ever registered, which is why
        // onFieldChange() can return false. The casts follow FrameRowBinding's parameter order,
        // not binding index order, so a view of a different type at any index throws
        // ClassCastException here.
        super(dataBindingComponent, root, 0, (CustomFontText) bindings[4], (ImageView) bindings[2], (ImageView) bindings[10], (FrameLayout) bindings[5], (FrameLayout) bindings[7], (LinearLayout) bindings[9], (RelativeLayout) bindings[1], (View) bindings[6], (View) bindings[8], (CustomFontText) bindings[3]);
        // -1 marks every bit dirty only until invalidateAll() below replaces it with 1.
        this.mDirtyFlags = -1;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every id, so a caller that sets any variable sees true even though
        // nothing is kept.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Pushes nothing to the views. Clearing the flag is all a rebind does.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
