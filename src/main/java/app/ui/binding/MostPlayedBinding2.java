/*
 * Binding for a most-played coupon layout that embeds the view_most_played_header layout as a
 * child binding of type MostPlayedTabsBinding. Invalidation, pending-binding checks, the lifecycle
 * owner and execution are all forwarded to that child, so the child's work runs through this
 * parent. The parent's own dirty flags are only cleared; it writes no views itself, and
 * setPresenter only stores the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CouponButton;

import app.di.mostplayed.MostPlayedViewModel;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public class MostPlayedBinding2 extends CouponListBinding3   {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIds;
    static {
        // Nine slots, matching mapBindings below. setIncludes declares that the root (slot 0)
        // includes view_most_played_header, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"view_most_played_header"}, new int[] {1}, new int[] {ResourceIdsPrimary.view_most_played_header});
        sViewIds = new SparseIntArray();
        sViewIds.put(ResourceIds.code_input, 2);
        sViewIds.put(ResourceIds.clear_button, 3);
        sViewIds.put(ResourceIds.cash_in_layout, 4);
        sViewIds.put(ResourceIds.mainLayout, 5);
        sViewIds.put(ResourceIds.coupon_payments_logos, 6);
        sViewIds.put(ResourceIds.payment_logos_text, 7);
        sViewIds.put(ResourceIds.payment_logos, 8);
    }

    public final ConstraintLayout rootLayout;

    public MostPlayedBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewIds));
    }

    public MostPlayedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included header's binding and is passed to the superclass as
        // innerBinding.
        super(bindingComponent, root, 1, (CouponButton) bindings[8], (ImageView) bindings[6], (TextView) bindings[7], (ImageView) bindings[3], (ConstraintLayout) bindings[2], (LinearLayout) bindings[5], (MostPlayedTabsBinding) bindings[1], (RecyclerView) bindings[4]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // This links the child to this parent, so the child's rebind requests are handled through
        // this binding.
        setContainedBinding(this.innerBinding);
        setRootTag(root);

        invalidateAll();
    }

    public long mDirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside the lock; a pending change in the child alone still makes
        // the parent report pending work.
        if (this.innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks a full invalidation. The child is invalidated too, so a parent rebind
            // also refreshes the header.
            mDirtyFlags = 4;
        }
        this.innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onStateChanged((MostPlayedTabsBinding) object, fieldId);
            }
        }
        return false;
    }
    public final boolean onStateChanged(MostPlayedTabsBinding StateChanged, int fieldId) {
        // A change with field id 0 sets bit 0x1 and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to the child keeps both bindings on one lifecycle.
        this.innerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (265 == variableId) {
            setPresenter((MostPlayedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(MostPlayedViewModel presenter) {
        this.dataModel = presenter;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's pending bindings run after the parent's flags are cleared; this is where the
        // header updates when the parent rebinds.
        executeBindingsOn(innerBinding);
    }
}
