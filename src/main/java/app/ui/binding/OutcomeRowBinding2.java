/*
 * Hands a most-played outcome row's views to MostPlayedBinding and keeps the root ConstraintLayout
 * and a pending-pass flag itself. mapBindings fills nine slots. The constructor casts eight of
 * them into the superclass in its own parameter order, then keeps slot 0 as rootLayout.
 * invalidateAll() at the end of construction sets the flags to 1, so hasPendingBindings() reports
 * true until executeBindings() zeroes them. It holds no variables and watches no observables.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.HorizontalOutcomeButtonMostPlayed;

import app.resources3.IdResources;

/**
 * This binding holds no variables, so executeBindings() only clears the dirty flags.
 */
public class OutcomeRowBinding2 extends MostPlayedBinding {

    // Views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;


    // views
    public final ConstraintLayout rootLayout;

    // Dirty Flags
    public long mDirtyFlags = -1L;


    static {
        // The number after each id is the slot its view lands in. The constructor's casts use the
        // same numbers, so the two lists must stay aligned.
        sViewsWithIds.put(IdResources.most_played_first_layout, 1);
        sViewsWithIds.put(IdResources.most_played_image, 2);
        sViewsWithIds.put(IdResources.most_played_first_text, 3);
        sViewsWithIds.put(IdResources.most_played_second_text, 4);
        sViewsWithIds.put(IdResources.most_played_second_layout, 5);
        sViewsWithIds.put(IdResources.most_played_third_text, 6);
        sViewsWithIds.put(IdResources.most_played_fourth_text, 7);
        sViewsWithIds.put(IdResources.most_played_outcome_button, 8);

    }

    public OutcomeRowBinding2(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root in slot 0 plus the eight mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public OutcomeRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow MostPlayedBinding's parameter order, not slot order. For example,
        // slot 5, the second layout, comes first and the outcome button in slot 8 comes last.
        super(bindingComponent, root, 0


                , (LinearLayout) bindings[5]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (HorizontalOutcomeButtonMostPlayed) bindings[8]


        );
        // Slot 0 is the root, which has no id entry; its tag is cleared once it is taken.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);


        // Links the root view to this binding so it can be looked up from the view.
        setRootTag(root);
        // Replaces the -1L start value with 1, marking one pass as pending.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only tests for a nonzero value; which bit is set does not matter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The reset is the whole pass, because there is nothing to copy into the views.
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Asks for a pass later; executeBindings() is not run inline.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {


        // With 0 local fields, no observable is registered to report here.
        return false;
    }

}
