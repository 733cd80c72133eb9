/*
 * Binds a card layout: its views are found by id and passed to ThreeTextBinding2, while the card
 * root is kept here. The layout has no variables, so a binding pass only clears the dirty flag.
 * The static id table is read by the first constructor, which builds the bindings array and hands
 * it to the second.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.resources3.ResourceIds;

public class CardItemBinding5 extends ThreeTextBinding2 {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings() clears
     * it.
     */
    public long mDirtyFlags = -1L;
    public final MaterialCardView cardView;

    // view ids mapped to their index in the bindings array
    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(ResourceIds.cardGameName, 1);
        sparseintarray.put(ResourceIds.cardImage, 2);
        sparseintarray.put(ResourceIds.cardTitle, 3);
        sparseintarray.put(ResourceIds.corner1, 4);
        sparseintarray.put(ResourceIds.corner2, 5);
    }

    public CardItemBinding5(DataBindingComponent dataBindingComponent, View root) {
        // Array size 6 is the root at index 0 plus the five ids mapped above.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CardItemBinding5(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the id order: corner2 (index 5)
        // comes first, then cardGameName (1), cardTitle (3), cardImage (2) and corner1 (4).
        super(dataBindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[3], (View) bindings[2], (View) bindings[4]);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, since this layout binds no variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
