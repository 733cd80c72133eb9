/*
 * Binds a coupon confirmation header in which an observable header item supplies a match count for
 * a text view, and a click on the icon button is routed back to that item's back action.
 * setHeaderItem, also reached through setVariable with id 264, attaches the item and registers it
 * in observer slot 0, so its field changes arrive through onFieldChange and onItemChanged as dirty
 * bit 1. executeBindings takes and clears the dirty bits under a lock and rewrites only what they
 * cover. Bit 2 marks a full rebind, which also attaches the click listener, and the constructor
 * ends in invalidateAll, so the first pass does both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milavo.android.models.observables.ConfirmCouponHeaderItem;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

import app.ui.listeners.IndexedClickListener;

public class ConfirmCouponHeaderBinding2 extends ConfirmCouponHeaderBinding implements IndexedClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes2;
    public static final SparseIntArray sViewsWithIds2;
    public final View.OnClickListener clickListener2;
    /**
     * Pending-change bits: 1 for the header item, 2 for a full rebind. executeBindings reads and
     * resets them together.
     */
    public long mDirtyFlags;
    public final CustomIconButton mboundView1;
    public final CustomFontText mboundView2;
    public final RelativeLayout rootLayout12;

    static {
        sIncludes2 = null;
        sViewsWithIds2 = null;
    }

    public ConfirmCouponHeaderBinding2(DataBindingComponent bindingComponent, View view) {
        // Three view slots: 0 is the root layout, 1 the icon button and 2 the text view, as the
        // other constructor reads them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes2, sViewsWithIds2));
    }

    public final boolean onItemChanged(ConfirmCouponHeaderItem confirmCouponHeaderItem, int fieldId) {
        // Only field id 0, meaning the whole item changed, marks the item dirty; any other field
        // id is reported as not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void setHeaderItem(ConfirmCouponHeaderItem confirmCouponHeaderItem) {
        // Registering before storing the field moves the observer from any previous item to this
        // one, so later changes of the new item come back through onFieldChange.
        updateRegistration(0, confirmCouponHeaderItem);
        this.headerItem = confirmCouponHeaderItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 264 is the same id setVariable accepts, so observers of this binding learn that the
        // header item variable changed.
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override // app.ui.listeners.IndexedClickListener.ClickCallback
    public final void onIndexClicked(int sourceId, View view) {
        // The item is read at click time, so the current item gets the back action. sourceId is
        // not checked, because only the icon button carries this listener, and with no item set
        // the click does nothing.
        ConfirmCouponHeaderItem confirmCouponHeaderItem = this.headerItem;
        if (confirmCouponHeaderItem != null) {
            confirmCouponHeaderItem.onBackButton();
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ConfirmCouponHeaderItem confirmCouponHeaderItem = this.headerItem;
        // Bits 1 and 2 both select the text update, for a changed item or a full rebind. Example:
        // flags 1 sets the text only, while flags 2 sets both the text and the listener.
        long changedMask = 3 & flags;
        String matchCount = null;
        // With no item, matchCount stays null and the text is set to null, clearing what the view
        // showed.
        if (changedMask != 0 && confirmCouponHeaderItem != null) {
            matchCount = confirmCouponHeaderItem.getMatchCount();
        }
        // The listener is attached only on a full rebind, since it never changes after
        // construction.
        if ((flags & 2) != 0) {
            this.mboundView1.setOnClickListener(this.clickListener2);
        }
        if (changedMask != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, matchCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits rather than ORing them in, because bit 2 already covers
            // everything bit 1 would refresh.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onItemChanged((ConfirmCouponHeaderItem) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 264 is reported as not handled.
        if (264 != variableId) {
            return false;
        }
        setHeaderItem((ConfirmCouponHeaderItem) variable);
        return true;
    }

    public ConfirmCouponHeaderBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field: the header item in observer slot 0.
        super(bindingComponent, view, 1);
        // Starts with all bits set until invalidateAll narrows them to the full-rebind bit.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout12 = relativeLayout;
        relativeLayout.setTag(null);
        CustomIconButton customIconButton = (CustomIconButton) bindings[1];
        this.mboundView1 = customIconButton;
        customIconButton.setTag(null);
        CustomFontText customFontText = (CustomFontText) bindings[2];
        this.mboundView2 = customFontText;
        customFontText.setTag(null);
        setRootTag(view);
        // Source id 1 is passed back to onIndexClicked, which ignores it. The listener is created
        // before invalidateAll so the first pass has it to attach.
        this.clickListener2 = new app.ui.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }
}
