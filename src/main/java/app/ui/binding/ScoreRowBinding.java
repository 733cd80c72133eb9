/*
 * Binding for a score row layout with no variables. Eight views found by id are handed to
 * SimpleRowBinding, and the root LinearLayout is kept here. Construction clears the root's tag,
 * stores this binding on the root and calls invalidateAll. executeBindings then only resets the
 * dirty flags, so the views keep whatever the layout or other code sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;

import app.resources3.ResourceIds;

public class ScoreRowBinding extends SimpleRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(ResourceIds.home_descriptor_text, 1);
        sViewIds.put(ResourceIds.score_text, 2);
        sViewIds.put(ResourceIds.away_descriptor_text, 3);
        sViewIds.put(ResourceIds.home_score_text, 4);
        sViewIds.put(ResourceIds.scores_layout, 5);
        sViewIds.put(ResourceIds.money_text, 6);
        sViewIds.put(ResourceIds.row_text, 7);
        sViewIds.put(ResourceIds.currency_image, 8);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public ScoreRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewIds));
    }

    public ScoreRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 7 (row_text)
        // comes first and slot 6 (money_text) last.
        super(bindingComponent, root, 0, (CustomFontText) bindings[7],
                (CustomFontText) bindings[4], (CustomFontText) bindings[2],
                (ImageView) bindings[8], (LinearLayout) bindings[1],
                (LinearLayout) bindings[5], (CustomFontText) bindings[3],
                (CustomFontText) bindings[6]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because full invalidation is the only state tracked.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
