/*
 * Holds a scrolling card layout of sixteen views and binds no variables. The two-argument
 * constructor has mapBindings fill sixteen slots, slot 0 being the root and slots 1 to 15 coming
 * from sViewsWithIds. It then passes every slot to the parent constructor in the parent's
 * parameter order rather than slot order. invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear dirtyFlags, so a rebind pass changes nothing on screen.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontButton;
import com.google.android.material.card.MaterialCardView;

import app.resources3.IdResources;

public class CardGridBinding extends CardListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen ids fill slots 1 to 15, and with the root in slot 0 this gives the count of 16
     * passed to mapBindings. Adding a view means adding an entry here, raising that count and
     * adding the matching cast in the constructor below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdResources.card_grid_header, 1);
        sViewsWithIds.put(IdResources.card_grid_title, 2);
        sViewsWithIds.put(IdResources.card_grid_subtitle, 3);
        sViewsWithIds.put(IdResources.card_grid_first_list, 4);
        sViewsWithIds.put(IdResources.card_grid_list_title, 5);
        sViewsWithIds.put(IdResources.card_grid_second_list, 6);
        sViewsWithIds.put(IdResources.card_grid_first_card, 7);
        sViewsWithIds.put(IdResources.card_grid_first_card_text, 8);
        sViewsWithIds.put(IdResources.card_grid_second_card, 9);
        sViewsWithIds.put(IdResources.card_grid_second_card_text, 10);
        sViewsWithIds.put(IdResources.card_grid_third_card, 11);
        sViewsWithIds.put(IdResources.card_grid_image_button, 12);
        sViewsWithIds.put(IdResources.card_grid_fourth_card, 13);
        sViewsWithIds.put(IdResources.card_grid_fourth_card_text, 14);
        sViewsWithIds.put(IdResources.card_grid_button, 15);
    }
    public long dirtyFlags = -1L;

    public CardGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public CardGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type the layout has at that id; for example, slot 0 must
        // be a NestedScrollView. A mismatch throws ClassCastException while the binding is built.
        // The arguments are grouped by type (image button, button, cards, frame, lists, scroll
        // view, texts), which is why the slot numbers jump around.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[12]
                , (CustomFontButton) bindings[15]
                , (MaterialCardView) bindings[7]
                , (MaterialCardView) bindings[11]
                , (MaterialCardView) bindings[9]
                , (MaterialCardView) bindings[13]
                , (FrameLayout) bindings[1]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[6]
                , (NestedScrollView) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[14]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind; the pass that follows only clears the
        // bit again.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value, since this binding declares no
        // variables.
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
