/*
 * Binds a settings screen whose switch view mirrors, in both directions, a boolean held in an
 * observable field of the settings view model. Going forward, executeBindings reads the field,
 * picks the on or off label and colour strings from the model, and pushes checked state,
 * description and style into the switch. Going back, the click listener attached on full
 * invalidation reads the switch and writes the value into the field. The field's change
 * notification returns through onFieldChange as dirty bit 0x1 and leads to another pass. Bit 0x2
 * marks a new view model.
 */
package app.ui.binding;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.SettingsFilter;
import com.milavo.android.ui.views.SettingsSwitchView;

import app.binding.SettingsSwitchBindings;
import app.settings.SettingsViewModel;

public class SettingsSwitchFilterBinding extends ActionBarFilterBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the action bar to 2, the filter to 3 and the inner container to 4. Slots 0 and 1, the
     * root container and the switch, have no entry here but are still read by the constructor.
     */
    public static final SparseIntArray SPARSE_INTS = new SparseIntArray();
    
    static {
        SPARSE_INTS.put(ResourceIds.settingsActionBar, 2);
        SPARSE_INTS.put(ResourceIds.settingsFilter, 3);
        SPARSE_INTS.put(ResourceIds.settingsContainer, 4);
    }
    public final LinearLayout container;
    public final SettingsSwitchView switchView;
    public SettingsSwitchFilterBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and the switch plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_INTS));
    }

    /**
     * Static accessor that the inverse listener uses to reach the switch from the enclosing
     * instance.
     */
    public static SettingsSwitchView getSwitchView(SettingsSwitchFilterBinding binding) {
        return binding.switchView;
    }

    public SettingsSwitchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // One local field is passed, namely the observable state that executeBindings registers as
        // field 0.
        super(bindingComponent, root, 1
            , (LinearLayout) objects[4]
            , (CustomActionBarView) objects[2]
            , (SettingsFilter) objects[3]
            );
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.switchView = (SettingsSwitchView) objects[1];
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them in, since 0x4 already makes executeBindings()
                // redo every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 25 is accepted and goes to setViewModel. A value of another type throws
        // ClassCastException; null clears the model.
        switch(variableId) {
        case 25 :
            setViewModel((SettingsViewModel) variable);
            return true;
            default:
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the state object registered in executeBindings(). No other field is tracked.
                return onChangeSettingsState((ObservableField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSettingsState(ObservableField SettingsState, int fieldId) {
        // Field id 0 means the whole observable changed, which ObservableField.set reports. Any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once so that every branch below uses the same instance.
        SettingsViewModel viewModel = this.viewModel;
        ObservableField settingsState = null;
        String stringViewModelPushOffColor = null;
        String stringViewModelGetPushOffLabel = null;
        boolean javaLangBooleanViewModelIsPushOnItems = false;
        String stringViewModelPushOnColor = null;
        String viewModelPushOnColor = null;
        String stringViewModelGetPushOnLabel = null;

        // Any of the three input bits may change the state: a field change (0x1), a new model
        // (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    settingsState = viewModel.getPersonalDataState();
                }
            // Field 0 is re-registered on the current state object, or on null when there is no
            // model. Later changes to that object then reach onFieldChange().
            updateRegistration(0, settingsState);

            // A null field, a null model or a null value all give false through safeUnbox, which
            // selects the off strings.
            javaLangBooleanViewModelIsPushOnItems = ViewDataBinding.safeUnbox(settingsState != null ? (Boolean) settingsState.get() : null);
            // 0x50 marks the "on" texts to be read, 0x28 the "off" texts
            if((dirtyFlags & 0x7L) != 0) {
                if(javaLangBooleanViewModelIsPushOnItems) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
        }
        // Each getter runs only for the branch chosen above. When the state is true, bits 0x10 and
        // 0x40 fetch the on colour and label; when it is false, 0x8 and 0x20 fetch the off ones.
        // With a null model these strings stay null.
        if ((dirtyFlags & 0x8L) != 0 && viewModel != null) {
            stringViewModelPushOffColor = viewModel.getPushOffColor();
        }
        if ((dirtyFlags & 0x20L) != 0 && viewModel != null) {
            stringViewModelGetPushOffLabel = viewModel.getPushOffLabel();
        }
        if ((dirtyFlags & 0x10L) != 0 && viewModel != null) {
            stringViewModelPushOnColor = viewModel.getPushOnColor();
        }
        if ((dirtyFlags & 0x40L) != 0 && viewModel != null) {
            stringViewModelGetPushOnLabel = viewModel.getPushOnLabel();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: state true keeps the on colour and the on label. The label variable is
            // reused to hold whichever label was chosen.
            viewModelPushOnColor = (javaLangBooleanViewModelIsPushOnItems) ? stringViewModelPushOnColor : stringViewModelPushOffColor;
            stringViewModelGetPushOnLabel = (javaLangBooleanViewModelIsPushOnItems) ? stringViewModelGetPushOnLabel : stringViewModelGetPushOffLabel;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All three switch properties are written together, so checked state, description and
            // colour always match the same state value.
            SettingsSwitchBindings.setChecked(this.switchView, javaLangBooleanViewModelIsPushOnItems);
            SettingsSwitchBindings.setDescription(this.switchView, stringViewModelGetPushOnLabel);
            SettingsSwitchBindings.setTextStyle(this.switchView, viewModelPushOnColor);
        }
        // The click listener is attached only when bit 0x4 is set, and within this class only invalidateAll()
        // sets it.
        if ((dirtyFlags & 0x4L) != 0) {
            SettingsSwitchBindings.setOnClick(this.switchView, null, listener);
        }
    }
    // writes the switch state back into the view model
    public InverseBindingListener listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean type;
            // Reads the checked state through the static accessor at the moment of the click.
            type = SettingsSwitchBindings.isChecked(getSwitchView(SettingsSwitchFilterBinding.this));

            SettingsViewModel viewModelWithDefault = SettingsSwitchFilterBinding.this.viewModel;
            // If the model or its field is null, the value read from the switch is dropped.
            if (viewModelWithDefault != null) {
                ObservableField type1 = viewModelWithDefault.getPersonalDataState();
                if (type1 != null) {
                    // set fires the field's change callback, which reaches onChangeSettingsState
                    // as bit 0x1 and leads to a pass that re-applies the label and colour for the
                    // new state.
                    type1.set(type);
                }
            }
        }
    };
    /**
     * Starts with all bits set. The constructor's call to invalidateAll() replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;
}
