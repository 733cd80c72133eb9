/*
 * Data binding for a settings row whose icon, title, two SwitchCompat controls, button and divider
 * are all passed to the base class. The constructor maps the views, marks the binding dirty and
 * requests a rebind. executeBindings then only clears the flag, and hasPendingBindings reports
 * whether that has happened yet.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

import app.resources3.IdResources;

/**
 * Binds a layout that has no variables and no observed fields. executeBindings() draws nothing, and the dirty
 * flag only records that a rebind was requested.
 */
public class SwitchSettingsBinding extends app.ui.binding.SwitchBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 lasts only until the constructor's invalidateAll() sets it to 1, and executeBindings()
     * resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 7 here must match the bindings indices cast in the constructor; slot 0 is cast
        // to the LinearLayout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(IdResources.switchDivider, 1);

        sparseIntArray.put(IdResources.switchIconFrame, 2);
        sparseIntArray.put(IdResources.switchIcon, 3);
        sparseIntArray.put(IdResources.switchTitle, 4);
        sparseIntArray.put(IdResources.firstSwitch, 5);
        sparseIntArray.put(IdResources.secondSwitch, 6);

        sparseIntArray.put(IdResources.switchButton, 7);
    }

    /**
     * mapBindings gets 8 slots, one for each index from 0 to 7 that the other constructor casts.
     */
    public SwitchSettingsBinding(DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        8,
                        includes,
                        sViewsWithIds
                )
        );
    }

    public SwitchSettingsBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        // localFieldCount is 0, so no observable is registered, which matches onFieldChange always
        // returning false.
        super(
                bindingComponent,
                view,
                0,
                (LinearLayout) bindings[0],
                (CustomFontButton) bindings[7],
                (FrameLayout) bindings[2],
                (ImageView) bindings[3],
                (CustomFontText) bindings[4],
                (SwitchCompat) bindings[5],
                (SwitchCompat) bindings[6],
                (View) bindings[1]
        );
        this.container.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id and value is accepted and dropped, and returning true reports it as
        // handled.
        return true;
    }

    @Override
    public void executeBindings() {
        // Nothing is drawn. Clearing the flag is the whole pass, after which hasPendingBindings()
        // returns false until invalidateAll() runs again.
        synchronized (this) {

            this.dirtyFlags = 0;

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
