/*
 * Binds a coupon button layout to an observable CouponButtonItem and forwards root clicks to that
 * item. The item is registered in observable slot 0, so each of its property changes reaches
 * onFieldChange, which turns the changed field id into one dirty bit; setCouponButtonItem and
 * invalidateAll set bits too. executeBindings takes and clears those bits under the lock, reads
 * only the item values the set bits call for, and updates only the views whose masks intersect
 * them. The click listener is built once in the constructor and is attached on full rebinds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.ViewBindings;
import app.resources3.ColorResources;
import app.resources3.IdResources;
import app.ui.listeners.IndexedClickListener;

import com.milavo.android.models.observables.CouponButtonItem;
import com.milavo.android.ui.views.CustomFontText;

public class CouponButtonBinding2 extends CouponButtonBinding implements IndexedClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 4 and 5 come from the ids listed here. The other slots of the six passed to
     * mapBindings are the root and three further views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdResources.coupon_button_text, 4);
        sViewsWithIds.put(IdResources.coupon_button_content, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout9;
    @NonNull
    public final View.OnClickListener clickListener;
    // 0x1: whole item, 0x2..0x20: single item properties, 0x40: full rebind
    public long dirtyFlags = -1L;

    public CouponButtonBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CouponButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which updateRegistration and onFieldChange
        // both use for the item.
        super(bindingComponent, root, 1
                , (CustomFontText) bindings[4]
                , (LinearLayout) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        this.container.setTag(null);
        this.rootLayout9 = (ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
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
        synchronized(this) {
                // 0x40 is part of every mask executeBindings tests, so the next pass recomputes
                // every value and reattaches the click listener.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the registered item, is handled; a change reported for any other slot
        // counts as no change.
        switch (localFieldId) {
            case 0 :
                return onItemFieldChanged((CouponButtonItem) object, fieldId);
        }
        return false;
    }
    public final boolean onItemFieldChanged(CouponButtonItem couponButtonItem, int fieldId) {
        // fieldId 0 marks the whole item dirty with 0x1, a bit that every mask includes. Each
        // other recognised id sets one bit. For example, 247 sets 0x10, which only the 0x51 mask
        // tests, so only the title text is recomputed and set. Unknown ids return false and leave
        // the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 262) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 247) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 250) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 51 is accepted, the same id notified in setCouponButtonItem. A value of another
        // type under it throws ClassCastException, and any other id returns false.
        if (51 == variableId) {
            setCouponButtonItem((CouponButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCouponButtonItem(@Nullable CouponButtonItem CouponButtonItem) {
        // Re-registers slot 0 on the new item, so that later property changes of the new object,
        // not the old one, mark this binding dirty.
        updateRegistration(0, CouponButtonItem);
        this.couponButtonItem = CouponButtonItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every value in this pass comes from the same item even if the
        // field is replaced meanwhile.
        CouponButtonItem couponButtonItem = this.couponButtonItem;
        Animation couponButtonItemAnimation = null;
        boolean couponButtonItemValidateMBC = false;
        int couponButtonItemTotalEvent = 0;
        String couponButtonItemTotalEventText = null;
        String couponButtonItemTotalRatio = null;
        int rootLayout9Color = 0;

        // 0x7f covers bits 0x1 to 0x40; when none of them is set, no item value is read at all.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x45 is 0x40, 0x4 or 0x1. A null item counts as not live, so the background falls
            // back to the default color resource.
            if ((dirtyFlags & 0x45L) != 0) {
                boolean couponButtonItemLive = false;
                if (couponButtonItem != null) {
                    couponButtonItemLive = couponButtonItem.isLive();
                }
                if(couponButtonItemLive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                rootLayout9Color = couponButtonItemLive ? getColorFromResource(rootLayout9, ColorResources.coupon_button_live) :
                    getColorFromResource(rootLayout9, ColorResources.coupon_button_default);
            }
            // 0x4b contains every bit of 0x43, so whenever the selected state is bound below, its
            // value has already been read here. With a null item that value stays false and the
            // animation stays null.
            if ((dirtyFlags & 0x4bL) != 0 && couponButtonItem != null) {
                couponButtonItemAnimation = couponButtonItem.getAnimation();
                couponButtonItemValidateMBC = couponButtonItem.isValidateMBC();
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (couponButtonItem != null) {
                    couponButtonItemTotalEvent = couponButtonItem.getTotalEvent();
                }
                // With a null item the total stays 0, so the title shows "0" rather than empty
                // text.
                couponButtonItemTotalEventText = String.valueOf(couponButtonItemTotalEvent);
            }
            // With a null item the ratio stays null and is passed on as null to the subtitle text.
            if ((dirtyFlags & 0x61L) != 0 && couponButtonItem != null) {
                couponButtonItemTotalRatio = couponButtonItem.getTotalRatio();
            }
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            ViewBindings.bindSelectedAnimation(this.container, couponButtonItemValidateMBC, couponButtonItemAnimation);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            ViewBindings.bindSelected(this.rootLayout9, couponButtonItemValidateMBC);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The chosen color is wrapped in a drawable and set as the background of the root
            // layout.
            ViewBindingAdapter.setBackground(this.rootLayout9, Converters.convertColorToDrawable(rootLayout9Color));
        }
        // The listener never changes after construction, so it is only attached on full rebinds.
        if ((dirtyFlags & 0x40L) != 0) {
            this.rootLayout9.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, couponButtonItemTotalEventText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, couponButtonItemTotalRatio);
        }
    }

    @Override
    public final void onIndexClicked(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        CouponButtonItem couponButtonItem = this.couponButtonItem;
        // A click that arrives while no item is set does nothing.
        if (couponButtonItem != null) {
            couponButtonItem.onClick();
        }
    }
}
