package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;

/**
 * Binds a frame holding three text views. It has no variables, so the only dirty bit is 0x1, which
 * y() sets and j() clears without binding anything.
 */
public class FontTextFrameBinding extends ThreeTextBinding {
    public static final C1.p_2.i_2 INCLUDES = null;
    public static final SparseIntArray SPARSE_INTS = new SparseIntArray();
    
    static {
        SPARSE_INTS.put(ResourceIds.frameTextTertiary, 1);
        SPARSE_INTS.put(ResourceIds.frameTextPrimary, 2);
        SPARSE_INTS.put(ResourceIds.frameTextSecondary, 3);
    }
    public final FrameLayout container;
    public FontTextFrameBinding(C1.f_2 bindingComponent, View root) {
        // Four slots: the frame at 0 and the three texts at 1 to 3.
        this(bindingComponent, root, B(bindingComponent, root, 4, INCLUDES, SPARSE_INTS));
    }
    public FontTextFrameBinding(C1.f_2 bindingComponent, View root, Object[] objects) {
        // The order follows the superclass parameters, not the slot order: slot 2, then 3, then 1.
        super(bindingComponent, root, 0
            , (CustomFontText) objects[2]
            , (CustomFontText) objects[3]
            , (CustomFontText) objects[1]
            );
        this.container = (FrameLayout) objects[0];
        this.container.setTag(null);
        M(root);
        y();
    }

    @Override
    public void y() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        G();
    }

    @Override
    public boolean w() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean N(int variableId, Object variable)  {
        // Every variable id is accepted and the value is ignored.
        return true;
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
    public long mDirtyFlags = -1L;
}
