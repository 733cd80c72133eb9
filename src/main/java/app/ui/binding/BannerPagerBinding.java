/*
 * Binds a ten-view slider layout to a PageViewModel through the androidx data binding library. The
 * static table maps ten view ids to slots 1–10 of the bindings array. The constructor has
 * mapBindings fill an 11-slot array, with slot 0 as the root, and passes the views to
 * ImageSliderBinding in a fixed order. setVariable sends variable id 265 to setModel, which only
 * stores the model. The dirty-flag field records just whether a pass is pending: invalidateAll
 * sets it, executeBindings clears it, and no view is written from the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.resources3.IdResources;
import app.jalsano.ui.PageViewModel;

import com.milavo.android.ui.views.CirclePageIndicator;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.MisliButton;

public class BannerPagerBinding extends ImageSliderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 2, so a
     * pass is pending either way until executeBindings writes 0.
     */
    public long mDirtyFlags = -1L;

    public void setModel(@Nullable PageViewModel pageViewModel) {
        // Sets no dirty bit and calls no requestRebind, so assigning a model alone schedules
        // nothing.
        this.mViewModel = pageViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 265 is the only variable id handled. Any other id returns false, telling the caller the
        // variable was not consumed.
        if (265 == variableId) {
            setModel((PageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given localFieldCount 0, so no observable is registered and no field
        // change can request a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks everything pending. requestRebind runs after the lock is released and
            // schedules executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.Ex, 1);
        sViewsWithIds.put(IdResources.c9, 2);
        sViewsWithIds.put(IdResources.w4, 3);
        sViewsWithIds.put(IdResources.Bx, 4);
        sViewsWithIds.put(IdResources.pf, 5);
        sViewsWithIds.put(IdResources.t4, 6);
        sViewsWithIds.put(IdResources.vf, 7);
        sViewsWithIds.put(IdResources.K2, 8);
        sViewsWithIds.put(IdResources.L2, 9);
        sViewsWithIds.put(IdResources.M2, 10);
    }

    public BannerPagerBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots means slot 0 for the root plus the ten ids listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public BannerPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the view found for that slot, and the argument order must match
        // ImageSliderBinding's constructor. For example, bindings[4] must be the ViewPager, or
        // inflation fails with ClassCastException.
        super(bindingComponent, view, 0,
                (LinearLayout) bindings[0],
                (CustomFontButton) bindings[8],
                (MisliButton) bindings[9],
                (CustomFontButton) bindings[10],
                (CirclePageIndicator) bindings[6],
                (ImageView) bindings[3],
                (FrameLayout) bindings[2],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[7],
                (ViewPager) bindings[4],
                (View) bindings[1]
                );

        mContainer.setTag(null);
        setRootTag(view);
        // Forces the first executeBindings after the binding is attached to the root through
        // setRootTag.
        invalidateAll();
    }
}
