package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.milavo.android.ui.views.CustomFontText;

/**
 * Binding for a frame with two texts. Slot 1 is the subtitle and slot 2 the headline, but the
 * constructor passes slot 2 first.
 */
public class FrameTextBinding extends SimpleTextBinding {

    public static final C1.p_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(resources.IdResources.subtitleText, 1);
        sViewsWithIds.put(resources.IdResources.headlineText, 2);
    }

    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    public FrameTextBinding(C1.f_2 bindingComponent, View root) {
        // 3 slots: the root at 0 plus the two texts.
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FrameTextBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0, (CustomFontText) bindings[2], (CustomFontText) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        M(root);
        y();
    }

    @Override
    public void y() {
        synchronized (this) {
            // 0x1 is the only dirty bit this binding sets.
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
        // Returns true for every variable id, so callers cannot tell whether a variable applies
        // here.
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
