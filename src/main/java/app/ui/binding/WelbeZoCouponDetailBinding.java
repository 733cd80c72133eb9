/*
 * Shows one SPCouponDetailRow: five texts, four choice views and a result layout whose visibility
 * the row decides. setRow() registers the row in local slot 0, and its property notifications
 * reach onChangeRow(), which sets a bit for each known field id. executeBindings() reads values in
 * two groups: the texts and result visibility under mask 31, and the choice arrays under mask 23.
 * It then writes each group of views only when that group's mask matches. The label and status
 * arrays are split into four entries for the four choice views, pairing entries by index.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.WelbeZoCouponEventChoiceView;
import com.milavo.android.ui.views.list.models.SPCouponDetailRow;

import app.binding.ViewBindings;

/**
 * Binds one SPCouponDetailRow. Dirty bits: 1 is the whole row, 2 is field 40, 4 is field 41, 8 is
 * field 191, and 16 is the full bind requested by invalidateAll().
 */
public class WelbeZoCouponDetailBinding extends SPCouponDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags = -1L;
    public final WelbeZoCouponEventChoiceView choice1View;
    public final WelbeZoCouponEventChoiceView choice2View;
    public final WelbeZoCouponEventChoiceView choice3View;
    public final WelbeZoCouponEventChoiceView choice4View;
    public final CustomFontText dateText;
    public final LinearLayout resultLayout;
    public final CustomFontText resultText;
    public final LinearLayout rootLayout;
    public final CustomFontText nameText;
    public final CustomFontText numberText;
    public final CustomFontText scoreText;

    public WelbeZoCouponDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: 0 is the root and 1 to 10 are the bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the row registered by setRow() in slot 0 is observed; any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeRow((SPCouponDetailRow) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (151 == variableId) {
            this.setRow((SPCouponDetailRow) variable);
            return true;
        }

        return false;
    }

    // Each changed row property marks its own dirty bit; bit 0 stands for the whole row.
    public final boolean onChangeRow(SPCouponDetailRow row, int fieldId) {
        // Field id 0 means the whole row changed, and bit 1 is in every mask, so all views
        // refresh.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        } else if (fieldId == 40) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        } else if (fieldId == 41) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        } else if (fieldId == 191) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        } else {
            // Unknown field ids set no bit and return false, so no rebind follows.
            return false;
        }
    }

    public void setRow(SPCouponDetailRow row) {
        // Moves observation to the new row, so notifications from a replaced row no longer mark
        // this binding dirty.
        this.updateRegistration(0, row);
        this.mCouponDetail = row;

        // Every mask in executeBindings() includes bit 1, so a new row refreshes all views.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        // 151 is the id that setVariable() routes to this setter.
        this.notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and zeroing in one lock keeps a bit set by a concurrent notification for the
            // next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SPCouponDetailRow row = this.mCouponDetail;
        int resultVisibility = 0;
        String score = null;
        String number = null;
        String name = null;
        String result = null;
        String date = null;
        String[] choiceLabel = null;

        // Mask 31 holds every bit, so it skips this block only when flags are zero; the inner
        // masks choose what to read.
        if ((flags & 31L) != 0L) {
            // Mask 17 (full bind or whole row) reloads the five texts; fields 40, 41 and 191 never
            // refresh them.
            if ((flags & 17L) != 0L) {
                int no = 0;
                if (row != null) {
                    result = row.getResult();
                    score = row.getScore();
                    name = row.getName();
                    no = row.getNo();
                    date = row.getDate();
                }
                // Without a row the number still shows as "0".
                number = String.valueOf(no);
            }

            // Mask 25 adds field 191's bit 8; without a row, visibility stays 0, which is
            // View.VISIBLE.
            if ((flags & 25L) != 0L && row != null) {
                resultVisibility = row.getResultVisibility();
            }
        }

        String choice1Label = null;
        String choice1Selected = null;
        String choice2Label = null;
        String choice2Selected = null;
        String choice3Label = null;
        String choice3Selected = null;
        String choice4Label = null;
        String choice4Selected = null;

        String[] choicesSelected = null;

        // Mask 23 covers bits 2 and 4 from fields 40 and 41, so a change to either reloads both
        // arrays. Example: field 41 gives flags 4, which matches 23 but not 17 or 25, so only the
        // choice views rebind.
        if ((flags & 23L) != 0L) {
            if (row != null) {
                choiceLabel = row.getChoicesLabel();
                choicesSelected = row.getChoicesStatus();
            }

            // getFromArray returns null for an index past the array's end, so a two-entry array
            // leaves choices 3 and 4 with a null label.
            if (choiceLabel != null) {
                choice1Label = ViewDataBinding.getFromArray(choiceLabel, 0);
                choice2Label = ViewDataBinding.getFromArray(choiceLabel, 1);
                choice3Label = ViewDataBinding.getFromArray(choiceLabel, 2);
                choice4Label = ViewDataBinding.getFromArray(choiceLabel, 3);
            }

            // Either array may be null without the other, which leaves only that half of each
            // label and status pair null.
            if (choicesSelected != null) {
                choice1Selected = ViewDataBinding.getFromArray(choicesSelected, 0);
                choice2Selected = ViewDataBinding.getFromArray(choicesSelected, 1);
                choice3Selected = ViewDataBinding.getFromArray(choicesSelected, 2);
                choice4Selected = ViewDataBinding.getFromArray(choicesSelected, 3);
            }
        }


        if ((flags & 17L) != 0L) {
            TextViewBindingAdapter.setText(this.numberText, number);
            TextViewBindingAdapter.setText(this.scoreText, score);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.resultText, result);
        }

        if ((flags & 23L) != 0L) {
            // Each choice view gets the label and status at the same index; with no row, both are
            // null.
            ViewBindings.bindChoiceSelection(this.choice1View, choice1Label, choice1Selected);
            ViewBindings.bindChoiceSelection(this.choice2View, choice2Label, choice2Selected);
            ViewBindings.bindChoiceSelection(this.choice3View, choice3Label, choice3Selected);
            ViewBindings.bindChoiceSelection(this.choice4View, choice4Label, choice4Selected);
        }

        // resultText is written under mask 17 whether or not this layout is visible.
        if ((flags & 25L) != 0L) {
            this.resultLayout.setVisibility(resultVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set, and masks 17, 23, 25 and 31 all contain it, so the first executeBindings()
            // fills every view.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public WelbeZoCouponDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves registration slot 0 for the row.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numberText = (CustomFontText) bindings[1];
        this.numberText.setTag(null);
        // Slot order differs from field order: score comes from slot 10, the choice views from
        // slots 3 to 6, and the result views from slots 8 and 9.
        this.scoreText = (CustomFontText) bindings[10];
        this.scoreText.setTag(null);
        this.nameText = (CustomFontText) bindings[2];
        this.nameText.setTag(null);
        this.choice1View = (WelbeZoCouponEventChoiceView) bindings[3];
        this.choice1View.setTag(null);
        this.choice2View = (WelbeZoCouponEventChoiceView) bindings[4];
        this.choice2View.setTag(null);
        this.choice3View = (WelbeZoCouponEventChoiceView) bindings[5];
        this.choice3View.setTag(null);
        this.choice4View = (WelbeZoCouponEventChoiceView) bindings[6];
        this.choice4View.setTag(null);
        this.dateText = (CustomFontText) bindings[7];
        this.dateText.setTag(null);
        this.resultLayout = (LinearLayout) bindings[8];
        this.resultLayout.setTag(null);
        this.resultText = (CustomFontText) bindings[9];
        this.resultText.setTag(null);
        // Root tagging and invalidateAll() come last, after every view field is assigned, so the
        // requested pass finds each field set.
        this.setRootTag(root);
        this.invalidateAll();
    }
}
