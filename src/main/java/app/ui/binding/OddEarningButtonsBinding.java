/*
 * Binds two selectable rows, odd and earning, to an OddEarningPresenter and forwards row clicks
 * back to it. setPresenter, and field changes on the presenter's item, set bits in dirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, reads the item's
 * selection states, and recolours, shows or hides, and tints only the row whose bits are set. The
 * constructor builds two ClickForwarder listeners with indexes 1 and 2 that call back into
 * onIndexClicked, and the full-rebind pass attaches them.
 */
package app.ui.binding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.ColorResources;
import app.resources3.IdResources;
import app.social5.OddEarningItem;
import app.social5.OddEarningPresenter;
import app.ui.listeners.ClickForwarder;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

public class OddEarningButtonsBinding extends ToolbarFrameBinding implements ClickForwarder.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 11 are looked up by id. Slots 0 to 8 are the root and the views the constructor
     * reads by index, which mapBindings finds through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdResources.top_divider, 9);
        sViewsWithIds.put(IdResources.content_frame, 10);
        sViewsWithIds.put(IdResources.section_title, 11);
    }
    // views

    @NonNull
    public final RelativeLayout buttonsRow;
    @NonNull
    public final CustomFontText oddLabel;
    @NonNull
    public final CustomIconButton oddButton;
    @NonNull
    public final CustomIconButton earningButton;
    @NonNull
    public final RelativeLayout earningRow;
    @NonNull
    public final CustomFontText earningLabel;
    @NonNull
    public final CustomIconButton earningIconButton;
    @NonNull
    public final CustomIconButton totalIconButton;
    // listeners
    public final View.OnClickListener oddClickListener;
    public final View.OnClickListener earningClickListener;

    /**
     * Bit layout: 0x1 means the item was replaced, 0x2 a new presenter, 0x4 a change to item field
     * 65, 0x8 a change to item field 248, and 0x10 a full rebind. Starting at -1 keeps the binding
     * pending until the first pass.
     */
    public long dirtyFlags = -1;

    public OddEarningButtonsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 12   , sIncludes, sViewsWithIds ));
    }

    public OddEarningButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view , @NonNull Object[] bindings) {
        // There is 1 local field, slot 0, which executeBindings registers on the presenter's item.
        super(bindingComponent, view, 1
                , (LinearLayout) bindings[0]
                , (FrameLayout) bindings[10]
                , (CustomFontText) bindings[11]
                , (View) bindings[9]
                );
        // Each mapped view's layout tag is cleared after the view is stored, and setRootTag then
        // ties the root view to this binding.
        this.container.setTag(null);
        this.buttonsRow  = (RelativeLayout)bindings[1];
        this.buttonsRow.setTag(null);
        this.oddLabel  = (CustomFontText)bindings[2];
        this.oddLabel.setTag(null);
        this.oddButton  = (CustomIconButton)bindings[3];
        this.oddButton.setTag(null);
        this.earningButton  = (CustomIconButton)bindings[4];
        this.earningButton.setTag(null);
        this.earningRow  = (RelativeLayout)bindings[5];
        this.earningRow.setTag(null);
        this.earningLabel  = (CustomFontText)bindings[6];
        this.earningLabel.setTag(null);
        this.earningIconButton  = (CustomIconButton)bindings[7];
        this.earningIconButton.setTag(null);
        this.totalIconButton  = (CustomIconButton)bindings[8];
        this.totalIconButton.setTag(null);
        setRootTag(view);
        // listeners
        this.oddClickListener = new ClickForwarder(this, 1);
        this.earningClickListener = new ClickForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and is part of every mask in executeBindings(). The pass after
                // this refreshes both rows and attaches the listeners.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (265 == variableId) {
            setPresenter((OddEarningPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in both masks. A new presenter refreshes both rows and makes executeBindings() re-read and
     * observe its item.
     */
    public void setPresenter(@Nullable OddEarningPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the presenter's item, is observed; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterItem((OddEarningItem) object, fieldId);
        }
        return false;
    }
    /**
     * Turns an item change into a dirty bit and returns true, so the runtime schedules a rebind.
     * fieldId 0 (all properties) sets 0x1 and refreshes both rows. Field 65 sets 0x4 and refreshes
     * only the odd row, and field 248 sets 0x8 and refreshes only the earning row. Other ids
     * return false and change nothing.
     */
    public final boolean onChangePresenterItem(OddEarningItem PresenterItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 248) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long previousDirtyFlags = 0;
        int presenterIsOddSelectedViewVISIBLEViewGONE = 0;
        boolean presenterIsOddSelected = false;
        OddEarningPresenter presenter = this.presenter;
        boolean presenterIsEarningSelected = false;
        int presenterIsEarningSelectedViewVISIBLEViewGONE = 0;
        OddEarningItem presenterItem = null;
        int earningButtonTint = 0;
        int oddLabelColor = 0;
        int totalIconButtonTint = 0;
        int earningLabelColor = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means that a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            previousDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // 0x1f covers every bit, so any dirty state re-reads the item. With no presenter or no
        // item, both selection flags stay false: both labels get the inactive colour and both icon
        // buttons are GONE.
        if ((previousDirtyFlags & 0x1fL) != 0) {

                    if (presenter != null) {
                        // read presenter.item
                        presenterItem = presenter.getItem();
                    }

                    // Re-registering on each pass moves the observer to the current item, so after
                    // a presenter change, changes on the old item no longer reach onFieldChange.
                    updateRegistration(0, presenterItem);

            // 0x17 is the odd row's mask: full rebind, presenter, item replaced or field 65. For
            // example, a field 65 change sets only 0x4, which passes this test but fails 0x1b, so
            // the earning row is left as it is.
            if ((previousDirtyFlags & 0x17L) != 0) {

                    if (presenterItem != null) {
                        // read presenter.item.oddSelected
                        presenterIsOddSelected = presenterItem.isOddSelected();
                    }
                    if((previousDirtyFlags & 0x17L) != 0) {
                            if (presenterIsOddSelected) {
                                    previousDirtyFlags |= 0x14400L;
                            }
                            else {
                                    previousDirtyFlags |= 0xa200L;
                            }
                    }
                // The odd selection drives the earningButton tint as well as the odd label colour;
                // both use highlight when selected and inactive otherwise.
                earningButtonTint = ViewDataBinding.getColorFromResource(earningButton, ((presenterIsOddSelected)?(ColorResources.highlight):(ColorResources.inactive)));
                oddLabelColor = ViewDataBinding.getColorFromResource(oddLabel, ((presenterIsOddSelected)?(ColorResources.highlight):(ColorResources.inactive)));
                // read presenter.item.oddSelected ? View.VISIBLE : View.GONE
                presenterIsOddSelectedViewVISIBLEViewGONE = ((presenterIsOddSelected)?(android.view.View.VISIBLE):(android.view.View.GONE));
            }
            // 0x1b is the earning row's mask: full rebind, presenter, item replaced or field 248.
            if ((previousDirtyFlags & 0x1bL) != 0) {

                    if (presenterItem != null) {
                        // read presenter.item.earningSelected
                        presenterIsEarningSelected = presenterItem.isEarningSelected();
                    }
                    if((previousDirtyFlags & 0x1bL) != 0) {
                            if (presenterIsEarningSelected) {
                                    previousDirtyFlags |= 0x1140L;
                            }
                            else {
                                    previousDirtyFlags |= 0x8a0L;
                            }
                    }
                totalIconButtonTint = ((presenterIsEarningSelected)?(ViewDataBinding.getColorFromResource(totalIconButton, ColorResources.highlight)):(ViewDataBinding.getColorFromResource(totalIconButton, ColorResources.inactive)));
                earningLabelColor = ViewDataBinding.getColorFromResource(earningLabel, ((presenterIsEarningSelected)?(ColorResources.highlight):(ColorResources.inactive)));
                // read presenter.item.earningSelected ? View.VISIBLE : View.GONE
                presenterIsEarningSelectedViewVISIBLEViewGONE = ((presenterIsEarningSelected)?(android.view.View.VISIBLE):(android.view.View.GONE));
            }
        }
        // Listeners are attached only on the full-rebind bit, which invalidateAll sets, because
        // the listener objects never change after construction.
        if ((previousDirtyFlags & 0x10L) != 0) {

            this.buttonsRow.setOnClickListener(oddClickListener);
            this.earningRow.setOnClickListener(earningClickListener);
        }
        if ((previousDirtyFlags & 0x17L) != 0) {

            this.oddLabel.setTextColor(oddLabelColor);
            this.oddButton.setVisibility(presenterIsOddSelectedViewVISIBLEViewGONE);
            // Tint is applied only when ViewDataBinding.getBuildSdkInt() is 21 or more. Otherwise the button keeps its
            // previous tint while colour and visibility still update.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.earningButton.setImageTintList(Converters.convertColorToColorStateList(earningButtonTint));
            }
        }
        // The earning row mirrors the odd row: label colour, icon visibility and, on SDK 21 or
        // higher, the totalIconButton tint.
        if ((previousDirtyFlags & 0x1bL) != 0) {

            this.earningLabel.setTextColor(earningLabelColor);
            this.earningIconButton.setVisibility(presenterIsEarningSelectedViewVISIBLEViewGONE);
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.totalIconButton.setImageTintList(Converters.convertColorToColorStateList(totalIconButtonTint));
            }
        }
    }

    /**
     * Each case reads the presenter at click time and passes it a fixed option string. If no
     * presenter is set, the click does nothing.
     */
    @Override
    public final void onIndexClicked(int __id, android.view.View arg0) {
        switch(__id) {
            case 2: {
                // presenter
                OddEarningPresenter presenter = this.presenter;

                if (presenter != null) {
                    presenter.selectOption("TOTAL_ODD");
                }
                break;
            }
            case 1: {
                // presenter
                OddEarningPresenter presenter = this.presenter;

                if (presenter != null) {
                    presenter.selectOption("EARNING");
                }
                break;
            }
        }
    }
}
