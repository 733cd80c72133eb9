/*
 * Locates a layout's views and binds data to two of them: a header item goes to a header helper
 * and an adapter goes to a RecyclerView helper. Setters and observed-field callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings() then reads and clears the flags under
 * the lock, walks from the view model to the session holder to the header item, and re-registers
 * observers on the last two. It runs each helper only when that helper's mask matches; all other
 * views are handed to MainScreenBinding4 untouched.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.binding.RecyclerBindings;
import app.binding.ViewBindings;
import app.injection.activities.IxnozoHomeViewModel;
import app.list.MRecycleAdapter;
import app.resources3.ResourceIds;
import app.home.lists.MainBettingViewModel;

import com.milavo.android.models.observables.MainHeaderViewItem;
import com.milavo.android.ui.views.BottomNavigation;
import com.milavo.android.ui.views.MainHeaderView;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds a IxnozoHomeViewModel. The header item of its session holder goes to the header view, and its
 * secondary adapter goes to the live list.
 */
public class MainActivityBinding2 extends MainScreenBinding4 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 35 of the mapBindings() array. Slots 0 to 2 are not in this
     * table; the array constructor casts them to FrameLayout, MainHeaderView and RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout frameLayout;
    /**
     * Bits: 0x1 header content changed, 0x2 session holder changed, 0x4 view model set, 0x8 full
     * invalidation. It starts with every bit set until the constructor's invalidateAll() replaces
     * it with 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(ResourceIds.home_content_layout, 3);
        sViewsWithIds.put(ResourceIds.home_top_pager, 4);
        sViewsWithIds.put(ResourceIds.home_top_indicator_layout, 5);
        sViewsWithIds.put(ResourceIds.home_first_section_card, 6);
        sViewsWithIds.put(ResourceIds.home_top_image, 7);
        sViewsWithIds.put(ResourceIds.home_first_section_pager, 8);
        sViewsWithIds.put(ResourceIds.home_second_divider, 9);
        sViewsWithIds.put(ResourceIds.home_first_divider, 10);
        sViewsWithIds.put(ResourceIds.home_first_section_layout, 11);
        sViewsWithIds.put(ResourceIds.home_first_section_text, 12);
        sViewsWithIds.put(ResourceIds.home_first_icon, 13);
        sViewsWithIds.put(ResourceIds.home_second_section_layout, 14);
        sViewsWithIds.put(ResourceIds.home_second_section_card, 15);
        sViewsWithIds.put(ResourceIds.home_second_section_image, 16);
        sViewsWithIds.put(ResourceIds.home_second_section_content, 17);
        sViewsWithIds.put(ResourceIds.home_second_section_text, 18);
        sViewsWithIds.put(ResourceIds.home_second_icon, 19);
        sViewsWithIds.put(ResourceIds.home_third_section_layout, 20);
        sViewsWithIds.put(ResourceIds.home_third_section_card, 21);
        sViewsWithIds.put(ResourceIds.home_third_section_image, 22);
        sViewsWithIds.put(ResourceIds.home_third_section_text, 23);
        sViewsWithIds.put(ResourceIds.home_third_section_title, 24);
        sViewsWithIds.put(ResourceIds.home_third_section_button, 25);
        sViewsWithIds.put(ResourceIds.home_list, 26);
        sViewsWithIds.put(ResourceIds.home_pager, 27);
        sViewsWithIds.put(ResourceIds.home_compat_layout, 28);
        sViewsWithIds.put(ResourceIds.home_fourth_section_layout, 29);
        sViewsWithIds.put(ResourceIds.home_fourth_section_card, 30);
        sViewsWithIds.put(ResourceIds.home_fourth_section_image, 31);
        sViewsWithIds.put(ResourceIds.home_fourth_section_content, 32);
        sViewsWithIds.put(ResourceIds.home_fourth_section_text, 33);
        sViewsWithIds.put(ResourceIds.home_image, 34);
        sViewsWithIds.put(ResourceIds.bottom_navigation, 35);
    }

    public MainActivityBinding2(final DataBindingComponent bindingComponent, final View view) {
        // The length 36 is one more than the highest slot, 35.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 36, sIncludes, MainActivityBinding2.sViewsWithIds));
    }

    /**
     * Handles changes reported by the session holder registered at index 1. Id 0 sets 0x2 and id
     * 107 sets 0x1; both fall inside 0xF but outside 0xC, so the next pass re-reads and rebinds
     * the header without touching the adapter. Other ids return false.
     */
    private boolean onChangeViewModelState(final MainBettingViewModel mainBettingViewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 107) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles changes from the header item registered at index 0. Only id 0 marks work, setting
     * 0x1; other ids return false and request no rebind.
     */
    private boolean onChangeHeaderItem(final MainHeaderViewItem mainHeaderViewItem, final int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the index passed to updateRegistration() in executeBindings(), and that
        // index decides the cast: 1 is the session holder, 0 the header item.
        switch (localFieldId) {
            default:
                return false;
            case 1:
                return this.onChangeViewModelState((MainBettingViewModel) object, fieldId);
            case 0:
                return this.onChangeHeaderItem((MainHeaderViewItem) object, fieldId);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // 265 is the view model variable's id, the same id setViewModel() passes to
        // notifyPropertyChanged(). Any other id is rejected with false.
        if (265 == variableId) {
            this.setViewModel((IxnozoHomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final IxnozoHomeViewModel viewModel) {
        super.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is tested by both masks in executeBindings(), so a new view model rebinds both the header
            // and the adapter.
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(265);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A null view model makes both lookups below yield null. The header helper then gets null,
        // the adapter helper gets null when 0xC is set, and both registrations are dropped.
        final IxnozoHomeViewModel homeViewModel = super.mViewModel;
        MainHeaderViewItem headerItem = null;
        MRecycleAdapter secondaryAdapter = null;
        if ((0xFL & mDirtyFlags) != 0x0L) {
            // Example: after invalidateAll() the flags are 0x8, and 0x8 & 0xC is nonzero, so the
            // adapter is fetched. After a header item change the flags are 0x1, and 0x1 & 0xC is
            // zero. secondaryAdapter then stays null, but bindAdapter() below is skipped under the
            // same mask.
            if ((mDirtyFlags & 0xCL) != 0x0L && homeViewModel != null) {
                secondaryAdapter = homeViewModel.getSecondaryAdapter();
            }
            MainBettingViewModel sessionHolder;
            if (homeViewModel != null) {
                sessionHolder = homeViewModel.getSessionHolder();
            } else {
                sessionHolder = null;
            }
            // Registering before the header item is read points the index 1 listener at the
            // current holder. A holder swapped out of the view model therefore no longer reaches
            // onChangeViewModelState().
            updateRegistration(1, sessionHolder);
            if (sessionHolder != null) {
                headerItem = sessionHolder.getHeaderItem();
            } else {
                headerItem = null;
            }
            // A null header item drops the index 0 listener, and the header helper is then called
            // with null.
            updateRegistration(0, headerItem);
        }
        // Same mask as the block above, so the header is bound only from values fetched in this
        // pass.
        if ((0xFL & mDirtyFlags) != 0x0L) {
            ViewBindings.bindMainHeader(super.footerMenu, headerItem);
        }
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            RecyclerBindings.bindAdapter(super.recyclerViewLiveGames, secondaryAdapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes both 0xF and 0xC, so the next pass rebinds both the header and the
            // adapter.
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    public MainActivityBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The local field count of 2 matches the two indices handled in onFieldChange().
        super(bindingComponent, view, 2, (CardView) array[6], (ConstraintLayout) array[11], (TextView) array[12], (ViewPager) array[8], (MainHeaderView) array[1], (BottomNavigation) array[35],
                (ViewPager) array[27], (ImageView) array[34], (ImageView) array[13], (ImageView) array[19], (ViewPager) array[4], (ImageView) array[7], (LinearLayout) array[5], (ImageView) array[22],
                (LinearLayout) array[20], (MaterialCardView) array[21], (TextView) array[23], (MisliButton) array[25], (TextView) array[24], (LinearLayoutCompat) array[28], (RecyclerView) array[26],
                (RecyclerView) array[2], (ConstraintLayout) array[3], (ImageView) array[16], (LinearLayout) array[14], (CardView) array[15], (ConstraintLayout) array[17], (TextView) array[18],
                (ConstraintLayout) array[32], (ImageView) array[31], (MaterialCardView) array[30], (ConstraintLayout) array[29], (TextView) array[33], (View) array[10], (View) array[9]);
        footerMenu.setTag(null);
        frameLayout = (FrameLayout) array[0];
        frameLayout.setTag(null);
        recyclerViewLiveGames.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
