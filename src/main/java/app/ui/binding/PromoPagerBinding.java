package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.MisliButton;

/**
 * Binding for a pager section with no observed fields (count 0) and no variable of its own. Views
 * at indexes 1 to 8 are found by id.
 */
public class PromoPagerBinding extends BaseSectionBinding {

    public static final C1.p_2.i_2 sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each index must match the bindings position the constructor casts. Index 0 is the root
        // FrameLayout, which has no entry here.
        sViewsWithIds.put(res.IdResources.headerLayout, 1);
        sViewsWithIds.put(res.IdResources.divider, 2);
        sViewsWithIds.put(res.IdResources.sectionTitle, 3);
        sViewsWithIds.put(res.IdResources.viewPager, 4);
        sViewsWithIds.put(res.IdResources.itemList, 5);
        sViewsWithIds.put(res.IdResources.indicatorLayout, 6);
        sViewsWithIds.put(res.IdResources.secondaryButton, 7);
        sViewsWithIds.put(res.IdResources.primaryButton, 8);
    }

    public long mDirtyFlags = -1L;

    public PromoPagerBinding(C1.f_2 bindingComponent, View root) {
        // 9 is the array size: the root at index 0 plus the eight id-mapped views.
        this(bindingComponent, root, B(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public PromoPagerBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not array order. For example,
        // bindings[8] comes before bindings[7].
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (ViewPager2) bindings[4]
                , (LinearLayout) bindings[6]
                , (MisliButton) bindings[8]
                , (CustomFontButton) bindings[7]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[3]
                , (View) bindings[2]
                );
        this.rootLayout.setTag(null);

        M(root);
        y();
    }

    @Override
    public void y() {
        // Assigns only bit 0x1; j() clears it without touching any view.
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
    }
}
