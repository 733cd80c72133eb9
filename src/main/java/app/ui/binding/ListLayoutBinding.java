package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ListLayoutBinding extends RecyclerTitleBinding {

    public static final C1.p_2.i_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root layout, and slots 1 and 2 are the title and the list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(resources.IdResources.list_title, 1);
        sViewsWithIds.put(resources.IdResources.list_recycler, 2);
    }
    // views
    public final LinearLayout rootLayout;

    /**
     * -1 has every bit set, so w() returns true until j() runs.
     */
    public long mDirtyFlags = -1L;

    public ListLayoutBinding(C1.f_2 bindingComponent, View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, B(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ListLayoutBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        // The superclass takes the list before the title, so slot 2 is passed first.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2], (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        M(root);
        y();
    }
    @Override
    public boolean w() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void y() {
        synchronized(this) {
            // 0x1 is the only flag bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        G();
    }
    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void j() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean N(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
