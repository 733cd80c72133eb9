/*
 * Holds a frame layout with a header text and left and right texts, and binds no variables. The
 * constructor maps four slots: the root in slot 0 and the three texts from sViewsWithIds. It
 * passes slots 2, 3 and 1 to the parent in the parent's parameter order and keeps the root as
 * containerFrame. The dirty-flag methods only set, test and clear a single bit, so rebinding
 * writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.IdResources;

import com.milavo.android.ui.views.CustomFontText;

public class FrameTextBinding4 extends TripleTextBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdResources.frame_header_text, 1);
        sViewsWithIds.put(IdResources.frame_left_text, 2);
        sViewsWithIds.put(IdResources.frame_right_text, 3);
    }
    // views
    @NonNull
    public final FrameLayout containerFrame;
    public long dirtyFlags = -1L;

    public FrameTextBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FrameTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every text slot is cast to CustomFontText, so a layout view of another type at those ids
        // throws ClassCastException here.
        super(bindingComponent, root, 0
                , (CustomFontText) bindings[2]
                , (CustomFontText) bindings[3]
                , (CustomFontText) bindings[1]
        );
        // Slot 0 is the root and must be a FrameLayout for this cast to succeed.
        this.containerFrame = (FrameLayout) bindings[0];
        this.containerFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any id and reports true without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
