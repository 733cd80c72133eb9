/*
 * Makes the root layout's visibility follow the header controller of an EventLiveDetailViewModel.
 * The dirty bits are: 1 for a change to the controller as a whole, 2 for a new view model, 4 for
 * controller field ID 126, and 8 for the initial bind set by y(). j() checks all four through mask
 * 15. N() takes the view model under variable ID 265 and passes it to setViewModel(). C() sends
 * change notices for local field 0 to onStateChanged().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

import app.livedetail.EventLiveDetailViewModel;
import app.velderio.eventdetail.EventHeaderController;
import app.resources3.ResourceIds;

public class TabPagerBinding5 extends TabPagerBinding4 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.tabPagerContainer, 1);
        sViewsWithIds.put(ResourceIds.tabPagerTabLayout, 2);
        sViewsWithIds.put(ResourceIds.tabPagerViewPager, 3);
    }

    public TabPagerBinding5(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.B(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public TabPagerBinding5(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 1 as the local field count, which is the single slot that C() accepts as local
        // field 0.
        super(bindingComponent, view, 1, (BaseTabLayout) bindings[2], (ViewPager) bindings[3], (RelativeLayout) bindings[0], (LinearLayout) bindings[1]);
        // All bits are set until y() below replaces them with 8.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        M(view);
        y();
    }

    /**
     * Field ID 0 marks the whole controller as changed and sets bit 1. Field ID 126 sets bit 4.
     * Any other field returns false and leaves the flags alone.
     */
    private boolean onStateChanged(EventHeaderController eventHeaderController, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 126) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean C(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, and its object is cast to EventHeaderController.
        if (localFieldId != 0) {
            return false;
        }
        return onStateChanged((EventHeaderController) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean N(int variableId, Object variable) {
        // Any variable ID other than 265 is refused with false. A value that is not an
        // EventLiveDetailViewModel throws ClassCastException.
        if (265 != variableId) {
            return false;
        }
        setViewModel((EventLiveDetailViewModel) variable);
        return true;
    }

    @Override // app.ui.binding.TabPagerBinding4
    public void setViewModel(EventLiveDetailViewModel eventLiveDetailViewModel) {
        // Sets bit 2 even for a null model, so the next j() run reads the controller again and
        // resets visibility.
        this.viewModel = eventLiveDetailViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(265);
        super.G();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void j() {
        long dirtyFlags;
        int visibility;
        synchronized (this) {
            // Reads and clears the flags under the lock. A change flagged after this point sets
            // new bits for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EventLiveDetailViewModel eventLiveDetailViewModel = this.viewModel;
        // Mask 15 covers all four bits, so any pending change reads the controller again. A null
        // model or null controller gives visibility 0, which is View.VISIBLE. Example: a fresh
        // binding has flags 8, and 8 & 15 is non-zero, so with no view model set the root is made
        // visible.
        if ((dirtyFlags & 15) != 0) {
            EventHeaderController eventHeaderController = eventLiveDetailViewModel != null ? eventLiveDetailViewModel.getHeaderController() : null;
            Q(0, eventHeaderController);
            visibility = eventHeaderController != null ? eventHeaderController.getVisibility() : 0;
        } else {
            visibility = 0;
        }
        // Uses the same mask as above, so visibility is written only when it was just computed.
        // With no dirty bits, the root is left untouched.
        if ((15 & dirtyFlags) != 0) {
            this.rootLayout.setVisibility(visibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean w() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void y() {
        synchronized (this) {
            // Replaces all bits with 8, the initial-bind bit, before G() is called.
            this.mDirtyFlags = 8L;
        }
        G();
    }
}
