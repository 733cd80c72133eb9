/*
 * Binds a coupon result screen to a CouponSuccessItem. The item's flags become view visibilities,
 * texts, a text color and button backgrounds, and button clicks and the odds checkbox are routed
 * back to the item. setCouponSuccessItem and onChangeItem set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits and reapplies only the groups they
 * cover: 0x1 redoes everything derived from the item, 0x2 redoes only the live-dependent
 * backgrounds, and 0x4, set by invalidateAll, also attaches the nine listeners. Each listener is
 * built with this object as callback and a fixed id, and it reads the current item only when a
 * view is used.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CheckBoxBindings;
import app.binding.ViewBindings;
import app.ui.listeners.IndexedCheckedChangeListener;
import app.ui.listeners.IndexedClickListener;
import app.resources3.ColorResources;
import app.resources3.DrawableResources;
import app.resources3.ResourceIds;

import com.milavo.android.models.observables.CouponSuccessItem;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public class CouponSuccessBinding3 extends CouponSuccessBinding2 implements IndexedClickListener.ClickCallback, IndexedCheckedChangeListener.CheckedCallback {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that carry no binding expressions to their slots in the
     * bindings array. The three entries take slots 19, 20 and 21, the last of the 22 slots that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.rd, 19);
        sViewsWithIds.put(ResourceIds.L0, 20);
        sViewsWithIds.put(ResourceIds.J0, 21);
    }

    /**
     * The listeners are created once in the constructor and attached to views only in a pass where
     * bit 0x4 is set.
     */
    @Nullable
    public final CompoundButton.OnCheckedChangeListener oddsCheckedListener;
    @Nullable
    public final View.OnClickListener shareClickListener;
    @Nullable
    public final View.OnClickListener goBackClickListener;
    @Nullable
    public final View.OnClickListener goBackSecondaryClickListener;
    @Nullable
    public final View.OnClickListener playAgainFailClickListener;
    @Nullable
    public final View.OnClickListener goToCouponsClickListener;
    @Nullable
    public final View.OnClickListener goToCouponsButtonListener;
    @Nullable
    public final View.OnClickListener newCouponClickListener;
    @Nullable
    public final View.OnClickListener playAgainClickListener;
    /**
     * Starts at -1, so hasPendingBindings is true before the constructor's invalidateAll replaces
     * it with 4. The low bits are 0x1 for an item change, 0x2 for a change to item field 124 and
     * 0x4 for full invalidation. The higher bits are only ever ORed into the local copy inside
     * executeBindings and are never stored here.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views without a named superclass field are kept here under their slot number, so
     * mboundView14 is bindings[14].
     */
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView11;
    @NonNull
    public final MisliButton mboundView14;
    @NonNull
    public final MisliButton mboundView15;
    @NonNull
    public final ConstraintLayout mboundView16;
    @NonNull
    public final MisliButton mboundView17;
    @NonNull
    public final MisliButton mboundView18;
    @NonNull
    public final MisliButton mboundView8;
    @NonNull
    public final MisliButton mboundView9;

    public CouponSuccessBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 22-entry array. Slot 0 is the root,
        // tagged views go to their tag's slot, and views listed in sViewsWithIds go to their
        // mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public CouponSuccessBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings)
     {
        // The 1 is the count of observed local fields and matches the single field id 0 handled in
        // onFieldChange. Views are passed in the superclass parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (CustomFontText) bindings[21]
            , (CustomFontText) bindings[20]
            , (MisliButton) bindings[6]
            , (MisliButton) bindings[10]
            , (AppCompatCheckBox) bindings[13]
            , (CustomFontText) bindings[5]
            , (AppCompatImageView) bindings[19]
            , (LinearLayout) bindings[7]
            , (AppCompatImageView) bindings[2]
            , (CustomFontText) bindings[3]
            , (CustomFontText) bindings[4]
            , (MisliButton) bindings[12]
            );
        // Clearing each bound view's tag removes the binding tag that mapBindings used to find it,
        // which leaves the view's tag free for other use.
        this.firstButton.setTag((String) null);
        this.secondButton.setTag((String) null);
        this.checkBox.setTag((String) null);
        this.amountText.setTag((String) null);
        this.detailsLayout.setTag((String) null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag((String) null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag((String) null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag((String) null);
        this.mboundView14 = (MisliButton) bindings[14];
        this.mboundView14.setTag((String) null);
        this.mboundView15 = (MisliButton) bindings[15];
        // Unlike the other views, this one keeps a string tag instead of having its tag cleared.
        this.mboundView15.setTag("btn_play_again_fail");
        this.mboundView16 = (ConstraintLayout) bindings[16];
        this.mboundView16.setTag((String) null);
        this.mboundView17 = (MisliButton) bindings[17];
        this.mboundView17.setTag((String) null);
        this.mboundView18 = (MisliButton) bindings[18];
        this.mboundView18.setTag((String) null);
        this.mboundView8 = (MisliButton) bindings[8];
        this.mboundView8.setTag((String) null);
        this.mboundView9 = (MisliButton) bindings[9];
        this.mboundView9.setTag((String) null);
        this.arrowImage.setTag((String) null);
        this.noteText.setTag((String) null);
        this.footerText.setTag((String) null);
        this.actionButton.setTag((String) null);
        // Stores this binding on the root view, so the library can look the binding up from that
        // view later.
        setRootTag(root);

        // Each id given here must match a case in onIndexClicked, or onIndexChecked for
        // 5. Ids 1 and 9, 2 and 7, and 6 and 8 reach the same item method.
        oddsCheckedListener = new IndexedCheckedChangeListener(this, 5);
        shareClickListener = new IndexedClickListener(this, 4);
        goBackClickListener = new IndexedClickListener(this, 6);
        goBackSecondaryClickListener = new IndexedClickListener(this, 8);
        playAgainFailClickListener = new IndexedClickListener(this, 7);
        goToCouponsClickListener = new IndexedClickListener(this, 1);
        goToCouponsButtonListener = new IndexedClickListener(this, 9);
        newCouponClickListener = new IndexedClickListener(this, 3);
        playAgainClickListener = new IndexedClickListener(this, 2);
        // Sets mDirtyFlags to 4 and requests a rebind. The first executeBindings therefore
        // attaches all listeners, and because 4 also passes the 0x5 and 0x7 masks, it applies the
        // null-item state before any item is set.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item registered by updateRegistration in setCouponSuccessItem. A
        // true result makes the base class schedule a rebind; false leaves the binding alone.
        switch (localFieldId) {
            case 0:
                return onChangeItem((CouponSuccessItem) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 marks the whole item dirty (0x1). Field 124 marks only 0x2, which in executeBindings refreshes
     * just the isLive-dependent button backgrounds. Any other field id returns false and schedules
     * nothing.
     */
    public final boolean onChangeItem(CouponSuccessItem item, int fieldId) {
        if (fieldId == 0) {
            // Every read and write of mDirtyFlags happens under this object's lock. A change that
            // arrives while executeBindings runs therefore lands in the fresh flags and is not
            // wiped by that pass's reset.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 124) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 264 is accepted; any other id returns false and leaves the binding unchanged.
        // Under 264, a non-null value of another type fails the cast with ClassCastException,
        // while null is passed through and clears the item.
        if (264 == variableId) {
            setCouponSuccessItem((CouponSuccessItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCouponSuccessItem(@Nullable CouponSuccessItem CouponSuccessItem) {
        // Moves observation from the previous item to this one under local field 0, so the new
        // item's later property changes reach onFieldChange. A null item leaves nothing observed.
        updateRegistration(0, CouponSuccessItem);
        this.couponSuccessItem = CouponSuccessItem;
        synchronized (this) {
            // Bit 0x1 alone is enough for a full recompute in executeBindings. The listeners attached under 0x4
            // read couponSuccessItem at click time, so they need no reattaching.
            mDirtyFlags |= 0x1L;
        }
        // This id matches the variable id accepted in setVariable.
        notifyPropertyChanged(264);
        // The rebind is scheduled rather than run here. Several setter calls made before the pass
        // runs are merged into one executeBindings, with their bits ORed together.
        super.requestRebind();
    }

    @Override
    public final void onIndexClicked(int id, View view) {
        // Each case reads the item field into a local once before the null check, so the call
        // cannot see a null that was set between check and use. With no item, a click does
        // nothing. Id 5 belongs to the checkbox and, like any unknown id, falls to default.
        switch (id) {
            case 1: {
                CouponSuccessItem couponSuccessItem = this.couponSuccessItem;
                if (couponSuccessItem != null) {
                    couponSuccessItem.onGoToCouponsButton();
                }
                return;
            }
            case 2: {
                CouponSuccessItem couponSuccessItem = this.couponSuccessItem;
                if (couponSuccessItem != null) {
                    couponSuccessItem.onPlayAgainButton(view);
                }
                return;
            }
            case 3: {
                CouponSuccessItem couponSuccessItem = this.couponSuccessItem;
                if (couponSuccessItem != null) {
                    couponSuccessItem.onNewCouponButton();
                }
                return;
            }
            case 4: {
                CouponSuccessItem couponSuccessItem = this.couponSuccessItem;
                if (couponSuccessItem != null) {
                    couponSuccessItem.onShareOnSocialButton();
                }
                return;
            }
            case 6: {
                CouponSuccessItem couponSuccessItem = this.couponSuccessItem;
                if (couponSuccessItem != null) {
                    couponSuccessItem.onGoBackButton();
                }
                return;
            }
            case 7: {
                CouponSuccessItem couponSuccessItem = this.couponSuccessItem;
                if (couponSuccessItem != null) {
                    couponSuccessItem.onPlayAgainButton(view);
                }
                return;
            }
            case 8: {
                CouponSuccessItem couponSuccessItem = this.couponSuccessItem;
                if (couponSuccessItem != null) {
                    couponSuccessItem.onGoBackButton();
                }
                return;
            }
            case 9: {
                CouponSuccessItem couponSuccessItem = this.couponSuccessItem;
                if (couponSuccessItem != null) {
                    couponSuccessItem.onGoToCouponsButton();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onIndexChecked(int id, CompoundButton button, boolean checked) {
        // The id and button are not used. In this class only the listener built with id 5 is a
        // checked-change listener, so it forwards just the new checked state.
        CouponSuccessItem couponSuccessItem = this.couponSuccessItem;
        if (couponSuccessItem != null) {
            couponSuccessItem.onAcceptOddsCheckedChanged(checked);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking the flags and zeroing them in one locked step means a bit set by a concurrent
        // setter either belongs to this pass or triggers the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The item is read once, so every getter in this pass is called on the same object even if
        // setCouponSuccessItem runs meanwhile.
        CouponSuccessItem couponSuccessItem = this.couponSuccessItem;
        // These defaults stand for a null item. Each local is written and applied under the same
        // mask, so a value from a skipped branch is never applied.
        boolean isItemLive = false;
        int firstButtonVisibility = 0;
        int itemSuccessInfoVisibility = 0;
        int itemErrorMsgVisibility = 0;
        int itemSuccessImageSource = 0;
        int itemFailBindingMap3 = 0;
        int itemFailBindingMap1 = 0;
        int itemFailActionButtonStateBindingMap1 = 0;
        int itemInsufficientBalanceStateBindingMap3 = 0;
        int itemInsufficientBalanceStateBindingMap2 = 0;
        int itemLateBindingMap3 = 0;
        int itemLateBindingMap2 = 0;
        int itemOddChangedErrorBindingMap1 = 0;
        int goBackTextColor = 0;
        Drawable itemGoBackButtonDrawable = null;
        Drawable firstButtonDrawable = null;
        Drawable secondButtonDrawable = null;
        Drawable mboundView8Drawable = null;
        Drawable mboundView9Drawable = null;
        String itemSocialButtonText = null;
        SpannableString itemErrorMessage = null;
        String itemMessage = null;
        String itemFailActionButtonText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // With a null item all flags stay false. detailsLayout, firstButton, mboundView1 and
            // mboundView14 are shown, while checkBox, mboundView11, mboundView15, mboundView16 and
            // actionButton are hidden. Texts become null and image resource 0 is bound.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean itemFail = false;
                boolean itemFailActionButtonState = false;
                boolean itemInsufficientBalanceState = false;
                boolean itemLate = false;
                boolean itemOddChangedError = false;
                boolean itemFailButtonDefaultBackground = false;
                // For a null item the getters are skipped. itemErrorMsgVisibility and
                // itemSuccessInfoVisibility stay at 0, which is View.VISIBLE, so amountText and
                // footerText stay shown, with null text on amountText.
                if (couponSuccessItem != null) {
                    itemSuccessInfoVisibility = couponSuccessItem.getSuccessInfoVisibility();
                    itemFail = couponSuccessItem.isFail();
                    itemSocialButtonText = couponSuccessItem.getSocialButtonText();
                    itemErrorMessage = couponSuccessItem.getErrorMessage();
                    itemFailActionButtonState = couponSuccessItem.getFailActionButtonState();
                    itemMessage = couponSuccessItem.getMessage();
                    itemInsufficientBalanceState = couponSuccessItem.getInsufficientBalanceState();
                    itemLate = couponSuccessItem.isLate();
                    itemErrorMsgVisibility = couponSuccessItem.getErrorMsgVisibility();
                    itemSuccessImageSource = couponSuccessItem.getSuccessImageSource();
                    itemOddChangedError = couponSuccessItem.isOddChangedError();
                    itemFailButtonDefaultBackground = couponSuccessItem.isFailButtonDefaultBackground();
                    itemFailActionButtonText = couponSuccessItem.getFailActionButtonText();
                }
                // The higher bits only record which branch was taken
                dirtyFlags |= itemFail ? 0x40001000L : 0x20000800L;
                dirtyFlags |= itemFailActionButtonState ? 0x4000L : 0x2000L;
                dirtyFlags |= itemInsufficientBalanceState ? 0x10000400L : 0x8000200L;
                dirtyFlags |= itemLate ? 0x1000040L : 0x800020L;
                dirtyFlags |= itemOddChangedError ? 0x100000L : 0x80000L;
                dirtyFlags |= itemFailButtonDefaultBackground ? 0x410000L : 0x208000L;

                // Each boolean drives a pair of opposite visibilities. For example, isFail true
                // gives detailsLayout GONE, mboundView11 VISIBLE and, further down, firstButton
                // GONE; false reverses all three.
                itemFailBindingMap3 = itemFail ? View.GONE : View.VISIBLE;
                itemFailBindingMap1 = itemFail ? View.VISIBLE : View.GONE;
                itemFailActionButtonStateBindingMap1 = itemFailActionButtonState ? View.VISIBLE : View.GONE;
                // An insufficient balance hides mboundView14 and shows actionButton. In the same
                // way, a late item hides mboundView1 and shows mboundView16.
                itemInsufficientBalanceStateBindingMap3 = itemInsufficientBalanceState ? View.GONE : View.VISIBLE;
                itemInsufficientBalanceStateBindingMap2 = itemInsufficientBalanceState ? View.VISIBLE : View.GONE;
                itemLateBindingMap3 = itemLate ? View.GONE : View.VISIBLE;
                itemLateBindingMap2 = itemLate ? View.VISIBLE : View.GONE;
                // The odds checkbox and mboundView15 appear only when their own flags are true.
                // Otherwise they are GONE and take no space.
                itemOddChangedErrorBindingMap1 = itemOddChangedError ? View.VISIBLE : View.GONE;
                // The same flag picks both the text color and the background of mboundView14, so
                // the two always change together. getColorFromResource resolves the color against
                // that view's context.
                goBackTextColor = getColorFromResource(this.mboundView14,
                        itemFailButtonDefaultBackground ? ColorResources.u0 : ColorResources.Y);
                itemGoBackButtonDrawable = AppCompatResources.getDrawable(this.mboundView14.getContext(),
                        itemFailButtonDefaultBackground ? DrawableResources.s : DrawableResources.y);
                dirtyFlags |= !itemFail ? 0x10L : 0x8L;
                firstButtonVisibility = itemFail ? View.GONE : View.VISIBLE;
            }

            // isLive is read outside the 0x5 block, so a field-124 change alone (flags 0x2) still
            // recomputes it. 0x2 passes the 0x7 test but not the 0x5 test, so texts and
            // visibilities are left untouched.
            if (couponSuccessItem != null) {
                isItemLive = couponSuccessItem.isLive();
            }
            dirtyFlags |= isItemLive ? 0x104040100L : 0x82020080L;
            // firstButton and secondButton share one live/not-live drawable pair, and mboundView8
            // and mboundView9 share another. Each drawable is loaded against its own view's
            // context, and a null item counts as not live.
            secondButtonDrawable = AppCompatResources.getDrawable(this.secondButton.getContext(),
                    isItemLive ? DrawableResources.h : DrawableResources.s);
            mboundView9Drawable = AppCompatResources.getDrawable(this.mboundView9.getContext(),
                    isItemLive ? DrawableResources.z : DrawableResources.y);
            mboundView8Drawable = AppCompatResources.getDrawable(this.mboundView8.getContext(),
                    isItemLive ? DrawableResources.z : DrawableResources.y);
            firstButtonDrawable = AppCompatResources.getDrawable(this.firstButton.getContext(),
                    isItemLive ? DrawableResources.h : DrawableResources.s);
        }
        // 0x4 is set only by invalidateAll. Neither setCouponSuccessItem nor a field change sets it, so later
        // passes reuse these listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setOnClickListener(goToCouponsClickListener);
            this.secondButton.setOnClickListener(shareClickListener);
            CheckBoxBindings.bindCheckedListener(this.checkBox, oddsCheckedListener, null);
            this.mboundView14.setOnClickListener(goBackClickListener);
            this.mboundView15.setOnClickListener(playAgainFailClickListener);
            this.mboundView17.setOnClickListener(goBackSecondaryClickListener);
            this.mboundView18.setOnClickListener(goToCouponsButtonListener);
            this.mboundView8.setOnClickListener(playAgainClickListener);
            this.mboundView9.setOnClickListener(newCouponClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applied under 0x7, the same mask that loaded the drawables. A live-state change
            // therefore reaches these four backgrounds even when nothing else is rebound.
            ViewBindingAdapter.setBackground(this.firstButton, firstButtonDrawable);
            ViewBindingAdapter.setBackground(this.secondButton, secondButtonDrawable);
            ViewBindingAdapter.setBackground(this.mboundView8, mboundView8Drawable);
            ViewBindingAdapter.setBackground(this.mboundView9, mboundView9Drawable);
        }
        // TextViewBindingAdapter.setText returns early when the new text equals the current one,
        // so a rebind does not reset texts that are unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            this.firstButton.setVisibility(firstButtonVisibility);
            TextViewBindingAdapter.setText(this.secondButton, itemSocialButtonText);
            this.checkBox.setVisibility(itemOddChangedErrorBindingMap1);
            // amountText shows the item's error message, a SpannableString. Its visibility comes
            // straight from getErrorMsgVisibility rather than from a boolean.
            TextViewBindingAdapter.setText(this.amountText, itemErrorMessage);
            this.amountText.setVisibility(itemErrorMsgVisibility);
            this.detailsLayout.setVisibility(itemFailBindingMap3);
            this.mboundView1.setVisibility(itemLateBindingMap3);
            this.mboundView11.setVisibility(itemFailBindingMap1);
            ViewBindingAdapter.setBackground(this.mboundView14, itemGoBackButtonDrawable);
            this.mboundView14.setTextColor(goBackTextColor);
            this.mboundView14.setVisibility(itemInsufficientBalanceStateBindingMap3);
            TextViewBindingAdapter.setText(this.mboundView15, itemFailActionButtonText);
            this.mboundView15.setVisibility(itemFailActionButtonStateBindingMap1);
            this.mboundView16.setVisibility(itemLateBindingMap2);
            ViewBindings.bindImageResource(this.arrowImage, itemSuccessImageSource);
            TextViewBindingAdapter.setText(this.noteText, itemMessage);
            this.footerText.setVisibility(itemSuccessInfoVisibility);
            this.actionButton.setVisibility(itemInsufficientBalanceStateBindingMap2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier 0x1 and 0x2 bits are dropped. Nothing is lost,
            // because 4 alone passes every mask in executeBindings and also reattaches the
            // listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
