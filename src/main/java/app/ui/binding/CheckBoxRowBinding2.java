package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MCheckBox;
import com.milavo.android.ui.views.MisliButton;

import app.dialog.ContractDialog;
import app.resources3.IdResources;

/**
 * Holds one variable, the ContractDialog model under id 263. executeBindings() reads nothing from it.
 */
public class CheckBoxRowBinding2 extends CheckBoxRowBinding {

    // Views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Included layouts
    public static final IncludedLayouts sIncludes = null;


    // views
    public final LinearLayout rootLayout;
    // Dirty Flags
    public long mDirtyFlags = -1L;

    static {
        // These four slots are the bindings indices cast in the constructor. Slot 0 is rootLayout.
        sViewsWithIds.put(IdResources.check_box_row_first_text, 1);
        sViewsWithIds.put(IdResources.check_box_row_check_box, 2);
        sViewsWithIds.put(IdResources.check_box_row_button, 3);
        sViewsWithIds.put(IdResources.check_box_row_second_text, 4);

    }

    public CheckBoxRowBinding2(DataBindingComponent bindingComponent, View root) {
        // The 5 covers slots 0 to 4 read from bindings below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CheckBoxRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

                , (MisliButton) bindings[3]
                , (MCheckBox) bindings[2]
                , (CustomFontText) bindings[4],
                (CustomFontText) bindings[1]

        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }


    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings() reads no bits, so this value only matters to hasPendingBindings(). hasPendingBindings() reports true while any bit
            // is set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable is not held here.
        if (263 == variableId) {
            setClicks((ContractDialog) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void setClicks(ContractDialog variable) {

        // This only stores the reference and sets no dirty bit. A new model alone does not make
        // hasPendingBindings() return true.
        this.clicks = variable;

    }


}
