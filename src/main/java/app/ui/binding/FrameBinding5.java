/*
 * Concrete binding for a frame layout with three text views and no bound expressions. Construction
 * maps the views by id, hands the three texts to the parent and schedules one pass, and each pass
 * only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;

public class FrameBinding5 extends TextTripleBinding2 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final FrameLayout rootFrame;

    static {
        // The map gives each child id its slot in the array that mapBindings returns; slot 0 is
        // the root frame, which is why mapBindings is asked for four slots.
        SparseIntArray mapping = new SparseIntArray();

        mapping.put(app.resources3.IdResources.frame_third_text, 1);

        mapping.put(app.resources3.IdResources.frame_first_text, 2);

        mapping.put(app.resources3.IdResources.frame_second_text, 3);
        includedLayouts = null;
        viewIdMap = mapping;
    }

    public FrameBinding5(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 4, includedLayouts, viewIdMap));
    }

    public FrameBinding5(DataBindingComponent component, View rootView, Object[] mapped) {
        // Slots go to the parent in the order 2, 3, 1, so the parent receives the first, second
        // and third text views in that order.
        super(component, rootView, 0, (CustomFontText) mapped[2], (CustomFontText) mapped[3], (CustomFontText) mapped[1]);
        this.dirtyFlags = -1L;
        this.rootFrame = (FrameLayout) mapped[0];
        this.rootFrame.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
