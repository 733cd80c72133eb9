/*
 * Binds a layout with an action bar, an image, CustomFontText labels, relative and linear layouts
 * and three recycler views into 29 fields of ActionBarRecyclerBinding, plus a root LinearLayout at
 * slot 0. Construction uses the same two steps as the other bindings here: mapBindings fills a
 * 30-slot array from viewsWithIds, and the array constructor casts each slot and then invalidates
 * everything. Only variable id 265 is accepted, and it is stored as the model without touching any
 * view. Dirty flags are set and cleared only under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.keno.ui.SharedTicketViewModel;
import app.resources3.ResourceIds;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.R;
import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

/**
 * Binding for a screen with an action bar, three recycler views and a button. onFieldChange ignores every
 * change notification, and executeBindings only clears the flags.
 */
public class HomeBinding extends ActionBarRecyclerBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set; access happens only inside synchronized(this).
     */
    public long mDirtyFlags = -1;
    public final LinearLayout rootLayout;

    public HomeBinding(DataBindingComponent bindingComponent, View view) {
        // 30 slots: slot 0 for the root plus indices 1 to 29 from viewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 30, includes, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller this binding has no such variable.
        // 265 is also the id that KenoHomeBinding and WebActionBarBinding2 accept.
        if (265 != variableId) {
            return false;
        }
        // A value that is not a SharedTicketViewModel throws ClassCastException here.
        setModel((SharedTicketViewModel) variable);
        return true;
    }

    @Override
    public void setModel(SharedTicketViewModel sharedTicketViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so this call
        // changes nothing on screen.
        this.model = sharedTicketViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the initial -1 to bit 2, so hasPendingBindings reports pending until executeBindings clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public HomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 0, since nothing is observed. Arguments follow the parent constructor's
        // order. For example, slot 29 is backButton cast to MisliButton, and slot 23 is the only
        // plain TextView.
        super(bindingComponent, view, 0, (MisliButton) bindings[29], (CustomActionBarView) bindings[1], (CustomFontText) bindings[3], (CustomFontText) bindings[6], (ImageView) bindings[2], (LinearLayout) bindings[12], (RelativeLayout) bindings[7], (RelativeLayout) bindings[17], (ConstraintLayout) bindings[11], (RelativeLayout) bindings[21], (LinearLayout) bindings[24], (RecyclerView) bindings[20], (RecyclerView) bindings[16], (LinearLayout) bindings[15], (RecyclerView) bindings[10], (AppCompatTextView) bindings[27], (CustomFontText) bindings[26], (AppCompatTextView) bindings[28], (CustomFontText) bindings[5], (CustomFontText) bindings[14], (CustomFontText) bindings[22], (TextView) bindings[23], (CustomFontText) bindings[18], (CustomFontText) bindings[19], (CustomFontText) bindings[13], (CustomFontText) bindings[8], (CustomFontText) bindings[25], (CustomFontText) bindings[4], (CustomFontText) bindings[9]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then associates this binding with the inflated view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs after all fields are assigned, so the rebind it requests sees a complete binding.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Mixes ids from ResourceIds and R.id. What matters is that each id maps to the slot whose
        // cast in the constructor matches that view's type.
        sparseIntArray.put(ResourceIds.action_bar, 1);
        viewsWithIds.put(ResourceIds.home_image, 2);
        viewsWithIds.put(R.id.titleText, 3);
        viewsWithIds.put(R.id.tenthFontText, 4);
        viewsWithIds.put(ResourceIds.shared_text, 5);
        viewsWithIds.put(R.id.subtitleText, 6);
        viewsWithIds.put(R.id.firstRelativeLayout, 7);
        viewsWithIds.put(R.id.eighthFontText, 8);
        viewsWithIds.put(R.id.eleventhFontText, 9);
        viewsWithIds.put(R.id.thirdRecyclerView, 10);
        viewsWithIds.put(R.id.constraintLayout, 11);
        viewsWithIds.put(R.id.firstLinearLayout, 12);
        viewsWithIds.put(R.id.seventhFontText, 13);
        viewsWithIds.put(R.id.thirdFontText, 14);
        viewsWithIds.put(R.id.thirdLinearLayout, 15);
        viewsWithIds.put(R.id.secondRecyclerView, 16);
        viewsWithIds.put(R.id.secondRelativeLayout, 17);
        viewsWithIds.put(R.id.fifthFontText, 18);
        viewsWithIds.put(R.id.sixthFontText, 19);
        viewsWithIds.put(R.id.firstRecyclerView, 20);
        viewsWithIds.put(R.id.thirdRelativeLayout, 21);
        viewsWithIds.put(R.id.fourthFontText, 22);
        viewsWithIds.put(R.id.textView, 23);
        viewsWithIds.put(R.id.secondLinearLayout, 24);
        viewsWithIds.put(R.id.ninthFontText, 25);
        viewsWithIds.put(R.id.firstFontText, 26);
        viewsWithIds.put(R.id.firstAppCompatText, 27);
        viewsWithIds.put(R.id.secondAppCompatText, 28);
        viewsWithIds.put(R.id.backButton, 29);
    }
}
