package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import res.ViewIds;

/**
 * Binds a layout with one button and nothing to observe. C() always returns false, and N() returns
 * true for any id without storing it.
 */
public class ButtonLayoutBinding extends SingleButtonBinding {
    public static final C1.p_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    // Binding index of each view that has an id.
    static {
        sViewsWithIds.put(ViewIds.buttonLayoutButton, 1);
    }

    public ButtonLayoutBinding(C1.f_2 dataBindingComponent, View root) {
        // 2 is one past the only registered index, 1. Slot 0 is the root LinearLayout.
        this(dataBindingComponent, root, C1.p_2.B(dataBindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ButtonLayoutBinding(C1.f_2 dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (AppCompatButton) bindings[1]);
        // Replaced by 1 in y() before the constructor returns.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
