/*
 * Connects one EventSlipItem to a slip row in both directions. Setting the item through
 * setVariable or setEventSlipItem registers it as observable slot 0, so its property changes reach
 * onFieldChange and onChangeItem. Those record dirty bits and let the framework schedule
 * executeBindings(), which reads the getters and writes the views. Clicks on six views come back
 * through IndexedClickListener to onIndexClicked and from there to item methods, and edits to
 * amountInput flow back through misliUpdater into setMisli. dirtyFlags is shared by these paths
 * and is changed and read under the lock on this.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.models.observables.EventSlipItem;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MaxEarningModalView;

import app.binding.ViewBindings;
import app.resources3.IdResources;
import app.ui.listeners.IndexedClickListener;

/**
 * Binds one EventSlipItem to the slip row views. Each observed field of the item owns one dirty
 * bit, and executeBindings() redraws only the view groups whose mask shares a bit with the pending flags.
 */
public class EventSlipItemBinding2 extends EventSlipBaseBinding implements IndexedClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids of the views that are located by id rather than by binding tag, mapped to their slots 16
     * to 33.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * These are built once in the constructor and attached only in the bit-256 pass, and each one
     * reports back to onIndexClicked with its own index.
     */
    public final View.OnClickListener clearClick;
    public final View.OnClickListener infoClick;
    public final View.OnClickListener playClick;
    public final View.OnClickListener saveClick;
    public final View.OnClickListener settingsClick;
    public final View.OnClickListener systemClick;
    /**
     * These two icons fade to alpha 0.4 while the matching row is disabled: plusIcon follows
     * headerRow and minusIcon follows topRow.
     */
    public final AppCompatImageView plusIcon;
    public final AppCompatImageView minusIcon;

    /**
     * The layout root from slot 0, kept here rather than passed to the base class.
     */
    public final LinearLayout rootLayout;

    /**
     * Inverse half of the amountInput binding, attached in the bit-256 pass. On each text change
     * it reads the field's text and writes it to the current item, and writes nothing while no
     * item is bound.
     */
    public androidx.databinding.InverseBindingListener misliUpdater = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String readText = ViewBindings.readText(EventSlipItemBinding2.this.amountInput);

            EventSlipItem eventSlipItem = EventSlipItemBinding2.this.eventSlipItem;
            if (eventSlipItem != null) {
                eventSlipItem.setMisli(readText);
            }
        }
    };
    /**
     * Starts with every bit set; the invalidateAll() call at the end of the constructor then replaces this
     * with 256.
     */
    public long dirtyFlags = -1L;

    static {
        // Maps view ids to slots in the constructor's array. For example, slipContainer goes to
        // slot 16, and the constructor casts bindings[16] to ConstraintLayout, so a slot and its
        // cast must change together.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(IdResources.slipContainer, 16);

        sparseIntArray.put(IdResources.slipFirstImage, 17);
        sparseIntArray.put(IdResources.slipSecondImage, 18);
        sparseIntArray.put(IdResources.slipThirdImage, 19);
        sparseIntArray.put(IdResources.slipFirstDivider, 20);

        sparseIntArray.put(IdResources.slipFirstRow, 21);

        sparseIntArray.put(IdResources.slipSecondRow, 22);

        sparseIntArray.put(IdResources.slipFirstLabel, 23);

        sparseIntArray.put(IdResources.slipRelativeLayout, 24);

        sparseIntArray.put(IdResources.slipThirdRow, 25);


        sparseIntArray.put(IdResources.slipSecondLabel, 26);

        sparseIntArray.put(IdResources.slipSecondDivider, 27);

        sparseIntArray.put(IdResources.slipFourthRow, 28);

        sparseIntArray.put(IdResources.slipSecondContainer, 29);

        sparseIntArray.put(IdResources.slipThirdContainer, 30);

        sparseIntArray.put(IdResources.slipFourthContainer, 31);

        sparseIntArray.put(IdResources.slipThirdLabel, 32);

        sparseIntArray.put(IdResources.maxEarningModal, 33);
    }

    /**
     * The 34 slots cover indices 0 to 33. Slots 16 to 33 are resolved through sViewsWithIds, and
     * slots 0 to 15 through the tags on views that are bound by expressions.
     */
    public EventSlipItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                mapBindings(
                        bindingComponent,
                        view,
                        34,
                        includes,
                        sViewsWithIds
                )
        );
    }

    public EventSlipItemBinding2(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        // Each bindings index must match the slot the view was placed in. A wrong index hands over
        // the wrong view or throws ClassCastException.
        super(
                bindingComponent,
                view,
                1,
                (CustomFontText) bindings[12],
                (ImageView) bindings[17],
                (CustomFontText) bindings[14],
                (AppCompatEditText) bindings[8],
                (RelativeLayout) bindings[6],
                (RelativeLayout) bindings[9],
                (ImageView) bindings[19],
                (ConstraintLayout) bindings[16],
                (CustomFontButton) bindings[15],
                (ImageView) bindings[18],
                (ConstraintLayout) bindings[4],
                (AppCompatTextView) bindings[5],
                (CustomFontText) bindings[11],
                (ImageView) bindings[13],
                (ConstraintLayout) bindings[30],
                (LinearLayout) bindings[21],
                (ConstraintLayout) bindings[31],
                (LinearLayout) bindings[25],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[22],
                (ConstraintLayout) bindings[29],
                (LinearLayout) bindings[28],
                (MaxEarningModalView) bindings[33],
                (RelativeLayout) bindings[24],
                (TextView) bindings[32],
                (TextView) bindings[26],
                (TextView) bindings[23],
                (View) bindings[20],
                (View) bindings[27]
        );
        // mapBindings finds expression-bound views by their tags, and each tag is cleared once its
        // view is stored in a field.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountInput.setTag(null);
        this.topRow.setTag(null);
        this.headerRow.setTag(null);
        this.cashoutButton.setTag(null);
        this.oddsLayout.setTag(null);
        this.oddsLabel.setTag(null);
        this.oddsValue.setTag(null);
        this.statusIcon.setTag(null);
        this.detailsRowC.setTag(null);
        this.detailsRowD.setTag(null);
        this.detailsRowE.setTag(null);
        // Slots 0, 10 and 7 are not passed to the base class and are held as fields of this class
        // instead.
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[10];
        this.plusIcon = appCompatImageView;
        appCompatImageView.setTag(null);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) bindings[7];
        this.minusIcon = appCompatImageView2;
        appCompatImageView2.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it.
        setRootTag(view);
        // The index given to each listener selects its branch in onClick, so 6 must stay paired
        // with play and 1 with settings. They are assigned before invalidateAll(), so the bit-256 pass never
        // binds a null listener.
        this.playClick = new IndexedClickListener(this, 6);
        this.saveClick = new IndexedClickListener(this, 2);
        this.clearClick = new IndexedClickListener(this, 3);
        this.systemClick = new IndexedClickListener(this, 4);
        this.infoClick = new IndexedClickListener(this, 5);
        this.settingsClick = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((EventSlipItem) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 264 is the id of the item variable. Other ids return false so the caller knows the
        // variable is not handled here, and a value of another type throws ClassCastException.
        if (264 != variableId) {
            return false;
        }
        setEventSlipItem((EventSlipItem) variable);

        return true;
    }

    @Override
    public void setEventSlipItem(EventSlipItem eventSlipItem) {
        // updateRegistration moves the change listener from the previous item to the new one
        // before the field is replaced, so changes on the old item stop reaching onChangeItem.
        updateRegistration(0, eventSlipItem);
        this.eventSlipItem = eventSlipItem;
        synchronized (this) {
            // Bit 1 is in every mask executeBindings() tests, so swapping the item refreshes every group. A null
            // item rebinds all views to null text and listeners.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    /**
     * Maps each item property id to its own dirty bit: 0 (all properties) to 1, 236 to 2, 147 to
     * 4, 149 to 8, 174 to 16, 250 to 32, 249 to 64 and 246 to 128. For example, a change to 149
     * sets bit 8, and among the write masks only 265 contains it, so the next pass rewrites just
     * the amountInput text.
     */
    public final boolean onChangeItem(EventSlipItem eventSlipItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 236) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 147) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 149) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 174) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 250) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 249) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 246) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
    }

    @Override
    public final void onIndexClicked(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                EventSlipItem eventSlipItem = this.eventSlipItem;
                if (eventSlipItem != null) {
                    eventSlipItem.onSettingsButtonClicked();
                    return;
                }
                return;
            case 2:
                EventSlipItem eventSlipItem2 = this.eventSlipItem;
                if (eventSlipItem2 != null) {
                    eventSlipItem2.onSaveButtonClicked();
                    return;
                }
                return;
            case 3:
                EventSlipItem eventSlipItem3 = this.eventSlipItem;
                if (eventSlipItem3 != null) {
                    eventSlipItem3.onClearButtonClicked();
                    return;
                }
                return;
            case 4:
                EventSlipItem eventSlipItem4 = this.eventSlipItem;
                if (eventSlipItem4 != null) {
                    eventSlipItem4.onSystemClicked();
                    return;
                }
                return;
            case 5:
                EventSlipItem eventSlipItem5 = this.eventSlipItem;
                if (eventSlipItem5 != null) {
                    eventSlipItem5.onInfoClicked();
                    return;
                }
                return;
            case 6:
                EventSlipItem eventSlipItem6 = this.eventSlipItem;
                if (eventSlipItem6 != null) {
                    eventSlipItem6.onPlayClicked();
                    return;
                }
                return;

            // Indices other than 1 to 6 are ignored.
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        String totalEarnings;
        String misli;
        int maxCouponPrice;
        TextWatcher textWatcher;
        View.OnFocusChangeListener onFocusChangeListener;
        View.OnClickListener minusClick;
        View.OnClickListener plusClick;
        boolean minusEnabled;
        float plusAlpha;
        float minusAlpha;
        String totalRatio;
        String systemText;
        String totalPrice;
        long dirtyFlags;
        boolean plusEnabled = false;

        // The flags are copied and cleared in one locked step, so a change that arrives while the
        // views are being written sets a fresh bit and is drawn in a later pass instead of being
        // lost.
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
        // The item is read once and every getter below is called on this reference; each guard
        // also sends a null item to the defaults.
        EventSlipItem eventSlipItem = this.eventSlipItem;
        // 511 covers bits 1 to 256, which are all the bits that onChangeItem, setEventSlipItem or
        // invalidateAll can set. When none of them is set, the else-branch defaults are used and
        // no write block below runs.
        if ((511 & dirtyFlags) != 0) {
            // 273 is 256, 16 and 1: a full refresh, property 174 or a new item. A null item leaves
            // plusEnabled false.
            if ((dirtyFlags & 273) != 0) {
                if (eventSlipItem != null) {
                    plusEnabled = eventSlipItem.isPlusEnabled();
                }
                if ((dirtyFlags & 273) != 0) {
                    dirtyFlags |= plusEnabled ? 1024 : 512;
                }
                // An enabled row gives full opacity and a disabled one gives 0.4, so an item whose
                // isPlusEnabled() is false shows plusIcon at 40 percent.
                plusAlpha = plusEnabled ? 1.0f : 0.4f;
            } else {
                plusEnabled = false;
                plusAlpha = 0.0f;
            }
            // 257 is 256 and 1. The watcher, maxCouponPrice and the focus and click listeners have
            // no property bit of their own, so they change only on a full refresh or a new item.
            if ((dirtyFlags & 257) != 0 && eventSlipItem != null) {
                textWatcher = eventSlipItem.getMisliTextWatcher();
                maxCouponPrice = eventSlipItem.getMaxCouponPrice();
                minusClick = eventSlipItem.getMinusClick();
                onFocusChangeListener = eventSlipItem.getFocusChangeListener();
                plusClick = eventSlipItem.getPlusClick();
            } else {
                maxCouponPrice = 0;
                textWatcher = null;
                minusClick = null;
                onFocusChangeListener = null;
                plusClick = null;
            }
            // 265 is 256, 8 and 1, which adds property 149.
            if ((dirtyFlags & 265) != 0 && eventSlipItem != null) {
                misli = eventSlipItem.getMisli();
            } else {
                misli = null;
            }
            // 289 adds property 250 to 256 and 1.
            if ((dirtyFlags & 289) != 0 && eventSlipItem != null) {
                totalRatio = eventSlipItem.getTotalRatio();
            } else {
                totalRatio = null;
            }
            // 259 adds property 236.
            if ((dirtyFlags & 259) != 0 && eventSlipItem != null) {
                systemText = eventSlipItem.getSystemText();
            } else {
                systemText = null;
            }
            // 261 adds property 147, and minusEnabled and minusAlpha follow the same rule as the
            // plus pair.
            if ((dirtyFlags & 261) != 0) {
                if (eventSlipItem != null) {
                    minusEnabled = eventSlipItem.isMinusEnabled();
                } else {
                    minusEnabled = false;
                }
                if ((dirtyFlags & 261) != 0) {
                    dirtyFlags |= minusEnabled ? 4096 : 2048;
                }
                minusAlpha = minusEnabled ? 1.0f : 0.4f;
            } else {
                minusAlpha = 0.0f;
                minusEnabled = false;
            }
            // 321 adds property 249.
            if ((dirtyFlags & 321) != 0 && eventSlipItem != null) {
                totalPrice = eventSlipItem.getTotalPrice();
            } else {
                totalPrice = null;
            }
            // 385 adds property 246.
            if ((dirtyFlags & 385) != 0 && eventSlipItem != null) {
                totalEarnings = eventSlipItem.getTotalEarnings();
            } else {
                totalEarnings = null;
            }
        } else {
            minusAlpha = 0.0f;
            totalEarnings = null;
            totalRatio = null;
            onFocusChangeListener = null;
            textWatcher = null;
            minusClick = null;
            plusClick = null;
            systemText = null;
            minusEnabled = false;
            totalPrice = null;
            maxCouponPrice = 0;
            plusAlpha = 0.0f;
            misli = null;
        }
        // Each write block tests the same mask as the read that filled its value, so a view is
        // touched only when its value was just read.
        if ((dirtyFlags & 321) != 0) {
            TextViewBindingAdapter.setText(this.titleText, totalPrice);
        }
        if ((dirtyFlags & 385) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, totalEarnings);
        }
        // amountInput gets its focus listener, mask limit and watcher; the minus click goes to
        // topRow and the plus click goes to headerRow.
        if ((dirtyFlags & 257) != 0) {
            ViewBindings.bindFocusChangeListener(this.amountInput, onFocusChangeListener);
            ViewBindings.bindMaskedText(this.amountInput, maxCouponPrice);
            ViewBindings.bindTextWatcher(this.amountInput, textWatcher);
            this.topRow.setOnClickListener(minusClick);
            this.headerRow.setOnClickListener(plusClick);
        }
        if ((dirtyFlags & 265) != 0) {
            ViewBindings.bindIntegerText(this.amountInput, misli);
        }
        // The inverse listener and the six click listeners are fields fixed in the constructor, so
        // they are attached only on a full refresh and not on an item change.
        if ((dirtyFlags & 256) != 0) {
            ViewBindings.bindTextChangedCallback(this.amountInput, this.misliUpdater);
            this.cashoutButton.setOnClickListener(this.playClick);
            this.oddsLayout.setOnClickListener(this.systemClick);
            this.statusIcon.setOnClickListener(this.infoClick);
            this.detailsRowC.setOnClickListener(this.clearClick);
            this.detailsRowD.setOnClickListener(this.saveClick);
            this.detailsRowE.setOnClickListener(this.settingsClick);
        }
        if ((dirtyFlags & 261) != 0) {
            this.topRow.setEnabled(minusEnabled);
            // View.setAlpha exists only from API level 11, so on older devices only setEnabled
            // applies.
            if (getBuildSdkInt() >= 11) {
                this.minusIcon.setAlpha(minusAlpha);
            }
        }
        if ((dirtyFlags & 273) != 0) {
            this.headerRow.setEnabled(plusEnabled);
            if (getBuildSdkInt() >= 11) {
                this.plusIcon.setAlpha(plusAlpha);
            }
        }
        if ((dirtyFlags & 259) != 0) {
            TextViewBindingAdapter.setText(this.oddsLabel, systemText);
        }
        if ((dirtyFlags & 289) != 0) {
            TextViewBindingAdapter.setText(this.oddsValue, totalRatio);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the time between a change and the next
            // executeBindings().
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 0x100 makes every binding group refresh on the next pass.
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        requestRebind();
    }
}
