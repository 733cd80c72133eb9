/*
 * Collects the views of a main screen layout into an 11-slot array and passes them to
 * MainNavigationBinding. The views are a header, a coordinator with a pager, two lists, a scroll
 * view and a bottom navigation bar. setVariable accepts only id 265 and stores the value as the
 * BannerViewModel presenter. invalidateAll sets the dirty bits to 2 and executeBindings clears
 * them without binding any expression, so a pass changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.resources3.ResourceIds;
import app.zennerex.BannerViewModel;
import com.milavo.android.ui.views.BottomNavigation;

public class MainScreenBinding extends MainNavigationBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 1 to 10 come from these ids; slot 0, the root, has no entry.
     */
    public static final SparseIntArray idIndexMap;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(ResourceIds.main_header_layout, 1);
        idIndexMap.put(ResourceIds.main_header_logo, 2);
        idIndexMap.put(ResourceIds.main_header_title, 3);
        idIndexMap.put(ResourceIds.main_header_icon, 4);
        idIndexMap.put(ResourceIds.main_coordinator, 5);
        idIndexMap.put(ResourceIds.main_pager, 6);
        idIndexMap.put(ResourceIds.main_list, 7);
        idIndexMap.put(ResourceIds.main_scroll, 8);
        idIndexMap.put(ResourceIds.main_secondary_list, 9);
        idIndexMap.put(ResourceIds.main_bottom_navigation, 10);
    }

    public MainScreenBinding(DataBindingComponent bindingComponent, View view) {
        // 11 slots: the root plus the ten ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, includes, idIndexMap));
    }

    public MainScreenBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots are passed in the superclass's parameter order, so slot 10, the bottom navigation,
        // comes first and slot 3, the title text, is ninth; a cast that does not match the layout
        // throws ClassCastException here.
        super(bindingComponent, view, 0, (BottomNavigation) objects[10], (ImageView) objects[4], (ImageView) objects[2], (ConstraintLayout) objects[1], (CoordinatorLayout) objects[5], (NestedScrollView) objects[8], (RecyclerView) objects[7], (RecyclerView) objects[9], (TextView) objects[3], (ViewPager) objects[6]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (265 == variableId) {
            setPresenter((BannerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(BannerViewModel presenter) {
        // Only stores the presenter; no dirty bit is set and no rebind is requested.
        this.mPresenter = presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing reads the presenter here, so clearing the bits is all a pass does.
            this.dirtyFlags = 0;
        }
    }
}
