/*
 * Binds the main header layout. The toolbar model, set under variable id 265, leads through
 * getCouponBuilder() to a MainBettingViewModel, and from there through getHeaderItem() to the
 * MainHeaderViewItem that ViewBindings.bindMainHeader draws on headerView. Both intermediate
 * objects are observed: executeBindings() registers the header data in slot 1 and the item in slot
 * 0, and onFieldChange turns their notifications into dirty bits. Any set bit makes
 * executeBindings() walk the whole chain again and rebind the header. mDirtyFlags is read and
 * changed only under synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.author2.AuthorViewModel;
import app.home.lists.MainBettingViewModel;
import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.MainHeaderView;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

public class MainHeaderBinding2 extends MainHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 through 19 are views found by id. Slot 0, the ConstraintLayout root, and slot 1, the
     * MainHeaderView, have no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.mainHeaderTopLayout, 2);
        sViewsWithIds.put(ResourceIds.mainHeaderFirstImage, 3);
        sViewsWithIds.put(ResourceIds.mainHeaderCard, 4);
        sViewsWithIds.put(ResourceIds.mainHeaderCardText, 5);
        sViewsWithIds.put(ResourceIds.mainHeaderIcon, 6);
        sViewsWithIds.put(ResourceIds.mainHeaderCoordinator, 7);
        sViewsWithIds.put(ResourceIds.mainHeaderCollapsingToolbar, 8);
        sViewsWithIds.put(ResourceIds.mainHeaderSecondImage, 9);
        sViewsWithIds.put(ResourceIds.mainHeaderInnerLayout, 10);
        sViewsWithIds.put(ResourceIds.mainHeaderCircularImage, 11);
        sViewsWithIds.put(ResourceIds.mainHeaderFirstText, 12);
        sViewsWithIds.put(ResourceIds.mainHeaderSecondText, 13);
        sViewsWithIds.put(ResourceIds.mainHeaderTabDivider, 14);
        sViewsWithIds.put(ResourceIds.mainHeaderTabs, 15);
        sViewsWithIds.put(ResourceIds.mainHeaderDivider, 16);
        sViewsWithIds.put(ResourceIds.mainHeaderPager, 17);
        sViewsWithIds.put(ResourceIds.mainHeaderBottomLayout, 18);
        sViewsWithIds.put(ResourceIds.mainHeaderCouponButton, 19);
    }
    public final ConstraintLayout mboundView0;
    /**
     * Bits are 0x1 for the item or header data field 107, 0x2 for header data field 0, 0x4 for the
     * toolbar model and 0x8 set by invalidateAll(). Mask 0xf in executeBindings() covers all four.
     */
    public long mDirtyFlags = -1L;

    public MainHeaderBinding2(DataBindingComponent pBindingComponent, View pRoot) {
        // The count 20 sizes the array to slots 0 to 19, the highest index registered above.
        this(pBindingComponent, pRoot, mapBindings(pBindingComponent, pRoot, 20, sIncludes, sViewsWithIds));
    }
    public MainHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] pBindings) {
        // Local field count 2. Slot 0 holds the header item and slot 1 the header data, matching
        // the cases in onFieldChange and the updateRegistration calls in executeBindings().
        super(bindingComponent, root, 2
            , (AppCompatImageView) pBindings[3]
            , (View) pBindings[16]
            , (CollapsingToolbarLayout) pBindings[8]
            , (CouponButton) pBindings[19]
            , (RelativeLayout) pBindings[2]
            , (CircularImageView) pBindings[11]
            , (AppCompatImageView) pBindings[9]
            , (ImageView) pBindings[6]
            , (CoordinatorLayout) pBindings[7]
            , (LinearLayout) pBindings[18]
            , (RelativeLayout) pBindings[10]
            , (MainHeaderView) pBindings[1]
            , (MaterialCardView) pBindings[4]
            , (BaseTabLayout) pBindings[15]
            , (View) pBindings[14]
            , (AppCompatTextView) pBindings[13]
            , (AppCompatTextView) pBindings[12]
            , (AppCompatTextView) pBindings[5]
            , (ViewPager) pBindings[17]
            );
        this.headerView.setTag(null);
        // The root is kept in this class because the parent constructor takes no ConstraintLayout
        // for slot 0.
        this.mboundView0 = (ConstraintLayout) pBindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    @Override
    public boolean onFieldChange(int pLocalFieldId, Object pObject , int pFieldId) {
        // Slot 0 is the header item and slot 1 the header data, matching the casts and what
        // executeBindings() registers. Any other slot returns false.
        switch (pLocalFieldId) {
        case 0 :
            return onChangeItem((com.milavo.android.models.observables.MainHeaderViewItem) pObject, pFieldId);
        case 1 :
            return onChangeHeaderData((MainBettingViewModel) pObject, pFieldId);
        }
        return false;
    }

    /**
     * Field 0 sets 0x2 and field 107 sets 0x1. Because executeBindings() tests the combined mask
     * 0xf, either bit leads to the same full rebind. Other field ids return false.
     */
    public final boolean onChangeHeaderData(app.home.lists.MainBettingViewModel HeaderData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 107: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only field 0 of the item counts, and it sets 0x1. Other fields return false and cause no
     * rebind.
     */
    public final boolean onChangeItem(com.milavo.android.models.observables.MainHeaderViewItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }



    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;

      if (265 == variableId) {
                    setToolbarModel((AuthorViewModel) variable);
        }
        else {
            variableSet = false;
        }

            return variableSet;
    }

    @Override
    public void setToolbarModel(AuthorViewModel ToolbarModel) {
        this.toolbarModel = ToolbarModel;
        // Sets 0x4 so the next executeBindings() walks the chain again from the new model.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared. A later setToolbarModel sets 0x4 again and
        // schedules another pass, so no change is lost.
        AuthorViewModel toolbarModel = this.toolbarModel;
        com.milavo.android.models.observables.MainHeaderViewItem HeaderDataItem = null;
        app.home.lists.MainBettingViewModel HeaderData = null;

        // With no bit set, both locals stay null and nothing is registered or rebound. For
        // example, a field 107 change on the header data leaves dirtyFlags at 0x1, and 0x1 & 0xf
        // is nonzero, so the chain is read again.
        if ((dirtyFlags & 0xfL) != 0) {



                // A null toolbar model leaves HeaderData and HeaderDataItem null, and
                // bindMainHeader then receives a null item.
                if (toolbarModel != null) {
                    // read toolbarModel.getCouponBuilder()
                    HeaderData = toolbarModel.getCouponBuilder();
                }
            // Slot 1 is handled before slot 0 because the item is read from the header data. Both
            // updateRegistration calls happen even when the value is null.
            updateRegistration(1, HeaderData);


            // A null header data gives a null item in slot 0, which also stops notifications from
            // the previously registered item.
            if (HeaderData != null) {
                // read HeaderData.getHeaderItem()
                HeaderDataItem = HeaderData.getHeaderItem();
            }
            updateRegistration(0, HeaderDataItem);


        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // Uses the same mask as the chain walk, so the header always gets the item that was
            // just read, even if it is null.
            app.binding.ViewBindings.bindMainHeader(this.headerView, HeaderDataItem);
        }
    }
}
