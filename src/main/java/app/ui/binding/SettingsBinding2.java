/*
 * Binds a settings screen rooted at a RelativeLayout. It maps an action bar, a filter view and
 * three switch views by id, passes them to the parent constructor, and accepts a SettingsViewModel
 * through setVariable. A dirty flag makes one pass pending after construction and after each
 * invalidateAll.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.SettingsFilter;
import com.milavo.android.ui.views.SettingsSwitchView;

import app.settings.SettingsViewModel;
import app.resources3.IdResources;

/**
 * Binding for the settings screen. It binds no expressions, so executeBindings() only clears flags.
 */
public class SettingsBinding2 extends SettingsFilterBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids fill slots 1 to 5. Slot 0 has no id entry and holds the root, so mapBindings gets a size
     * of 6.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.settingsActionBar, 1);
        sViewsWithIds.put(IdResources.settingsFilter, 2);
        sViewsWithIds.put(IdResources.settingsThirdSwitch, 3);
        sViewsWithIds.put(IdResources.settingsSecondSwitch, 4);
        sViewsWithIds.put(IdResources.settingsFirstSwitch, 5);
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    public SettingsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }
    public SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switches are passed in reverse slot order. bindings[5], the settingsFirstSwitch
        // view, goes to the parent's first switch parameter, and bindings[3], the
        // settingsThirdSwitch view, goes to the last.
        super(bindingComponent, root, 0
            , (CustomActionBarView) bindings[1]
            , (SettingsFilter) bindings[2]
            , (SettingsSwitchView) bindings[5]
            , (SettingsSwitchView) bindings[4]
            , (SettingsSwitchView) bindings[3]);
        // invalidateAll() below replaces -1 with 2, so a pass is pending when construction ends.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true, and executeBindings clears
            // the whole field, so the choice of bit does not change the outcome here.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setModel(SettingsViewModel Model) {

        this.mModel = Model;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 206 is taken. Any other id returns false, so the caller knows the variable was
        // not consumed.
        if (206 == variableId) {
            setModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
