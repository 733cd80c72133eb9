package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a frame that holds one RecyclerView at slot 1, with the root frame at slot 0.
 */
public class FrameRecyclerBinding extends RecyclerBinding {

    public static final C1.p_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(resources.IdResources.recyclerView, 1);
    }

    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    public FrameRecyclerBinding(C1.f_2 bindingComponent, View root) {
        // 2 slots: the root plus the recycler.
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FrameRecyclerBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0, (RecyclerView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        M(root);
        y();
    }

    @Override
    public void y() {
        synchronized (this) {
            // Sets the only dirty bit used here. j() just clears it.
            mDirtyFlags = 0x1L;
        }
        G();
    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean N(int variableId, Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        return true;
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
