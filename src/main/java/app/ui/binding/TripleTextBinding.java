package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import res.R;

import com.milavo.android.ui.views.CustomFontText;

public class TripleTextBinding extends ScoreHeaderBinding {

    @Nullable
    public static final C1.p_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 match the casts in the second constructor. Slot 0 is the root,
        // contentLayout.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.value_text, 3);
    }

    // values
    public long mDirtyFlags = -1L;

    public TripleTextBinding(C1.f_2 bindingComponent, View root) {
        // 4 slots cover indexes 0 through 3.
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TripleTextBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        // No observed local fields are declared, so C has nothing to route and returns false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (CustomFontText) bindings[2], (CustomFontText) bindings[3], (View) bindings[1]);
        contentLayout.setTag(null);
        M(root);

        y();
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean N(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void y() {
        synchronized (this) {
            // 0x1 is the only flag used. It just marks a pass as pending.
            mDirtyFlags = 0x1L;
        }
        G();
    }
}
