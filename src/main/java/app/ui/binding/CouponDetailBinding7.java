/*
 * Connects a fifteen-view detail layout to the view fields the superclass declares, with the same
 * dirty-flag bookkeeping as the other bindings here. The constructor maps the views into a
 * sixteen-slot array, hands fifteen of them to the superclass in the order its constructor takes
 * them, tags the root and marks the binding dirty. setVariable passes variable id 265 to
 * setProfile, and executeBindings only clears the flags.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.IdResources;
import app.sharelink.ProfileModel;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

public class CouponDetailBinding7 extends CouponItemBinding4  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the id order below, from header_layout at 1 to bottom_icon at 15, and
     * slot 0 is the root ConstraintLayout. The constructor relies on these numbers when it casts
     * each slot, so changing a number here means changing the matching cast.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdResources.header_layout, 1);
        sViewsWithIds.put(IdResources.header_button, 2);
        sViewsWithIds.put(IdResources.header_text, 3);
        sViewsWithIds.put(IdResources.detail_layout, 4);
        sViewsWithIds.put(IdResources.summary_label, 5);
        sViewsWithIds.put(IdResources.summary_value, 6);
        sViewsWithIds.put(IdResources.divider_line, 7);
        sViewsWithIds.put(IdResources.status_label, 8);
        sViewsWithIds.put(IdResources.status_value, 9);
        sViewsWithIds.put(IdResources.top_icon, 10);
        sViewsWithIds.put(IdResources.bottom_divider, 11);
        sViewsWithIds.put(IdResources.amount_value, 12);
        sViewsWithIds.put(IdResources.info_text, 13);
        sViewsWithIds.put(IdResources.date_value, 14);
        sViewsWithIds.put(IdResources.bottom_icon, 15);
    }
    // views

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so the binding counts as dirty from construction until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    public CouponDetailBinding7(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings( bindingComponent, root, 16   , sIncludes, sViewsWithIds ));
    }

    public CouponDetailBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View view , @NonNull Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order; for example,
        // slot 3 is passed before slot 2. Any reordering therefore needs both lists checked
        // against each other.
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[1]
                , (CustomFontText) bindings[3]
                , (CustomFontButton) bindings[2]
                , (ImageView) bindings[10]
                , (ImageView) bindings[15]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[12]
                , (CustomFontText) bindings[5]
                , (TextView) bindings[6]
                , (AppCompatTextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (View) bindings[7]
                , (View) bindings[11]
                );

        this.rootLayout  = (ConstraintLayout)bindings[0];
        // The root's layout tag is cleared once the root is mapped, and setRootTag then ties the
        // root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings() true until executeBindings() runs and
                // zeroes it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 265 is accepted; any other id returns false and the value is dropped.
        if (265 == variableId) {
            setProfile((ProfileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the profile. No dirty bit is set and executeBindings() binds nothing, so a new profile changes
     * no view.
     */
    public void setProfile(@Nullable ProfileModel Profile) {
        this.profile = Profile;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass, because there is no expression to evaluate.
            dirtyFlags = 0;
        }
    }
}
