/*
 * Concrete data binding for a settings form whose views are all declared by SettingsFormBinding2.
 * sViewsWithIds gives each of 44 view ids a slot from 1 to 44; mapBindings fills a 45-slot array
 * with slot 0 for the root, and the constructor casts each slot and hands it to the superclass.
 * The binding has no variables or observed fields, so its dirty-flag methods only record that a
 * pass is pending and clear it.
 */
package app.ui.binding;

import app.resources3.IdResources;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.SettingsFilter;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public class SettingsFragmentBinding extends SettingsFormBinding2 {
    /**
     * Null, so mapBindings processes no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by this; non-zero means executeBindings has yet to run.
     */
    public long mDirtyFlags;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    static {
        // Slot numbers must stay in step with the bindings indices in the three-argument
        // constructor and below the 45 passed to mapBindings; for example IdResources.Iw goes to
        // slot 1, which reaches the superclass as the CustomActionBarView.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(IdResources.Iw, 1);
        sViewsWithIds.put(IdResources.s7, 2);
        sViewsWithIds.put(IdResources.lx, 3);
        sViewsWithIds.put(IdResources.va, 4);
        sViewsWithIds.put(IdResources.Tr, 5);
        sViewsWithIds.put(IdResources.ds, 6);
        sViewsWithIds.put(IdResources.ce, 7);
        sViewsWithIds.put(IdResources.I3, 8);
        sViewsWithIds.put(IdResources.be, 9);
        sViewsWithIds.put(IdResources.H3, 10);
        sViewsWithIds.put(IdResources.v9, 11);
        sViewsWithIds.put(IdResources.y9, 12);
        sViewsWithIds.put(IdResources.hi, 13);
        sViewsWithIds.put(IdResources.z9, 14);
        sViewsWithIds.put(IdResources.bn, 15);
        sViewsWithIds.put(IdResources.Dp, 16);
        sViewsWithIds.put(IdResources.Ip, 17);
        sViewsWithIds.put(IdResources.Ap, 18);
        sViewsWithIds.put(IdResources.Jp, 19);
        sViewsWithIds.put(IdResources.Bp, 20);
        sViewsWithIds.put(IdResources.Ym, 21);
        sViewsWithIds.put(IdResources.Zm, 22);
        sViewsWithIds.put(IdResources.Gp, 23);
        sViewsWithIds.put(IdResources.yp, 24);
        sViewsWithIds.put(IdResources.w7, 25);
        sViewsWithIds.put(IdResources.x7, 26);
        sViewsWithIds.put(IdResources.Fp, 27);
        sViewsWithIds.put(IdResources.xp, 28);
        sViewsWithIds.put(IdResources.m7, 29);
        sViewsWithIds.put(IdResources.O6, 30);
        sViewsWithIds.put(IdResources.Ep, 31);
        sViewsWithIds.put(IdResources.wp, 32);
        sViewsWithIds.put(IdResources.y0, 33);
        sViewsWithIds.put(IdResources.N6, 34);
        sViewsWithIds.put(IdResources.an, 35);
        sViewsWithIds.put(IdResources.y7, 36);
        sViewsWithIds.put(IdResources.Um, 37);
        sViewsWithIds.put(IdResources.Vm, 38);
        sViewsWithIds.put(IdResources.K3, 39);
        sViewsWithIds.put(IdResources.J3, 40);
        sViewsWithIds.put(IdResources.r0, 41);
        sViewsWithIds.put(IdResources.mx, 42);
        sViewsWithIds.put(IdResources.P6, 43);
        sViewsWithIds.put(IdResources.Wm, 44);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs the flag, then requestRebind schedules executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId without storing anything.
        return true;
    }

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 45 is the array size, one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from a fixed slot, so moving a view in sViewsWithIds without
        // changing its index here yields a ClassCastException or a wrong view; bindings[0] is the
        // root ConstraintLayout, which has no entry in the map.
        super(bindingComponent, root, 0, (CustomFontText) bindings[41], (LinearLayout) bindings[33], (CustomFontText) bindings[10], (CustomFontText) bindings[8], (ImageView) bindings[40], (ImageView) bindings[39], (CustomFontText) bindings[34], (CustomFontText) bindings[30], (CustomFontText) bindings[43], (LinearLayout) bindings[29], (SettingsFilter) bindings[2], (LinearLayout) bindings[25], (CustomFontText) bindings[26], (ImageView) bindings[36], (LinearLayout) bindings[11], (CustomFontText) bindings[12], (Spinner) bindings[14], (CustomFontText) bindings[4], (RelativeLayout) bindings[9], (RelativeLayout) bindings[7], (MaterialCardView) bindings[13], (ConstraintLayout) bindings[0], (CustomFontText) bindings[37], (RelativeLayout) bindings[38], (MisliButton) bindings[44], (LinearLayout) bindings[21], (CustomFontText) bindings[22], (ImageView) bindings[35], (LinearLayout) bindings[15], (TextInputEditText) bindings[32], (TextInputEditText) bindings[28], (TextInputEditText) bindings[24], (TextInputEditText) bindings[18], (TextInputEditText) bindings[20], (TextInputLayout) bindings[16], (TextInputLayout) bindings[31], (TextInputLayout) bindings[27], (TextInputLayout) bindings[23], (TextInputLayout) bindings[17], (TextInputLayout) bindings[19], (CustomFontText) bindings[5], (LinearLayout) bindings[6], (CustomActionBarView) bindings[1], (LinearLayout) bindings[42], (LinearLayout) bindings[3]);
        // All bits set marks everything dirty until invalidateAll replaces it with 1.
        this.mDirtyFlags = -1L;
        // Clears formLayout's tag before setRootTag attaches this binding to root.
        this.formLayout.setTag(null);
        // setRootTag links root to this binding so the binding can be found from the view.
        setRootTag(root);
        // Schedules the first pass.
        invalidateAll();
    }
}
