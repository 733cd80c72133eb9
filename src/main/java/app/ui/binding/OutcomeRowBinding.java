/*
 * Binds a market row view model to a row of up to three outcome buttons, labels, icons and a
 * title, and routes clicks on three child views to a row click handler. The outcome model is
 * observed as local field 0: a whole-object change sets dirty bit 1 and its property 83 sets bit
 * 8. setHandler and setIndex only store their values and set bits 2 and 4. executeBindings reads
 * all display values from the model on bit 1 or 16, refreshes only the icons' selected state on
 * bit 8, and installs the click listeners on bit 16. Clicks read the current model, index and
 * handler at click time, so those two setters need no view update.
 */
package app.ui.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.OutcomeButtonBindings;
import app.binding.ViewBindings;
import app.resources3.DrawableResources;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

import com.milavo.android.models.OutcomeBtnData;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.HorizontalOutcomeButton;
import com.milavo.android.ui.views.MarketRowViewModel;

public class OutcomeRowBinding extends OutcomeButtonsBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // 1: outcome, 2: handler, 4: index, 8: outcome selection changed, 16: full rebind
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final LinearLayout middleLayout;

    @Nullable
    public final android.view.View.OnClickListener firstClickListener;

    @Nullable
    public final android.view.View.OnClickListener secondClickListener;

    @Nullable
    public final android.view.View.OnClickListener thirdClickListener;

    public OutcomeRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are mapped, all by binding tag since the id table is null; slot 0 is the
        // row, 4 and 6 are the middle and right layouts, and the rest go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public OutcomeRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (com.milavo.android.ui.views.CustomFontText) bindings[2], (com.milavo.android.ui.views.CustomFontText) bindings[1], (HorizontalOutcomeButton) bindings[8], (HorizontalOutcomeButton) bindings[7], (HorizontalOutcomeButton) bindings[9], (ImageView) bindings[10], (ImageView) bindings[3], (CustomFontText) bindings[5]);
        // Each tag is cleared after mapping so the views no longer carry binding markers.
        this.leftLabel.setTag((Object) null);
        this.rightLabel.setTag((Object) null);
        this.firstOutcomeButton.setTag((Object) null);
        this.secondOutcomeButton.setTag((Object) null);
        this.thirdOutcomeButton.setTag((Object) null);
        this.leftIcon.setTag((Object) null);
        this.rightIcon.setTag((Object) null);
        this.rowLayout = (LinearLayout) bindings[0];
        this.rowLayout.setTag((Object) null);
        this.middleLayout = (LinearLayout) bindings[4];
        this.middleLayout.setTag((Object) null);
        this.rightLayout = (LinearLayout) bindings[6];
        this.rightLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        setRootTag(root);
        // The ids 1, 2 and 3 come back as sourceId in onIndexClicked.
        this.firstClickListener = new IndexedClickListener(this, 1);
        this.secondClickListener = new IndexedClickListener(this, 2);
        this.thirdClickListener = new IndexedClickListener(this, 3);
        // Setting only bit 16 makes the first pass a full one that also attaches the click
        // listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits; bit 16 alone still covers
            // everything, because both masks executeBindings tests, 17 and 25, include it.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id selects the setter: 151 the outcome model, 43 the handler, 177 the
        // index; any other id returns false. A value of the wrong type throws ClassCastException
        // at the cast.
        if (151 == variableId) {
            setOutcome((MarketRowViewModel) variable);
            return true;
        } else if (43 == variableId) {
            setHandler((RowClickListener) variable);
            return true;
        } else if (177 != variableId) {
            return false;
        } else {
            setIndex((Integer) variable);
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0, the outcome registered in setOutcome, is observed.
        return onChangeOutcome((MarketRowViewModel) object, fieldId);
    }

    public final boolean onChangeOutcome(MarketRowViewModel outcome, int fieldId) {
        // Example: a notification for field 83 sets bit 8, and the next pass touches only the
        // icons' selected state; field id 0 sets bit 1 and redoes every outcome-driven view. Other
        // ids return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 83) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    public void setHandler(@Nullable RowClickListener actionListener) {
        // Stored only; the handler is read when a click arrives, and bit 2 matches none of the
        // masks in executeBindings, so the pass it requests changes no view.
        this.actionListener = actionListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setOutcome(@Nullable MarketRowViewModel outcome) {
        // Observing the new model sends its change notifications to onFieldChange as local field
        // 0; the listener on the previous model is dropped.
        updateRegistration(0, outcome);
        this.oddsModel = outcome;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setIndex(@Nullable Integer index) {
        // The index is kept in selectedColorRes and passed to the handler on each click; like bit
        // 2, bit 4 requests a pass that updates no views.
        this.selectedColorRes = index;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onIndexClicked(int sourceId, View view) {
        // Every case does the same thing: it forwards the clicked view with the current model and
        // index to the handler, or does nothing if no handler is set. Ids outside 1 to 3 are
        // ignored.
        switch (sourceId) {
            case 1: {
                MarketRowViewModel outcome = this.oddsModel;
                Integer index = this.selectedColorRes;
                RowClickListener actionListener = this.actionListener;
                if (actionListener != null) {
                    actionListener.onRowClick(view, outcome, index);
                }
                break;
            }
            case 2: {
                MarketRowViewModel outcome = this.oddsModel;
                Integer index = this.selectedColorRes;
                RowClickListener actionListener = this.actionListener;
                if (actionListener != null) {
                    actionListener.onRowClick(view, outcome, index);
                }
                break;
            }
            case 3: {
                MarketRowViewModel outcome = this.oddsModel;
                Integer index = this.selectedColorRes;
                RowClickListener actionListener = this.actionListener;
                if (actionListener != null) {
                    actionListener.onRowClick(view, outcome, index);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared under the lock, so a setter that runs later sets new bits and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MarketRowViewModel outcome = this.oddsModel;
        int[] buttonVisibilities = null;
        String titleTextColor = null;
        SpannableString leftLabelText = null;
        String mbc = null;
        OutcomeBtnData firstOutcome = null;
        OutcomeBtnData secondOutcome = null;
        OutcomeBtnData thirdOutcome = null;
        String marketName = null;
        String titleString = null;
        Drawable titleBackground = null;
        int buttonWidth = 0;
        int titleVisibility = 0;
        int leftIconVisibility = 0;
        int leftLabelVisibility = 0;
        int rightLayoutWidth = 0;
        int middleLayoutRightMargin = 0;
        int secondButtonEndMargin = 0;
        int rightIconVisibility = 0;
        int rowBackground = 0;
        int rowOrientation = 0;
        int mbcBg = 0;
        int mbcVisibility = 0;
        int rowTopMargin = 0;
        int firstButtonVisibility = 0;
        int secondButtonVisibility = 0;
        int thirdButtonVisibility = 0;
        boolean live = false;
        boolean selected = false;
        // Mask 25 is bits 1, 8 and 16, and mask 17 is bits 1 and 16. Example: flags 8 skip the
        // inner block and only read isExpanded, while flags 1 or 16 also read every display value.
        if ((dirtyFlags & 25) != 0) {
            if ((dirtyFlags & 17) != 0) {
                // With a null model every local keeps its default: null texts and outcomes, 0 for
                // sizes and visibilities (0 is View.VISIBLE), and false for live and selected.
                if (outcome != null) {
                    buttonWidth = outcome.getMaxWidth();
                    titleVisibility = outcome.getNameVisibility();
                    titleTextColor = outcome.getPhaseColor();
                    leftIconVisibility = outcome.getFavoriteVisibility();
                    buttonVisibilities = outcome.getOutcomeVisibilities();
                    leftLabelVisibility = outcome.getInfoVisibility();
                    middleLayoutRightMargin = outcome.getOutcomeMargin();
                    mbc = outcome.getMbc();
                    rightIconVisibility = outcome.getFirstFavoriteVisibility();
                    rowBackground = outcome.getOutcomeBackground();
                    leftLabelText = outcome.getSpannableName();
                    firstOutcome = outcome.getFirstOutcome();
                    marketName = outcome.getMarketName();
                    rowOrientation = outcome.getSpecialFlag();
                    titleString = outcome.getOddText();
                    mbcBg = outcome.getMbcBg();
                    thirdOutcome = outcome.getThirdOutcome();
                    secondOutcome = outcome.getSecondOutcome();
                    live = outcome.getLive();
                }
                if ((dirtyFlags & 17) != 0) {
                    dirtyFlags |= live ? 64 : 32;
                }
                // getFromArray returns 0 for an index outside the array, so a short array leaves
                // the missing buttons visible. Slot 0 drives the second button, slot 1 the first
                // and slot 2 the third.
                if (buttonVisibilities != null) {
                    thirdButtonVisibility = ViewDataBinding.getFromArray(buttonVisibilities, 2);
                    firstButtonVisibility = ViewDataBinding.getFromArray(buttonVisibilities, 1);
                    secondButtonVisibility = ViewDataBinding.getFromArray(buttonVisibilities, 0);
                }
                // The title background depends on live: K0 when the model reports live, J0
                // otherwise, including when the model is null.
                titleBackground = live
                        ? AppCompatResources.getDrawable(this.titleText.getContext(), DrawableResources.K0)
                        : AppCompatResources.getDrawable(this.titleText.getContext(), DrawableResources.J0);
            }
            if (outcome != null) {
                selected = outcome.isExpanded();
            }
        }

        // Bit 16 is set by invalidateAll, so the listeners are attached on full passes: the left
        // label gets id 1, the right icon id 2 and the left icon id 3.
        if ((dirtyFlags & 16) != 0) {
            this.leftLabel.setOnClickListener(this.firstClickListener);
            this.leftIcon.setOnClickListener(this.thirdClickListener);
            this.rightIcon.setOnClickListener(this.secondClickListener);
        }
        // mbcVisibility, rowTopMargin, secondButtonEndMargin and rightLayoutWidth are not
        // reassigned above, so each pass applies 0 to them; the other values come from the model
        // read.
        if ((dirtyFlags & 17) != 0) {
            TextViewBindingAdapter.setText(this.leftLabel, leftLabelText);
            this.leftLabel.setVisibility(leftLabelVisibility);
            ViewBindings.bindBackgroundResource(this.rightLabel, mbcBg);
            TextViewBindingAdapter.setText(this.rightLabel, mbc);
            this.rightLabel.setVisibility(mbcVisibility);
            ViewBindings.bindWidthDp(this.firstOutcomeButton, buttonWidth);
            this.firstOutcomeButton.setVisibility(firstButtonVisibility);
            // Each button receives its own outcome data together with the market name shared by
            // all three.
            OutcomeButtonBindings.bindOutcome(this.firstOutcomeButton, firstOutcome, marketName);
            ViewBindings.bindWidthDp(this.secondOutcomeButton, buttonWidth);
            ViewBindings.bindRightMargin(this.secondOutcomeButton, secondButtonEndMargin);
            this.secondOutcomeButton.setVisibility(secondButtonVisibility);
            OutcomeButtonBindings.bindOutcome(this.secondOutcomeButton, secondOutcome, marketName);
            ViewBindings.bindWidthDp(this.thirdOutcomeButton, buttonWidth);
            this.thirdOutcomeButton.setVisibility(thirdButtonVisibility);
            OutcomeButtonBindings.bindOutcome(this.thirdOutcomeButton, thirdOutcome, marketName);
            this.leftIcon.setVisibility(leftIconVisibility);
            this.rightIcon.setVisibility(rightIconVisibility);
            ViewBindings.bindTopMargin(this.rowLayout, rowTopMargin);
            ViewBindings.bindBackgroundResource(this.rowLayout, rowBackground);
            this.rowLayout.setOrientation(rowOrientation);
            ViewBindings.bindRightMargin(this.middleLayout, middleLayoutRightMargin);
            ViewBindings.bindWidthDp(this.rightLayout, rightLayoutWidth);
            ViewBindings.bindTextColorString(this.titleText, titleTextColor);
            ViewBindingAdapter.setBackground(this.titleText, titleBackground);
            TextViewBindingAdapter.setText(this.titleText, titleString);
            this.titleText.setVisibility(titleVisibility);
        }
        // Bit 8 reaches only this block, so a selection change updates both icons without
        // rebinding the rest.
        if ((25 & dirtyFlags) != 0) {
            ViewBindings.bindSelected(this.leftIcon, selected);
            ViewBindings.bindSelected(this.rightIcon, selected);
        }
    }
}
