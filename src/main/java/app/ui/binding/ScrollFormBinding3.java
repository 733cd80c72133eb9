/*
 * Maps a winner-check form layout's views into a 27-slot array and hands them to
 * ScrollFormBinding2, with a TelnoLixViewModel as its one variable. sViewsWithIds fills slots 1 to
 * 26 from view ids, and slot 0 is the root ConstraintLayout. setViewModel only stores the model
 * and executeBindings only clears mDirtyFlags. The bits that invalidateAll sets therefore only
 * affect what hasPendingBindings reports until the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;
import app.telnolix.TelnoLixViewModel;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ScrollFormBinding3 extends ScrollFormBinding2 {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled by the static block further down; Java runs this initializer and that block in
     * textual order when the class is initialized, before any constructor can read the map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Set to -1 and then 2 during construction, and back to 0 by executeBindings; no other value
     * is ever written.
     */
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 265 is accepted, as a TelnoLixViewModel.
        if (265 != variableId) {
            return false;
        }
        setViewModel((TelnoLixViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(TelnoLixViewModel viewModel) {
        // No dirty bit or rebind request follows, and executeBindings reads no model, so the views
        // are left as they are.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds.put(ResourceIds.winner_check_form, 1);
        sViewsWithIds.put(ResourceIds.winner_check_title, 2);
        sViewsWithIds.put(ResourceIds.winner_check_input_layout, 3);
        sViewsWithIds.put(ResourceIds.winner_check_input, 4);
        sViewsWithIds.put(ResourceIds.winner_check_input_row, 5);
        sViewsWithIds.put(ResourceIds.winner_check_input_error, 6);
        sViewsWithIds.put(ResourceIds.winner_check_submit_button, 7);
        sViewsWithIds.put(ResourceIds.winner_check_scroll, 8);
        sViewsWithIds.put(ResourceIds.winner_check_result_title, 9);
        sViewsWithIds.put(ResourceIds.winner_check_result_icon, 10);
        sViewsWithIds.put(ResourceIds.winner_check_result_message, 11);
        sViewsWithIds.put(ResourceIds.winner_check_result_amount, 12);
        sViewsWithIds.put(ResourceIds.winner_check_result_detail, 13);
        sViewsWithIds.put(ResourceIds.winner_check_result_list, 14);
        sViewsWithIds.put(ResourceIds.winner_check_list_title, 15);
        sViewsWithIds.put(ResourceIds.winner_check_primary_button, 16);
        sViewsWithIds.put(ResourceIds.winner_check_secondary_button, 17);
        sViewsWithIds.put(ResourceIds.winner_check_first_panel, 18);
        sViewsWithIds.put(ResourceIds.winner_check_first_panel_text, 19);
        sViewsWithIds.put(ResourceIds.winner_check_first_panel_positive, 20);
        sViewsWithIds.put(ResourceIds.winner_check_first_panel_negative, 21);
        sViewsWithIds.put(ResourceIds.winner_check_second_panel, 22);
        sViewsWithIds.put(ResourceIds.winner_check_second_panel_icon, 23);
        sViewsWithIds.put(ResourceIds.winner_check_second_panel_text, 24);
        sViewsWithIds.put(ResourceIds.winner_check_second_panel_positive, 25);
        sViewsWithIds.put(ResourceIds.winner_check_second_panel_negative, 26);
    }

    public ScrollFormBinding3(DataBindingComponent bindingComponent, View root) {
        // 27 slots: the root plus the 26 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includes, sViewsWithIds));
    }

    public ScrollFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ScrollFormBinding2's parameter order: slot 10 comes first, each panel's
        // buttons go negative before positive (21 then 20, 26 then 25), and slot 7 comes last.
        // Many arguments share a type, so a swapped index would still compile and bind the wrong
        // view.
        super(bindingComponent, root, 0, (ImageView) bindings[10], (ImageView) bindings[23], (TextInputLayout) bindings[3], (TextInputEditText) bindings[4], (ConstraintLayout) bindings[1], (LinearLayout) bindings[5], (CustomFontText) bindings[6], (TextView) bindings[15], (MisliButton) bindings[21], (MisliButton) bindings[20], (ConstraintLayout) bindings[18], (TextView) bindings[19], (TextView) bindings[2], (MisliButton) bindings[26], (MisliButton) bindings[25], (ConstraintLayout) bindings[22], (TextView) bindings[24], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[11], (TextView) bindings[9], (MisliButton) bindings[17], (MisliButton) bindings[16], (RecyclerView) bindings[14], (ScrollView) bindings[8], (MisliButton) bindings[7]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
