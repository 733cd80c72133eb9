package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import C1.f_2;
import C1.p_2;
import app.resources3.ResourceIds;

/**
 * Binds the loading layout. No variables are observed, so the only dirty bit is the initial one.
 */
public class LoadingStateBinding extends  ProgressBinding  {
    //region Attributes
    public static final p_2.i_2 includes = null;

    /**
     * Maps view ids to slots in the object array, so 1 is title, 2 is progress and 3 is message.
     * These slot numbers must match the casts in the three-argument constructor.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Starts at -1, with every bit set, so w() reports pending work even before y() runs.
     */
    public long mDirtyFlags = -1L;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.loading_title, 1);
        viewsWithIds.put(ResourceIds.loading_progress, 2);
        viewsWithIds.put(ResourceIds.loading_message, 3);
    }
    //endregion

    //region Constructors
    public LoadingStateBinding(f_2 bindingComponent, View view) {
        // 4 slots: the root FrameLayout in slot 0 plus the three mapped views.
        this(bindingComponent, view, p_2.B(bindingComponent, view, 4, includes, viewsWithIds));
    }
    public LoadingStateBinding(f_2 bindingComponent, View view, Object[] object) {
        super(bindingComponent, view, 0, (android.widget.FrameLayout) object[0], (android.widget.ProgressBar) object[2], (android.widget.TextView) object[3], (android.widget.TextView) object[1]);
        this.container.setTag(null);
        M(view);
        y();
    }
    //endregion

    //region Implements
    @Override
    public void y() {
        synchronized (this) {
            // The single bit 0x1 marks a full rebind. Any nonzero value makes w() return true.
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
        // Returns true for every variable id without storing anything.
        return true;
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion

    //region Methods
    @Override
    public void j() {
        synchronized (this) {
            // Only clears the flags, because this layout has no bound values to push.
            mDirtyFlags = 0;
        }

    }
    //endregion

}
