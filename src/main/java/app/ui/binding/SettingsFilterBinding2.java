/*
 * Binding for a settings screen whose RelativeLayout root holds an action bar, a filter view and
 * nine icon switches, all found by view ID. The constructor reorders the mapped slots into the
 * parameter order SettingsBinding3 expects and keeps only the root here. setModel stores its one
 * variable, id 206, a SettingsViewModel. executeBindings only resets the dirty flags.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.ResourceIds;
import app.settings.SettingsViewModel;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.SettingsFilter;
import com.milavo.android.ui.views.SettingsIconSwitchView;

public class SettingsFilterBinding2 extends SettingsBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow this map, not the switch names; for example, the first switch is
        // slot 9 and the second is slot 5. The constructor must read each switch from the slot
        // listed here.
        viewsWithIds.put(ResourceIds.settingsActionBar, 1)
        ;
        viewsWithIds.put(ResourceIds.settingsFilter, 2)
        ;
        viewsWithIds.put(ResourceIds.fourthSettingsSwitch, 3)
        ;
        viewsWithIds.put(ResourceIds.fifthSettingsSwitch, 4)
        ;
        viewsWithIds.put(ResourceIds.secondSettingsSwitch, 5)
        ;
        viewsWithIds.put(ResourceIds.ninthSettingsSwitch, 6)
        ;
        viewsWithIds.put(ResourceIds.seventhSettingsSwitch, 7)
        ;
        viewsWithIds.put(ResourceIds.eighthSettingsSwitch, 8)
        ;
        viewsWithIds.put(ResourceIds.firstSettingsSwitch, 9)
        ;
        viewsWithIds.put(ResourceIds.sixthSettingsSwitch, 10)
        ;
        viewsWithIds.put(ResourceIds.thirdSettingsSwitch, 11)
        ;
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public SettingsFilterBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven IDs mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    public SettingsFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The filter is passed first, then the action bar, then the switches from first to ninth
        // as the map names them. For example, the first switch comes from bindings[9] and the
        // ninth from bindings[6]. All nine switches share one type, so a wrong index would still
        // compile.
        super(bindingComponent, root, 0
            , (SettingsFilter) bindings[2]
            , (CustomActionBarView) bindings[1]
            , (SettingsIconSwitchView) bindings[9]
            , (SettingsIconSwitchView) bindings[5]
            , (SettingsIconSwitchView) bindings[11]
            , (SettingsIconSwitchView) bindings[3]
            , (SettingsIconSwitchView) bindings[4]
            , (SettingsIconSwitchView) bindings[10]
            , (SettingsIconSwitchView) bindings[7]
            , (SettingsIconSwitchView) bindings[8]
            , (SettingsIconSwitchView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case 206 :
                // A value of another type throws ClassCastException. Any other id returns false.
                setModel((SettingsViewModel) variable);
                return true;
        }
        return false;
    }
    @Override
    public void setModel(@Nullable SettingsViewModel Model) {
        // Only stores the model; no dirty bit is set and no rebind is requested, so no view
        // changes here.
        this.model = Model;
    }
}
