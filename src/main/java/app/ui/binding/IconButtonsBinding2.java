/*
 * Holds references to a header and six rows of icon buttons without binding any data. The
 * constructor maps 28 views into slots, 1 to 27 by resource id through the static table plus slot
 * 0, which the table does not list, then hands them to the superclass in the order its constructor
 * expects. With no variables or observed fields, executeBindings only clears the dirty bit that
 * invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

public class IconButtonsBinding2 extends IconButtonsBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    /**
     * Maps resource id to slot. Each row k from 1 to 6 takes four consecutive slots starting at
     * 4k: layout, start button, text, end button. The fourth row, for instance, uses 16, 17, 18
     * and 19.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * All bits set until the constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public IconButtonsBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 28, INCLUDES, VIEWS_WITH_IDS));
    }

    public IconButtonsBinding2(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // Argument order differs from slot order: slot 25, the sixth row's start button, comes
        // second and slot 1, the divider, comes last. Any change to the table or the superclass
        // parameters must keep the two aligned, or views land in the wrong fields or the casts
        // fail.
        super(component, root, 0, (LinearLayout) bindings[0], (CustomIconButton) bindings[25],
                (CustomIconButton) bindings[17], (CustomIconButton) bindings[13], (CustomIconButton) bindings[21],
                (CustomIconButton) bindings[9], (CustomIconButton) bindings[5], (FrameLayout) bindings[2],
                (CustomIconButton) bindings[27], (CustomIconButton) bindings[19], (CustomIconButton) bindings[15],
                (CustomIconButton) bindings[23], (CustomIconButton) bindings[11], (CustomIconButton) bindings[7],
                (RelativeLayout) bindings[24], (RelativeLayout) bindings[16], (RelativeLayout) bindings[12],
                (RelativeLayout) bindings[20], (RelativeLayout) bindings[8], (RelativeLayout) bindings[4], (CustomFontText) bindings[3], (CustomFontText) bindings[26],
                (CustomFontText) bindings[18], (CustomFontText) bindings[14], (CustomFontText) bindings[22], (CustomFontText) bindings[10], (CustomFontText) bindings[6], (View) bindings[1]);
        // leftRow is the only view whose mapping tag is cleared here.
        this.leftRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings clears the flags.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    static {
        // No included layouts are mapped by slot.
        INCLUDES = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.dividerView, 1);
        VIEWS_WITH_IDS.put(ResourceIds.contentFrame, 2);
        VIEWS_WITH_IDS.put(ResourceIds.headerText, 3);
        VIEWS_WITH_IDS.put(ResourceIds.firstRowLayout, 4);
        VIEWS_WITH_IDS.put(ResourceIds.firstRowStartButton, 5);
        VIEWS_WITH_IDS.put(ResourceIds.firstRowText, 6);
        VIEWS_WITH_IDS.put(ResourceIds.firstRowEndButton, 7);
        VIEWS_WITH_IDS.put(ResourceIds.secondRowLayout, 8);
        VIEWS_WITH_IDS.put(ResourceIds.secondRowStartButton, 9);
        VIEWS_WITH_IDS.put(ResourceIds.secondRowText, 10);
        VIEWS_WITH_IDS.put(ResourceIds.secondRowEndButton, 11);
        VIEWS_WITH_IDS.put(ResourceIds.thirdRowLayout, 12);
        VIEWS_WITH_IDS.put(ResourceIds.thirdRowStartButton, 13);
        VIEWS_WITH_IDS.put(ResourceIds.thirdRowText, 14);
        VIEWS_WITH_IDS.put(ResourceIds.thirdRowEndButton, 15);
        VIEWS_WITH_IDS.put(ResourceIds.fourthRowLayout, 16);
        VIEWS_WITH_IDS.put(ResourceIds.fourthRowStartButton, 17);
        VIEWS_WITH_IDS.put(ResourceIds.fourthRowText, 18);
        VIEWS_WITH_IDS.put(ResourceIds.fourthRowEndButton, 19);
        VIEWS_WITH_IDS.put(ResourceIds.fifthRowLayout, 20);
        VIEWS_WITH_IDS.put(ResourceIds.fifthRowStartButton, 21);
        VIEWS_WITH_IDS.put(ResourceIds.fifthRowText, 22);
        VIEWS_WITH_IDS.put(ResourceIds.fifthRowEndButton, 23);
        VIEWS_WITH_IDS.put(ResourceIds.sixthRowLayout, 24);
        VIEWS_WITH_IDS.put(ResourceIds.sixthRowStartButton, 25);
        VIEWS_WITH_IDS.put(ResourceIds.sixthRowText, 26);
        VIEWS_WITH_IDS.put(ResourceIds.sixthRowEndButton, 27);
    }
}
