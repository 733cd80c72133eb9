/*
 * Fills a coupon list row from its row model and forwards taps on the submit button and the
 * details icon to a row click listener. setRow, setPosition and setCallback store into inherited
 * fields and set dirty bits. executeBindings() writes views only when the row bit or the
 * full-rebind bit is set, mapping each row flag to a visibility and each string to a text view.
 * Click listeners are attached only on a full rebind, and each click reads the current row,
 * position and callback at that moment, so no observer registration is needed.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;
import app.resources3.IdResources;

import com.milavo.android.models.IddaaCouponItem;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsIddaaRow;

/**
 * Implements the indexed click callback, so both click listeners built in the constructor report
 * back to onIndexClicked with their own id.
 */
public class MyCouponsIddaaRowBinding extends CouponRowBinding implements IndexedClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    // bit 1: row, bit 2: position, bit 4: callback, bit 8: full rebind
    public long mDirtyFlags;
    public final View.OnClickListener onClickCallback;
    public final CustomFontText totalOddText;
    public final CustomFontText waitingText;
    public final CustomFontText wagerDateText;
    public final CustomFontText winningAmountText;
    public final View.OnClickListener onClickDetails;
    public final CustomFontText multipleCountText;
    public final ImageView liveIcon;
    public final CustomFontText amountText;
    public final ImageView campaignIcon;
    public final CustomFontText lostText;
    public final CustomFontText resultLabelText;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Only the two layouts in slots 12 and 13 are found by id; the rest of slots 0 to 14 come
        // from the tagged views the constructor casts.
        viewsWithIds.put(IdResources.myCouponsIddaaFirstLayout, 12);
        viewsWithIds.put(IdResources.myCouponsIddaaSecondLayout, 13);
    }

    public MyCouponsIddaaRowBinding(DataBindingComponent components, View root) {
        // 15 is the size of the bindings array; the other constructor reads every slot from 0 to
        // 14.
        this(components, root, ViewDataBinding.mapBindings(components, root, 15, sIncludes, sViewsWithIds));
    }

    public MyCouponsIddaaRowBinding(DataBindingComponent components, View root, Object[] bindings) {
        // The 0 means no objects are observed, which is why onFieldChange() can always return
        // false.
        super(components, root, 0, (LinearLayout) bindings[12], (LinearLayout) bindings[13], (CustomFontButton) bindings[11], (RelativeLayout) bindings[0], (AppCompatImageView) bindings[7]);
        mDirtyFlags = -1L;
        submitButton.setTag(null);
        statusLayout.setTag(null);
        iconImage.setTag(null);
        CustomFontText dateText = (CustomFontText) bindings[1];
        wagerDateText = dateText;
        dateText.setTag(null);
        CustomFontText waitText = (CustomFontText) bindings[10];
        waitingText = waitText;
        waitText.setTag(null);
        multipleCountText = (CustomFontText) bindings[2];
        multipleCountText.setTag(null);
        liveIcon = (ImageView) bindings[3];
        liveIcon.setTag(null);
        CustomFontText oddText = (CustomFontText) bindings[4];
        totalOddText = oddText;
        oddText.setTag(null);
        amountText = (CustomFontText) bindings[5];
        amountText.setTag(null);
        campaignIcon = (ImageView) bindings[6];
        campaignIcon.setTag(null);
        CustomFontText winText = (CustomFontText) bindings[8];
        winningAmountText = winText;
        winText.setTag(null);
        lostText = (CustomFontText) bindings[9];
        lostText.setTag(null);
        resultLabelText = (CustomFontText) bindings[14];
        resultLabelText.setTag(null);
        setRootTag(root);
        // These ids are the sourceId values onIndexClicked switches on: 2 for the submit button and 1 for
        // the details icon.
        onClickCallback = new IndexedClickListener(this, 2);
        onClickDetails = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with only the full-rebind bit. That bit alone still makes
            // executeBindings() write every view, because executeBindings() tests 9 (row or full rebind) and 8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * No model is observed here, so no field change can mark anything dirty; updates come only
     * through the setters.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the three known ids and false for any other, so the caller can tell
        // that a variable isn't part of this layout.
        if (151 == variableId) {
            setRow((MyCouponsIddaaRow) variable);
        } else {
            if (177 == variableId) {
                // The cast accepts null but throws ClassCastException if the value isn't an
                // Integer.
                setPosition((Integer) variable);
            } else {
                if (43 == variableId) {
                    setCallback((RowClickListener) variable);
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    public void setCallback(RowClickListener callback) {
        // executeBindings() never tests the position or callback bits. onClick reads these fields at click time,
        // so a new callback or position applies to the next click.
        this.dataItem = callback;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Bit 1 is the one executeBindings() reacts to: setting it rewrites every text and visibility
     * in the row.
     */
    public void setRow(MyCouponsIddaaRow row) {
        this.couponRow = row;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        this.itemIndex = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onIndexClicked(int sourceId, View callbackArg_0) {
        // Ids 1 and 2 take the same path, so the listener can tell the details icon from the
        // submit button only by the view it receives; any other id is ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            MyCouponsIddaaRow row = couponRow;
            Integer pos = itemIndex;
            RowClickListener item = this.dataItem;
            // A null callback turns the click into a no-op; row and position are passed on as they
            // are, null included.
            if (item != null)
                item.onRowClick(callbackArg_0, row, pos);
            return;
        }
        MyCouponsIddaaRow row = couponRow;
        Integer pos = itemIndex;
        RowClickListener item = this.dataItem;
        if (item != null)
            item.onRowClick(callbackArg_0, row, pos);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter called during this pass leaves its bit
        // for the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MyCouponsIddaaRow row = this.couponRow;
        // 9 is the row bit (1) plus the full-rebind bit (8); a change to only the position or the
        // callback gives 0 here and skips every view write.
        long rowFlags = dirtyFlags & 9L;
        IddaaCouponItem couponItem = null;
        String wagerDate = null;
        int buttonVisibility = 0;
        String totalOdd;
        String winningAmount;
        String multipleCouponCount;
        int totalCountVisibility;
        int iconVisibility;
        int waitingTextVisibility;
        int liveVisibility;
        int winningVisibility;
        int lostVisibility;
        int campaignVisibility;
        String amount;
        if (rowFlags != 0L) {
            boolean lost;
            boolean liveIconVisibility;
            boolean cancelable;
            boolean waitingVisibility;
            boolean winningAmountVisibility;
            boolean totalCouponCountVisibility;
            // With a null row every text is null and every flag is false, so the row shows no
            // texts and hides each view whose visibility comes from those flags.
            if (row != null) {
                multipleCouponCount = row.getMultipleCouponCount();
                totalCouponCountVisibility = row.getTotalCouponCountVisibility();
                wagerDate = row.getWagerDate();
                winningAmountVisibility = row.isWinningAmountVisibility();
                waitingVisibility = row.isWaitingVisibility();
                totalOdd = row.getTotalOdd();
                cancelable = row.isCancelable();
                liveIconVisibility = row.getLiveIconVisibility();
                amount = row.getAmount();
                couponItem = row.getCouponItem();
                lost = row.isLost();
                winningAmount = row.getWinningAmount();
            } else {
                multipleCouponCount = null;
                winningAmount = null;
                wagerDate = null;
                totalOdd = null;
                amount = null;
                totalCouponCountVisibility = false;
                winningAmountVisibility = false;
                waitingVisibility = false;
                cancelable = false;
                liveIconVisibility = false;
                lost = false;
            }
            if (rowFlags != 0L) {
                dirtyFlags |= totalCouponCountVisibility ? 8192L : 4096L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= winningAmountVisibility ? 512L : 256L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= waitingVisibility ? 32768L : 16384L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= cancelable ? 524288L : 262144L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= liveIconVisibility ? 2048L : 1024L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= lost ? 32L : 16L;
            }
            // Each flag maps to VISIBLE when true and GONE when false, so a hidden view takes no
            // space.
            totalCountVisibility = totalCouponCountVisibility ? View.VISIBLE : View.GONE;
            winningVisibility = winningAmountVisibility ? View.VISIBLE : View.GONE;
            waitingTextVisibility = waitingVisibility ? View.VISIBLE : View.GONE;
            int cancelableVisibility = cancelable ? View.VISIBLE : View.GONE;
            liveVisibility = liveIconVisibility ? View.VISIBLE : View.GONE;
            lostVisibility = lost ? View.VISIBLE : View.GONE;
            boolean campaign;
            boolean reavaluated;
            if (couponItem != null) {
                campaign = couponItem.campaign;
                reavaluated = couponItem.reavaluated;
            } else {
                campaign = false;
                reavaluated = false;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= campaign ? 131072L : 65536L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= reavaluated ? 128L : 64L;
            }
            // The campaign icon uses INVISIBLE instead of GONE, so it keeps its space and the row
            // layout doesn't shift when it is hidden.
            campaignVisibility = campaign ? View.VISIBLE : View.INVISIBLE;
            // Here buttonVisibility still holds its initial 0 (VISIBLE) and becomes GONE unless
            // the coupon is reavaluated. That value goes to the details icon, and the submit
            // button then takes the cancelable visibility. Example: reavaluated false and
            // cancelable true give the icon GONE and the button VISIBLE.
            if (!reavaluated) {
                buttonVisibility = View.GONE;
            }
            iconVisibility = buttonVisibility;
            buttonVisibility = cancelableVisibility;
        } else {
            // These defaults exist only to satisfy Java's definite-assignment rule; they never
            // reach a view, since the writes below need a bit of 9 set and this branch runs only
            // when none is.
            multipleCouponCount = null;
            amount = null;
            winningAmount = null;
            totalOdd = null;
            iconVisibility = 0;
            winningVisibility = 0;
            lostVisibility = 0;
            waitingTextVisibility = 0;
            liveVisibility = 0;
            totalCountVisibility = 0;
            campaignVisibility = 0;
        }
        // The listener objects are final, so attaching them once per full rebind is enough; a
        // change to the row alone doesn't reattach them.
        if ((dirtyFlags & 8L) != 0L) {
            this.submitButton.setOnClickListener(this.onClickCallback);
            this.iconImage.setOnClickListener(this.onClickDetails);
        }
        if ((dirtyFlags & 9L) != 0L) {
            // Every view in the row is rewritten together, including those whose value didn't
            // change.
            submitButton.setVisibility(buttonVisibility);
            iconImage.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(wagerDateText, wagerDate);
            waitingText.setVisibility(waitingTextVisibility);
            TextViewBindingAdapter.setText(multipleCountText, multipleCouponCount);
            multipleCountText.setVisibility(totalCountVisibility);
            liveIcon.setVisibility(liveVisibility);
            TextViewBindingAdapter.setText(totalOddText, totalOdd);
            TextViewBindingAdapter.setText(amountText, amount);
            campaignIcon.setVisibility(campaignVisibility);
            TextViewBindingAdapter.setText(winningAmountText, winningAmount);
            winningAmountText.setVisibility(winningVisibility);
            lostText.setVisibility(lostVisibility);
            // The result label shows when any of the winning, lost or waiting views is visible.
            // Example: lost true with the other two false gives lostVisibility VISIBLE, so the
            // label is VISIBLE; all three false gives GONE.
            resultLabelText.setVisibility(winningVisibility == View.VISIBLE || lostVisibility == View.VISIBLE || waitingTextVisibility == View.VISIBLE ? View.VISIBLE : View.GONE);
        }
    }
}
