/*
 * Binds an action bar layout with a divider, a content frame, a title and three action rows, each
 * row made of a layout, a start button, a text and an end button. All fifteen child views are
 * found by id and handed to the superclass in one constructor call. There are no variables or
 * observed fields, so the binding pass only clears the pending bit that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

import app.resources3.IdResources;

public class ScreenContentBinding extends ActionBarBinding12 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers group each action row as layout, start button, text, end button: 4 to 7 for
        // the first row, 8 to 11 for the second and 12 to 15 for the third. Slot 0 is the root.
        sparseIntArray.put(IdResources.actionBarDivider, 1);
        sparseIntArray.put(IdResources.actionBarContent, 2);
        sparseIntArray.put(IdResources.actionBarTitle, 3);
        sparseIntArray.put(IdResources.firstActionLayout, 4);
        sparseIntArray.put(IdResources.firstActionStartButton, 5);
        sparseIntArray.put(IdResources.firstActionText, 6);
        sparseIntArray.put(IdResources.firstActionEndButton, 7);
        sparseIntArray.put(IdResources.secondActionLayout, 8);
        sparseIntArray.put(IdResources.secondActionStartButton, 9);
        sparseIntArray.put(IdResources.secondActionText, 10);
        sparseIntArray.put(IdResources.secondActionEndButton, 11);
        sparseIntArray.put(IdResources.thirdActionLayout, 12);
        sparseIntArray.put(IdResources.thirdActionStartButton, 13);
        sparseIntArray.put(IdResources.thirdActionText, 14);
        sparseIntArray.put(IdResources.thirdActionEndButton, 15);
    }

    public ScreenContentBinding(DataBindingComponent bindingComponent, View view) {
        // Sixteen slots: the root plus the fifteen ids mapped above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered for observation, so no field change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value.
        return true;
    }

    public ScreenContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments are grouped by kind rather than by row, and within each group the rows come
        // first, third, second. The start buttons are slots 5, 13, 9, the end buttons 7, 15, 11,
        // the layouts 4, 12, 8 and the texts 6, 14, 10. Reordering any of these would hand a view
        // to the wrong superclass field.
        super(bindingComponent, view, 0, (LinearLayout) bindings[0], (CustomIconButton) bindings[5], (CustomIconButton) bindings[13], (CustomIconButton) bindings[9], (FrameLayout) bindings[2], (CustomIconButton) bindings[7], (CustomIconButton) bindings[15], (CustomIconButton) bindings[11], (RelativeLayout) bindings[4], (RelativeLayout) bindings[12], (RelativeLayout) bindings[8], (CustomFontText) bindings[3], (CustomFontText) bindings[6], (CustomFontText) bindings[14], (CustomFontText) bindings[10], (View) bindings[1]);
        this.mDirtyFlags = -1L;
        // The superclass sets rootLayout from slot 0, so its tag can only be cleared here, after
        // the super call.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
