/*
 * Binds a SaveCouponDialogItem to a dialog with a coupon-name input, two buttons, a close icon and
 * two more clickable views. Each click goes through an IndexedClickListener that calls
 * onIndexClicked with a source id, which forwards to the item's dismiss or save handler. Edits in
 * the input flow back to the item through couponNameWatcher. The item is observed as field 0, so
 * its changes set dirty bits. executeBindings attaches the listeners on a full rebind and writes
 * the coupon name into the input whenever any bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.IndexedClickListener;

import com.milavo.android.models.observables.SaveCouponDialogItem;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;

public class SaveCouponDialogBinding2 extends SaveCouponDialogBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final View.OnClickListener clickDismiss;
    @NonNull
    public final View.OnClickListener clickConfirm;
    @NonNull
    public final View.OnClickListener clickPositive;
    @NonNull
    public final View.OnClickListener clickSave;
    @NonNull
    public final View.OnClickListener clickCancel;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final View dismissView;
    @NonNull
    public final View confirmView;
    /**
     * Dirty bits: 1 is a new item or whole-item change, 2 is item field 52, and 4 is a full
     * rebind. The field starts with every bit set until the constructor's invalidateAll narrows it
     * to 4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public InverseBindingListener couponNameWatcher;

    public SaveCouponDialogBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: 0 is layoutRoot, 1 is dismissView, 6 is confirmView, and
        // slots 2 to 5 go to the superclass views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

    }

    public SaveCouponDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (MisliButton) bindings[4], (MisliButton) bindings[5], (ImageView) bindings[2], (TextInputEditText) bindings[3]);
        // Writes edited text back into the item's coupon name.
        this.couponNameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the current text on every change. With no item set, the edit is dropped
                // and nothing else stores it.
                String valueCouponNameInput = TextViewBindingAdapter.getTextString(SaveCouponDialogBinding2.this.couponNameInput);
                SaveCouponDialogItem item = SaveCouponDialogBinding2.this.item;
                if (item != null) {
                    item.setCouponName(valueCouponNameInput);
                }

            }
        };
        this.positiveButton.setTag((Object) null);
        this.negativeButton.setTag((Object) null);
        this.closeIcon.setTag((Object) null);
        this.couponNameInput.setTag((Object) null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag((Object) null);
        this.dismissView = (View) bindings[1];
        this.dismissView.setTag((Object) null);
        this.confirmView = (View) bindings[6];
        this.confirmView.setTag((Object) null);
        this.setRootTag(root);
        // Source ids: 1 dismissView, 2 closeIcon, 3 positiveButton, 4 negativeButton, 5
        // confirmView. The ids must match the cases in onIndexClicked.
        this.clickDismiss = new IndexedClickListener(this, 1);
        this.clickConfirm = new IndexedClickListener(this, 5);
        this.clickPositive = new IndexedClickListener(this, 3);
        this.clickSave = new IndexedClickListener(this, 4);
        this.clickCancel = new IndexedClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 selects the one-time wiring of listeners and watcher. Because mask 7 includes
            // it, the coupon name is written on the same pass.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (264 == variableId) {
            this.setItem((SaveCouponDialogItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setItem(@Nullable SaveCouponDialogItem item) {
        // Registering before storing the field means property changes on this item reach
        // onFieldChange as local field 0, and a replaced item's changes no longer do.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public final void onIndexClicked(int sourceId, View callbackArg_0) {
        // Only source id 4, the listener set on negativeButton, calls onSaveButtonClicked. Ids 1,
        // 2, 3 and 5 all call onDismissButtonClicked. A click with no item set does nothing.
        switch (sourceId) {
            case 1: {
                SaveCouponDialogItem item = this.item;
                if (item != null) {
                    item.onDismissButtonClicked();
                }
                break;
            }
            case 2: {
                SaveCouponDialogItem item = this.item;
                if (item != null) {
                    item.onDismissButtonClicked();
                }
                break;
            }
            case 3: {
                SaveCouponDialogItem item = this.item;
                if (item != null) {
                    item.onDismissButtonClicked();
                }
                break;
            }
            case 4: {
                SaveCouponDialogItem item = this.item;
                if (item != null) {
                    item.onSaveButtonClicked();
                }
                break;
            }
            case 5: {
                SaveCouponDialogItem item = this.item;
                if (item != null) {
                    item.onDismissButtonClicked();
                }
            }
        }

    }

    public final boolean onChangeItem(SaveCouponDialogItem item, int fieldId) {
        // Field id 0 signals a whole-item change and sets bit 1, and id 52 sets bit 2. Both fall
        // under mask 7, so either one rewrites the coupon name. Any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the one observed field declared in the constructor.
        return localFieldId == 0 ? this.onChangeItem((SaveCouponDialogItem) object, fieldId) : false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String itemCouponName = null;
        SaveCouponDialogItem item = this.item;

        // Example: after setItem the flags are 1. 1 & 7 is nonzero, so the name is read and
        // written, but 1 & 4 is zero, so the listeners are not reattached.
        if ((dirtyFlags & 7L) != 0L) {
            if (item != null) {
                itemCouponName = item.getCouponName();
            }
        }

        if ((dirtyFlags & 4L) != 0L) {
            this.positiveButton.setOnClickListener(this.clickPositive);
            this.negativeButton.setOnClickListener(this.clickSave);
            this.closeIcon.setOnClickListener(this.clickCancel);
            // Only the InverseBindingListener is supplied, so couponNameWatcher runs on each text
            // change and pushes the text to the item.
            TextViewBindingAdapter.setTextWatcher(this.couponNameInput, null, null, null, this.couponNameWatcher);
            this.dismissView.setOnClickListener(this.clickDismiss);
            this.confirmView.setOnClickListener(this.clickConfirm);
        }

        if ((dirtyFlags & 7L) != 0L) {
            // With no item, null is passed here as the text.
            TextViewBindingAdapter.setText(this.couponNameInput, itemCouponName);
        }

    }
}
