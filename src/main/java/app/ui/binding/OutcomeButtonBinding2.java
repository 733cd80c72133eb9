/*
 * Binds an outcome button layout to one OutcomeBtnData variable and, unlike the other bindings
 * here, pushes that data into a view. setData stores the data, sets dirty bit 0x1, notifies
 * observers of property 167 and requests a rebind. executeBindings then passes the data to
 * OutcomeButtonBindings.bindOutcome whenever bit 0x1 or the invalidate bit 0x2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.OutcomeButtonBindings;

import com.milavo.android.models.OutcomeBtnData;
import com.milavo.android.ui.views.HorizontalOutcomeButton;

public class OutcomeButtonBinding2 extends OutcomeButtonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There is no lookup by id: both slots come from binding tags, slot 0 being the root frame and
     * slot 1 the outcome button.
     */
    @Nullable
    public static final SparseIntArray viewIds = null;
    public long mDirtyFlags = -1L;

    @NonNull
    public final FrameLayout frameLayout;

    public OutcomeButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    public OutcomeButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HorizontalOutcomeButton) bindings[1]
            );
        // Both tagged views have their tags cleared once they are found.
        this.outcomeButton.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (167 == variableId) {
            setData((OutcomeBtnData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable OutcomeBtnData Data) {
        // Bit 0x1 marks the data dirty, and notifyPropertyChanged(167) uses the same id that
        // setVariable accepts.
        this.outcomeData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setData that arrives during
            // binding sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OutcomeBtnData data = outcomeData;
        // 0x3 covers both bits. For example, 0x2 from the constructor or 0x1 from setData each
        // lead to one bindOutcome call, and the data passed may be null.
        if ((dirtyFlags & 0x3L) != 0) {

                    OutcomeButtonBindings.bindOutcome(this.outcomeButton, data, null);
        }
    }
}
