/*
 * Binds a form layout's views to a RefreshPasswordViewModel and routes clicks on the submit button
 * to that model's validateInput. The first constructor collects the views into a 23-slot array
 * through mapBindings and idIndexMap, and the second hands those slots to the superclass. The
 * steps share a long of dirty bits, guarded by synchronizing on the binding. invalidateAll sets
 * bit 2 and setViewModel sets bit 1, and executeBindings takes and clears them, attaching the
 * click handler only when bit 2 was set. The model is read when the click happens, so a model set
 * after binding is still the one validated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;
import app.ui.listeners.IndexedClickListener;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.PinEntryEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import presentation.password.RefreshPasswordViewModel;

public class ActionFormBinding extends PinEntryBinding implements IndexedClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Dirty bits read under the binding's monitor: bit 1 means the view model changed, bit 2 means
     * a full rebind is due, and zero means nothing is pending.
     */
    public long dirtyFlags;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root and
     * slot 1 has no id entry here, so neither is found through this map.
     */
    public static final SparseIntArray idIndexMap;
    public final LinearLayout rootLayout;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(ResourceIds.password_header, 2);
        idIndexMap.put(ResourceIds.password_back_button, 3);
        idIndexMap.put(ResourceIds.password_close_button, 4);
        idIndexMap.put(ResourceIds.password_title, 5);
        idIndexMap.put(ResourceIds.password_form, 6);
        idIndexMap.put(ResourceIds.password_info_text, 7);
        idIndexMap.put(ResourceIds.password_message_text, 8);
        idIndexMap.put(ResourceIds.password_pin_input, 9);
        idIndexMap.put(ResourceIds.password_pin_layout, 10);
        idIndexMap.put(ResourceIds.password_pin_label, 11);
        idIndexMap.put(ResourceIds.password_hint_text, 12);
        idIndexMap.put(ResourceIds.password_confirm_button, 13);
        idIndexMap.put(ResourceIds.password_inputs_layout, 14);
        idIndexMap.put(ResourceIds.password_first_input_layout, 15);
        idIndexMap.put(ResourceIds.password_first_input, 16);
        idIndexMap.put(ResourceIds.password_first_toggle, 17);
        idIndexMap.put(ResourceIds.password_second_input_layout, 18);
        idIndexMap.put(ResourceIds.password_second_input, 19);
        idIndexMap.put(ResourceIds.password_second_toggle, 20);
        idIndexMap.put(ResourceIds.password_rules_layout, 21);
        idIndexMap.put(ResourceIds.password_rules_text, 22);
    }

    /**
     * Built once in the constructor and reused across rebinds; executeBindings attaches it to the
     * submit button.
     */
    public final View.OnClickListener clickHandler;

    public ActionFormBinding(DataBindingComponent bindingComponent, View view) {
        // Asks for 23 slots because the indices in use run from 0 to 22.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 23, includes, idIndexMap));
    }

    public ActionFormBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Arguments follow the superclass's parameter order, not slot order; each cast must match
        // the view type the layout has at that slot, or a ClassCastException is thrown here.
        super(bindingComponent, view, 0
                , (MisliButton) objects[13]
                , (PinEntryEditText) objects[9]
                , (RelativeLayout) objects[2]
                , (CustomIconButton) objects[17]
                , (CustomIconButton) objects[20]
                , (LinearLayout) objects[10]
                , (LinearLayout) objects[21]
                , (LinearLayout) objects[6]
                , (LinearLayout) objects[14]
                , (TextInputEditText) objects[16]
                , (TextInputEditText) objects[19]
                , (TextInputLayout) objects[18]
                , (TextInputLayout) objects[15]
                , (MisliButton) objects[1]
                , (CustomFontText) objects[11]
                , (CustomFontText) objects[22]
                , (CustomFontText) objects[8]
                , (TextView) objects[7]
                , (AppCompatTextView) objects[12]
                , (CustomIconButton) objects[3]
                , (CustomIconButton) objects[4]
                , (AppCompatTextView) objects[5]);
        // Every bit is set first; invalidateAll below overwrites this with 2, so the first
        // executeBindings sees only the full-rebind bit.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) objects[0];
        // Drops the layout tags on the root and the submit button now that both views are held in
        // fields.
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(view);
        // The handler gets this binding as its callback and index 1; onIndexClicked ignores the
        // index, so every click it forwards ends in validateInput.
        this.clickHandler = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bit 1; executeBindings acts only on bit 2, so the
            // result of the next pass is the same.
            this.dirtyFlags = 2;
        }
        // Schedules a pass that ends in executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either bit, 1 or 2, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 265 is handled; any other id changes nothing and returns false. A value
        // of the wrong type fails the cast with ClassCastException.
        if (265 == variableId) {
            setViewModel((RefreshPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RefreshPasswordViewModel viewModel) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Reports the change under the same id that setVariable accepts, then schedules a rebind.
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given an observable field count of 0, so no field change ever arrives
        // to handle.
        return false;
    }

    @Override
    public final void onIndexClicked(int index, View view) {
        // Read once into a local so the null check and the call use the same reference even if
        // setViewModel runs meanwhile; with no model set, a click does nothing.
        RefreshPasswordViewModel refreshPasswordViewModel = this.mViewModel;
        if (refreshPasswordViewModel != null) {
            refreshPasswordViewModel.validateInput();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step leaves a bit set by a concurrent
            // setViewModel for the next pass. Example: after construction the bits are 2, so the
            // first pass attaches the listener; a later setViewModel sets 1, and that pass
            // attaches nothing.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The click handler is attached only on a full rebind.
        if ((dirtyFlags & 2) != 0) {
            this.submitButton.setOnClickListener(this.clickHandler);
        }
    }
}
