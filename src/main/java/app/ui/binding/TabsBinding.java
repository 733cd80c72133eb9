/*
 * Binds a tabs header layout: mapBindings fills 18 slots using viewsWithIds, and the array
 * constructor casts slots 1 to 17 into ContentBinding2's fields, including image buttons, an
 * EditText, a TabLayout, texts and layouts. Slot 0 is kept as the root RelativeLayout. The only
 * state is the dirty long, set by invalidateAll(), cleared by executeBindings() and read by
 * hasPendingBindings(), each inside synchronized(this). No variable is stored.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources3.ResourceIds;
import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the tabs header layout. C ignores every change notification, and executeBindings() only clears the
 * flags.
 */
public class TabsBinding extends ContentBinding2 {
    /**
     * Null because this layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll() replaces it.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public TabsBinding(DataBindingComponent bindingComponent, View view) {
        // 18 slots: slot 0 for the root plus indices 1 to 17 from viewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, includes, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and discards the value.
        return true;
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
            // True from construction until the first executeBindings().
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with bit 1, which stays set until executeBindings() runs.
            this.mDirtyFlags = 1;
        }
        // Schedules a pass through the ViewDataBinding base, which calls executeBindings().
        requestRebind();
    }

    public TabsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 0, since nothing is observed. Arguments follow the parent's parameter
        // order. For example, slot 17 is tabs_tab_layout cast to TabLayout, and slot 8 is
        // tabs_edit_text cast to EditText.
        super(bindingComponent, view, 0, (ImageButton) bindings[13], (ImageButton) bindings[15], (ImageButton) bindings[14], (CustomFontButton) bindings[12], (EditText) bindings[8], (RelativeLayout) bindings[1], (CircularImageView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[6], (RelativeLayout) bindings[16], (LinearLayout) bindings[7], (TabLayout) bindings[17], (CustomFontText) bindings[4], (CustomFontText) bindings[5], (CustomFontText) bindings[11], (TextView) bindings[9], (ImageView) bindings[10]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then associates this binding with the inflated view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Last step, after every field is assigned.
        invalidateAll();
    }

    static {
        // Each index must equal the bindings slot the constructor casts for that view. A renumbered
        // entry gives the cast a different view, which either throws ClassCastException or binds
        // the wrong view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.tabs_relative_layout_1, 1);
        viewsWithIds.put(ResourceIds.tabs_circular_image, 2);
        viewsWithIds.put(ResourceIds.tabs_image_3, 3);
        viewsWithIds.put(ResourceIds.tabs_text_4, 4);
        viewsWithIds.put(ResourceIds.tabs_text_5, 5);
        viewsWithIds.put(ResourceIds.tabs_linear_layout_6, 6);
        viewsWithIds.put(ResourceIds.tabs_linear_layout_7, 7);
        viewsWithIds.put(ResourceIds.tabs_edit_text, 8);
        viewsWithIds.put(ResourceIds.tabs_text_view, 9);
        viewsWithIds.put(ResourceIds.tabs_image_10, 10);
        viewsWithIds.put(ResourceIds.tabs_text_11, 11);
        viewsWithIds.put(ResourceIds.tabs_button, 12);
        viewsWithIds.put(ResourceIds.tabs_image_button_13, 13);
        viewsWithIds.put(ResourceIds.tabs_image_button_14, 14);
        viewsWithIds.put(ResourceIds.tabs_image_button_15, 15);
        viewsWithIds.put(ResourceIds.tabs_relative_layout_16, 16);
        viewsWithIds.put(ResourceIds.tabs_tab_layout, 17);
    }
}
