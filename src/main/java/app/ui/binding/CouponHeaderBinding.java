package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomFontText;

import res.ViewIds;

/**
 * Binds a header layout that has no variables and no observed fields. The only dirty state is the
 * single bit y() sets.
 */
public class CouponHeaderBinding extends FrameRowBinding {
    public static final C1.p_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final FrameLayout rootFrame;

    // Binding index of each view that has an id.
    static {
        // Each index here must match the cast at the same position in the three-argument
        // constructor. For example, index 2 is cast to ImageView and index 4 to CustomFontText.
        sViewsWithIds.put(ViewIds.couponHeaderContainer, 1);
        sViewsWithIds.put(ViewIds.couponHeaderFirstIcon, 2);
        sViewsWithIds.put(ViewIds.couponHeaderFirstText, 3);
        sViewsWithIds.put(ViewIds.couponHeaderSecondText, 4);
        sViewsWithIds.put(ViewIds.couponHeaderFirstFrame, 5);
        sViewsWithIds.put(ViewIds.couponHeaderFirstView, 6);
        sViewsWithIds.put(ViewIds.couponHeaderSecondFrame, 7);
        sViewsWithIds.put(ViewIds.couponHeaderSecondView, 8);
        sViewsWithIds.put(ViewIds.couponHeaderContent, 9);
        sViewsWithIds.put(ViewIds.couponHeaderSecondIcon, 10);
    }

    public CouponHeaderBinding(C1.f_2 dataBindingComponent, View root) {
        // 11 is one past the highest index registered above. Slot 0 is the root frame, which has
        // no entry.
        this(dataBindingComponent, root, C1.p_2.B(dataBindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public CouponHeaderBinding(C1.f_2 dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (CustomFontText) bindings[4], (ImageView) bindings[2], (ImageView) bindings[10], (FrameLayout) bindings[5], (FrameLayout) bindings[7], (LinearLayout) bindings[9], (RelativeLayout) bindings[1], (View) bindings[6], (View) bindings[8], (CustomFontText) bindings[3]);
        // -1 marks every bit dirty only until y() below replaces it with 1.
        this.mDirtyFlags = -1;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        M(root);
        y();
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean N(int variableId, Object variable) {
        // Returns true for every variable id yet stores nothing, so setting a variable never
        // changes the views.
        return true;
    }

    @Override
    public void j() {
        // Only clears the flag, because there is nothing to push to the views.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void y() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        G();
    }
}
