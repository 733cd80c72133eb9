/*
 * Binding for a panel layout with a divider, a frame, a title text and a recycler list under a
 * root content layout. It binds no expressions. Its one variable, id 265, is stored as a
 * DateSelectorViewModel without scheduling a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.dateselector.DateSelectorViewModel;

import com.milavo.android.ui.views.CustomFontText;

public class RecyclerPanelBinding extends ListBinding {

    public static final C1.p_2.i_2 sIncludedLayouts = null;
    public static final SparseIntArray sViewIdMap;

    static {
        // Maps four resource ids to binding slots 1 through 4; slot 0 is the root content layout.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(app.resources3.ResourceIds.panelDivider, 1);
        sViewIdMap.put(app.resources3.ResourceIds.panelFrame, 2);
        sViewIdMap.put(app.resources3.ResourceIds.panelTitle, 3);
        sViewIdMap.put(app.resources3.ResourceIds.panelRecycler, 4);
    }

    public long dirtyFlags = -1L;

    public RecyclerPanelBinding(C1.f_2 bindingComponent, View root) {
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 5, sIncludedLayouts, sViewIdMap));
    }

    public RecyclerPanelBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of index order (0, 2, 3, 4, then 1 for the divider view), so
        // the casts must follow sViewIdMap.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (FrameLayout) bindings[2]
                , (CustomFontText) bindings[3]
                , (RecyclerView) bindings[4]
                , (View) bindings[1]
        );
        this.contentLayout.setTag(null);
        M(root);
        y();
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void y() {
        synchronized (this) {
            // The value 0x2 only makes w() report pending work until j() clears it.
            dirtyFlags = 0x2L;
        }
        G();
    }

    @Override
    public void j() {
        // no bound expressions; only the dirty flags are cleared
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean N(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 265 returns false.
        if (265 == variableId) {
            setViewModel((DateSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DateSelectorViewModel viewModel) {
        // No dirty bit is set and j() reads nothing, so changing the view model does not touch the
        // views here.
        this.viewModel = viewModel;
    }
}
