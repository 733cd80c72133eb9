/*
 * Binds a coupon confirmation screen to a ConfirmCouponViewModel. The model's CouponSlipState
 * drives the event list, success view, empty state, event slip and footer. The binding observes
 * three objects, registered during executeBindings: the success item (local field 0), the slip
 * state (1) and the event slip item (2). A property change on any of them reaches onFieldChange,
 * which turns the property id into one dirty bit. executeBindings copies and clears the flags,
 * then recomputes and applies only the values whose mask overlaps them. setModel (bit 8) and
 * invalidateAll (bit 512) appear in every mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EmptyStateBindings;
import app.binding.RecyclerBindings;
import app.binding.ViewBindings;
import app.coupon.confirm.ConfirmCouponViewModel;
import app.coupon.confirm.CouponSlipState;
import app.list.MRecycleAdapter;
import app.resources3.IdResources;

import com.milavo.android.models.observables.CouponSuccessItem;
import com.milavo.android.models.observables.EventSlipItem;
import com.milavo.android.ui.views.CouponHeaderView;
import com.milavo.android.ui.views.CouponSuccessView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;
import com.milavo.android.ui.views.EventSlipView;

public class CouponSuccessBinding extends CouponListBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit set until the constructor's invalidateAll replaces it with 512.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final CouponSuccessView successView;
    @NonNull
    public final RelativeLayout footerLayout2;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7–10 come from ids. Slots 0–6 are the root and views located without an id entry.
        sViewsWithIds.put(IdResources.footer_layout, 7);
        sViewsWithIds.put(IdResources.coupon_header, 8);
        sViewsWithIds.put(IdResources.coupon_container, 9);
        sViewsWithIds.put(IdResources.coupon_title_text, 10);
    }

    public CouponSuccessBinding(DataBindingComponent bindingComponent, View view) {
        // 11 slots, indexes 0 through 10.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(@Nullable ConfirmCouponViewModel couponSlipViewModel) {
        this.mModel = couponSlipViewModel;
        synchronized (this) {
            // Bit 8 is in every mask used by executeBindings, so a new model recomputes every
            // value.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (265 == variableId) {
            setModel((ConfirmCouponViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids match the updateRegistration indexes in executeBindings: 0 for the
        // success item, 1 for the slip state, 2 for the event slip item.
        if (localFieldId == 0) {
            return onSuccessItemChanged((CouponSuccessItem) object, fieldId);
        }
        if (localFieldId == 1) {
            return onCouponChanged((CouponSlipState) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onEventSlipChanged((EventSlipItem) object, fieldId);
    }

    public final boolean onEventSlipChanged(EventSlipItem eventSlipItem, int fieldId) {
        // Only fieldId 0, the library's all-properties id, marks the slip item dirty. Any specific
        // property change is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onCouponChanged(CouponSlipState couponSlipState, int fieldId) {
        // Property id to bit: 0→2 (whole state), 49→16 (content visibility), 55→1 (success item),
        // 214→32 (submitting), 68→64 (empty message), 70→128 (empty visibility), 213→256
        // (pending). Unknown ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 214) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 70) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 213) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
    }

    public final boolean onSuccessItemChanged(CouponSuccessItem couponSuccessItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Shares bit 1 with slip-state property 55. Either change redraws the success view
            // through mask 523.
            this.mDirtyFlags |= 1;
        }
        return true;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is no property's bit but is in every mask, so it forces a full pass.
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int contentVisibility;
        int pendingVisibility;
        int submittingVisibility;
        int emptyStateVisibility;
        String emptyMessage;
        MRecycleAdapter mRecycleAdapter;
        CouponSuccessItem couponSuccessItem;
        EventSlipItem eventSlipItem;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConfirmCouponViewModel couponSlipViewModel = this.mModel;
        // 1023 covers bits 1 through 512. If none is set, every value falls to its placeholder in
        // the else branch.
        if ((1023 & dirtyFlags) != 0) {
            // 520 = 512 | 8, so the adapter is re-read only on a full invalidate or a new model.
            // Slip-state property changes never replace it.
            if ((dirtyFlags & 520) == 0 || couponSlipViewModel == null) {
                mRecycleAdapter = null;
            } else {
                mRecycleAdapter = couponSlipViewModel.getEventListAdapter();
            }
            // 1019 is 1023 without bit 4. Any change except an event-slip-only change needs the
            // slip state.
            if ((dirtyFlags & 1019) != 0) {
                CouponSlipState couponSlipState = couponSlipViewModel != null ? couponSlipViewModel.getSlipState() : null;
                // Registering each pass moves the observer onto the model's current slip state, so
                // a replaced state object is what gets watched.
                updateRegistration(1, couponSlipState);
                if ((dirtyFlags & 523) != 0) {
                    if (couponSlipState != null) {
                        couponSuccessItem = couponSlipState.getSuccessItem();
                    } else {
                        couponSuccessItem = null;
                    }
                    updateRegistration(0, couponSuccessItem);
                } else {
                    couponSuccessItem = null;
                }
                long pendingFlags = dirtyFlags & 778;
                // Starts as GONE and becomes VISIBLE only when submitting is true.
                submittingVisibility = View.GONE;
                if (pendingFlags != 0) {
                    boolean pending = couponSlipState != null ? couponSlipState.isPending() : false;
                    if (pendingFlags != 0) {
                        dirtyFlags |= pending ? 8192 : 4096;
                    }
                    // A null slip state counts as not pending, which hides footerLayout2.
                    pendingVisibility = pending ? View.VISIBLE : View.GONE;
                } else {
                    pendingVisibility = 0;
                }
                long submittingFlags = dirtyFlags & 554;
                if (submittingFlags != 0) {
                    // safeUnbox turns a null Boolean into false, so an unknown submitting value
                    // hides the success view.
                    boolean submitting = ViewDataBinding.safeUnbox(couponSlipState != null ? couponSlipState.getSubmitting() : null);
                    if (submittingFlags != 0) {
                        dirtyFlags |= submitting ? 2048 : 1024;
                    }
                    if (submitting) {
                        submittingVisibility = View.VISIBLE;
                    }
                } else {
                    submittingVisibility = 0;
                }
                // With a null slip state, the content visibility stays 0, which is View.VISIBLE.
                // The same holds for emptyStateVisibility below.
                if ((dirtyFlags & 538) != 0 && couponSlipState != null) {
                    contentVisibility = couponSlipState.getContentVisibility();
                } else {
                    contentVisibility = 0;
                }
                if ((dirtyFlags & 650) != 0 && couponSlipState != null) {
                    emptyStateVisibility = couponSlipState.getEmptyStateVisibility();
                } else {
                    emptyStateVisibility = 0;
                }
                if ((dirtyFlags & 586) != 0 && couponSlipState != null) {
                    emptyMessage = couponSlipState.getEmptyMessage();
                } else {
                    emptyMessage = null;
                }
            } else {
                emptyMessage = null;
                couponSuccessItem = null;
                pendingVisibility = 0;
                submittingVisibility = 0;
                contentVisibility = 0;
                emptyStateVisibility = 0;
            }
            // 524 = 512 | 8 | 4: the event slip is re-read on a full invalidate, a new model, or
            // its own change.
            if ((dirtyFlags & 524) != 0) {
                if (couponSlipViewModel != null) {
                    eventSlipItem = couponSlipViewModel.getEventSlipItem();
                } else {
                    eventSlipItem = null;
                }
                updateRegistration(2, eventSlipItem);
            } else {
                eventSlipItem = null;
            }
        } else {
            eventSlipItem = null;
            mRecycleAdapter = null;
            emptyMessage = null;
            couponSuccessItem = null;
            pendingVisibility = 0;
            submittingVisibility = 0;
            contentVisibility = 0;
            emptyStateVisibility = 0;
        }
        // Each view update below uses the same mask that decided whether its value was computed,
        // so placeholders from untaken branches never reach a view. Example: property 214 sets 32;
        // then 32 & 554 ≠ 0 applies only the successView visibility, and every other mask is 0.
        if ((dirtyFlags & 650) != 0) {
            this.emptyState.setVisibility(emptyStateVisibility);
        }
        if ((dirtyFlags & 586) != 0) {
            // Only the message varies. The other three arguments are always null or 0.
            EmptyStateBindings.bindState(this.emptyState, null, emptyMessage, 0, 0);
        }
        if ((dirtyFlags & 524) != 0) {
            ViewBindings.bindEventSlipItem(this.eventSlip, eventSlipItem);
        }
        if ((dirtyFlags & 538) != 0) {
            this.contentContainer.setVisibility(contentVisibility);
        }
        if ((523 & dirtyFlags) != 0) {
            ViewBindings.bindCouponSuccess(this.successView, couponSuccessItem);
        }
        if ((dirtyFlags & 554) != 0) {
            this.successView.setVisibility(submittingVisibility);
        }
        if ((dirtyFlags & 778) != 0) {
            this.footerLayout2.setVisibility(pendingVisibility);
        }
        if ((dirtyFlags & 520) != 0) {
            RecyclerBindings.bindLinearAdapter(this.couponList, mRecycleAdapter);
        }
    }

    public CouponSuccessBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 3 matches the three observable slots registered in executeBindings.
        super(bindingComponent, view, 3,
                (LinearLayout) bindings[9],
                (EmptyStateView) bindings[5],
                (EventSlipView) bindings[3],
                (RelativeLayout) bindings[0],
                (CustomFontText) bindings[10],
                (RelativeLayout) bindings[7],
                (CouponHeaderView) bindings[8],
                (RecyclerView) bindings[2]);
        emptyState.setTag(null);
        eventSlip.setTag(null);
        contentLayout.setTag(null);
        // Slots 1, 4 and 6 are held in this class rather than passed to CouponListBinding2.
        contentContainer = (RelativeLayout) bindings[1];
        contentContainer.setTag(null);
        successView = (CouponSuccessView) bindings[4];
        successView.setTag(null);
        footerLayout2 = (RelativeLayout) bindings[6];
        footerLayout2.setTag(null);
        couponList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
