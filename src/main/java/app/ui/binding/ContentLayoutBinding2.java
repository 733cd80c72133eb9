/*
 * Wires a layout into the fields declared by FooterButtonsBinding without binding any data to it:
 * seven views found by id, plus slot 0, which is cast to LinearLayout. The static id table tells
 * mapBindings() where to put each view, and the array constructor casts each slot to the type its
 * parent expects. The dirty flag only records whether a pass has run since the last
 * invalidateAll().
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

public class ContentLayoutBinding2 extends FooterButtonsBinding {

    public static final IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the array that mapBindings() fills. Slot 0 has no
     * entry here; the array constructor casts it to LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's closing invalidateAll() replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(ResourceIds.footer_view, 1);
        sViewsWithIds.put(ResourceIds.footer_frame, 2);
        sViewsWithIds.put(ResourceIds.footer_first_text, 3);
        sViewsWithIds.put(ResourceIds.footer_layout, 4);
        sViewsWithIds.put(ResourceIds.footer_first_button, 5);
        sViewsWithIds.put(ResourceIds.footer_second_text, 6);
        sViewsWithIds.put(ResourceIds.footer_second_button, 7);
    }

    public ContentLayoutBinding2(DataBindingComponent bindingComponent, View root) {
        // The length 8 is one more than the highest slot in sViewsWithIds, so every index the
        // array constructor reads exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The parent is told of 0 observed fields, so no change is ever routed here.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Accepts every variable id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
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
            // A single bit is enough, because executeBindings() binds nothing and only clears it. hasPendingBindings() reports
            // pending work until then.
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public ContentLayoutBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (LinearLayout) array[0], (CustomIconButton) array[5], (FrameLayout) array[2], (CustomIconButton) array[7], (RelativeLayout) array[4], (CustomFontText) array[3],
                (CustomFontText) array[6], (View) array[1]);
        actionButtonLayout.setTag(null);
        this.setRootTag(view);
        // Called last, after every view field is assigned and the root is tagged.
        this.invalidateAll();
    }
}
