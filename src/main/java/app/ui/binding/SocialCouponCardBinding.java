/*
 * Looks up a card root and three text views once at construction and hands the texts to the parent
 * in the parent's parameter order; its rebind cycle does nothing but clear the dirty bit.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import app.resources3.IdResources;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;


import com.google.android.material.card.MaterialCardView;

/**
 * A card whose three texts are looked up but never written. It declares no variables, so executeBindings() has
 * nothing to push to the views.
 */
public class SocialCouponCardBinding extends TitledValueBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final MaterialCardView cardView;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // These slot numbers must match the constructor: the parent receives slot 3 first, then 1
        // and 2, and slot 0 is cast as the card.
        viewsWithIds.put(IdResources.socialCouponCardFirstText, 1);
        viewsWithIds.put(IdResources.socialCouponCardSecondText, 2);
        viewsWithIds.put(IdResources.socialCouponCardThirdText, 3);
    }

    public SocialCouponCardBinding(DataBindingComponent components, View root) {
        this(components, root, ViewDataBinding.mapBindings(components, root, 4, sIncludes, sViewsWithIds));
    }

    public SocialCouponCardBinding(DataBindingComponent components, View root, Object[] bindings) {
        super(components, root, 0, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        mDirtyFlags = -1L;
        MaterialCardView card = (MaterialCardView) bindings[0];
        cardView = card;
        card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is ever set; executeBindings() clears it, so hasPendingBindings() goes
            // back to false after one pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted and ignores the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
