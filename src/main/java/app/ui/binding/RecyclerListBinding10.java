package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

import C1.f_2;
import C1.p_2;

public class RecyclerListBinding10 extends ListContainerBinding2 {
    public static final p_2.i_2 includedLayouts = null;

    /**
     * Slot 0 holds the root RelativeLayout, and the two ids take slots 1 and 2.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    static {
        indexByViewId.put(R.id.listHeaderLayout, 1);
        indexByViewId.put(R.id.listRecyclerView, 2);
    }

    public final RelativeLayout rootLayout;

    /**
     * -1 sets all bits, so w() is true before the first y().
     */
    public long dirtyFlags = -1;

    public RecyclerListBinding10(f_2 bindingComponent,
            View root) {
        // 3 is the root slot plus two mapped ids.
        this(bindingComponent, root,
                B(bindingComponent, root, 3, includedLayouts, indexByViewId));
    }

    public RecyclerListBinding10(f_2 bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        M(root);
        y();
    }

    @Override
    public boolean w() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void y() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        G();
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean N(int variableId, Object variable) {
        return true;
    }

    @Override
    public void j() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
