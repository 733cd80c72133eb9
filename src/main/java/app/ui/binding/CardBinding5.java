/*
 * Binds a card layout that has no data expressions. The views are located once through mapBindings
 * and handed to the ButtonRowBinding4 constructor, and executeBindings only clears the dirty flag.
 * The flag still drives the usual data-binding cycle, so hasPendingBindings reports true until the
 * first scheduled pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontButton;
import com.google.android.material.card.MaterialCardView;

public class CardBinding5 extends ButtonRowBinding4 {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final MaterialCardView cardView;
    public long dirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public CardBinding5(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array: slot 0 is the root card and slots 1 to 5 come from
        // the ids in VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    public CardBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomFontButton) bindings[5], (TextView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[4]);
        // Start fully dirty; invalidateAll then narrows the flags to the single bit this layout
        // uses.
        this.dirtyFlags = -1;
        this.cardView = (MaterialCardView) bindings[0];
        // Clears the tag that mapBindings read to locate the card.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.Cb, 1);
        VIEWS_WITH_IDS.put(ResourceIds.Jb, 2);
        VIEWS_WITH_IDS.put(ResourceIds.u5, 3);
        VIEWS_WITH_IDS.put(ResourceIds.xs, 4);
        VIEWS_WITH_IDS.put(ResourceIds.A1, 5);
    }
}
