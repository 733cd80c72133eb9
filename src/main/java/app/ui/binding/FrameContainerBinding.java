package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding with no variables: the root FrameLayout is its only view, so the one-slot array holds
 * just bindings[0].
 */
public class FrameContainerBinding extends SimpleViewBinding {

    public static final C1.p_2.i_2 sIncludedLayouts = null;
    public static final SparseIntArray sViewIdMap = null;

    public long dirtyFlags = -1L;
    public final FrameLayout frameContainer;

    public FrameContainerBinding(C1.f_2 bindingComponent, View root) {
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 1, sIncludedLayouts, sViewIdMap));
    }

    public FrameContainerBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        M(root);
        y();
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void y() {
        synchronized (this) {
            // The single bit 0x1 only keeps w() true until the first j(), which binds nothing and
            // clears it.
            dirtyFlags = 0x1L;
        }
        G();
    }

    @Override
    public void j() {
        // no bound expressions; only the dirty flags are cleared
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean N(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

}
