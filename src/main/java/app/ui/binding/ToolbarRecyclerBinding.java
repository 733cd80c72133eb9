/*
 * Connects a toolbar, a recycler, two info texts and an action button to the fields the superclass
 * declares. The constructor fills a six-slot array, passes five views up, tags the root and marks
 * the binding dirty. No variable drives any view, so executeBindings only clears the flags.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.IdResources;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.MisliButton;

public class ToolbarRecyclerBinding extends RecyclerPanelBinding3  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids take slots 1 to 5 in order, and slot 0 is the root ConstraintLayout, which is why
     * the constructor uses an array size of 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdResources.toolbar_action_bar, 1);
        sViewsWithIds.put(IdResources.recycler, 2);
        sViewsWithIds.put(IdResources.info_text, 3);
        sViewsWithIds.put(IdResources.toolbar_info_text, 4);
        sViewsWithIds.put(IdResources.action_button, 5);
    }
    // views

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so the binding is pending from construction; invalidateAll replaces it with
     * 0x1, and executeBindings zeroes it.
     */
    public long dirtyFlags = -1;

    public ToolbarRecyclerBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 6   , sIncludes, sViewsWithIds ));
    }

    public ToolbarRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view , @NonNull Object[] bindings) {
        // 0 local fields, matching onFieldChange, which handles none.
        super(bindingComponent, view, 0
                , (MisliButton) bindings[5]
                , (RecyclerView) bindings[2]
                , (CustomActionBarView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                );

        this.rootLayout  = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled here: any id returns true, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all a pass does, which makes hasPendingBindings() false until
            // the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
