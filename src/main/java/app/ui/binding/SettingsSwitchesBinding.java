/*
 * Binds four settings switches to a social preferences view model in both directions. Setting the
 * view model, or a property change on its toggle state, marks a dirty bit; executeBindings then
 * re-reads the matching flags and sets each switch's checked state. Each switch also carries an
 * IndexedToggleListener built with its index, which calls onItemToggled, and that forwards the
 * zero-based position to onToggleClicked. Listeners are attached only on the pass after
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavo.android.ui.views.SettingsSwitchView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.SettingsSwitchBindings;
import app.social2.SocialPreferencesViewModel;
import app.social2.SocialPrefViewModel;
import app.ui.listeners.IndexedToggleListener;

public class SettingsSwitchesBinding
    extends ViewModelBinding
    implements IndexedToggleListener.ToggleCallback {

    @SuppressWarnings("unused")
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 toggle state replaced, 0x2 view model replaced, 0x4 field 11, 0x8 field 16, 0x10
     * field 166, 0x20 field 64, 0x40 full invalidation.
     */
    public long mDirtyFlags = -1L;

    @NonNull public final LinearLayout mboundView0;

    @NonNull public final SettingsSwitchView mboundView1;

    @NonNull public final SettingsSwitchView mboundView2;

    @NonNull public final SettingsSwitchView mboundView3;

    @NonNull public final SettingsSwitchView mboundView4;

    /**
     * These final fields are set in the constructor before invalidateAll, so they exist when the
     * first pass attaches them.
     */
    public final SettingsSwitchView.OnCheckedChangeListener mboundView4AndroidSetOnToggleListener;

    public final SettingsSwitchView.OnCheckedChangeListener mboundView2AndroidSetOnToggleListener;

    public final SettingsSwitchView.OnCheckedChangeListener mboundView3AndroidSetOnToggleListener;

    public final SettingsSwitchView.OnCheckedChangeListener mboundView1AndroidSetOnToggleListener;

    public SettingsSwitchesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0 and the four switches at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId
    ) {
        switch (localFieldId) {
        case 0 :
            return onChangeVToggleState((SocialPrefViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 265 is taken; others return false and change nothing.
            if (265 == variableId) {
                setViewModel((SocialPreferencesViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SocialPreferencesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in every checked mask, so a new view model re-reads all four switches.
            // Listeners are not reattached, because that needs 0x40.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    /**
     * Maps a property id to its bit. fieldId 0 means the whole object changed and sets 0x1, which
     * every checked mask includes. Unknown ids return false.
     */
    public final boolean onChangeVToggleState(SocialPrefViewModel ToggleState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 166) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemToggled(int id) {
        // Ids 1 to 4 come from the listeners built in the constructor and become positions 0 to 3.
        // Any other id does nothing, and a null view model drops the click.
        switch(id) {
            case 1: {
                SocialPreferencesViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onToggleClicked(0);
                }
                break;
            }
            case 2: {
                SocialPreferencesViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onToggleClicked(1);
                }
                break;
            }
            case 3: {
                SocialPreferencesViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onToggleClicked(2);
                }
                break;
            }
            case 4: {
                SocialPreferencesViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onToggleClicked(3);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets changes that land during this pass schedule another
            // pass rather than be lost.
            this.mDirtyFlags = 0;
        }
        boolean toggleStateCommentsVisible = false;
        boolean toggleStateCouponsForEveryone = false;
        boolean toggleStateCouponsForEveryoneVisible = false;
        boolean toggleStateCouponsVisible = false;
        SocialPrefViewModel viewModelToggleState = null;
        SocialPreferencesViewModel viewModel = this.viewModel;

        // 0x7f covers all seven bits, and 0x40 is in every inner mask, so the pass after
        // invalidateAll runs every getter.
        if ((dirtyFlags & 0x7fL) != 0) {

                // read viewModel.toggleState
                viewModelToggleState = viewModel != null ? viewModel.getToggleState() : null;
                // Moves observation to the current toggle state, so its later property changes
                // reach onFieldChange as local field 0.
                updateRegistration(0, viewModelToggleState);

                if ((dirtyFlags & 0x63L) != 0) {
                        // A null toggle state reads as false for every flag, leaving all switches
                        // unchecked.
                        toggleStateCouponsForEveryoneVisible = viewModelToggleState != null ? viewModelToggleState.getCouponsForEveryoneVisible() : false;
                }
                if ((dirtyFlags & 0x47L) != 0) {
                        toggleStateCouponsVisible = viewModelToggleState != null ? viewModelToggleState.getCouponsVisible() : false;
                }
                if ((dirtyFlags & 0x53L) != 0) {
                        toggleStateCouponsForEveryone = viewModelToggleState != null ? viewModelToggleState.getCouponsForEveryone() : false;
                }
                if ((dirtyFlags & 0x4bL) != 0) {
                        toggleStateCommentsVisible = viewModelToggleState != null ? viewModelToggleState.getCommentsVisible() : false;
                }
        }

        if ((dirtyFlags & 0x47L) != 0) {
            // Example: field 11 sets 0x4. 0x47 contains it but 0x4b, 0x53 and 0x63 do not, so only
            // the first switch updates.
            SettingsSwitchBindings.setChecked(this.mboundView1, toggleStateCouponsVisible);
        }
        // Only a full invalidation sets 0x40, so listeners are attached once and not on view model
        // or property changes.
        if ((dirtyFlags & 0x40L) != 0) {
            SettingsSwitchBindings.setOnClick(this.mboundView1, mboundView1AndroidSetOnToggleListener, null);
            SettingsSwitchBindings.setOnClick(this.mboundView2, mboundView2AndroidSetOnToggleListener, null);
            SettingsSwitchBindings.setOnClick(this.mboundView3, mboundView3AndroidSetOnToggleListener, null);
            SettingsSwitchBindings.setOnClick(this.mboundView4, mboundView4AndroidSetOnToggleListener, null);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            SettingsSwitchBindings.setChecked(this.mboundView2, toggleStateCommentsVisible);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            SettingsSwitchBindings.setChecked(this.mboundView3, toggleStateCouponsForEveryone);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            SettingsSwitchBindings.setChecked(this.mboundView4, toggleStateCouponsForEveryoneVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x40 alone suffices because it is in every mask, so the next pass reads
            // all flags and attaches the listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    public SettingsSwitchesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
            super(bindingComponent, root, 1
            );
            this.mboundView0 = (LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView1 = (SettingsSwitchView) bindings[1];
            this.mboundView1.setTag(null);
            this.mboundView2 = (SettingsSwitchView) bindings[2];
            this.mboundView2.setTag(null);
            this.mboundView3 = (SettingsSwitchView) bindings[3];
            this.mboundView3.setTag(null);
            this.mboundView4 = (SettingsSwitchView) bindings[4];
            this.mboundView4.setTag(null);
        setRootTag(root);
        // each listener reports its switch index to onItemToggled
        mboundView4AndroidSetOnToggleListener = new IndexedToggleListener(this, 4);
        // The index given here is the id onItemToggled receives, so switch N calls
        // onToggleClicked(N - 1).
        mboundView2AndroidSetOnToggleListener = new IndexedToggleListener(this, 2);
        mboundView3AndroidSetOnToggleListener = new IndexedToggleListener(this, 3);
        mboundView1AndroidSetOnToggleListener = new IndexedToggleListener(this, 1);
        // Called after the listeners are created, because the pass it requests attaches them.
        invalidateAll();
    }

}
