/*
 * Wraps the action panel layout in a binding with no variables. The secondary constructor maps
 * twenty IDs into slots 1 to 20 of a 21-slot array. The main constructor passes those views to
 * ActionPanelBinding in the order that constructor expects. Dirty flags only record that a rebind
 * is pending, and executeBindings clears them without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

public class PanelItemBinding extends ActionPanelBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Slot numbers here are the indices the main constructor reads. Changing one means
        // changing the matching bindings index there, or a cast fails or the wrong view is wired.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(app.resources3.IdResources.panel_top_frame, 1);
        sparseIntArray.put(app.resources3.IdResources.panel_top_layout, 2);
        sparseIntArray.put(app.resources3.IdResources.panel_title, 3);
        sparseIntArray.put(app.resources3.IdResources.panel_top_line, 4);
        sparseIntArray.put(app.resources3.IdResources.panel_first_group, 5);
        sparseIntArray.put(app.resources3.IdResources.panel_first_frame, 6);
        sparseIntArray.put(app.resources3.IdResources.panel_first_line, 7);
        sparseIntArray.put(app.resources3.IdResources.separator, 8);
        sparseIntArray.put(app.resources3.IdResources.panel_first_check_layout, 9);
        sparseIntArray.put(app.resources3.IdResources.panel_first_check_box, 10);
        sparseIntArray.put(app.resources3.IdResources.panel_second_check_box, 11);
        sparseIntArray.put(app.resources3.IdResources.panel_second_separator, 12);
        sparseIntArray.put(app.resources3.IdResources.panel_second_check_layout, 13);
        sparseIntArray.put(app.resources3.IdResources.panel_second_group, 14);
        sparseIntArray.put(app.resources3.IdResources.panel_second_frame, 15);
        sparseIntArray.put(app.resources3.IdResources.panel_second_line, 16);
        sparseIntArray.put(app.resources3.IdResources.panel_third_group, 17);
        sparseIntArray.put(app.resources3.IdResources.panel_third_frame, 18);
        sparseIntArray.put(app.resources3.IdResources.panel_third_line, 19);
        sparseIntArray.put(app.resources3.IdResources.panel_button, 20);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are declared, so there is nothing to observe and no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId without storing it.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Within this class only 0, -1 and 1 are stored, and hasPendingBindings treats every
            // nonzero value alike.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public PanelItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments are drawn from bindings out of numeric order: slot 10, the first check box ID,
        // comes first and slot 0 third. Each cast must match the view type the layout gives that
        // slot.
        super(bindingComponent, view, 0, (AppCompatCheckBox) bindings[10], (View) bindings[4], (RelativeLayout) bindings[0], (CustomFontButton) bindings[20], (FrameLayout) bindings[6], (FrameLayout) bindings[15], (FrameLayout) bindings[18], (View) bindings[8], (View) bindings[12], (FrameLayout) bindings[1], (LinearLayout) bindings[2], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[17], (LinearLayout) bindings[9], (LinearLayout) bindings[13], (AppCompatCheckBox) bindings[11], (CustomFontText) bindings[3], (View) bindings[7], (View) bindings[16], (View) bindings[19]);
        this.mDirtyFlags = -1L;
        this.headerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // Static blocks run in textual order, so this one sets sIncludes after the ID table and
        // before any constructor can read it.
        sIncludes = null;
    }

    public PanelItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 21 is the array size: slot 0 plus the twenty mapped IDs.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }
}
