/*
 * Concrete binding for a button panel layout with no variables. The one-argument constructor has
 * mapBindings fill a 13-slot view array, using viewsWithIds to place the views that have ids. The
 * second constructor casts each slot and passes the views to ButtonsBinding2. After that,
 * invalidateAll and executeBindings only set and clear dirtyFlags, since there is no model to
 * read.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.MisliButton;

public class ButtonPanelBinding2 extends ButtonsBinding2 {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0, the FrameLayout, is not in this map.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // view ids and their binding indexes
        viewsWithIds.put(ResourceIds.image, 1);
        viewsWithIds.put(ResourceIds.panelFirstText, 2);
        viewsWithIds.put(ResourceIds.panelSecondText, 3);
        viewsWithIds.put(ResourceIds.panelThirdText, 4);
        viewsWithIds.put(ResourceIds.panelTextLayout, 5);
        viewsWithIds.put(ResourceIds.panelFourthText, 6);
        viewsWithIds.put(ResourceIds.panelButtonLayout, 7);
        viewsWithIds.put(ResourceIds.panelFirstButton, 8);

        viewsWithIds.put(ResourceIds.panelFirstMisliButton, 9);
        viewsWithIds.put(ResourceIds.panelBottomLayout, 10);
        viewsWithIds.put(ResourceIds.panelSecondButton, 11);
        viewsWithIds.put(ResourceIds.panelSecondMisliButton, 12);
    }

    /**
     * Starts at -1, every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public ButtonPanelBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    public ButtonPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 11
        // (panelSecondButton) comes first and slot 8 (panelFirstButton) second.
        super(bindingComponent, root, 0, (CustomFontButton) bindings[11], (CustomFontButton) bindings[8],
                (MisliButton) bindings[9], (MisliButton) bindings[12], (LinearLayout) bindings[10],
                (FrameLayout) bindings[0], (ImageView) bindings[1], (LinearLayout) bindings[7],
                (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2]);

        this.frameContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id is reported as set, though nothing is stored.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, and it is what turns hasPendingBindings false
            // after a rebind.
            this.dirtyFlags = 0;
        }
    }

}
