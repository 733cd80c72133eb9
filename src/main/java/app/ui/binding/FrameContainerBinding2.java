package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding for a single FrameLayout with no variables and no observed fields, so j() has nothing to
 * apply.
 */
public class FrameContainerBinding2 extends EmptyContentBinding  {

    public static final C1.p_2.i_2 includedLayouts = null;
    public static final SparseIntArray viewsWithIds = null;

    public final FrameLayout container;
    public long dirtyFlags = -1L;

    public FrameContainerBinding2(C1.f_2 bindingComponent, View root) {
        // The three-argument constructor reads only bindings index 0.
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean N(int variableId, Object variable) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    public void j() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean w() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void y() {
        synchronized (this) {
            // Bit 1 keeps w() true until the first j() clears it.
            this.dirtyFlags = 1L;
        }

        this.G();
    }

    public FrameContainerBinding2(C1.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.M(root);
        this.y();
    }
}
