/*
 * Concrete data binding for a tab screen. It maps a tab header, a tab layout, an icon and a view
 * pager by id, takes the root RelativeLayout from slot 0 and passes the rest to its parent
 * binding. With no variables or observed fields, the dirty flags only record a pending first pass,
 * which executeBindings clears.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

import app.resources3.ResourceIds;

public class TabLayoutBinding3 extends TabPagerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds slots 1 to 4 by id. Slot 0 is the root, which is why 5 is passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.tabHeader, 1);
        sViewsWithIds.put(ResourceIds.tabLayout, 2);
        sViewsWithIds.put(ResourceIds.tabIcon, 3);
        sViewsWithIds.put(ResourceIds.viewPager, 4);
    }

    public final RelativeLayout rootLayout;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it on the spot.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }



    public TabLayoutBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TabLayoutBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: 2, 4, 3, then 1.
        super(bindingComponent, root, 0
            , (BaseTabLayout) bindings[2]
            , (ViewPager) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the rebind it requests runs on a fully built binding.
        invalidateAll();
    }

}
