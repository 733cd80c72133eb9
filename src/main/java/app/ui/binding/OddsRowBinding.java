/*
 * Binds an odds row layout. mapBindings finds eleven views by id, the second constructor casts
 * them into its ActionRowBinding base, and the root ConstraintLayout is kept in rootLayout. There
 * are no variables and no observed fields, so the dirty flag records only whether invalidateAll
 * has run since the last executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class OddsRowBinding extends ActionRowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Each id's value is its array slot; slot 0 is reserved for the root, so the array has 12
        // entries.
        viewIds.put(R.id.expansionTypeValue, 1);
        viewIds.put(R.id.oddTypeIcon, 2);
        viewIds.put(R.id.variableValue, 3);
        viewIds.put(R.id.favouriteImage, 4);
        viewIds.put(R.id.expansionType, 5);
        viewIds.put(R.id.expansionName, 6);
        viewIds.put(R.id.oddTypeName, 7);
        viewIds.put(R.id.addToPinnedMatches, 8);
        viewIds.put(R.id.laySearchIcon, 9);
        viewIds.put(R.id.collapseBtn, 10);
        viewIds.put(R.id.expandBtn, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public OddsRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    public OddsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in base-parameter order, not slot order. For example, slot 8
        // (addToPinnedMatches) comes second as an AppCompatImageView, and slot 5 (expansionType)
        // is cast to ConstraintLayout.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[11]
            , (ConstraintLayout) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag so that setRootTag can attach this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (field count 0), so this method never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Execution does nothing except clear the flag, so hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
