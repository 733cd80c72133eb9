/*
 * Binding for a card layout that holds an image and an icon, with no bound variables. mapBindings
 * fills three slots: the card at 0 and the two id-mapped image views at 1 and 2. The constructor
 * keeps the card itself and hands the image views to ImageBinding. The rebind methods only move
 * dirtyFlags between 0x1 and 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public class CardImageBinding3 extends ImageBinding {

    public final MaterialCardView cardView;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // view ids and their binding indexes
        viewsWithIds.put(ResourceIds.image, 1);
        viewsWithIds.put(ResourceIds.cardIcon, 2);
    }

    /**
     * -1 sets every bit, so a pending binding is reported until the first executeBindings clears
     * it.
     */
    public long dirtyFlags = -1L;

    public CardImageBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public CardImageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon from slot 2 is passed before the image from slot 1, matching the superclass
        // parameter order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (ShapeableImageView) bindings[1]);

        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);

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
        // Returns true for every id without storing anything.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
