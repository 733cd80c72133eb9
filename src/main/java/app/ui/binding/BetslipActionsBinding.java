/*
 * Binds a share-coupon dialog layout to a ShareCouponDialog. Five clickable views each get an
 * IndexedClickListener whose index is routed in onIndexClicked to closeDialog, share or
 * openVeldeRio on the current view model. The constructor maps nine views out of the root, hands
 * three to the superclass, creates the listeners and then calls invalidateAll(). setViewModel and
 * setVariable swap the model and request a rebind, while executeBindings() attaches listeners only
 * on a full pass. Clicks read viewModel at click time, so a model set later receives them without
 * the listeners being attached again.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.dialog.ShareCouponDialog;
import app.resources3.ResourceIds;
import app.ui.listeners.IndexedClickListener;

import com.milavo.android.ui.views.CustomFontEditText;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public class BetslipActionsBinding extends EditTextFieldsBinding implements IndexedClickListener.ClickCallback {

    public final LinearLayout root;
    public final View overlay;
    public final MisliButton firstButton;
    public final MisliButton secondButton;
    public final CustomFontText titleText3;
    public final View infoView;
    public final View.OnClickListener titleClickListener;
    public final View.OnClickListener infoClickListener;
    public final View.OnClickListener firstButtonClickListener;
    public final View.OnClickListener secondButtonClickListener;
    public final View.OnClickListener closeClickListener;
    /**
     * Bit 1 marks a new view model and bit 2 marks the full pass set by invalidateAll(). Only bit 2 triggers
     * any work in executeBindings().
     */
    public long mDirtyFlags = -1L;

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array built by mapBindings. These three ids fill slots 6, 7
     * and 8, and the constructor reads slots 0 to 5 as the root and the clickable views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.betslipActionsTitle, 6);
        sViewsWithIds.put(ResourceIds.betslipActionsInput, 7);
        sViewsWithIds.put(ResourceIds.betslipActionsLabel, 8);
    }

    public BetslipActionsBinding(DataBindingComponent bindingComponent, View _root) {
        // 9 is the slot count, matching indexes 0 to 8 read by the next constructor.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 9, sIncludes, sViewsWithIds));
    }

    public BetslipActionsBinding(DataBindingComponent bindingComponent, View _root, Object[] obj) {
        // Slots 7, 6 and 8 go to the superclass as the input field and two text views. The field
        // count of 0 means nothing is observed, which is why onFieldChange has nothing to handle.
        super(bindingComponent, _root, 0, (CustomFontEditText) obj[7], (CustomFontText) obj[6], (CustomFontText) obj[8]);


        this.root = (LinearLayout) obj[0];
        this.root.setTag(null);
        this.overlay = (View) obj[1];
        this.overlay.setTag(null);
        this.firstButton = (MisliButton) obj[2];
        this.firstButton.setTag(null);
        this.secondButton = (MisliButton) obj[3];
        this.secondButton.setTag(null);
        this.titleText3 = (CustomFontText) obj[4];
        this.titleText3.setTag(null);
        this.infoView = (View) obj[5];
        this.infoView.setTag(null);

        // Stores this binding on the root view so later lookups for that view return this
        // instance.
        setRootTag(_root);

        // Indices select the onClick branch. executeBindings() attaches 1 to overlay, 2 to firstButton, 3 to
        // secondButton, 4 to titleText3 and 5 to infoView.
        this.titleClickListener = (new IndexedClickListener(this, 4));
        this.infoClickListener = (new IndexedClickListener(this, 5));
        this.firstButtonClickListener = (new IndexedClickListener(this, 2));
        this.secondButtonClickListener = (new IndexedClickListener(this, 3));
        this.closeClickListener = (new IndexedClickListener(this, 1));
        // Called after every listener exists, because the bit it sets makes executeBindings() attach them.
        this.invalidateAll();

    }

    /**
     * Returns false for every id because this binding registers no observable fields.
     */
    @Override
    public boolean onFieldChange(int index, Object object, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable){
        // 263 is the view-model variable id. Any other id returns false and changes nothing.
        if(263 == variableId){
            setViewModel((ShareCouponDialog) variable);
            return true;
        }
        return false;
    }



    @Override
    public void setViewModel(@Nullable ShareCouponDialog viewModel) {
        this.viewModel = viewModel;
        // Uses the same lock as executeBindings() and hasPendingBindings(), so a pass that reads
        // and clears the flags cannot interleave with this write.
        synchronized (this){
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of property 263, the same id setVariable accepts.
        super.notifyPropertyChanged(263);
        super.requestRebind();
    }


    @Override
    public final void onIndexClicked(int switcher, View view){
        // Each case copies viewModel into a local before the null check, so a concurrent
        // setViewModel(null) cannot null it between the check and the call. With no model set, the
        // click does nothing.
        switch (switcher){
            case 1:
                ShareCouponDialog viewModel = this.viewModel;
                if(viewModel != null){
                    viewModel.closeDialog();
                }
            break;
            case 2:
                ShareCouponDialog viewModel2 = this.viewModel;
                if(viewModel2 != null){
                    viewModel2.share();
                }
            break;
            case 3:
                ShareCouponDialog viewModel3 = this.viewModel;
                if(viewModel3 != null){
                    viewModel3.openVeldeRio();
                }
            break;
            // For example, tapping titleText3 carries index 4 and calls closeDialog(), the same
            // action as the overlay (1) and infoView (5).
            case 4:
                ShareCouponDialog viewModel4 = this.viewModel;
                if(viewModel4 != null){
                    viewModel4.closeDialog();
                }
            break;
            case 5:
                ShareCouponDialog viewModel5 = this.viewModel;
                if(viewModel5 != null){
                    viewModel5.closeDialog();
                }
            break;
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a flag raised during the pass
        // stays set for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The first pass after construction sees 2 here because the constructor's invalidateAll()
        // overwrote the initial -1.
        if ((2 & dirtyFlags) != 0L){
            overlay.setOnClickListener(closeClickListener);
            firstButton.setOnClickListener(firstButtonClickListener);
            secondButton.setOnClickListener(secondButtonClickListener);
            titleText3.setOnClickListener(titleClickListener);
            infoView.setOnClickListener(infoClickListener);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, including the initial -1 that exists before the
            // constructor calls invalidateAll().
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced by the full pass, which does
            // all the work bit 1 could trigger.
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }
}
