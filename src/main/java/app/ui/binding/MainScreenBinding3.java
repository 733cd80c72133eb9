/*
 * Binds the main screen's header, included popular-event row and horizontal recycler to a
 * MainViewModel. mapBindings fills 18 slots, which the constructor passes to the superclass; the
 * banner and list sections are bound through their own bind calls only when their views exist.
 * Observed objects are registered in local slots 0 (header item), 1 (game launcher state) and 2
 * (the included binding), and onFieldChange turns their changes into dirty bits. executeBindings
 * takes and clears the flags, reads from the view model only what the set bits need, re-registers
 * the observers and updates the views. It then runs the included binding's pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.RecyclerBindings;
import app.binding.ViewBindings;
import app.home.lists.MainBettingViewModel;
import app.list.MRecycleAdapter;
import app.resources3.IdResources;
import app.resources3.LayoutIds;

import com.milavo.android.models.observables.MainHeaderViewItem;
import com.milavo.android.ui.scenes.main.MainViewModel;
import com.milavo.android.ui.views.BottomNavigation;
import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.MainHeaderView;

/**
 * Binds the main screen: header, the included popular-event row and the recycler list, all driven
 * by MainViewModel. Dirty bits: 0x1 header item, 0x2 game launcher state, 0x4 the included
 * binding, 0x8 the view model, 0x10 full invalidation.
 */
public class MainScreenBinding3 extends MainScreenBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout contentLayout2;
    @NonNull
    public final RecyclerView recyclerView;

    public long dirtyFlags = -1L;

    static {
        // The 18 slots match the count passed to mapBindings. The include is declared under slot
        // 2, the LinearLayout later stored as contentLayout2, and its row_populer_event binding
        // goes into slot 10, which the constructor casts to PopularEventBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(2, new String[]{"row_populer_event"}, new int[]{10}, new int[]{LayoutIds.row_populer_event});
        sViewsWithIds = new SparseIntArray();
        // Slot 0 (the root), slots 1 to 3 and include slot 10 are not in this map. mapBindings
        // fills slots 1 to 3 through their binding tags, which the constructor clears afterwards
        // with setTag(null).
        sViewsWithIds.put(IdResources.banner_header, 4);
        sViewsWithIds.put(IdResources.banner_top, 5);
        sViewsWithIds.put(IdResources.banner_middle, 6);
        sViewsWithIds.put(IdResources.banner_bottom, 7);
        sViewsWithIds.put(IdResources.recycler_list_section, 8);
        sViewsWithIds.put(IdResources.card_list_section, 9);
        sViewsWithIds.put(IdResources.main_scroll_view, 11);
        sViewsWithIds.put(IdResources.pager_layout, 12);
        sViewsWithIds.put(IdResources.main_view_pager, 13);
        sViewsWithIds.put(IdResources.main_image, 14);
        sViewsWithIds.put(IdResources.footer_layout, 15);
        sViewsWithIds.put(IdResources.coupon_button, 16);
        sViewsWithIds.put(IdResources.bottom_navigation, 17);
    }

    public MainScreenBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public MainScreenBinding3(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The local field count of 3 matches the registration slots 0 to 2 used by
        // updateRegistration and onFieldChange. Section bindings receive null when their view is
        // absent.
        super(bindingComponent, root, 3,
                (CouponButton) objects[16],
                objects[9] != null ? CardListBinding2.bind((android.view.View) objects[9]) : null,
                objects[8] != null ? RecyclerListBinding9.bind((android.view.View) objects[8]) : null,
                objects[5] != null ? BannerCarouselBinding.bind((android.view.View) objects[5]) : null,
                (MainHeaderView) objects[1],
                (ViewPager2) objects[13],
                (RelativeLayout) objects[12],
                (BottomNavigation) objects[17],
                (LinearLayout) objects[15],
                (PopularEventBinding) objects[10],
                objects[6] != null ? BannerCarouselBinding.bind((android.view.View) objects[6]) : null,
                (RelativeLayout) objects[0],
                objects[4] != null ? BannerCarouselBinding.bind((android.view.View) objects[4]) : null,
                (NestedScrollView) objects[11],
                objects[7] != null ? BannerCarouselBinding.bind((android.view.View) objects[7]) : null,
                (ImageView) objects[14]);

        this.mainHeader.setTag(null);

        // Links popularEvent to this binding as its containing binding, so the included row is
        // handled together with this screen.
        this.setContainedBinding(this.popularEvent);
        this.rootLayout.setTag(null);
        contentLayout2 = (LinearLayout) objects[2];
        contentLayout2.setTag(null);
        recyclerView = (RecyclerView) objects[3];
        recyclerView.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Field 0 means the whole launcher state changed and sets 0x2. Field 107 sets only the header
     * bit 0x1, so executeBindings re-reads the header item without resetting the popular-event
     * item.
     */
    private boolean onChangeHeaderState(MainBettingViewModel headerState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 107) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderItem(MainHeaderViewItem headerItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is in none of the masks tested in executeBindings. It only makes the binding
     * pending, so that the unconditional executeBindingsOn for popularEvent runs.
     */
    public final boolean onChangeCouponState(PopularEventBinding couponState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the registration slot passed to updateRegistration. Returning true tells the
     * base class that a rebind is needed; unknown slots or fields return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderItem((MainHeaderViewItem) object, fieldId);
            case 1:
                return onChangeHeaderState((MainBettingViewModel) object, fieldId);
            case 2:
                return onChangeCouponState((PopularEventBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        this.popularEvent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 265 is accepted; any other id is ignored and false is returned.
        if (265 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        // Bit 0x8 is in all three masks of executeBindings, so a new model rebinds the header, the
        // popular event and the recycler.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        MRecycleAdapter rvAdapter = null;
        LinearLayoutManager linearLayoutManager = null;
        MainBettingViewModel headerState = null;
        MainHeaderViewItem headerItem = null;
        // Taking and clearing the flags together under the lock means that a change arriving
        // during binding sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;

        // 0x1b is 0x1, 0x2, 0x8 and 0x10. Any bit except 0x4 re-reads the launcher state and the
        // header item; for example, 0x1 alone re-reads both but skips the adapter block below.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x18 is 0x8 and 0x10, so the adapter is fetched and a new layout manager is created
            // only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSportEventAdapter()
                    rvAdapter = viewModel.getSportEventAdapter();
                    // read viewModel.createHorizontalLayoutManager()
                    linearLayoutManager = viewModel.createHorizontalLayoutManager();
                }
            }
            if (viewModel != null) {
                // read viewModel.getGameLauncher()
                headerState = viewModel.getGameLauncher();
            }
            // Points slot 1 at the current state, or clears it when the state is null, so changes
            // on a previous state object no longer reach onFieldChange.
            updateRegistration(1, headerState);


            if (headerState != null) {
                // read viewModel.getGameLauncher().getHeaderItem()
                headerItem = headerState.getHeaderItem();
            }
            // headerItem stays null when headerState is null, so slot 0 is cleared and
            // bindMainHeader receives null.
            updateRegistration(0, headerItem);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            ViewBindings.bindMainHeader(this.mainHeader, headerItem);
        }
        // 0x1a leaves out 0x1, so a header-item change alone does not reset the popular event's
        // item.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.popularEvent.setItem(headerState);
        }
        // With a null view model, both the adapter and the layout manager are null and are applied
        // as null.
        if ((dirtyFlags & 0x18L) != 0) {

            RecyclerBindings.bindLinearAdapter(this.recyclerView, rvAdapter);
            this.recyclerView.setLayoutManager(linearLayoutManager);
        }
        // Runs on every pass, including one triggered only by 0x4, so pending changes in the
        // included row are always flushed.
        ViewDataBinding.executeBindingsOn(this.popularEvent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also makes this binding pending.
        if (this.popularEvent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 is in every mask of executeBindings, so it alone
            // covers all the other bits. The included binding is invalidated as well.
            this.dirtyFlags = 0x10L;
        }
        this.popularEvent.invalidateAll();
        super.requestRebind();
    }
}
