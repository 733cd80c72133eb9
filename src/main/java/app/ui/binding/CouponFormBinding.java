/*
 * Binds a scrollable coupon form whose only data-driven parts are two RecyclerViews fed with
 * adapters from a KenoViewModel. Construction maps the layout into a 24-slot view array, hands
 * most views to FormBinding2, clears the tags of the root and both lists, and marks the binding
 * dirty. setViewModel, or setVariable with id 265, stores the view model and adds a dirty bit. A
 * later executeBindings() pulls both adapters from it and attaches them. mDirtyFlags is shared
 * between the setters and the binding pass and is only touched under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerBindings;
import app.keno.ui2.DividenAdapter;
import app.keno2.NumberGridAdapter;
import app.keno.viewmodel.KenoViewModel;
import app.resources3.IdResources;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public class CouponFormBinding extends FormBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot in the bindings array. Slots 3 to 23 are filled
        // this way, while slots 0, 1 and 2 (the root and the two lists) are read from the array
        // without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.label1, 3);
        sViewsWithIds.put(IdResources.formTitleText, 4);
        sViewsWithIds.put(IdResources.cardView, 5);
        sViewsWithIds.put(IdResources.formContainer, 6);
        sViewsWithIds.put(IdResources.infoText, 7);
        sViewsWithIds.put(IdResources.spinner, 8);
        sViewsWithIds.put(IdResources.inputLayout, 9);
        sViewsWithIds.put(IdResources.inputEdit, 10);
        sViewsWithIds.put(IdResources.cancelButton, 11);
        sViewsWithIds.put(IdResources.footerLayout, 12);
        sViewsWithIds.put(IdResources.label9, 13);
        sViewsWithIds.put(IdResources.label7, 14);
        sViewsWithIds.put(IdResources.label8, 15);
        sViewsWithIds.put(IdResources.emptyContainer, 16);
        sViewsWithIds.put(IdResources.label2, 17);
        sViewsWithIds.put(IdResources.contentLayout, 18);
        sViewsWithIds.put(IdResources.label3, 19);
        sViewsWithIds.put(IdResources.label4, 20);
        sViewsWithIds.put(IdResources.confirmButton, 21);
        sViewsWithIds.put(IdResources.headerLayout, 22);
        sViewsWithIds.put(IdResources.label6, 23);
    }

    public final ScrollView rootScroll;
    /**
     * Starts as -1 so every bit reads as dirty until the constructor's invalidateAll() overwrites
     * it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public CouponFormBinding(DataBindingComponent bindingComponent, View root) {
        // 24 is the length of the bindings array: slot 0 for the root plus slots 1 to 23 used by
        // the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public CouponFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0, (MisliButton) bindings[21], (MisliButton) bindings[11], (CustomFontText) bindings[4], (EditText) bindings[10],
                (TextInputLayout) bindings[9], (RelativeLayout) bindings[6], (LinearLayout) bindings[18], (ConstraintLayout) bindings[22],
                (ConstraintLayout) bindings[12], (MaterialCardView) bindings[5], (RecyclerView) bindings[2], (RecyclerView) bindings[1],
                (LinearLayout) bindings[16], (Spinner) bindings[8], (TextView) bindings[3], (TextView) bindings[17], (TextView) bindings[19],
                (TextView) bindings[20], (TextView) bindings[7], (TextView) bindings[23], (TextView) bindings[14], (TextView) bindings[15],
                (TextView) bindings[13]);
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        // The two lists are the only child views bound in executeBindings(). Their tags are cleared like the
        // root's.
        this.listView.setTag(null);
        this.secondList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks the initial bind and setViewModel adds 0x1. executeBindings() tests both with the mask
            // 0x3. For example, construction leaves 0x2, a view model makes it 0x3, and one executeBindings()
            // pass binds both lists and resets the flags to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from construction or from a new view model, counts as pending
            // until executeBindings() clears the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 265 is the id of the view model variable
        switch (variableId) {
            case 265: {
                setViewModel((KenoViewModel) variable);
                break;
            }
            default: {
                // Unknown ids return false so the caller can tell the variable was not taken by
                // this binding.
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public void setViewModel(KenoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 265 matches the variable id handled in setVariable(). It is notified before the rebind
        // request.
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered by this binding, so there is no field change to react to and
        // every call returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setViewModel() that arrives while
            // this pass runs sets its bit again and requests a later pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KenoViewModel viewModel = this.mViewModel;
        NumberGridAdapter lastDrawsAdapterViewModel = null;
        DividenAdapter dividendAdapterViewModel = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model both adapters stay null, and null is still passed to both
            // binding helpers below.
            if (viewModel != null) {
                lastDrawsAdapterViewModel = viewModel.getLastDrawsAdapter();
                dividendAdapterViewModel = viewModel.getDividendAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerBindings.bindLinearAdapter(listView, dividendAdapterViewModel);
            RecyclerBindings.bindAdapter(secondList, lastDrawsAdapterViewModel);
        }
    }
}
