/*
 * Binds a live-score favourite group row. It hands its add_to_favourite image to the base binding
 * and accepts two variables, a row and a position. setVariable sends id 151 to setRow and id 177
 * to setPosition, both of which only store into inherited fields, and executeBindings just clears
 * the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.milavo.android.ui.views.list.models.livescores.LiveScoreFavouriteGroupRow;

public class LiveScoreFavouriteRowBinding extends LiveScoreGroupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The one view found by id goes in slot 1; slot 0 is the root RelativeLayout, which gives
        // the array size of 2 below.
        viewIds.put(R.id.add_to_favourite, 1);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public LiveScoreFavouriteRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    public LiveScoreFavouriteRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks invalidate-all here; any nonzero value makes hasPendingBindings
                // return true.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (151 == variableId) {
            setRow((LiveScoreFavouriteGroupRow) variable);
        }
        else if (177 == variableId) {
            // A value that is not an Integer throws ClassCastException; null is accepted and
            // stored as it is.
            setPosition((Integer) variable);
        }
        else {
            // Unknown ids report false so the caller can tell the variable was not applied.
            variableSet = false;
        }
        return variableSet;
    }

    public void setRow(@Nullable LiveScoreFavouriteGroupRow Row) {
        // Only assigns the inherited field; no dirty bit is set and no rebind is requested.
        this.groupRow = Row;
    }

    public void setPosition(@Nullable Integer Position) {
        this.rowIndex = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
