/*
 * Binds a main header view to a header item that is reached through two levels of view models: the
 * content detail view model supplies a coupon builder, and the builder supplies the header item.
 * On any pass with pending bits, executeBindings re-reads that chain, moves observer slot 1 to the
 * current builder and slot 0 to the current item, then hands the item to
 * ViewBindings.bindMainHeader. Changes from either observed object come back through onFieldChange
 * as dirty bits, which the next pass consumes. setViewModel, also reached through setVariable with
 * id 265, stores the top-level model, which is not itself observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.models.observables.MainHeaderViewItem;
import com.milavo.android.ui.views.MainHeaderView;

import app.binding.ViewBindings;
import app.home.lists.MainBettingViewModel;
import app.resources3.IdResources;
import content.viewmodel.ContentDetailViewModel;

public class MainHeaderBinding6 extends ViewModelFrameBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;

    public final MainHeaderView mainHeaderView;

    // 0x1 header item, 0x2 coupon builder, 0x4 view model, 0x8 full rebind
    public long dirtyFlags = -1L;

    static {
        // The header container is the only view located by id; it fills slot 2 and is passed to
        // the superclass as its frame.
        int id = IdResources.mainHeaderContainer;
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(id, 2);
    }

    public MainHeaderBinding6(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root layout, 1 the main header view and 2 the header container
        // mapped above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Handles changes on the coupon builder in slot 1. Field id 0 means the builder object changed
     * as a whole and sets bit 2, field id 107 sets bit 1 like a header item change, and other ids
     * are not handled.
     */
    private boolean onViewModelChanged(MainBettingViewModel mainBettingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 107) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public void setViewModel(ContentDetailViewModel contentDetailViewModel) {
        // The model is stored without updateRegistration, so only the builder and the item under
        // it report later changes.
        this.viewModel = contentDetailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // 265 matches the id setVariable accepts.
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        MainHeaderViewItem mainHeaderViewItem;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentDetailViewModel contentDetailViewModel = this.viewModel;
        // All four bits lead to the same work, so any change re-reads the whole chain. Example:
        // the builder reports field 107, bit 1 is set, and this pass fetches the builder and item
        // again and rebinds the header.
        long changedMask = flags & 15;
        if (changedMask != 0) {
            MainBettingViewModel couponBuilder = contentDetailViewModel != null ? contentDetailViewModel.getCouponBuilder() : null;
            // Registering on each pass drops the observer from a builder or item that has been
            // replaced. A null model or builder registers null, which clears the slot.
            updateRegistration(1, couponBuilder);
            mainHeaderViewItem = couponBuilder != null ? couponBuilder.getHeaderItem() : null;
            updateRegistration(0, mainHeaderViewItem);
        } else {
            // With no pending bits, nothing is bound below, so this null is never passed on.
            mainHeaderViewItem = null;
        }
        if (changedMask != 0) {
            // A null item is still passed on when the model or builder is missing; how the view
            // handles that is up to ViewBindings.bindMainHeader.
            ViewBindings.bindMainHeader(this.mainHeaderView, mainHeaderViewItem);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8, which lies inside the 15 mask, so the whole chain is rebuilt on the
            // next pass.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header item and slot 1 the coupon builder, matching the updateRegistration
        // calls in executeBindings.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onViewModelChanged((MainBettingViewModel) object, fieldId);
        }
        return onItemChanged((MainHeaderViewItem) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (265 != variableId) {
            return false;
        }
        setViewModel((ContentDetailViewModel) variable);
        return true;
    }

    public MainHeaderBinding6(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two local fields for the two observed objects; the header container from slot 2 goes to
        // the superclass.
        super(bindingComponent, view, 2, (FrameLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mainHeaderView = (MainHeaderView) bindings[1];
        this.mainHeaderView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Handles changes on the header item in slot 0. Only field id 0 is handled, and it marks bit
     * 1.
     */
    private boolean onItemChanged(MainHeaderViewItem mainHeaderViewItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
