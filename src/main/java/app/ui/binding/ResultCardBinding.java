/*
 * Renders coupon detail state onto a result card. A view model set through setViewModel supplies
 * an observable state object, whose getters fill texts, visibilities and an empty-state view, and
 * its adapter feeds a list. Property changes on the state arrive through onFieldChange and mark
 * one bit each. executeBindings then snapshots and clears the bits, reads only the getters whose
 * mask matches, and writes only the matching views. The constructor maps 23 slots, passes nine to
 * BaseResultBinding and ends with invalidateAll, so the first pass fills every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.list.MRecycleAdapter;
import app.resources3.ResourceIds;
import app.binding.EmptyStateBindings;
import app.binding.RecyclerBindings;
import app.ui.welbezo.CouponDetailObservable;
import app.ui.welbezo.WelbeZoCouponDetailViewModel;

import bindingadapters.TextViewBindingAdapter;
import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;

/**
 * Binds a WelbeZoCouponDetailViewModel's coupon detail state onto the result card views. Each
 * bit of mDirtyFlags marks one input as stale. executeBindings only touches views whose mask
 * shares a bit with the pending flags.
 */
public class ResultCardBinding
    extends BaseResultBinding {

    @SuppressWarnings("unused")
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only two views are mapped by id, to slots 21 and 22. mapBindings fills the remaining slots
     * without an entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.T, 21);
        sViewsWithIds.put(ResourceIds.zn, 22);
    }

    /**
     * Bits: 0x1 state object replaced, 0x2 view model replaced, 0x4 to 0x800 one per state
     * property (fields 49, 44, 99, 98, 162, 181, 182, 35, 68, 70 in that order), 0x1000 full
     * invalidation.
     */
    public long mDirtyFlags = -1L;

    @NonNull public final RelativeLayout mboundView0;

    @NonNull public final LinearLayout mboundView1;

    @NonNull public final CustomFontText mboundView10;

    @NonNull public final CustomFontText mboundView11;

    @NonNull public final CustomFontText mboundView12;

    @NonNull public final CustomFontText mboundView13;

    @NonNull public final CustomFontText mboundView14;

    @NonNull public final CustomFontText mboundView15;

    @NonNull public final CustomFontText mboundView16;

    @NonNull public final CustomFontText mboundView17;

    @NonNull public final CustomFontText mboundView18;

    @NonNull public final EmptyStateView mboundView20;

    @NonNull public final LinearLayout mboundView7;

    @NonNull public final CustomFontText mboundView8;

    @NonNull public final CustomFontText mboundView9;

    public ResultCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indices 0 to 22, the highest being the id-mapped slot 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId
    ) {
        // Local field 0 is the only registered observable: the state object registered in
        // executeBindings. Other ids report no change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelCouponDetailState((CouponDetailObservable) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
            // Only variable id 265 is taken. Any other id leaves the binding untouched and returns
            // false, so the caller knows it was not consumed.
            if (265 == variableId) {
                setViewModel((WelbeZoCouponDetailViewModel) variableValue);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WelbeZoCouponDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every view mask below, so a new view model refreshes all views. That
            // includes the adapter, which only this bit and 0x1000 select.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    /**
     * Turns a property id from the state object into its dirty bit. fieldId 0 means the whole
     * object changed and sets 0x1, which every mask except the adapter's includes. Unknown ids set
     * nothing and return false.
     */
    public final boolean onChangeViewModelCouponDetailState(CouponDetailObservable ViewModelCouponDetailState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WelbeZoCouponDetailViewModel viewModel = this.viewModel;
        int completedVisibility = 0;
        int cancelVisibility = 0;
        int emptyStateVisibility = 0;
        int contentVisibility = 0;
        MRecycleAdapter adapter = null;
        String status = null;
        String header = null;
        String price = null;
        String multiplier = null;
        String totalsIndex0 = null;
        String totalsIndex1 = null;
        String totalsIndex2 = null;
        String totalsIndex3 = null;
        String firstAnswer = null;
        String secondAnswer = null;
        String thirdAnswer = null;
        String fourthAnswer = null;
        String firstNumber = null;
        String secondNumber = null;
        String thirdNumber = null;
        String fourthNumber = null;

        // 0x1fff covers all thirteen bits, so any pending change enters this block. After
        // invalidateAll (0x1000), every inner branch runs.
        if ((dirtyFlags & 0x1fffL) != 0) {

                // read viewModel.couponDetailState
                CouponDetailObservable viewModelCouponDetailState = viewModel != null ? viewModel.getCouponDetailState() : null;
                // Re-registering on each pass moves observation to whatever state object the view
                // model now holds, so a replaced state keeps reporting as local field 0.
                updateRegistration(0, viewModelCouponDetailState);

                // Each mask is 0x1000, 0x2 and 0x1 plus one property bit. For example, field 49
                // sets 0x4, which only 0x1007 contains, so only contentVisibility is re-read.
                if ((dirtyFlags & 0x1007L) != 0) {
                        // A null state yields 0, which equals View.VISIBLE, so with no state this
                        // and the other visibilities leave their views shown.
                        contentVisibility = viewModelCouponDetailState != null ? viewModelCouponDetailState.getContentVisibility() : 0;
                }
                if ((dirtyFlags & 0x1103L) != 0) {
                        status = viewModelCouponDetailState != null ? viewModelCouponDetailState.getStatus() : null;
                }
                if ((dirtyFlags & 0x1043L) != 0) {
                        multiplier = viewModelCouponDetailState != null ? viewModelCouponDetailState.getMultiplier() : null;
                }
                if ((dirtyFlags & 0x1083L) != 0) {
                        price = viewModelCouponDetailState != null ? viewModelCouponDetailState.getPrice() : null;
                }
                if ((dirtyFlags & 0x1023L) != 0) {
                        // read viewModel.couponDetailState.totals
                        String[] totals = viewModelCouponDetailState != null ? viewModelCouponDetailState.getTotals() : null;
                        // With a null array the four totals stay null, and their texts are set to
                        // null below.
                        if (totals != null) {
                            totalsIndex3 = getFromArray(totals, 3);
                            totalsIndex0 = getFromArray(totals, 0);
                            totalsIndex1 = getFromArray(totals, 1);
                            totalsIndex2 = getFromArray(totals, 2);
                        }
                }
                if ((dirtyFlags & 0x1013L) != 0) {
                        completedVisibility = viewModelCouponDetailState != null ? viewModelCouponDetailState.getCompletedVisibility() : 0;
                }
                if ((dirtyFlags & 0x1203L) != 0) {
                        cancelVisibility = viewModelCouponDetailState != null ? viewModelCouponDetailState.getCancelVisibility() : 0;
                }
                if ((dirtyFlags & 0x1803L) != 0) {
                        emptyStateVisibility = viewModelCouponDetailState != null ? viewModelCouponDetailState.getEmptyStateVisibility() : 0;
                }
                if ((dirtyFlags & 0x100bL) != 0) {
                    // read viewModel.couponDetailState.columnsEnabled
                    boolean[] columnsEnabled = viewModelCouponDetailState != null ? viewModelCouponDetailState.getColumnsEnabled() : null;
                    // Each column defaults to disabled, so a null array gives empty strings for
                    // all four answers and numbers.
                    boolean columnsEnabled0 = false;
                    boolean columnsEnabled1 = false;
                    boolean columnsEnabled2 = false;
                    boolean columnsEnabled3 = false;
                    if (columnsEnabled != null) {
                        columnsEnabled0 = getFromArray(columnsEnabled, 0);
                        columnsEnabled3 = getFromArray(columnsEnabled, 3);
                        columnsEnabled2 = getFromArray(columnsEnabled, 2);
                        columnsEnabled1 = getFromArray(columnsEnabled, 1);
                    }
                    if ((dirtyFlags & 0x100bL) != 0) {
                        dirtyFlags |= columnsEnabled0 ? 67125248L : 33562624L;
                    }
                    if ((dirtyFlags & 0x100bL) != 0) {
                        dirtyFlags |= columnsEnabled3 ? 268697600L : 134348800L;
                    }
                    if ((dirtyFlags & 0x100bL) != 0) {
                        dirtyFlags |= columnsEnabled2 ? 5242880L : 2621440L;
                    }
                    if ((dirtyFlags & 0x100bL) != 0) {
                        dirtyFlags |= columnsEnabled1 ? 16842752L : 8421376L;
                    }
                    // A column's label and number go together: enabled gives the fixed label and
                    // its digit, disabled gives two empty strings. For example, {true, false,
                    // true, false} yields titleText "1", subtitleText "", priceText "3" and
                    // totalText "".
                    firstAnswer = columnsEnabled0 ? "Do\u011fru\nTahmin" : "";
                    firstNumber = columnsEnabled0 ? "1" : "";
                    fourthAnswer = columnsEnabled3 ? "Do\u011fru\nTahmin" : "";
                    fourthNumber = columnsEnabled3 ? "4" : "";
                    thirdAnswer = columnsEnabled2 ? "Do\u011fru\nTahmin" : "";
                    thirdNumber = columnsEnabled2 ? "3" : "";
                    secondAnswer = columnsEnabled1 ? "Do\u011fru\nTahmin" : "";
                    secondNumber = columnsEnabled1 ? "2" : "";
                }
                if ((dirtyFlags & 0x1403L) != 0) {
                        header = viewModelCouponDetailState != null ? viewModelCouponDetailState.getHeader() : null;
                }
                // The adapter comes from the view model, not the state, so only a new view model
                // or a full invalidation re-reads it.
                if ((dirtyFlags & 0x1002L) != 0) {
                        // read viewModel.adapter
                        adapter = viewModel != null ? viewModel.getAdapter() : null;
                }
        }

        // Each write uses the same mask as its read, so a view is touched only when its value was
        // just recomputed. Otherwise its local still holds the default.
        if ((dirtyFlags & 0x1007L) != 0) {
            this.mboundView1.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x1023L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, totalsIndex2);
            TextViewBindingAdapter.setText(this.mboundView11, totalsIndex3);
            TextViewBindingAdapter.setText(this.mboundView8, totalsIndex0);
            TextViewBindingAdapter.setText(this.mboundView9, totalsIndex1);
        }
        if ((dirtyFlags & 0x100bL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, firstAnswer);
            TextViewBindingAdapter.setText(this.mboundView13, secondAnswer);
            TextViewBindingAdapter.setText(this.mboundView14, thirdAnswer);
            TextViewBindingAdapter.setText(this.mboundView15, fourthAnswer);
            // The four number strings go to inherited views in column order 1 to 4.
            TextViewBindingAdapter.setText(this.titleText, firstNumber);
            TextViewBindingAdapter.setText(this.subtitleText, secondNumber);
            TextViewBindingAdapter.setText(this.priceText, thirdNumber);
            TextViewBindingAdapter.setText(this.totalText, fourthNumber);
        }
        if ((dirtyFlags & 0x1043L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, multiplier);
        }
        if ((dirtyFlags & 0x1083L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, price);
        }
        if ((dirtyFlags & 0x1103L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, status);
        }
        // The empty view's visibility (0x800) and its header (0x400) use separate bits, so either
        // can update without the other.
        if ((dirtyFlags & 0x1803L) != 0) {
            this.mboundView20.setVisibility(emptyStateVisibility);
        }
        if ((dirtyFlags & 0x1403L) != 0) {
            // Only the header varies; the other arguments are null and zeros on every call.
            EmptyStateBindings.bindState(this.mboundView20, null, header, 0, 0);
        }
        if ((dirtyFlags & 0x1013L) != 0) {
            this.mboundView7.setVisibility(completedVisibility);
        }
        if ((dirtyFlags & 0x1203L) != 0) {
            // cancelVisibility drives the inherited headerContainer, not a view declared in this
            // class.
            this.headerContainer.setVisibility(cancelVisibility);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // A null view model leaves adapter null, and that null is passed on as is.
            RecyclerBindings.bindLinearAdapter(this.list, adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than or-ing is enough, because 0x1000 is in every mask and forces
            // all reads and writes.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    public ResultCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
            // The 1 is the number of observable slots, matching the single registration at local
            // field 0. Slots 21, 19 and 22, then 2 to 6, go to the base class in its parameter
            // order.
            super(bindingComponent, root, 1
            , (CustomActionBarView) bindings[21]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[22]
            , (CustomFontText) bindings[2]
            , (CustomFontText) bindings[3]
            , (CustomFontText) bindings[4]
            , (CustomFontText) bindings[5]
            , (RecyclerView) bindings[6]
            );
            this.mboundView0 = (RelativeLayout) bindings[0];
            // Clearing each tag removes the marker mapBindings used to locate the view.
            this.mboundView0.setTag(null);
            this.mboundView1 = (LinearLayout) bindings[1];
            this.mboundView1.setTag(null);
            this.mboundView10 = (CustomFontText) bindings[10];
            this.mboundView10.setTag(null);
            this.mboundView11 = (CustomFontText) bindings[11];
            this.mboundView11.setTag(null);
            this.mboundView12 = (CustomFontText) bindings[12];
            this.mboundView12.setTag(null);
            this.mboundView13 = (CustomFontText) bindings[13];
            this.mboundView13.setTag(null);
            this.mboundView14 = (CustomFontText) bindings[14];
            this.mboundView14.setTag(null);
            this.mboundView15 = (CustomFontText) bindings[15];
            this.mboundView15.setTag(null);
            this.mboundView16 = (CustomFontText) bindings[16];
            this.mboundView16.setTag(null);
            this.mboundView17 = (CustomFontText) bindings[17];
            this.mboundView17.setTag(null);
            this.mboundView18 = (CustomFontText) bindings[18];
            this.mboundView18.setTag(null);
            this.mboundView20 = (EmptyStateView) bindings[20];
            this.mboundView20.setTag(null);
            this.mboundView7 = (LinearLayout) bindings[7];
            this.mboundView7.setTag(null);
            this.mboundView8 = (CustomFontText) bindings[8];
            this.mboundView8.setTag(null);
            this.mboundView9 = (CustomFontText) bindings[9];
            this.mboundView9.setTag(null);
            this.headerContainer.setTag(null);
            this.titleText.setTag(null);
            this.subtitleText.setTag(null);
            this.priceText.setTag(null);
            this.totalText.setTag(null);
            this.list.setTag(null);
        setRootTag(root);
        // Runs last, after all view fields are set, because the rebind it requests writes to every
        // view.
        invalidateAll();
    }

}
