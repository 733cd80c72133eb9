/*
 * Builds a binding for the two-button layout from six mapped views and binds no variables. The
 * secondary constructor maps the root into a six-slot array using the static ID table. The main
 * constructor then hands slots 1 to 5 to TwoButtonTextBinding and keeps slot 0 as rootView. Dirty
 * flags only record whether a rebind is pending, and executeBindings clears them without touching
 * any view.
 */
package app.ui.binding;

import app.resources3.IdResources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public class BetButtonsBinding extends TwoButtonTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    /**
     * Set to 1 by invalidateAll and cleared by executeBindings; hasPendingBindings reports any
     * nonzero value as pending.
     */
    public long mDirtyFlags;

    @NonNull
    public final LinearLayout rootView;

    /**
     * The superclass is given zero local fields, so nothing is observed and no field change can
     * mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and stores nothing, so callers see any variable as
        // accepted.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public BetButtonsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MisliButton) bindings[4], (MisliButton) bindings[5], (ImageView) bindings[1], (CustomFontText) bindings[3], (CustomFontText) bindings[2]);
        // invalidateAll below overwrites this -1 with 1 and schedules the first rebind, which only
        // clears the flags.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootView = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // Each child ID maps to its slot in bindings. Index 0 is the root LinearLayout.
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(IdResources.two_button_image, 1);
        sparseIntArray.put(IdResources.two_button_title, 2);
        sparseIntArray.put(IdResources.two_button_text, 3);
        sparseIntArray.put(IdResources.two_button_first, 4);
        sparseIntArray.put(IdResources.two_button_second, 5);
    }

    public BetButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 is the slot count: the root at 0 plus the five IDs in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
}
