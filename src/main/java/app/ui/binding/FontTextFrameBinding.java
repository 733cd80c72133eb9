/*
 * Adapts the frame layout to ThreeTextBinding. mapBindings fills a four-slot array using the id
 * table, and the constructor passes slots 2, 3 and 1 to the parent as its first, second and third
 * text views. It keeps slot 0, the frame, in this class. The constructor ends with invalidateAll,
 * which schedules the pass that zeroes the flags.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;

/**
 * Binds a frame holding three text views. It has no variables, so the only dirty bit is 0x1, which
 * invalidateAll() sets and executeBindings() clears without binding anything.
 */
public class FontTextFrameBinding extends ThreeTextBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps tertiary to 1, primary to 2 and secondary to 3. The constructor's casts rely on these
     * exact numbers.
     */
    public static final SparseIntArray SPARSE_INTS = new SparseIntArray();
    
    static {
        SPARSE_INTS.put(ResourceIds.frameTextTertiary, 1);
        SPARSE_INTS.put(ResourceIds.frameTextPrimary, 2);
        SPARSE_INTS.put(ResourceIds.frameTextSecondary, 3);
    }
    public final FrameLayout container;
    public FontTextFrameBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the frame at 0 plus the three texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_INTS));
    }
    public FontTextFrameBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Zero local fields are passed because no observable is registered. A text view of another
        // type at any mapped id makes its cast throw.
        super(bindingComponent, root, 0
            , (CustomFontText) objects[2]
            , (CustomFontText) objects[3]
            , (CustomFontText) objects[1]
            );
        this.container = (FrameLayout) objects[0];
        this.container.setTag(null);
        // setRootTag stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The starting -1 also counts as pending, until the first executeBindings runs.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id but keeps nothing, so callers never see a rejected variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local field exists to change.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at -1 so every bit reads as set until invalidateAll in the constructor replaces it
     * with 0x1.
     */
    public long mDirtyFlags = -1L;
}
