/*
 * Maps an image card layout into ImageCardBinding and tracks only whether a pass is pending.
 * mapBindings fills six slots, and the constructor passes them to the superclass in its own
 * argument order, then calls invalidateAll(). That sets the flags to 1 until executeBindings()
 * clears them.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

import app.resources3.IdResources;

/**
 * This binding holds no variables, so executeBindings() only clears the dirty flags.
 */
public class ImageButtonRowBinding extends ImageCardBinding {

    // Views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;


    // Dirty Flags
    public long mDirtyFlags = -1L;


    static {
        // Each id is given its slot number in the bindings array, and the constructor reads those
        // same numbers when it casts. The view in slot 1 is handed on as a plain View.
        sViewsWithIds.put(IdResources.image_card_view, 1);
        sViewsWithIds.put(IdResources.image_card_frame, 2);
        sViewsWithIds.put(IdResources.image_card_image, 3);
        sViewsWithIds.put(IdResources.image_card_text, 4);
        sViewsWithIds.put(IdResources.image_card_button, 5);

    }

    public ImageButtonRowBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root LinearLayout in slot 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ImageButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order. For example, slot
        // 5, the button, is the second argument.
        super(

                bindingComponent, root, 0


                , (LinearLayout) bindings[0]
                , (CustomFontButton) bindings[5]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[3]
                , (CustomFontText) bindings[4]
                , (View) bindings[1]


        );

        // cardContainer is the superclass field that received bindings[0], the root. Its tag is
        // cleared once it is mapped.
        this.cardContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report true; nothing reads the bits
            // themselves.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Returns true for every id, though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {


        // The local field count is 0, so no observable can report here.
        return false;
    }


}
