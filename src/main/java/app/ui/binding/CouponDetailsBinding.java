/*
 * Binds the coupon detail screen to a CouponDetailState and a WelbeZoViewModel. The view model
 * supplies the recycler adapter and receives button and checkbox actions. Setters and field-change
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of the bits, clears them, reads only the getters the set bits call for and writes only
 * the affected views. User input flows the other way: two IndexedClickListener instances and one
 * IndexedCheckedChangeListener report back through onIndexClicked and onIndexChecked, which call
 * into the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.CheckBoxBindings;
import app.binding.RecyclerBindings;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.IndexedCheckedChangeListener;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import app.welbezo.coupon.CouponDetailState;
import app.welbezo.coupon.WelbeZoViewModel;
import app.list.MRecycleAdapter;
import app.resources3.IdResources;

/**
 * Binds CouponDetailState (observed, slot 0) and WelbeZoViewModel (not observed). Dirty bits:
 * 0x1 detail swap or all fields, 0x2 couponState swap, 0x4 multiplier, 0x8 total, 0x10 amount,
 * 0x20 useBonus, 0x40 full invalidation.
 */
public class CouponDetailsBinding extends AbstractCouponDetailBinding implements IndexedClickListener.ClickCallback, IndexedCheckedChangeListener.CheckedCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 18 are located by view id through this map. Slots 0 to 7 hold the root, the
        // five bound views and the two buttons, which are not looked up here.
        sViewsWithIds.put(IdResources.headerContainer, 8);
        sViewsWithIds.put(IdResources.footerGroup, 9);
        sViewsWithIds.put(IdResources.betFooter, 10);
        sViewsWithIds.put(IdResources.useBonusContainer, 11);
        sViewsWithIds.put(IdResources.reklamBox, 12);
        sViewsWithIds.put(IdResources.clearImage, 13);
        sViewsWithIds.put(IdResources.multiLine, 14);
        sViewsWithIds.put(IdResources.actionSpinner, 15);
        sViewsWithIds.put(IdResources.contentContainer, 16);
        sViewsWithIds.put(IdResources.textMulti, 17);
        sViewsWithIds.put(IdResources.scroll, 18);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final CustomIconButton firstButton;
    @NonNull
    public final CustomFontText secondButton;
    @Nullable
    public final View.OnClickListener firstClickListener;
    @Nullable
    public final View.OnClickListener secondClickListener;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener checkedListener;
    /**
     * Every read and write of these bits happens while holding this object's lock. That way a bit
     * set by a setter cannot be lost to the snapshot-and-clear in executeBindings.
     */
    public long dirtyFlags;

    public CouponDetailsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, sViewsWithIds));
    }

    public CouponDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used by the detail state. Slot 8 holds an included
        // layout, which is wrapped with FooterLayoutBinding.bind, or passed as null when that slot
        // is empty.
        super(bindingComponent, root, 1
                , (com.milavo.android.ui.views.CustomActionBarView) bindings[10]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[17]
                , bindings[8] != null ? FooterLayoutBinding.bind((View) bindings[8]) : null
                , (com.milavo.android.ui.views.CustomFontText) bindings[13]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.Spinner) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (com.milavo.android.ui.views.CustomFontText) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.milavo.android.ui.views.SPSuccessCouponView) bindings[18]
                , (com.milavo.android.ui.views.CustomFontText) bindings[3]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
        );
        this.dirtyFlags = -1L;
        this.infoText.setTag(null);
        this.amountText.setTag(null);
        this.recyclerView.setTag(null);
        this.totalText.setTag(null);
        // The checkbox is the one bound view given a non-null tag, the string "check". The other
        // bound views have their tags cleared.
        this.checkBox.setTag("check");
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton = (CustomIconButton) bindings[6];
        this.firstButton.setTag(null);
        this.secondButton = (CustomFontText) bindings[7];
        this.secondButton.setTag(null);
        setRootTag(root);
        // The source ids 2 and 3 tell onIndexClicked which button fired, and the checked listener
        // uses id 1. The listeners are created once here, but they are attached to views only
        // during a pass that carries bit 0x40.
        this.firstClickListener = new IndexedClickListener(this, 2);
        this.secondClickListener = new IndexedClickListener(this, 3);
        this.checkedListener = new IndexedCheckedChangeListener(this, 1);
        // Sets only 0x40, which every mask in executeBindings includes, so the first pass reads
        // every getter and attaches every listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 267 and 222 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and leaves the state untouched.
        if (267 == variableId) {
            setDetailState((CouponDetailState) variable);
        } else if (222 == variableId) {
            setCouponState((WelbeZoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCouponState(@Nullable WelbeZoViewModel CouponState) {

        // Only bit 0x2 is set, so the next pass refreshes the recycler adapter alone. Nothing
        // registers this object for changes, so a new adapter inside it is not shown until this
        // setter or invalidateAll runs again.
        this.couponState = CouponState;

        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    public void setDetailState(@Nullable CouponDetailState DetailState) {
        // updateRegistration moves the slot-0 change listener from the previous detail state to
        // this one, or drops it on null. As a result, onFieldChange only hears from the object
        // currently bound.
        updateRegistration(0, DetailState);
        this.detailState = DetailState;
        synchronized(this) {
            // Bit 0x1 is part of every detail mask, so swapping the object refreshes all four
            // detail-driven views in one pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onItemFieldChange((CouponDetailState) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id reported by the detail state into one dirty bit and returns true so a
     * rebind follows. Id 0 means every property changed and sets 0x1. Unknown ids return false and
     * schedule nothing. Example: a change to property 53 sets 0x10, and only the amount mask 0x51
     * contains that bit, so only amountText is rewritten.
     */
    public final boolean onItemFieldChange(CouponDetailState Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 245) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 254) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onIndexClicked(int sourceId, View callbackArg) {
        // Source 2 is the first button, which resets the view model, and source 3 is the second,
        // which places the wager. With no view model set, a click does nothing.
        switch(sourceId) {
            case 2: {
                // couponState
                WelbeZoViewModel couponState = this.couponState;
                // couponState != null
                boolean couponStateJavaLangObjectNull = false;



                couponStateJavaLangObjectNull = (couponState) != (null);
                if (couponStateJavaLangObjectNull) {


                    couponState.triggerReset();
                }
                break;
            }
            case 3: {
                // couponState
                WelbeZoViewModel couponState = this.couponState;
                // couponState != null
                boolean couponStateJavaLangObjectNull = false;



                couponStateJavaLangObjectNull = (couponState) != (null);
                if (couponStateJavaLangObjectNull) {


                    couponState.placeWager();
                }
                break;
            }
        }
    }

    /**
     * sourceId is not consulted because only one checked listener exists. The new state goes
     * straight to setUseBonus, and the checkbox is later rewritten from detailState.useBonus when
     * bit 0x20 or 0x1 arrives.
     */
    @Override
    public final void onIndexChecked(int sourceId, CompoundButton callbackArg, boolean idx) {
        // couponState
        WelbeZoViewModel couponState = this.couponState;
        // couponState != null
        boolean couponStateJavaLangObjectNull = false;



        couponStateJavaLangObjectNull = (couponState) != (null);
        if (couponStateJavaLangObjectNull) {


            couponState.setUseBonus(idx);
        }
    }

    @Override
    public void executeBindings() {
        // The snapshot and clear happen together under the lock, so bits set by a setter while
        // this pass runs survive for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the views receive when an object is null: null texts, an
        // unchecked box and a null adapter.
        java.lang.String detailStateInfo = null;
        MRecycleAdapter couponStateCouponList = null;
        java.lang.String detailStateTotal = null;
        boolean detailStateUseBonus = false;
        java.lang.String detailStateAmount = null;
        CouponDetailState detailState = this.detailState;
        WelbeZoViewModel couponState = this.couponState;

        // 0x7d is the union of every detail-driven bit (0x1, 0x4, 0x8, 0x10, 0x20, 0x40). When
        // only the view model changed (flags 0x2), all detail getters are skipped.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Each detail mask is that field's own bit plus 0x1 and 0x40. Here 0x49 combines the
            // total bit 0x8 with those two.
            if ((dirtyFlags & 0x49L) != 0) {
                if (detailState != null) {
                    // read detailState.total
                    detailStateTotal = detailState.getTotal();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (detailState != null) {
                    // read detailState.multiplier
                    detailStateInfo = detailState.getMultiplier();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (detailState != null) {
                    // read detailState.amount
                    detailStateAmount = detailState.getAmount();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (detailState != null) {
                    // read detailState.useBonus
                    detailStateUseBonus = detailState.isUseBonus();
                }
            }
        }
        // The adapter is read only on a view model swap (0x2) or a full pass (0x40), because 0x42
        // holds exactly those bits.
        if ((dirtyFlags & 0x42L) != 0) {
            if (couponState != null) {
                // read couponState.couponList
                couponStateCouponList = couponState.getCouponList();
            }
        }
        // Each write uses the same mask as its read. A view is therefore written only when its
        // value was just read, which keeps the null defaults above from overwriting views that did
        // not change.
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, detailStateInfo);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, detailStateAmount);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            RecyclerBindings.bindAdapter(this.recyclerView, couponStateCouponList);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, detailStateTotal);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CheckBoxBindings.bindChecked(this.checkBox, detailStateUseBonus);
        }
        // Listeners are attached only on a full pass. They look up couponState when an event
        // fires, so a later view model swap needs no reattaching.
        if ((dirtyFlags & 0x40L) != 0) {
            CheckBoxBindings.bindCheckedListener(this.checkBox, this.checkedListener, null);
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Nothing is lost, because 0x40 alone satisfies every mask in
            // executeBindings.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
