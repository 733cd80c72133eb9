/*
 * Data binding for a card layout with four text views and three guidelines, with no variables and
 * no observed fields. The static table gives view ids the slots 1 to 7. mapBindings fills an
 * eight-slot array with the root in slot 0, and the constructor passes those slots to the
 * superclass in its parameter order. executeBindings only clears the dirty flags, because no
 * expression writes to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIds;

public class CardGuidelineBinding extends GuidelineBinding {
    //region Attributes
    public static final IncludedLayouts includes = null;

    /**
     * The slot numbers are the array indexes the constructor casts. For example,
     * card_second_guideline lands in slot 6, which is passed as the first guideline argument to
     * the superclass.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.card_first_text, 1);
        viewsWithIds.put(ResourceIds.card_second_text, 2);
        viewsWithIds.put(ResourceIds.card_third_text, 3);
        viewsWithIds.put(ResourceIds.card_fourth_text, 4);
        viewsWithIds.put(ResourceIds.card_first_guideline, 5);
        viewsWithIds.put(ResourceIds.card_second_guideline, 6);
        viewsWithIds.put(ResourceIds.card_third_guideline, 7);
    }
    public final MaterialCardView card;
    //endregion

    //region Constructors
    public CardGuidelineBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots: slot 0 for the root card plus the seven ids in the table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }
    public CardGuidelineBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange is never given
        // anything to handle.
        super(bindingComponent, view, 0, (androidx.constraintlayout.widget.Guideline) bindings[6], (androidx.constraintlayout.widget.Guideline) bindings[5], (androidx.constraintlayout.widget.Guideline) bindings[7], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]);
        this.card = (MaterialCardView) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the view.
        this.card.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    //endregion

    //region Implements
    @Override
    public void invalidateAll() {
        // Setting 0x1 only needs to make the flags nonzero so a rebind is pending. executeBindings
        // has no masks to test.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * Reports every variable id as handled and stores nothing, since the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion

    //region Methods
    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
    //endregion

}
