/*
 * Binds a coupon screen's views to one view model and six LiveData slots, using a dirty-bit mask
 * to decide which views to touch on each pass. Change callbacks (onFieldChange and its six
 * handlers) and setCouponModel only OR bits into mDirtyFlags under the object lock.
 * executeBindings later snapshots and clears that mask, computes the colour, visibility and
 * background values whose bits are set, and then writes them to the views. Three views are passed
 * up to CouponActionBarBinding; the other five are held in the mboundView fields here.
 */
package app.ui.binding;

import app.resources3.IdResources;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerBindings;
import app.binding.ViewBindings;

import com.milavo.android.ui.views.CancelCouponNumber;
import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;

public class CancelCouponBinding extends CouponActionBarBinding {

    /**
     * No included layouts, so mapBindings resolves only the layout's tagged views and the two ids
     * listed in sViewsWithIds.
     */
    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps two view ids to array indices 6 and 7. The constructor casts bindings[6] to
     * CustomActionBarView and bindings[7] to CancelCouponNumber, so these indices and those casts
     * must stay in step.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.actionBar, 6);
        sViewsWithIds.put(IdResources.cancelCouponNumber, 7);
    }

    /**
     * The mboundView fields take indices 0, 1, 2, 4 and 5 of the bindings array; index 3 goes to
     * the superclass instead.
     */
    public final RelativeLayout mboundView0;

    public final RecyclerView mboundView1;

    public final ImageView mboundView2;

    public final CustomFontText mboundView4;

    public final CustomFontText mboundView5;

    /**
     * Written only through setCouponModel, or through setVariable with id 265. executeBindings
     * reads it for the list adapter when bit 0x40 or 0x80 is set.
     */
    public app.presentation.viewmodel.AbstractViewModel mCouponModel;

    // Bits 0x1-0x20 mark the six observed slots, 0x40 the coupon model, 0x80 a full rebind.
    public long mDirtyFlags = -1L;

    /**
     * Allocates an 8-slot bindings array, which covers indices 0 through 7 as used below.
     */
    public CancelCouponBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CancelCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the observed slot count; onFieldChange switches on local field ids 0 to 5.
        super(bindingComponent, root, 6
                , (CustomActionBarView) bindings[6]
                , (RelativeLayout) bindings[3]
                , (CancelCouponNumber) bindings[7]
                );
        // Clears the tags that mapBindings used to locate each view, so no view keeps its layout
        // binding tag after lookup.
        this.container.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (CustomFontText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomFontText) bindings[5];
        this.mboundView5.setTag(null);

        // Links the root view to this binding, which lets DataBindingUtil.getBinding(root) return
        // it.
        setRootTag(root);
        // Must come after every field assignment, because the rebind it requests reads the
        // mboundView fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask tested in executeBindings() contains 0x80, so this one bit
            // rebinds every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true for any set bit, including the -1 starting value before the constructor
        // calls invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observed slot to its handler. An unknown slot returns false, so no rebind is
        // requested for it.
        switch (localFieldId) {
            case 0:
                return onNumberChanged((LiveData) object, fieldId);
            case 1:
                return onStatusChanged((LiveData) object, fieldId);
            case 2:
                return onTimeChanged((LiveData) object, fieldId);
            case 3:
                return onTotalChanged((LiveData) object, fieldId);
            case 4:
                return onStakeChanged((LiveData) object, fieldId);
            case 5:
                return onBetChanged((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * All six handlers work the same way: only fieldId 0 counts as a change, the handler ORs its
     * slot's bit (slot n gives 1 << n) under the lock, and it returns true. For example, a change
     * in slot 3 sets 0x8, and executeBindings then matches only the 0xc8 mask, so only the
     * container background is updated.
     */
    public final boolean onNumberChanged(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusChanged(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTimeChanged(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTotalChanged(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStakeChanged(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBetChanged(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 265 is accepted; any other id leaves the binding unchanged and returns
        // false. The cast throws ClassCastException for a value that is not an AbstractViewModel.
        boolean variableSet = true;
        if (265 == variableId) {
            setCouponModel((app.presentation.viewmodel.AbstractViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCouponModel(app.presentation.viewmodel.AbstractViewModel CouponModel) {
        // Setting bit 0x40 re-runs every block in executeBindings, because every mask there
        // includes 0x40, not just the adapter block.
        this.mCouponModel = CouponModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Uses 265, the same id that setVariable matches, for the property change.
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the mask in one locked step. A change that arrives mid-pass then sets
        // bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int betTextColor;
        int numberTextColor;
        int statusVisibility;
        int totalBackground;
        // 0xff spans all eight defined bits. When none is set, the four values fall back to 0 and
        // no view is touched below.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Each slot block runs on its own bit, on the model bit 0x40 or on the full-rebind bit
            // 0x80. safeUnbox turns a null Integer into 0.
            if ((dirtyFlags & 0xc1L) != 0L) {
                updateLiveDataRegistration(0, null);
                numberTextColor = safeUnbox((Integer) null);
            } else {
                numberTextColor = 0;
            }
            long statusFlags = dirtyFlags & 0xc2L;
            if (statusFlags != 0L) {
                updateLiveDataRegistration(1, null);
                boolean statusEnabled = safeUnbox((Boolean) null);
                if (statusFlags != 0L) {
                    // Records the chosen branch in bit 0x200 (true) or 0x100 (false) of the local
                    // copy, above the 0xff range.
                    dirtyFlags |= statusEnabled ? 512L : 256L;
                }
                if (!statusEnabled) {
                    statusVisibility = View.GONE;
                } else {
                    statusVisibility = View.VISIBLE;
                }
            } else {
                statusVisibility = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                updateLiveDataRegistration(2, null);
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                updateLiveDataRegistration(3, null);
                totalBackground = safeUnbox((Integer) null);
            } else {
                totalBackground = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                updateLiveDataRegistration(4, null);
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                updateLiveDataRegistration(5, null);
                betTextColor = safeUnbox((Integer) null);
            } else {
                betTextColor = 0;
            }
        } else {
            statusVisibility = 0;
            totalBackground = 0;
            numberTextColor = 0;
            betTextColor = 0;
        }

        // From here the computed values are written to the views. Each write is guarded by the
        // same mask used to compute its value, so a value that defaulted to 0 is never applied.
        if ((dirtyFlags & 0xc8L) != 0L) {
            ViewBindings.bindBackgroundColor(container, totalBackground);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // The same visibility value goes to both container and mboundView2.
            container.setVisibility(statusVisibility);
            mboundView2.setVisibility(statusVisibility);
        }
        // The cast requires the model to be a MultipleCouponDetailViewModel, otherwise it throws
        // ClassCastException. A null model passes a null adapter.
        if ((dirtyFlags & 0xc0L) != 0L) {
            RecyclerBindings.bindLinearAdapter(mboundView1, mCouponModel != null
                    ? ((com.milavo.android.ui.scenes.coupons.multiplecoupondetail.MultipleCouponDetailViewModel) mCouponModel).getAdapter() : null);
        }
        // mboundView4 takes its colour from slot 0 (0xc1) and its TextViewBindingAdapter.setText call from slot 2
        // (0xc4). mboundView5 does the same from slots 5 and 4.
        if ((dirtyFlags & 0xc1L) != 0L) {
            ViewBindings.bindTextColorResource(mboundView4, numberTextColor);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(mboundView4, null);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            ViewBindings.bindTextColorResource(mboundView5, betTextColor);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(mboundView5, null);
        }
    }
}
