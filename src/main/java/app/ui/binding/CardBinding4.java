/*
 * Binds a card layout whose root is a MaterialCardView. The first constructor fills seven slots
 * through mapBindings, and viewIdMap puts each listed id at its slot. The second constructor hands
 * slots 1 to 6 to the parent binding and keeps slot 0 as the root. With no variables or observed
 * fields, the dirty flag only records that a rebind was requested: invalidateAll sets it and
 * executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.resources3.ResourceIds;

public class CardBinding4 extends ProfileHeaderBinding4  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each value is a slot index in the array mapBindings returns. The count 7 passed below covers
     * slot 0 for the root plus slots 1 to 6.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ResourceIds.viewBg9, 1);
        viewIdMap.put(ResourceIds.profilePhoto, 2);
        viewIdMap.put(ResourceIds.cameraIcon, 3);
        viewIdMap.put(ResourceIds.headerText, 4);
        viewIdMap.put(ResourceIds.tvGame, 5);
        viewIdMap.put(ResourceIds.btnClose, 6);
    }
    // views
    public final MaterialCardView cardRoot;

    public CardBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    public CardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the id order above. For
        // example, btnClose sits at slot 6 but goes first as an ImageView, so renumbering
        // viewIdMap means reordering these casts too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.cardRoot = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardRoot.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
