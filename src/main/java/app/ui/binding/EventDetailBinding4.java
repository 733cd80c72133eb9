/*
 * Binds an event detail and coupon screen to a CouponViewModel. The model's CouponState is
 * observed as local field 0; each property change it reports sets one dirty bit in onChangeItem,
 * setModel sets bit 2 and invalidateAll sets bit 32768. executeBindings snapshots and clears the
 * bits, reads from the state only the values whose bits are set, and pushes them onto the matching
 * views, so views a change does not touch are left alone. Five IndexedClickListeners route clicks
 * back through onIndexClicked to the model and are attached only on a full rebind.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;
import app.coupon4.CouponViewModel;
import app.coupon4.CouponState;
import app.resources3.ResourceIds;
import app.ui.listeners.IndexedClickListener;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MaxEarningModalView;

public class EventDetailBinding4 extends MaxEarningFormBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    /**
     * Maps resource ids to slots 21 to 50 of the 51-slot array; the lower slots are not listed
     * here and come from the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * The five listeners share this binding as callback and differ only in the source id handed to
     * onIndexClicked: 3, 4 and 5 for the quick amounts, 1 and 2 for the other two.
     */
    @Nullable
    public final View.OnClickListener mOnQuickBet5Click;
    @Nullable
    public final android.view.View.OnClickListener mOnQuickBet10Click;
    @Nullable
    public final android.view.View.OnClickListener mOnQuickBet50Click;
    @Nullable
    public final android.view.View.OnClickListener mOnBetClick;
    @Nullable
    public final android.view.View.OnClickListener mOnCloseClick;
    /**
     * Bit layout: 1 is the CouponState itself, 2 the model, 4 to 16384 one observable property
     * each, and 32768 a full rebind. It starts all set until the constructor narrows it.
     */
    public long mDirtyFlags = -1L;

    public EventDetailBinding4(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 51, INCLUDES, VIEWS_WITH_IDS));
    }

    public EventDetailBinding4(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The local field count of 1 covers the single observed object, the CouponState registered
        // at slot 0. The argument order must follow the superclass constructor's parameters, not
        // the slot order.
        super(component, root, 1, (NestedScrollView) bindings[0], (ConstraintLayout) bindings[14],
                (LinearLayout) bindings[49], (CustomFontText) bindings[46], (ImageView) bindings[44], (CustomFontText) bindings[45], (LinearLayout) bindings[8],
                (CustomFontText) bindings[23], (RelativeLayout) bindings[33], (RelativeLayout) bindings[35], (ConstraintLayout) bindings[21],
                (AppCompatImageView) bindings[34], (CustomFontButton) bindings[47], (AppCompatImageView) bindings[36],
                (CustomFontButton) bindings[20], (LinearLayout) bindings[25], (ImageView) bindings[4], (CustomFontText) bindings[18],
                (CustomFontButton) bindings[19], (ImageView) bindings[16], (CustomFontText) bindings[17], (LinearLayout) bindings[30],
                (ConstraintLayout) bindings[15], (FrameLayout) bindings[22], (ImageView) bindings[39],
                (ImageView) bindings[2], (LinearLayout) bindings[27],
                (LinearLayout) bindings[29], (ConstraintLayout) bindings[37], (LinearLayout) bindings[24], (LinearLayout) bindings[32],
                (LinearLayout) bindings[1], (LinearLayout) bindings[13], (ConstraintLayout) bindings[7], (LinearLayout) bindings[31],
                (LinearLayout) bindings[50], (MaxEarningModalView) bindings[42], (CustomFontText) bindings[40], (CustomFontButton) bindings[41], (AppCompatEditText) bindings[12],
                (CustomFontText) bindings[26], (CustomFontText) bindings[28], (TextView) bindings[38], (CustomFontButton) bindings[10],
                (CustomFontButton) bindings[11], (CustomFontButton) bindings[9], (CustomFontText) bindings[48], (CustomFontText) bindings[43], (TextView) bindings[5], (CustomFontText) bindings[6], (TextView) bindings[3]);
        // Views found through binding tags have those tags cleared once mapping is done.
        this.scrollView.setTag(null);
        this.contentLayout.setTag(null);
        this.buttonsLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        this.actionButton.setTag(null);
        this.chevronImage.setTag(null);
        this.valueText.setTag(null);
        this.summaryLayout.setTag(null);
        this.endImage.setTag(null);
        this.extraLayout.setTag(null);
        this.sideLayout.setTag(null);
        this.panelLayout.setTag(null);
        this.inputEdit.setTag(null);
        this.saveButton.setTag(null);
        this.resetButton.setTag(null);
        this.shareButton.setTag(null);
        this.counterText.setTag(null);
        this.footnoteText.setTag(null);
        this.legalText.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first executeBindings pass
        // runs under bit 32768 and attaches them.
        this.mOnQuickBet5Click = new IndexedClickListener(this, 3);
        this.mOnQuickBet10Click = new IndexedClickListener(this, 4);
        this.mOnQuickBet50Click = new IndexedClickListener(this, 5);
        this.mOnBetClick = new IndexedClickListener(this, 1);
        this.mOnCloseClick = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the CouponState, is ever registered, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((CouponState) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 265 is the same id setModel passes to notifyPropertyChanged; any other variable is
        // refused with false.
        if (265 == variableId) {
            setModel((CouponViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable CouponViewModel model) {
        // The model is stored before bit 2 is flagged so the rebind reads the new one; the state
        // it exposes is registered on that pass.
        this.mModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    /**
     * Maps each observable property id of CouponState to one dirty bit and returns true so the
     * framework schedules a rebind; an unknown id returns false and flags nothing. For example, a
     * change to property 165 sets bit 16, which later refreshes only legalText.
     */
    public final boolean onChangeItem(CouponState item, int fieldId) {
        // Property id 0 signals that the whole object changed, so it sets bit 1, which every value
        // mask in executeBindings includes.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 190) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 224) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 165) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 76) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 141) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 130) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 203) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 189) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 91) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 89) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId != 211) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        }
    }

    @Override
    public final void onIndexClicked(int sourceId, View view) {
        // Source ids match those given to the listeners in the constructor: 1 asks the model for a
        // coupon update, 2 for a share, and 3, 4 and 5 apply odds changes of 5, 10 and 50. Each
        // does nothing while no model is set.
        switch (sourceId) {
            case 1:
                CouponViewModel viewModel = this.mModel;
                if (viewModel != null) {
                    viewModel.requestCouponUpdate();
                    return;
                }
                return;
            case 2:
                CouponViewModel viewModel2 = this.mModel;
                if (viewModel2 != null) {
                    viewModel2.requestShare();
                    return;
                }
                return;
            case 3:
                CouponViewModel viewModel3 = this.mModel;
                if (viewModel3 != null) {
                    viewModel3.applyOddsChange(5);
                    return;
                }
                return;
            case 4:
                CouponViewModel viewModel4 = this.mModel;
                if (viewModel4 != null) {
                    viewModel4.applyOddsChange(10);
                    return;
                }
                return;
            case 5:
                CouponViewModel viewModel5 = this.mModel;
                if (viewModel5 != null) {
                    viewModel5.applyOddsChange(50);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits
        // and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CouponViewModel couponViewModel = this.mModel;
        int contentVisibility = 0;
        int playedVisibility = 0;
        int oddVisibility = 0;
        int extraVisibility = 0;
        int sideVisibility = 0;
        int marketVisibility = 0;
        int statusIconRes = 0;
        int maxCouponPrice = 0;
        String sportIconPath = null;
        String eventName = null;
        String infoText = null;
        String message = null;
        String odd = null;
        String buttonText = null;
        SpannableString marketName = null;
        // 65535 covers bits 1 to 32768, every input bit; when none is set there is nothing to read
        // and no view is touched.
        if ((65535 & dirtyFlags) != 0) {
            CouponState couponState = null;
            if (couponViewModel != null) {
                // A null model leaves the state null: safeUnbox turns the Boolean getters into
                // false, so contentLayout, cancelButton, panelLayout, labelText, summaryLayout and
                // sideLayout become GONE while extraLayout becomes VISIBLE, and the text getters
                // are skipped, leaving null text.
                couponState = couponViewModel.getCouponState();
            }
            // Re-registers slot 0 on every pass that reads the state, so swapping models moves the
            // listener to the new state and a null state drops it.
            updateRegistration(0, couponState);
            // 49155 is 32768 + 16384 + 2 + 1: a full rebind, property 211, a new model or the
            // whole state changing.
            long playedMask = dirtyFlags & 49155;
            if (playedMask != 0) {
                boolean playedVisible = ViewDataBinding.safeUnbox(couponState != null ? couponState.getPlayedVisible() : null);
                if (playedMask != 0) {
                    dirtyFlags |= playedVisible ? 524288 : 262144;
                }
                playedVisibility = playedVisible ? View.VISIBLE : View.GONE;
            }
            // 33795 adds bit 1024, property 189, to the common bits 32768, 2 and 1.
            if ((dirtyFlags & 33795) != 0) {
                statusIconRes = ViewDataBinding.safeUnbox(couponState != null ? couponState.getStatusIconRes() : null);
            }
            // 32779 adds bit 8, property 224. Object-valued getters are read only with a non-null
            // state, otherwise the value stays null.
            if ((dirtyFlags & 32779) != 0 && couponState != null) {
                sportIconPath = couponState.getSportIconPath();
            }
            // 32803 adds bit 32, property 76.
            if ((dirtyFlags & 32803) != 0 && couponState != null) {
                eventName = couponState.getEventName();
            }
            // 36867 adds bit 4096, property 89.
            if ((dirtyFlags & 36867) != 0 && couponState != null) {
                infoText = couponState.getInfoText();
            }
            // 32899 adds bit 128, property 130.
            long marketMask = dirtyFlags & 32899;
            if (marketMask != 0) {
                boolean marketVisible = ViewDataBinding.safeUnbox(couponState != null ? couponState.getMarketVisible() : null);
                if (marketMask != 0) {
                    dirtyFlags |= marketVisible ? 8388608 : 4194304;
                }
                marketVisibility = marketVisible ? View.VISIBLE : View.GONE;
            }
            // 32771 holds only the common bits, so the price is reread on a new state, a new model
            // or a full rebind, never on a single property change.
            if ((dirtyFlags & 32771) != 0 && couponState != null) {
                maxCouponPrice = couponState.getMaxCouponPrice();
            }
            // 32775 adds bit 4, property 190; this one flag drives three views.
            long oddMask = dirtyFlags & 32775;
            if (oddMask != 0) {
                boolean oddVisible = ViewDataBinding.safeUnbox(couponState != null ? couponState.getOddVisible() : null);
                if (oddMask != 0) {
                    dirtyFlags |= oddVisible ? 167772160 : 83886080;
                }
                oddVisibility = oddVisible ? View.VISIBLE : View.GONE;
                // extraLayout takes the opposite state and uses INVISIBLE, which keeps its space:
                // with oddVisible true, labelText and summaryLayout show while extraLayout hides;
                // false gives GONE, GONE and VISIBLE.
                extraVisibility = oddVisible ? View.INVISIBLE : View.VISIBLE;
            }
            // 32835 adds bit 64, property 141.
            if ((dirtyFlags & 32835) != 0 && couponState != null) {
                marketName = couponState.getMarketName();
            }
            // 34819 adds bit 2048, property 91.
            if ((dirtyFlags & 34819) != 0 && couponState != null) {
                message = couponState.getMessage();
            }
            // 32787 adds bit 16, property 165.
            if ((dirtyFlags & 32787) != 0 && couponState != null) {
                odd = couponState.getOdd();
            }
            // 33283 adds bit 512, property 203.
            long eventMask = dirtyFlags & 33283;
            if (eventMask != 0) {
                boolean eventVisible = ViewDataBinding.safeUnbox(couponState != null ? couponState.getEventVisible() : null);
                if (eventMask != 0) {
                    dirtyFlags |= eventVisible ? 2097152 : 1048576;
                }
                contentVisibility = eventVisible ? View.VISIBLE : View.GONE;
            }
            // 33027 adds bit 256, property 129.
            long buttonMask = dirtyFlags & 33027;
            if (buttonMask != 0) {
                boolean buttonEnabled = ViewDataBinding.safeUnbox(couponState != null ? couponState.getButtonEnabled() : null);
                if (buttonMask != 0) {
                    dirtyFlags |= buttonEnabled ? 131072 : 65536;
                }
                // sideVisibility stays 0, which is VISIBLE, when the button is enabled; false
                // makes it GONE.
                if (!buttonEnabled) {
                    sideVisibility = View.GONE;
                }
            }
            // 40963 adds bit 8192, property 90.
            if ((dirtyFlags & 40963) != 0 && couponState != null) {
                buttonText = couponState.getButtonText();
            }
        }
        // Each apply step below repeats the mask used to read its value, so a view is set only
        // when that value was computed in this pass.
        if ((dirtyFlags & 33283) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        // bit 32768 is set by invalidateAll
        if ((dirtyFlags & 32768) != 0) {
            // Wiring: buttonsLayout gets source 2, iconImage 1, saveButton 4, resetButton 5 and
            // shareButton 3.
            this.buttonsLayout.setOnClickListener(this.mOnCloseClick);
            this.iconImage.setOnClickListener(this.mOnBetClick);
            this.saveButton.setOnClickListener(this.mOnQuickBet10Click);
            this.resetButton.setOnClickListener(this.mOnQuickBet50Click);
            this.shareButton.setOnClickListener(this.mOnQuickBet5Click);
        }
        if ((dirtyFlags & 49155) != 0) {
            this.cancelButton.setVisibility(playedVisibility);
        }
        if ((dirtyFlags & 36867) != 0) {
            // labelText takes its text from property 89 but its visibility from property 190 in
            // the next block.
            TextViewBindingAdapter.setText(this.labelText, infoText);
        }
        if ((dirtyFlags & 32775) != 0) {
            this.labelText.setVisibility(oddVisibility);
            this.summaryLayout.setVisibility(oddVisibility);
            this.extraLayout.setVisibility(extraVisibility);
        }
        if ((dirtyFlags & 40963) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        if ((dirtyFlags & 33795) != 0) {
            // When the state is null or the getter yields null, 0 reaches the adapter.
            ViewBindings.bindImageResource(this.chevronImage, statusIconRes);
        }
        if ((dirtyFlags & 34819) != 0) {
            TextViewBindingAdapter.setText(this.valueText, message);
        }
        if ((dirtyFlags & 32779) != 0) {
            ViewBindings.bindImageUrl(this.endImage, sportIconPath);
        }
        if ((dirtyFlags & 33027) != 0) {
            this.sideLayout.setVisibility(sideVisibility);
        }
        if ((dirtyFlags & 32899) != 0) {
            this.panelLayout.setVisibility(marketVisibility);
        }
        if ((dirtyFlags & 32771) != 0) {
            // The price is an int, 0 when the state is null, and goes through the masked text
            // adapter rather than a plain setText.
            ViewBindings.bindMaskedText(this.inputEdit, maxCouponPrice);
        }
        if ((dirtyFlags & 32803) != 0) {
            TextViewBindingAdapter.setText(this.counterText, eventName);
        }
        if ((dirtyFlags & 32835) != 0) {
            TextViewBindingAdapter.setText(this.footnoteText, marketName);
        }
        if ((dirtyFlags & 32787) != 0) {
            TextViewBindingAdapter.setText(this.legalText, odd);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with just 32768, which every mask contains, forcing every value to
            // be reread and the listeners reattached.
            this.mDirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any flag until executeBindings snapshots and clears them.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    static {
        // No included layouts are mapped by slot.
        INCLUDES = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.firstConstraintLayout, 21);
        VIEWS_WITH_IDS.put(ResourceIds.contentFrame, 22);
        VIEWS_WITH_IDS.put(ResourceIds.firstFontText, 23);
        VIEWS_WITH_IDS.put(ResourceIds.firstLinearLayout, 24);
        VIEWS_WITH_IDS.put(ResourceIds.secondLinearLayout, 25);
        VIEWS_WITH_IDS.put(ResourceIds.secondFontText, 26);
        VIEWS_WITH_IDS.put(ResourceIds.thirdLinearLayout, 27);
        VIEWS_WITH_IDS.put(ResourceIds.thirdFontText, 28);
        VIEWS_WITH_IDS.put(ResourceIds.fourthLinearLayout, 29);
        VIEWS_WITH_IDS.put(ResourceIds.fifthLinearLayout, 30);
        VIEWS_WITH_IDS.put(ResourceIds.sixthLinearLayout, 31);
        VIEWS_WITH_IDS.put(ResourceIds.seventhLinearLayout, 32);
        VIEWS_WITH_IDS.put(ResourceIds.firstRelativeLayout, 33);
        VIEWS_WITH_IDS.put(ResourceIds.firstAppCompatImage, 34);
        VIEWS_WITH_IDS.put(ResourceIds.secondRelativeLayout, 35);
        VIEWS_WITH_IDS.put(ResourceIds.secondAppCompatImage, 36);
        VIEWS_WITH_IDS.put(ResourceIds.secondConstraintLayout, 37);
        VIEWS_WITH_IDS.put(ResourceIds.textView, 38);
        VIEWS_WITH_IDS.put(ResourceIds.firstImageView, 39);
        VIEWS_WITH_IDS.put(ResourceIds.fourthFontText, 40);
        VIEWS_WITH_IDS.put(ResourceIds.firstFontButton, 41);
        VIEWS_WITH_IDS.put(ResourceIds.maxEarningModalView, 42);
        VIEWS_WITH_IDS.put(ResourceIds.fifthFontText, 43);
        VIEWS_WITH_IDS.put(ResourceIds.secondImageView, 44);
        VIEWS_WITH_IDS.put(ResourceIds.sixthFontText, 45);
        VIEWS_WITH_IDS.put(ResourceIds.seventhFontText, 46);
        VIEWS_WITH_IDS.put(ResourceIds.secondFontButton, 47);
        VIEWS_WITH_IDS.put(ResourceIds.eighthFontText, 48);
        VIEWS_WITH_IDS.put(ResourceIds.eighthLinearLayout, 49);
        VIEWS_WITH_IDS.put(ResourceIds.ninthLinearLayout, 50);
    }
}
