/*
 * Binds the main screen layout, which declares no variables and no observable fields. A static
 * table sends 27 view ids to slots 1 to 27 of a 28-slot array; slot 0 holds the root
 * RelativeLayout, and the constructor hands the other slots to NavigationBinding. A single
 * dirtyFlags value, always read and written under this object's lock, tracks pending work: the
 * constructor and invalidateAll set it to 1, executeBindings clears it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIds;

import com.milavo.android.ui.views.BottomNavigation;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.MisliButton;

public class MainScreenBinding5 extends NavigationBinding {

    /**
     * The layout includes no other binding layouts, so mapBindings gets null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 does not appear in this table; the constructor reads the root layout from it.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending.
     */
    public long dirtyFlags;
    public final RelativeLayout rootLayout11;

    // View ids paired with their slot in the bound views array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.mainScreenFragmentContainer, 1);
        sparseIntArray.put(ResourceIds.navigationHomeBtnContainer, 2);
        sparseIntArray.put(ResourceIds.navigationAssetsBtnContainer, 3);
        sparseIntArray.put(ResourceIds.navigationFaqBtnContainer, 4);
        sparseIntArray.put(ResourceIds.navigationBtnsContainer, 5);
        sparseIntArray.put(ResourceIds.navigationNotificationContainer, 6);
        sparseIntArray.put(ResourceIds.navigationNotificationContainerMain, 7);
        sparseIntArray.put(ResourceIds.navigationNotificationsBtn, 8);
        sparseIntArray.put(ResourceIds.navigationNotification, 9);
        sparseIntArray.put(ResourceIds.navigationMenuBtn, 10);
        sparseIntArray.put(ResourceIds.navigationHomeBtn, 11);
        sparseIntArray.put(ResourceIds.navigationPromotionsBtn, 12);
        sparseIntArray.put(ResourceIds.navigationDepositBtn, 13);
        sparseIntArray.put(ResourceIds.navigationAssetsBtn, 14);
        sparseIntArray.put(ResourceIds.navigationFaqBtn, 15);
        sparseIntArray.put(ResourceIds.navigationScanQRCodeBtn, 16);
        sparseIntArray.put(ResourceIds.navigationBtnContainer, 17);
        sparseIntArray.put(ResourceIds.navigationSelectedFreeOfFree, 18);
        sparseIntArray.put(ResourceIds.navigationPromotionMenuTabLayout, 19);
        sparseIntArray.put(ResourceIds.navigationAssetMenuTabLayout, 20);
        sparseIntArray.put(ResourceIds.navigationMenusFrame, 21);
        sparseIntArray.put(ResourceIds.navigationLiveMenuTabLayout, 22);
        sparseIntArray.put(ResourceIds.navigationAmountMenuTabLayout, 23);
        sparseIntArray.put(ResourceIds.navigationDepositAmountMenuTabLayout, 24);
        sparseIntArray.put(ResourceIds.navigationWithdrawAmountMenuTabLayout, 25);
        sparseIntArray.put(ResourceIds.navigationMainMenuTabLayout, 26);
        sparseIntArray.put(ResourceIds.navigationMainMenuIcon, 27);
    }

    /**
     * The array size 28 is slot 0 for the root plus the 27 slots numbered 1 to 27 in the static
     * table.
     */
    public MainScreenBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * Slots are passed in the order of the parent constructor's parameters, not in slot order; for
     * example the first argument is slot 27 and the second is slot 26. A view of another type in a
     * slot fails its cast with ClassCastException, and the 0 passed up means no observable fields
     * are tracked.
     */
    public MainScreenBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BottomNavigation) bindings[27], (AppCompatImageView) bindings[26], (LinearLayout) bindings[6], (ImageView) bindings[19], (ImageView) bindings[17], (ImageView) bindings[10], (ImageView) bindings[20], (ImageView) bindings[1], (LinearLayout) bindings[5], (LinearLayout) bindings[14], (LinearLayout) bindings[15], (LinearLayout) bindings[2], (MisliButton) bindings[3], (CustomFontButton) bindings[4], (LinearLayout) bindings[16], (RecyclerView) bindings[13], (ImageView) bindings[25], (TextView) bindings[18], (TextView) bindings[11], (ImageView) bindings[21], (ImageView) bindings[23], (ImageView) bindings[22], (MisliButton) bindings[12], (ConstraintLayout) bindings[7], (TextView) bindings[9], (ImageView) bindings[8], (ImageView) bindings[24]);
        // Every bit is set here, then invalidateAll() below resets the flags to 1.
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout11 = relativeLayout;
        // The root's own tag is cleared, then setRootTag records this binding on the root view.
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * With no observable fields, no change can mark the bindings dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Any variable id is reported as handled, though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * There are no expressions to evaluate, so this only clears the flag, and hasPendingBindings
     * returns false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock shared with executeBindings() and invalidateAll(), which write the flags.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The flag is set under the lock, but requestRebind runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
