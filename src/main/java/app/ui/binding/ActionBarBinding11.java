/*
 * Binds an action-bar layout of three views to a ContractViewModel variable. The two-argument
 * constructor has mapBindings fill a three-slot array, with the root in slot 0 and the action bar
 * and its title in slots 1 and 2 through sViewsWithIds. It hands slots 1 and 2 to the parent and
 * keeps the root as headerLayout. Setting the model through setVariable or setData only stores it,
 * and executeBindings clears the dirty flags without writing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.contract.viewmodel.ContractViewModel;
import app.resources3.IdResources;

import com.milavo.android.ui.views.CustomActionBarViewV4;

public class ActionBarBinding11 extends ActionBarBinding10 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills. The slot numbers must match
     * the indices the three-argument constructor reads, and the count of 3 passed above is the
     * root plus these two entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdResources.action_bar, 1);
        sViewsWithIds.put(IdResources.action_bar_title, 2);
    }
    // views
    @NonNull
    public final LinearLayout headerLayout;
    public long dirtyFlags = -1L;

    public ActionBarBinding11(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is cast to LinearLayout, so the layout's root must be one or the cast throws
     * ClassCastException while the binding is built.
     */
    public ActionBarBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomActionBarViewV4) bindings[1]
                , (TextView) bindings[2]
        );
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // the first executeBindings clears the flags.
        invalidateAll();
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
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is accepted, and any other id returns false. A value of another type under id
        // 50 makes the cast throw ClassCastException.
        if (50 == variableId) {
            setData((ContractViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ContractViewModel data) {
        this.viewModel = data;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
