/*
 * Pushes an event detail view model into a header view and a tab layout. Setters and observer
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings() later takes and
 * clears those bits under the lock, reads the header model from the view model, moves its
 * observers onto the current header model and header item, and hands the item and the tab config
 * to ViewBindings. The bit masks decide which of the two views gets written, so a tab-only change
 * leaves the header untouched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindings;
import eventdetail.EventDetailHeaderModel;
import viewmodels.EventDetailViewModel;
import app.resources3.IdResources;

import com.milavo.android.models.EventDetailHeaderItem;
import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.EventDetailHeaderView;
import com.milavo.android.ui.views.SwipeDisabledViewPager;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;
import com.milavo.android.ui.views.tablayout.base.TabLayoutConfig;

public class EventDetailHeaderBinding extends EventDetailBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    // bit 1: header item, bit 2: header model, bit 4: view model, bit 8: tab config, bit 16: full rebind
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Only slots 3 to 7 are found by id; the constructor casts slot 0 as the root layout, 1 as
        // the header and 2 as the tab layout, so these slot numbers must agree with those casts.
        viewsWithIds.put(IdResources.eventDetailConstraintLayout, 3);
        viewsWithIds.put(IdResources.eventDetailFirstView, 4);
        viewsWithIds.put(IdResources.eventDetailSecondView, 5);
        viewsWithIds.put(IdResources.eventDetailViewPager, 6);
        viewsWithIds.put(IdResources.eventDetailCouponButton, 7);
    }

    public EventDetailHeaderBinding(DataBindingComponent components, View root) {
        this(components, root, mapBindings(components, root, 8, sIncludes, sViewsWithIds));
    }

    public EventDetailHeaderBinding(DataBindingComponent components, View root, Object[] bindings) {
        // The 2 is the number of observed objects: index 0 for the header item and 1 for the
        // header model, the indices updateRegistration and onFieldChange use.
        super(components, root, 2, (CouponButton) bindings[7], (SwipeDisabledViewPager) bindings[6], (EventDetailHeaderView) bindings[1], (BaseTabLayout) bindings[2], (View) bindings[5], (View) bindings[4], (ConstraintLayout) bindings[3]);
        mDirtyFlags = -1L;
        header.setTag(null);
        tabLayout.setTag(null);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        rootLayout = layout;
        layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough for a full pass, because every mask in executeBindings()
            // (0x1f, 0x17, 0x1e) includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the header item and 1 is the header model, the same indices passed to
        // updateRegistration in executeBindings().
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModel((EventDetailHeaderModel) object, fieldId);
        }
        return onChangeItem((EventDetailHeaderItem) object, fieldId);
    }

    public final boolean onChangeViewModel(EventDetailHeaderModel object, int fieldId) {
        // fieldId 0 is data binding's id for a change to the whole object; it marks the model bit,
        // which both the header mask and the tab mask include.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 107) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItem(EventDetailHeaderItem object, int fieldId) {
        // Only a whole-object change on the item counts; a change to any single property returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (265 == variableId) {
            setViewModel((EventDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EventDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 feeds every mask in executeBindings(), since a new view model can bring a
            // different header model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EventDetailViewModel viewModel = this.viewModel;
        EventDetailHeaderItem headerItem = null;
        TabLayoutConfig tabLayoutConfig;
        if ((0x1fL & dirtyFlags) != 0L) {
            EventDetailHeaderModel headerModel;
            if (viewModel != null) {
                headerModel = viewModel.getHeaderModel();
            } else {
                headerModel = null;
            }
            // Moves the slot 1 observer onto the current header model, so changes on a replaced
            // model no longer reach onFieldChange; a null model leaves slot 1 unobserved.
            updateRegistration(1, headerModel);
            if ((dirtyFlags & 0x17L) != 0L) {
                if (headerModel != null) {
                    headerItem = headerModel.getHeaderItem();
                } else {
                    headerItem = null;
                }
                updateRegistration(0, headerItem);
            } else {
                headerItem = null;
            }
            // 0x1e is every bit except the header item bit; when it is clear, the null here goes
            // unused because the tab write below is skipped as well.
            tabLayoutConfig = (dirtyFlags & 0x1eL) != 0L && headerModel != null ? headerModel.getTabConfig() : null;
        } else {
            tabLayoutConfig = null;
        }
        // Example: with only the item bit (0x1) set, 0x1 & 0x17 is 1 and 0x1 & 0x1e is 0, so the
        // header is rebound and the tab layout is left alone.
        if ((0x17L & dirtyFlags) != 0L) {
            ViewBindings.bindEventDetailHeader(header, headerItem);
        }
        if ((dirtyFlags & 0x1eL) != 0L) {
            ViewBindings.bindTabItems(tabLayout, tabLayoutConfig);
        }
    }
}
