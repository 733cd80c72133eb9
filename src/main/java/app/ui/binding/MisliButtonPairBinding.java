/*
 * Binding for a layout whose LinearLayout root holds a title and two MisliButton views.
 * viewsWithIds maps the title and buttons to binding slots 1, 2 and 3 by view ID, and the
 * constructor passes the slots to ButtonPairBinding. setModel stores its one variable, id 263, a
 * ContractInfoDialog. executeBindings only resets the dirty flags.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.ContractInfoDialog;
import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public class MisliButtonPairBinding extends ButtonPairBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the bindings indexes read in the constructor; slot 0 is
        // left for the root layout.
        viewsWithIds.put(ResourceIds.buttonPairTitle, 1)
        ;
        viewsWithIds.put(ResourceIds.buttonPairFirstButton, 2)
        ;
        viewsWithIds.put(ResourceIds.buttonPairSecondButton, 3)
        ;
    }

    @NonNull
    public final LinearLayout rootLayout;

    public MisliButtonPairBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three IDs mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public MisliButtonPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the two buttons before the title, so bindings[2] and bindings[3]
        // come first and bindings[1] last. Both buttons share a type, so swapping them would still
        // compile.
        super(bindingComponent, root, 0
            , (MisliButton) bindings[2]
            , (MisliButton) bindings[3]
            , (CustomFontText) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll then replaces it with 0x2.
     */
    public long dirtyFlags = -1;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case 263 :
                // A non-dialog object throws ClassCastException. Any other id returns false.
                setModel((ContractInfoDialog) variable);
                return true;
        }
        return false;
    }
    @Override
    public void setModel(@Nullable ContractInfoDialog Model) {
        // Only stores the dialog; no dirty bit is set and no rebind is requested.
        this.mModel = Model;
    }
}
