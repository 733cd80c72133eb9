package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.ui.listeners.IndexedCheckedChangeListener;
import app.ui.listeners.IndexedClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.bottomsheets.velderio.datefilter.VeldeRioFilterViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Routes three click listeners and one checked-change listener back into this class through
 * numbered source ids, and forwards them to the filter model.
 */
public class DateFilterSheetBinding2 extends DateFilterSheetBinding implements IndexedClickListener.ClickCallback,
        IndexedCheckedChangeListener.CheckedCallback {
    public static final IncludedLayouts includedLayouts = null;

    /**
     * Slots 0 to 4 are read directly in the constructor. This map only covers slots 5 to 8.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    static {
        indexByViewId.put(R.id.dateFilterFrame, 5);
        indexByViewId.put(R.id.dateFilterTabs, 6);
        indexByViewId.put(R.id.dateFilterLabel, 7);
        indexByViewId.put(R.id.dateFilterList, 8);
    }

    public final View.OnClickListener onClickOne;

    public final CompoundButton.OnCheckedChangeListener onCheckedChange;

    public final View.OnClickListener onClickTwo;

    public final View.OnClickListener onClickThree;

    /**
     * The dirty bits are: 1 for a selectAllState change, 2 for a replaced filterModel, and 4 for a
     * full rebind requested by invalidateAll(). The value -1 sets them all.
     */
    public long dirtyFlags = -1;

    public DateFilterSheetBinding2(DataBindingComponent bindingComponent,
            View root) {
        // 9 covers slots 0 through 8.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, includedLayouts, indexByViewId));
    }

    public DateFilterSheetBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 1 matches the single local field id 0 that onFieldChange handles. The other bindings here pass 0 and
        // their C always returns false.
        super(bindingComponent, root, 1, (MisliButton) bindings[3], (LinearLayout) bindings[0],
                (RecyclerView) bindings[8], (TabLayout) bindings[6], (View) bindings[1],
                (AppCompatCheckBox) bindings[2], (CustomFontText) bindings[4],
                (FrameLayout) bindings[5], (CustomFontText) bindings[7]);
        this.applyButton.setTag(null);
        this.chipContainer.setTag(null);
        this.divider.setTag(null);
        this.selectAllCheckBox.setTag("check");
        this.titleText.setTag(null);
        setRootTag(root);
        // The source ids map as follows: 1 is the divider and calls requestClear; 2 is the
        // select-all box and calls onSelectAllChanged; 3 is the apply button and calls
        // confirmSelection; 4 is the title and calls resetFilters. The listeners are built before
        // invalidateAll() so they exist when a rebind with bit 4 attaches them.
        this.onClickOne = new IndexedClickListener(this, 4);
        this.onCheckedChange = new IndexedCheckedChangeListener(this, 2);
        this.onClickTwo = new IndexedClickListener(this, 3);
        this.onClickThree = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone means the next executeBindings() attaches the listeners and also refreshes the check
            // box.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (265 == variableId) {
            setFilterModel((VeldeRioFilterViewModel) variable);
            return true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilterModel(VeldeRioFilterViewModel FilterModel) {
        // The field is written before bit 2 is raised under the lock. A executeBindings() that sees the bit
        // therefore also sees the new model.
        this.filterModel = FilterModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the selectAllState observable, is handled; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onObservableChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    public final boolean onObservableChanged(ObservableField ObservableField,
            int fieldId) {
        // Only property id 0 raises bit 1. Other property ids are ignored and return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. Changes that arrive while the views
        // update set fresh bits and leave hasPendingBindings() true for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final boolean javaLangBooleanFilterModelSelectAllStateGetTrue;
        final VeldeRioFilterViewModel filterModel = this.filterModel;
        final Boolean javaLangBooleanFilterModelSelectAllStateGet;
        // 7 is 1|2|4, so the check box is refreshed for any pending reason. For example,
        // setFilterModel after invalidateAll() leaves 6. Then 6 & 7 != 0 refreshes the box, and 6 & 4 != 0
        // also attaches the listeners.
        if ((dirtyFlags & 7L) != 0) {
            // read filterModel.selectAllState
            final ObservableField filterModelSelectAllState =
                    (filterModel != null) ? filterModel.getSelectAllSelectedState() : null;
            // This runs even when the model or state is null, with null as the value.
            updateRegistration(0, filterModelSelectAllState);
            // read the current value of filterModel.selectAllState
            javaLangBooleanFilterModelSelectAllStateGet =
                    (filterModelSelectAllState != null)
                            ? (Boolean) filterModelSelectAllState.get()
                            : null;
            javaLangBooleanFilterModelSelectAllStateGetTrue =
                    safeUnbox(javaLangBooleanFilterModelSelectAllStateGet);
        } else {
            // This value is never read, because the check box is only set under the same 7 mask.
            javaLangBooleanFilterModelSelectAllStateGetTrue = false;
        }
        // The listeners are attached only on a full rebind (bit 4), not on every model or state
        // change.
        if ((dirtyFlags & 4) != 0) {
            this.applyButton.setOnClickListener(this.onClickTwo);
            this.divider.setOnClickListener(this.onClickThree);
            CompoundButtonBindingAdapter.setListeners(this.selectAllCheckBox, this.onCheckedChange, null);
            this.titleText.setOnClickListener(this.onClickOne);
        }
        if ((dirtyFlags & 7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox,
                    javaLangBooleanFilterModelSelectAllStateGetTrue);
        }
    }

    @Override
    public final void onIndexClicked(int sourceId, View callbackArg_0) {
        // Each branch reads filterModel once into a local and does nothing while it is null.
        // Unknown source ids are ignored.
        switch (sourceId) {
            case 1: {
                // filterModel
                final VeldeRioFilterViewModel filterModel = this.filterModel;
                // filterModel != null
                boolean filterModelJavaLangObjectNull = false;


                filterModelJavaLangObjectNull = (filterModel) != (null);
                if (filterModelJavaLangObjectNull) {


                    filterModel.requestClear();
                }
                break;
            }
            case 3: {
                // filterModel
                final VeldeRioFilterViewModel filterModel2 = this.filterModel;
                // filterModel != null
                boolean filterModelJavaLangObjectNull2 = false;


                filterModelJavaLangObjectNull2 = (filterModel2) != (null);
                if (filterModelJavaLangObjectNull2) {


                    filterModel2.confirmSelection();
                }
                break;
            }
            case 4: {
                // filterModel
                final VeldeRioFilterViewModel filterModel3 = this.filterModel;
                // filterModel != null
                boolean filterModelJavaLangObjectNull3 = false;


                filterModelJavaLangObjectNull3 = (filterModel3) != (null);
                if (filterModelJavaLangObjectNull3) {


                    filterModel3.resetFilters();
                }
                break;
            }
        }
    }

    /**
     * index is not checked, because this class creates only one checked listener, with index 2.
     */
    @Override
    public final void onIndexChecked(int index, CompoundButton button, boolean isChecked) {
        // filterModel
        final VeldeRioFilterViewModel filterModel = this.filterModel;
        // filterModel != null
        boolean filterModelJavaLangObjectNull = false;


        filterModelJavaLangObjectNull = (filterModel) != (null);
        if (filterModelJavaLangObjectNull) {


            filterModel.onSelectAllChanged(button, isChecked);
        }
    }
}
