package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.IdResources;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Concrete binding for the list screen. It has no variables or observed fields, so its dirty state
 * reduces to the single bit 0x1.
 */
public class ListScreenBinding extends FormFieldsBinding  {


    public static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    /**
     * Maps each view id to its slot in the bindings array. The ids use slots 1 to 15, and slot 0
     * is the root, which the constructor reads as the NestedScrollView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.list_frame, 1);
        sViewsWithIds.put(IdResources.list_image, 2);
        sViewsWithIds.put(IdResources.list_empty_state, 3);
        sViewsWithIds.put(IdResources.list_text, 4);
        sViewsWithIds.put(IdResources.list_input, 5);
        sViewsWithIds.put(IdResources.list_top_container, 6);
        sViewsWithIds.put(IdResources.list_title, 7);
        sViewsWithIds.put(IdResources.list_recycler, 8);
        sViewsWithIds.put(IdResources.list_label, 9);
        sViewsWithIds.put(IdResources.list_section, 10);
        sViewsWithIds.put(IdResources.list_secondary_recycler, 11);
        sViewsWithIds.put(IdResources.list_card, 12);
        sViewsWithIds.put(IdResources.list_card_image, 13);
        sViewsWithIds.put(IdResources.list_bottom_container, 14);
        sViewsWithIds.put(IdResources.list_button, 15);
    }

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ListScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, one root slot plus the 15 mapped ids. Adding an id to
        // sViewsWithIds needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, ListScreenBinding.bindingComponent, sViewsWithIds));

    }

    public ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match its number in sViewsWithIds. The cast on each slot fixes the view
        // type expected at that id, and a mismatch throws ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (CustomFontText) bindings[7]
                , (AppCompatButton) bindings[15]
                , (ImageView) bindings[13]
                , (MaterialCardView) bindings[12]
                , (TextInputEditText) bindings[5]
                , (EmptyStateView) bindings[3]
                , (FrameLayout) bindings[1]
                , (LinearLayout) bindings[14]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[10]
                , (RecyclerView) bindings[11]
                , (RecyclerView) bindings[8]
                , (NestedScrollView) bindings[0]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
        );

        this.scrollView.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, after the root has been passed to M, so its call to requestRebind() sees a fully
        // set-up binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Guarded by the same lock as hasPendingBindings() and invalidateAll(). A plain long write is not guaranteed atomic, so
        // unsynchronized access could see half an update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nothing is observed, so no field change is ever reported.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

            // Always returns true, whatever variable id or value is passed.
            return true;

    }


}
