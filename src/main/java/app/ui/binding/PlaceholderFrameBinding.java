package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding for a single FrameLayout with no variables and no observed fields. Its j() only clears
 * the flags.
 */
public class PlaceholderFrameBinding extends EmptyStateBinding4 {

    public static final C1.p_2.i_2 includedLayouts = null;
    public static final SparseIntArray viewsWithIds = null;

    public final FrameLayout container;
    public long dirtyFlags = -1L;

    public PlaceholderFrameBinding(C1.f_2 bindingComponent, View root) {
        // The three-argument constructor reads only bindings index 0.
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean N(int variableId, Object variable) {
        // Every variable id counts as handled, and nothing is kept.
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
            // Bit 1 makes w() report pending work until j() runs once.
            this.dirtyFlags = 1L;
        }

        this.G();
    }

    public PlaceholderFrameBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.M(root);
        this.y();
    }
}
