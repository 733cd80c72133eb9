/*
 * Binds the settings menu layout, which has no variables. mapBindings finds the action bar and the
 * five menu buttons by id and the root layout by its binding tag, and the parent class keeps them
 * as fields. The data binding hooks are still implemented, but executeBindings only clears the
 * dirty flags, so these views are never updated from here.
 */
package app.ui.binding;

import app.resources3.IdResources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class SettingsMenuBinding extends SettingsMenuBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers in the seven-slot bindings array; slot 0 is left for the root layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.action_bar, 1);
        sViewsWithIds.put(IdResources.first_menu_button, 2);
        sViewsWithIds.put(IdResources.second_menu_button, 3);
        sViewsWithIds.put(IdResources.third_menu_button, 4);
        sViewsWithIds.put(IdResources.fourth_menu_button, 5);
        sViewsWithIds.put(IdResources.fifth_menu_button, 6);
    }
    /**
     * Starts with every bit set and is reset to 0x1 by the invalidateAll call in the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public SettingsMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SettingsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: the first to fifth button (2 to 6),
        // then the action bar (1).
        super(bindingComponent, root, 0
            , (com.milavo.android.ui.views.SettingsMenuButtonView) bindings[2]
            , (com.milavo.android.ui.views.SettingsMenuButtonView) bindings[3]
            , (com.milavo.android.ui.views.SettingsMenuButtonView) bindings[4]
            , (com.milavo.android.ui.views.SettingsMenuButtonView) bindings[5]
            , (com.milavo.android.ui.views.SettingsMenuButtonView) bindings[6]
            , (com.milavo.android.ui.views.CustomActionBarView) bindings[1]
            );
        // Slot 0 is the root LinearLayout, found through its binding tag, which the next line
        // clears.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    /**
     * No variable is stored, yet the method returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind, so a pass only clears the flags, which makes hasPendingBindings
     * return false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
