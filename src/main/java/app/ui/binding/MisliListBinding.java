package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;

import res.ViewIds;

/**
 * Binds a list container with no variables. N() returns true for any id without storing it, and
 * C() observes nothing.
 */
public class MisliListBinding extends ContainerListBinding {
    public static final C1.p_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // Binding index of each view that has an id.
    static {
        sViewsWithIds.put(ViewIds.misliListLayout, 1);
        sViewsWithIds.put(ViewIds.misliListView, 2);
        sViewsWithIds.put(ViewIds.misliListIconButton, 3);
        sViewsWithIds.put(ViewIds.misliListText, 4);
        sViewsWithIds.put(ViewIds.misliListRecycler, 5);
        sViewsWithIds.put(ViewIds.misliListButton, 6);
    }

    public MisliListBinding(C1.f_2 dataBindingComponent, View root) {
        // 7 is one past the highest registered index, 6. Slot 0 is the root FrameLayout, passed to
        // the superclass as frame.
        this(dataBindingComponent, root, C1.p_2.B(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MisliListBinding(C1.f_2 dataBindingComponent, View root, Object[] bindings) {
        // Each cast position must equal the index registered above. For example, bindings[5] is
        // misliListRecycler, a RecyclerView.
        super(dataBindingComponent, root, 0, (LinearLayout) bindings[1], (MisliButton) bindings[6], (CustomIconButton) bindings[3], (FrameLayout) bindings[0], (CustomFontText) bindings[4], (RecyclerView) bindings[5], (View) bindings[2]);
        // Overwritten with 1 by y() before the constructor returns, so w() reports pending work
        // until j() runs.
        this.mDirtyFlags = -1;
        this.frame.setTag(null);
        M(root);
        y();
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
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void y() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        G();
    }
}
