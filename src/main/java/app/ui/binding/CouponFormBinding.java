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
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerBindings;
import app.keno.ui2.DividenAdapter;
import app.keno2.NumberGridAdapter;
import app.keno.viewmodel.KenoViewModel;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the keno coupon form. Slots 1 and 2 are the two RecyclerViews, which have no entry
 * in sViewsWithIds. Slots 3 to 23 are the views listed below.
 */
public class CouponFormBinding extends FormBinding {

    public static final C1.p_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(resources.IdResources.label1, 3);
        sViewsWithIds.put(resources.IdResources.formTitleText, 4);
        sViewsWithIds.put(resources.IdResources.cardView, 5);
        sViewsWithIds.put(resources.IdResources.formContainer, 6);
        sViewsWithIds.put(resources.IdResources.infoText, 7);
        sViewsWithIds.put(resources.IdResources.spinner, 8);
        sViewsWithIds.put(resources.IdResources.inputLayout, 9);
        sViewsWithIds.put(resources.IdResources.inputEdit, 10);
        sViewsWithIds.put(resources.IdResources.cancelButton, 11);
        sViewsWithIds.put(resources.IdResources.footerLayout, 12);
        sViewsWithIds.put(resources.IdResources.label9, 13);
        sViewsWithIds.put(resources.IdResources.label7, 14);
        sViewsWithIds.put(resources.IdResources.label8, 15);
        sViewsWithIds.put(resources.IdResources.emptyContainer, 16);
        sViewsWithIds.put(resources.IdResources.label2, 17);
        sViewsWithIds.put(resources.IdResources.contentLayout, 18);
        sViewsWithIds.put(resources.IdResources.label3, 19);
        sViewsWithIds.put(resources.IdResources.label4, 20);
        sViewsWithIds.put(resources.IdResources.confirmButton, 21);
        sViewsWithIds.put(resources.IdResources.headerLayout, 22);
        sViewsWithIds.put(resources.IdResources.label6, 23);
    }

    public final ScrollView rootScroll;
    public long mDirtyFlags = -1L;

    public CouponFormBinding(C1.f_2 bindingComponent, View root) {
        // 24 slots: the root at 0, the two lists at 1 and 2, and 21 views with ids at 3 to 23.
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public CouponFormBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0, (MisliButton) bindings[21], (MisliButton) bindings[11], (CustomFontText) bindings[4], (EditText) bindings[10],
                (TextInputLayout) bindings[9], (RelativeLayout) bindings[6], (LinearLayout) bindings[18], (ConstraintLayout) bindings[22],
                (ConstraintLayout) bindings[12], (MaterialCardView) bindings[5], (RecyclerView) bindings[2], (RecyclerView) bindings[1],
                (LinearLayout) bindings[16], (Spinner) bindings[8], (TextView) bindings[3], (TextView) bindings[17], (TextView) bindings[19],
                (TextView) bindings[20], (TextView) bindings[7], (TextView) bindings[23], (TextView) bindings[14], (TextView) bindings[15],
                (TextView) bindings[13]);
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        // The two lists are the only child views bound in j(). Their tags are cleared like the
        // root's.
        this.listView.setTag(null);
        this.secondList.setTag(null);
        M(root);
        y();
    }

    @Override
    public void y() {
        synchronized (this) {
            // 0x2 marks the initial bind and setViewModel adds 0x1. j() tests both with the mask
            // 0x3. For example, construction leaves 0x2, a view model makes it 0x3, and one j()
            // pass binds both lists and resets the flags to 0.
            mDirtyFlags = 0x2L;
        }
        G();
    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean N(int variableId, Object variable) {
        boolean variableSet = true;
        // 265 is the id of the view model variable
        switch (variableId) {
            case 265: {
                setViewModel((KenoViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public void setViewModel(KenoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 265 matches the variable id handled in N(). It is notified before the rebind
        // request.
        notifyPropertyChanged(265);
        super.G();
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void j() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and reset under the lock. A change arriving during binding then
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        KenoViewModel viewModel = this.viewModel;
        NumberGridAdapter lastDrawsAdapterViewModel = null;
        DividenAdapter dividendAdapterViewModel = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model both adapters stay null and are still handed to the bind
            // calls below.
            if (viewModel != null) {
                lastDrawsAdapterViewModel = viewModel.getLastDrawsAdapter();
                dividendAdapterViewModel = viewModel.getDividendAdapter();
            }
        }
        // Runs on the initial bind (0x2) or after a view-model change (0x1).
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerBindings.bindLinearAdapter(listView, dividendAdapterViewModel);
            RecyclerBindings.bindAdapter(secondList, lastDrawsAdapterViewModel);
        }
    }
}
