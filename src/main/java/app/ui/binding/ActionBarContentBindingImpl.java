/*
 * Hands four looked-up views to ActionBarContentBinding and fills the parent's other view
 * parameters with null. It keeps a dirty flag that only invalidateAll() sets and executeBindings()
 * clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

/**
 * Binding of the play-by-code screen (layout play_by_code): the instructions, the code, its QR image
 * and the save button, looked up by their tags. It has no expressions; the screen sets the views itself.
 */
public class ActionBarContentBindingImpl extends ActionBarContentBinding {

    /**
     * With both of these null, mapBindings finds views only by their tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 marks the binding pending until the first executeBindings().
     */
    public long mDirtyFlags = -1L;

    public ActionBarContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActionBarContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 1 to 4 become views. The CustomFontText, TextView and ImageView fill the
        // parent's seventh to ninth view parameters and the MisliButton the last; the ten other
        // view parameters get null.
        super(bindingComponent, root, 0, null, null, null, null, null, null,
                (CustomFontText) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], null, null, null, null,
                (MisliButton) bindings[4]);
        // Every slot has its tag cleared, the one at index 0 included.
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The lock is the same one hasPendingBindings and invalidateAll take, so the flag is read
        // and written under one monitor.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 1 rather than -1; any non-zero value counts as pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
