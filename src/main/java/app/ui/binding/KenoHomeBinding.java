/*
 * Binds a keno home screen: a main header, a bottom navigation view, several included sub-layouts
 * and a contained child binding, tabBarSection, driven by an ExpressKenoViewModel. setViewModel
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the flags under
 * the lock, reads the ticket selection and its header item from the view model, and observes them
 * as fields 1 and 0. It pushes the header item to the header view and the view model to the child,
 * then runs the child's bindings. Later changes in the observed objects set bits through
 * onFieldChange. The child also shares this binding's lifecycle owner, pending state and
 * invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewBindings;
import app.home.lists.MainBettingViewModel;
import app.injection.activities.ExpressKenoViewModel;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import com.milavo.android.models.observables.MainHeaderViewItem;
import com.milavo.android.ui.views.BottomNavigation;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MainHeaderView;
import com.milavo.android.ui.views.MisliButton;

public class KenoHomeBinding extends MainBottomNavBinding {
    /**
     * 24 slots with one include. The static block records that layout_keno_home_numbers, inside
     * slot 2's layout, fills slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(24);
    public static final SparseIntArray viewsWithIds;
    /**
     * Root of the layout, taken from slot 0 and assigned only in the constructor.
     */
    public final FrameLayout container3;
    public final LinearLayout contentLayout;
    /**
     * Bit 1 is header or item-state field 107, 2 is item-state field 0, 4 is the child binding, 8
     * is viewModel and 16 is a full refresh from invalidateAll(). The initial -1 has every bit set until the
     * constructor calls invalidateAll().
     */
    public long mDirtyFlags = -1;

    public KenoHomeBinding(DataBindingComponent bindingComponent, View view) {
        // Slots 0, 1 and 2 are not in viewsWithIds, and slot 6 comes from the include entry; the
        // table covers the rest.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 24, includes, viewsWithIds));
    }

    /**
     * Field 0 sets bit 2, and field 107 sets bit 1, the same bit a header change sets. Any other
     * field returns false, so no rebind follows.
     */
    private boolean onChangeItemState(MainBettingViewModel mainBettingViewModel, int fieldId) {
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

    /**
     * Only field 0 counts. Any other field id returns false and sets no bit.
     */
    private boolean onChangeHeaderItem(MainHeaderViewItem mainHeaderViewItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Indices 0 and 1 match the updateRegistration calls in executeBindings(), and 2 is the included child.
        if (localFieldId == 0) {
            return onChangeHeaderItem((MainHeaderViewItem) object, fieldId);
        }
        if (localFieldId != 1) {
            // Any index above 2 returns false.
            return localFieldId != 2 ? false : onChangeChildModel((ListContentBinding) object, fieldId);
        }
        return onChangeItemState((MainBettingViewModel) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner as this binding.
        this.tabBarSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (265 != variableId) {
            return false;
        }
        // A value that is not an ExpressKenoViewModel throws ClassCastException here.
        setViewModel((ExpressKenoViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ExpressKenoViewModel expressKenoViewModel) {
        this.viewModel = expressKenoViewModel;
        synchronized (this) {
            // Set under the lock because executeBindings() reads and clears the flags under the same lock.
            this.mDirtyFlags |= 8;
        }
        // 265 is the same id that setVariable() accepts.
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    /**
     * Bit 4 is in neither mask that executeBindings() checks, so a child change leads only to
     * executeBindingsOn for the child.
     */
    public final boolean onChangeChildModel(ListContentBinding listContentBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        MainHeaderViewItem mainHeaderViewItem;
        MainBettingViewModel mainBettingViewModel;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ExpressKenoViewModel expressKenoViewModel = this.viewModel;
        // 27 is 16|8|2|1: a full refresh, a new view model, or a change in either observed object
        // reloads the selection and the header. For example, flags of 1 (header changed) give 1 &
        // 27 = 1 and reload, while flags of 4 (child only) give 0 and skip this step.
        if ((dirtyFlags & 27) != 0) {
            if (expressKenoViewModel != null) {
                mainBettingViewModel = expressKenoViewModel.getTicketSelection();
            } else {
                mainBettingViewModel = null;
            }
            // Registering under index 1 replaces whatever was observed there before, with null
            // when there is no view model.
            updateRegistration(1, mainBettingViewModel);
            if (mainBettingViewModel != null) {
                mainHeaderViewItem = mainBettingViewModel.getHeaderItem();
            } else {
                mainHeaderViewItem = null;
            }
            // Also null when the selection is null, which clears the registration for index 0.
            updateRegistration(0, mainHeaderViewItem);
        } else {
            mainHeaderViewItem = null;
        }
        if ((dirtyFlags & 27) != 0) {
            // The header item passed here is null whenever the view model or its selection is
            // null.
            ViewBindings.bindMainHeader(this.header, mainHeaderViewItem);
        }
        // 24 is 16|8: the adapter is replaced only on a full refresh or a new view model, not when
        // an observed item changes.
        if ((dirtyFlags & 24) != 0) {
            this.tabBarSection.setAdapter(expressKenoViewModel);
        }
        // Runs on every pass, so the child's pending bindings execute even when none of this
        // binding's bits were set.
        executeBindingsOn(this.tabBarSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside the lock, only after this binding's own flags read zero.
        return this.tabBarSection.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone: together with bit 8 it falls within both masks in executeBindings(),
            // so the next pass reloads the header and resets the adapter.
            this.mDirtyFlags = 16;
        }
        // The child is invalidated as well, so both bindings rebuild on the next pass.
        this.tabBarSection.invalidateAll();
        requestRebind();
    }

    public KenoHomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 3 covers registrations 0, 1 and 2. Slots 3, 4 and 5 hold plain views
        // that are wrapped by their own bind() here, or left null when absent, while slot 6
        // already holds a binding object.
        super(bindingComponent, view, 3, (MisliButton) bindings[22], (ConstraintLayout) bindings[8], (MainHeaderView) bindings[1], (BottomNavigation) bindings[23], (ImageView) bindings[9], bindings[4] != null ? CardRecyclerBinding3.bind((View) bindings[4]) : null, bindings[5] != null ? ButtonImageBinding.bind((View) bindings[5]) : null, (ListContentBinding) bindings[6], bindings[3] != null ? CardActionBinding.bind((View) bindings[3]) : null, (RelativeLayout) bindings[7], (CustomFontText) bindings[11], (CustomFontText) bindings[12], (CustomFontText) bindings[13], (CustomFontText) bindings[16], (CustomFontText) bindings[19], (CustomFontText) bindings[18], (CustomFontText) bindings[20], (CustomFontText) bindings[17], (CustomFontText) bindings[14], (CustomFontText) bindings[10], (View) bindings[15], (View) bindings[21]);
        this.header.setTag(null);
        // Registers tabBarSection as a child contained in this binding.
        setContainedBinding(this.tabBarSection);
        this.container3 = (FrameLayout) bindings[0];
        this.container3.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        setRootTag(view);
        // Called last, after super has assigned tabBarSection, because invalidateAll() calls into it.
        invalidateAll();
    }

    static {
        // Index 2 is the contentLayout slot; the include name, its target slot 6 and its layout id
        // must stay at the same positions in their arrays.
        includes.setIncludes(2, new String[]{"layout_keno_home_numbers"}, new int[]{6}, new int[]{ResourceIdsPrimary.layout_keno_home_numbers});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.keno_card_action, 3);
        viewsWithIds.put(ResourceIds.keno_card_recycler, 4);
        viewsWithIds.put(ResourceIds.keno_button_image, 5);
        viewsWithIds.put(ResourceIds.keno_relative_layout, 7);
        viewsWithIds.put(ResourceIds.keno_constraint_layout, 8);
        viewsWithIds.put(ResourceIds.keno_image, 9);
        viewsWithIds.put(ResourceIds.keno_text_10, 10);
        viewsWithIds.put(ResourceIds.keno_text_11, 11);
        viewsWithIds.put(ResourceIds.keno_text_12, 12);
        viewsWithIds.put(ResourceIds.keno_text_13, 13);
        viewsWithIds.put(ResourceIds.keno_text_14, 14);
        viewsWithIds.put(ResourceIds.keno_view_15, 15);
        viewsWithIds.put(ResourceIds.keno_text_16, 16);
        viewsWithIds.put(ResourceIds.keno_text_17, 17);
        viewsWithIds.put(ResourceIds.keno_text_18, 18);
        viewsWithIds.put(ResourceIds.keno_text_19, 19);
        viewsWithIds.put(ResourceIds.keno_text_20, 20);
        viewsWithIds.put(ResourceIds.keno_view_21, 21);
        viewsWithIds.put(ResourceIds.keno_button, 22);
        viewsWithIds.put(ResourceIds.keno_bottom_navigation, 23);
    }
}
