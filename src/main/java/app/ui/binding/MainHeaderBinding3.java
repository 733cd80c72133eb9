package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.milavo.android.models.observables.MainHeaderViewItem;
import com.milavo.android.ui.views.BottomNavigation;
import com.milavo.android.ui.views.MainHeaderView;

import app.binding.ViewBindings;
import app.home.lists.MainBettingViewModel;
import app.injection.settings.ProfileViewModel;
import app.resources3.ResourceIds;

/**
 * Redraws the main header from viewModel, then its session helper, then that helper's header item.
 * The dirty bits decide when executeBindings() walks this chain again.
 */
public class MainHeaderBinding3 extends MainActivityBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot must match the index the constructor casts: 2 is read as the WebView, 3 as the
     * BottomNavigation.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.webView, 2);
        sViewsWithIds.put(ResourceIds.bottomNavigation, 3);
    }

    public final RelativeLayout rootLayout;
    // Dirty bits: 1 = header item, 2 = ticket, 4 = view model, 8 = invalidate all
    public long mDirtyFlags = -1L;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header item and 1 is the ticket, the same ids used in the updateRegistration(0, …)
        // and updateRegistration(1, …) calls in executeBindings().
        switch (localFieldId) {
            case 0:
                return onChangeItem((MainHeaderViewItem) object, fieldId);
            case 1:
                return onChangeTicket((MainBettingViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Marks bit 4 and notifies id 265, the only variable id that setVariable accepts.
     */
    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during the rebind then
        // sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainHeaderViewItem item = null;
        MainBettingViewModel ticket = null;
        ProfileViewModel viewModel = this.mViewModel;

        // 15 covers bits 1, 2, 4 and 8, so any single change re-resolves the whole chain.
        if ((dirtyFlags & 15L) != 0) {
            if (viewModel != null) {
                ticket = viewModel.getSessionHelper();
            }
            // updateRegistration is called even when ticket is null, so the slot is always updated to the current
            // ticket.
            updateRegistration(1, ticket);

            // A null viewModel or ticket leaves item null, and bindMainHeader is then called with
            // null.
            if (ticket != null) {
                item = ticket.getHeaderItem();
            }
            updateRegistration(0, item);
        }
        if ((dirtyFlags & 15L) != 0) {
            ViewBindings.bindMainHeader(this.mainHeader, item);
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
            mDirtyFlags = 0x8L;
        }
        // Replaces every flag with bit 8 alone rather than OR-ing, and any 8 triggers a full
        // rebind in executeBindings().
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (265 == variableId) {
            setViewModel((ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeItem(MainHeaderViewItem Item, int fieldId) {
        // Only field id 0 on the item counts as a change. Any other id returns false and leaves
        // the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicket(MainBettingViewModel Ticket, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public MainHeaderBinding3(DataBindingComponent bindingComponent, View root) {
        // Four slots, indices 0 to 3. The constructor reads all four.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MainHeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (BottomNavigation) bindings[3]
            , (MainHeaderView) bindings[1]
            , (WebView) bindings[2]
            );
        // Clears the tag so the view is not matched again as a tagged binding view.
        this.mainHeader.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Calls invalidateAll() last so that, once all fields are set, bit 8 forces a complete first bind.
        invalidateAll();
    }
}
