/*
 * Binding for a ConstraintLayout holding a tab layout, a ViewPager and an included toolbar layout,
 * whose binding is reached as imageText. Construction registers the included binding as contained,
 * and pending checks, invalidation, lifecycle owner changes and execution are all forwarded to it.
 * Its own flags record invalidation (0x2) and a change reported by the included binding (0x1).
 * executeBindings clears them before running the included binding.
 */
package app.ui.binding;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

public class TabLayoutBinding5 extends TabPagerBinding6 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots. Slot 0 is the root, slot 1 is the included toolbar binding
        // declared under slot 0, and slots 2 and 3 are the tab layout and the pager. The same
        // count of 4 goes to mapBindings, and the constructor reads these same indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"layout_social_profile_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_social_profile_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.tab_layout, 2);
        sViewsWithIds.put(IdResources.view_pager, 3);
    }
    // views
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    public TabLayoutBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TabLayoutBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Field 0 is the included imageText, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (BaseTabLayout) bindings[2], (app.ui.binding.AbstractImageTextBinding) bindings[1]
            , (ViewPager) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers imageText as contained in this binding, so the library drives its rebinding
        // from this one.
        setContainedBinding(this.imageText);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if the included binding is pending, even when this binding's own flags are 0.
        if (imageText.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so one call here marks both dirty.
        imageText.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.imageText.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            return onChangeItem((app.ui.binding.AbstractImageTextBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(AbstractImageTextBinding Item, int fieldId) {
        // Field id 0 sets bit 0x1, which can sit alongside the 0x2 from invalidateAll to give 0x3,
        // and returning true reports the change. Other field ids are ignored and return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(this.imageText);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
