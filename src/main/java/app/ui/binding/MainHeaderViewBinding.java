/*
 * Binds a header item into the MainHeaderView that sits under an action bar and content frame.
 * Setting the action bar model (variable 265) sets a dirty bit and requests a rebind.
 * executeBindings then follows the chain from the model to its refresh controller to that
 * controller's header item, observing the controller as local field 1 and the item as local field
 * 0. A change on either of them sets a further dirty bit, which triggers the same chain again, and
 * the item it finds is passed to ViewBindings.bindMainHeader. mDirtyFlags is read, set and cleared
 * only while holding the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import com.milavo.android.models.observables.MainHeaderViewItem;
import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.MainHeaderView;
import app.announcement.AnnouncementViewModel;
import app.home.lists.MainBettingViewModel;
import app.binding.ViewBindings;
import app.resources3.IdResources;

public class MainHeaderViewBinding extends ActionBarBinding13 {

    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps the two ids to slots 2 and 3 of the array that mapBindings fills. The constructor reads
     * slots 0 and 1 as the root LinearLayout and the MainHeaderView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit flags for pending work: 1 means the item or controller field 107 changed, 2 means the
     * controller changed as a whole, 4 means the model was set, and 8 means invalidateAll was
     * called.
     */
    public final LinearLayout mboundView0;

    public final MainHeaderView mboundView1;

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(IdResources.actionBarView, 2);
        sViewsWithIds.put(IdResources.contentFrame, 3);
    }

    public MainHeaderViewBinding(DataBindingComponent component, View view) {
        // 4 is the size of the bindings array, covering slots 0 through 3.
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }
    public MainHeaderViewBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 2 is the number of observed local fields, which matches ids 0 and 1 in onFieldChange.
        super(component, view, 2, (CustomActionBarView) bindings[2], (FrameLayout) bindings[3]);
        // -1 sets every bit so that nothing starts clean. invalidateAll just below replaces it
        // with 8, which still lies inside the mask of 15 used in executeBindings.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        MainHeaderView mainHeaderView = (MainHeaderView) bindings[1];
        this.mboundView1 = mainHeaderView;
        mainHeaderView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the header item and local id 1 is the refresh controller, matching the
        // updateRegistration calls in executeBindings.
        if (localFieldId == 0) {
            return onChangeItem((MainHeaderViewItem) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModel((MainBettingViewModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable 265 is handled here. Returning false for any other id tells the caller the
        // variable was not consumed.
        if (265 != variableId) {
            return false;
        }
        setActionBarModel((AnnouncementViewModel) variable);
        return true;
    }

    private boolean onChangeViewModel(MainBettingViewModel mainBettingViewModel, int fieldId) {
        // Field id 0 signals a change to the whole object and sets bit 2, field 107 sets bit 1,
        // and any other property is ignored without a rebind. Both bits fall within mask 15, so
        // either one re-resolves the header.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 107) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    private boolean onChangeItem(MainHeaderViewItem mainHeaderViewItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // app.ui.binding.ActionBarBinding13
    public void setActionBarModel(AnnouncementViewModel announcementViewModel) {
        // The field is stored before the flag is raised, so the executeBindings pass that
        // requestRebind schedules reads the new model.
        this.actionBarModel = announcementViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        MainHeaderViewItem mainHeaderViewItem;
        long dirtyFlags;
        MainBettingViewModel mainBettingViewModel;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // during binding then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AnnouncementViewModel announcementViewModel = this.actionBarModel;
        // Mask 15 covers bits 1, 2, 4 and 8, which are all the bits this class sets. For example,
        // setActionBarModel sets 4, and 4 & 15 = 4, which is not zero, so the chain is resolved
        // again.
        long headerDirtyFlags = 15 & dirtyFlags;
        MainHeaderViewItem mainHeaderViewItem2 = null;
        if (headerDirtyFlags != 0) {
            if (announcementViewModel != null) {
                mainBettingViewModel = announcementViewModel.getRefreshController();
            } else {
                mainBettingViewModel = null;
            }
            // Registration is renewed on every pass, so observation moves to the current
            // controller and item. A null object removes the earlier listener.
            updateRegistration(1, mainBettingViewModel);
            if (mainBettingViewModel != null) {
                mainHeaderViewItem = mainBettingViewModel.getHeaderItem();
            } else {
                mainHeaderViewItem = null;
            }
            updateRegistration(0, mainHeaderViewItem);
            if (mainHeaderViewItem != null) {
                mainHeaderViewItem2 = mainHeaderViewItem;
            }
        }
        if (headerDirtyFlags != 0) {
            // A null model or controller leaves the item null, and that null is still passed to
            // bindMainHeader.
            ViewBindings.bindMainHeader(this.mboundView1, mainHeaderViewItem2);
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
            // 8 is a bit set only here. Overwriting instead of OR-ing still makes the next pass
            // rebind, because any nonzero value within mask 15 does so.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
