/*
 * Binds the crop screen layout, whose views are all located through mapBindings and handed to
 * CropDialogBinding. The layout declares no variables or observed fields, so the binding logic
 * only tracks a single dirty bit. The constructor maps the views, clears the container's tag,
 * stores the binding on the root and calls invalidateAll(), which sets the bit and schedules a
 * pass. executeBindings() then just clears the bit, after which hasPendingBindings() reports false
 * until the next invalidateAll().
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavo.android.ui.views.CropOverlayView;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.ZoomPanImageView;

import app.resources3.IdResources;

/** Crop screen UI bindings. */
public class CropBinding extends CropDialogBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array. The count of 9 passed to mapBindings must be
        // larger than the highest slot (8), and slot 0 is the root.
        sViewsWithIds.put(IdResources.cancelButton, 1);
        sViewsWithIds.put(IdResources.rotationView, 2);
        sViewsWithIds.put(IdResources.rotationButton, 3);
        sViewsWithIds.put(IdResources.cropOverlayView, 4);
        sViewsWithIds.put(IdResources.imageView, 5);
        sViewsWithIds.put(IdResources.textView, 6);
        sViewsWithIds.put(IdResources.cropButton, 7);
        sViewsWithIds.put(IdResources.saveButton, 8);
    }

    /**
     * Starts with every bit set so the binding counts as dirty until invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;
    public CropBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root FrameLayout, and the other slots come from the id map. setRootTag stores
     * this binding on the root view so it can later be looked up from that view.
     */
    public CropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
, (LinearLayout) bindings[1], (CustomFontButton) bindings[8], (CustomFontButton) bindings[7], (CustomIconButton) bindings[3], (CropOverlayView) bindings[6], (FrameLayout) bindings[0], (ZoomPanImageView) bindings[5], (CustomFontText) bindings[4], (View) bindings[2]);

        this.imageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There are no expressions to evaluate, so a pass only resets the flags under the same lock
     * that invalidateAll() takes.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No fields are ever registered for observation, so there is never a change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
