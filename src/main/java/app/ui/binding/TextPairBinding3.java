/*
 * Binding for a root LinearLayout holding two text views, which are found through sViewIdMap and
 * handed to the parent. It binds no expressions and accepts any variable without storing it, so
 * its dirty flags only track the one pending pass that clears them.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextPairBinding3 extends TextPairBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    public static final SparseIntArray sViewIdMap;

    static {
        // Maps the two text ids to slots 1 and 2, which the constructor passes as the first and
        // second TextView; slot 0 is the root layout.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(app.resources3.ResourceIds.pairFirstText, 1);
        sViewIdMap.put(app.resources3.ResourceIds.pairSecondText, 2);
    }

    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public TextPairBinding3(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewIdMap));
    }

    public TextPairBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were declared, so no field change can apply.
        return false;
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
            // The single bit 0x1 only keeps hasPendingBindings() true until the first executeBindings(), which binds nothing and
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // no bound expressions; only the dirty flags are cleared
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id reports success even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

}
