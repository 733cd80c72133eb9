/*
 * Binds a section layout of nine views by id, with no variables and no observed data. The
 * constructor resolves the views through sViewsWithIds and passes them to BaseSectionBinding.
 * invalidateAll, setVariable and onFieldChange never lead to a view being written, because
 * executeBindings only clears the dirty mask.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

public class PromoPagerBinding extends BaseSectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Eight ids map to indices 1 through 8, and index 0 is left for mapBindings to fill from the
     * layout. Together they make up the nine-slot array the constructor asks for.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.resources3.IdResources.headerLayout, 1);
        sViewsWithIds.put(app.resources3.IdResources.divider, 2);
        sViewsWithIds.put(app.resources3.IdResources.sectionTitle, 3);
        sViewsWithIds.put(app.resources3.IdResources.viewPager, 4);
        sViewsWithIds.put(app.resources3.IdResources.itemList, 5);
        sViewsWithIds.put(app.resources3.IdResources.indicatorLayout, 6);
        sViewsWithIds.put(app.resources3.IdResources.secondaryButton, 7);
        sViewsWithIds.put(app.resources3.IdResources.primaryButton, 8);
    }

    public long mDirtyFlags = -1L;

    public PromoPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public PromoPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots. The views go to the superclass in its parameter order, not index
        // order (0, 1, 4, 6, 8, 7, 5, 3, 2), so any change to sViewsWithIds must be mirrored in
        // these casts.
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
        // Only the FrameLayout's tag is cleared; the other eight views were located by id.
        this.frameLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns only bit 0x1; executeBindings() clears it without touching any view.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero slots nothing is ever registered, so no field change can request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
