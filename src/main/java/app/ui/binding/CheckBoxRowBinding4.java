/*
 * Binds a row layout with a check box, text and an icon, and has no variables, so
 * executeBindings() only clears the dirty flags. mapBindings fills the view array, and the
 * constructor hands every slot, including slot 0, to the superclass. It then schedules a first
 * pass through invalidateAll().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.milavo.android.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;

public class CheckBoxRowBinding4 extends CheckBoxRowBinding3 {
    public static final IncludedLayouts includedLayouts = null;

    /**
     * Unlike the other bindings here, slot 0 is not kept in a field of this class. It goes to the
     * superclass as the RelativeLayout argument.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    static {
        indexByViewId.put(R.id.checkRowLayout, 1);
        indexByViewId.put(R.id.checkRowText, 2);
        indexByViewId.put(R.id.checkRowCheckBox, 3);
        indexByViewId.put(R.id.checkRowIcon, 4);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work even before invalidateAll() has run.
     */
    public long dirtyFlags = -1;

    public CheckBoxRowBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, includedLayouts, indexByViewId));
    }

    public CheckBoxRowBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots reach the superclass in the order 0, 1, 4, 2, 3, so the icon comes before the
        // text and the check box.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (LinearLayout) bindings[1],
                (ImageView) bindings[4], (CustomFontText) bindings[2],
                (AppCompatCheckBox) bindings[3]);
        // The tag is cleared through the superclass's root field, and setRootTag(root) then links
        // the root view to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // From here the flags hold 1 until executeBindings() sets them to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
