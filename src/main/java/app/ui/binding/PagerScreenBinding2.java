package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.coupon5.PagerViewModel;

/**
 * Single-view binding: the ViewPager is slot 0 of a one-entry bindings array, so no ID map is
 * needed.
 */
public class PagerScreenBinding2 extends PagerBinding  {

    public static final C1.p_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    public PagerScreenBinding2(C1.f_2 bindingComponent, View root) {
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public PagerScreenBinding2(C1.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ViewPager) bindings[0]
        );
        this.pager.setTag(null);

        M(root);
        y();
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(PagerViewModel item) {
        // Only stores the model and sets no dirty bit. j() reads nothing from the model.
        mModel = item;
    }

    @Override
    public void j() {
        synchronized (this) {
            // No view depends on the model, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean w() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void y() {
        synchronized (this) {
                // Leaves 0x2 set, so w() reports pending work until the first j() pass.
                mDirtyFlags = 0x2L;
        }
        G();
    }


    @Override
    public boolean N(int variableId, Object variable) {
        // Only id 265 is accepted. A value of another type throws ClassCastException.
        if (265 == variableId) {
            setItem((PagerViewModel) variable);
            return true;
        }
        return false;
    }
}
