package app.ui.binding;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerBindings;
import app.keno2.KenoViewModel;
import app.keno2.NumberGridAdapter;
import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the scroll screen; its only bound value is the model's adapter, which it passes to
 * the RecyclerView.
 */
public class ScrollScreenBinding extends DetailsScreenBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots of the 19-entry bindings array. Slots 0 and 1 have no entry here; the
     * constructor reads them as the ScrollView root and the RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.scrollTopText, 2);
        sViewsWithIds.put(ResourceIds.scrollTopLabel, 3);
        sViewsWithIds.put(ResourceIds.scrollCard, 4);
        sViewsWithIds.put(ResourceIds.scrollCardLayout, 5);
        sViewsWithIds.put(ResourceIds.scrollCardText, 6);
        sViewsWithIds.put(ResourceIds.scrollSpinner, 7);
        sViewsWithIds.put(ResourceIds.scrollInputLayout, 8);
        sViewsWithIds.put(ResourceIds.scrollInput, 9);
        sViewsWithIds.put(ResourceIds.scrollInputButton, 10);
        sViewsWithIds.put(ResourceIds.scrollMiddleLayout, 11);
        sViewsWithIds.put(ResourceIds.scrollMiddleText, 12);
        sViewsWithIds.put(ResourceIds.scrollMiddleLabel, 13);
        sViewsWithIds.put(ResourceIds.scrollMiddleValue, 14);
        sViewsWithIds.put(ResourceIds.scrollButtonLayout, 15);
        sViewsWithIds.put(ResourceIds.scrollButton, 16);
        sViewsWithIds.put(ResourceIds.scrollBottomLayout, 17);
        sViewsWithIds.put(ResourceIds.scrollBottomText, 18);
    }
    // views
    public final ScrollView scrollRoot;

    /**
     * Bit 0x1 marks a new model and bit 0x2 a full rebind. The value starts at -1 (all bits set)
     * until the constructor's invalidateAll() call replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public ScrollScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ScrollScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor. Each cast must match the view type
        // in that slot, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
                , (MisliButton) bindings[16]
                , (MisliButton) bindings[10]
                , (CustomFontText) bindings[3]
                , (TextInputEditText) bindings[9]
                , (TextInputLayout) bindings[8]
                , (RelativeLayout) bindings[5]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[11]
                , (MaterialCardView) bindings[4]
                , (RecyclerView) bindings[1]
                , (LinearLayout) bindings[15]
                , (Spinner) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[18]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
        );
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.recyclerView.setTag(null);

        setRootTag(root);
        // Leaves only bit 0x2 set, so the first executeBindings() pass binds the adapter even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable field is tracked and a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void setModel(KenoViewModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under 265, the same id that setVariable() routes to this setter.
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock. Bits set while executeBindings() runs are kept for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KenoViewModel model = this.model;
        NumberGridAdapter model2 = null;

        // 0x3 covers both bits, so either a new model (0x1) or a full rebind (0x2) rebinds the
        // adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.getAdapter()
                model2 = model.getAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, a null adapter is passed on.
            RecyclerBindings.bindAdapter(this.recyclerView, model2);
        }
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
                // This overwrites rather than ORs, so a pending 0x1 is dropped. The 0x2 left in
                // place still passes the 0x3 check in executeBindings().
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 265 is accepted. A value of another type throws ClassCastException.
        if (265 == variableId) {
            setModel((KenoViewModel) variable);
            return true;
        }
        return false;
    }
}
