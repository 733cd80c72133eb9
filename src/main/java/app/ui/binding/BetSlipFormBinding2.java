/*
 * Wraps an inflated bet-slip form layout. The two-argument constructor collects the root and ten
 * views found by id into an eleven-slot array. The three-argument constructor passes those views
 * to LoginFormBinding in that class's parameter order. The only state is a dirty word guarded by
 * this instance's lock: invalidateAll() sets it, requestRebind() schedules a pass, and
 * executeBindings() clears it.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources3.IdResources;

/**
 * Binds a layout with no variables: only view references are wired, so executeBindings() has nothing to push to
 * views.
 */
public class BetSlipFormBinding2 extends LoginFormBinding  {
    /**
     * Null because the layout includes no other binding layouts; mapBindings() receives it as its
     * includes argument.
     */
    @Nullable
    public static final IncludedLayouts bindingComponent = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so these
     * fill slots 1 to 10, and the size passed to mapBindings() must be 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.balanceInfoContainer, 1);
        sViewsWithIds.put(IdResources.clearButton, 2);
        sViewsWithIds.put(IdResources.cmbCurrencyType, 3);
        sViewsWithIds.put(IdResources.couponAmountBottomBarTitle, 4);
        sViewsWithIds.put(IdResources.couponDetail, 5);
        sViewsWithIds.put(IdResources.couponDetailButton, 6);
        sViewsWithIds.put(IdResources.closeButton, 7);
        sViewsWithIds.put(IdResources.listHead, 8);
        sViewsWithIds.put(IdResources.sendCoupon, 9);
        sViewsWithIds.put(IdResources.swipeRefreshLayout, 10);
    }

    @NonNull
    public final LinearLayout rootContainer;
    public long mDirtyFlags = -1;
    public BetSlipFormBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The class name qualifies the static field because the constructor parameter of the same
        // name would otherwise shadow it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, BetSlipFormBinding2.bindingComponent, BetSlipFormBinding2.sViewsWithIds));
    }
    public BetSlipFormBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Casts pick slots by index, not in the order the ids were put. Each cast must match the
        // real class of the view in that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0,(MisliButton) bindings[10], (RelativeLayout)bindings[1],(TextInputEditText)bindings[7],(LinearLayout)bindings[8],
                (TextInputLayout)bindings[6],(AppCompatTextView)bindings[4],(CustomFontText)bindings[9],(CustomFontText)bindings[5],(LinearLayout)bindings[2],(CustomIconButton)bindings[3]
                );
        this.rootContainer = (LinearLayout)bindings[0];
        // Clears the layout's tag on the root before setRootTag() stores this binding on the root
        // view.
        this.rootContainer.setTag(null);
        this.setRootTag(root);
        // Sets the dirty word to 1, so hasPendingBindings() reports true until the first pass has
        // run.
        this.invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
