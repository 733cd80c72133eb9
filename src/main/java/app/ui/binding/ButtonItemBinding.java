/*
 * Binds an item layout that has no data variables. The first constructor asks
 * ViewDataBinding.mapBindings to collect the root and ten views found by id into an 11-slot array,
 * and the second constructor casts those slots into the superclass's view fields. There is nothing
 * to observe or compute, so executeBindings only clears dirtyFlags. invalidateAll and
 * hasPendingBindings just record and report whether a pass is still outstanding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.IdResources;

public class ButtonItemBinding extends MisliButtonPanelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ten
        // ids fill slots 1 to 10 and the array needs 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.actionView, 1);
        sViewsWithIds.put(IdResources.score, 2);
        sViewsWithIds.put(IdResources.total, 3);
        sViewsWithIds.put(IdResources.multiMainLine, 4);
        sViewsWithIds.put(IdResources.subTitle, 5);
        sViewsWithIds.put(IdResources.dot, 6);
        sViewsWithIds.put(IdResources.dotCard, 7);
        sViewsWithIds.put(IdResources.mainText, 8);
        sViewsWithIds.put(IdResources.title, 9);
        sViewsWithIds.put(IdResources.check, 10);
    }

    @NonNull
    public final FrameLayout root;
    /**
     * Pending-work bits. Any nonzero value makes hasPendingBindings return true until
     * executeBindings clears it.
     */
    public long dirtyFlags;

    public ButtonItemBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }

    public ButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass lists its views in its own parameter order, not in slot order, so each
        // cast must name the class of the view the id map puts in that slot. For example, slot 10
        // (the check id) is cast to the button type, and a mismatch throws ClassCastException
        // here. The 0 means no observable objects are registered.
        super(bindingComponent, root, 0
                , (com.milavo.android.ui.views.MisliButton) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (com.milavo.android.ui.views.CustomFontText) bindings[3]
                , (com.milavo.android.ui.views.CustomFontText) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (com.milavo.android.ui.views.CustomFontText) bindings[2]
        );
        this.dirtyFlags = -1L;
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value set above with the single bit 0x1 and schedules a pass, so
        // exactly one executeBindings call is pending after construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts and ignores every variable id and always reports true, because no view here
        // depends on a variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits under the lock is the whole pass, since no view value is derived from
        // data.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
