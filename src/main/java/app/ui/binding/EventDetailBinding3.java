/*
 * Binds the event detail screen to an EventDetailViewModel. setVariable() routes the view model
 * and the pager, and every view value is read from the model's header controller. Observed objects
 * sit in four slots: the controller in slot 0 and its performance, header and scoreboard items in
 * slots 1 to 3. Their change callbacks and setViewModel() only OR bits into mDirtyFlags and
 * request a rebind. executeBindings() then takes and clears those bits under the lock,
 * re-registers the slots whose values it re-reads, and pushes only the values whose masks match.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.binding.EventPerformanceBindings;
import app.binding.ViewBindings;
import app.velderio.eventdetail.EventDetailViewModel;
import app.velderio.eventdetail.EventHeaderController;
import app.resources3.IdResources;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.models.EventDetailHeaderItem;
import com.milavo.android.models.ScoreboardViewItem;
import com.milavo.android.models.observables.EventPerformanceItem;
import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.EventLiveDetailHeaderView;
import com.milavo.android.ui.views.EventPerformanceView;
import com.milavo.android.ui.views.ScoreboardView;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;
import com.milavo.android.ui.views.tablayout.base.TabLayoutConfig;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binds the event detail screen to an EventDetailViewModel through its header controller. The
 * dirty bits are: 1 controller replaced, 2 performance item, 4 header item, 8 scoreboard item, 32
 * view model set, 64 performance visibility, 128 content enabled, 256 toolbar height, 512 tab
 * config, 1024 tab visibility, and 2048 full rebind from invalidateAll().
 */
public class EventDetailBinding3 extends EventDetailBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final CollapsingToolbarLayout mboundView5;
    
    public final RelativeLayout mboundView0;

    // Binding index of each view that has an id.
    static {
        // Indexes 0 to 7 are not listed here. They are the views whose tags the constructor clears
        // after mapBindings finds them.
        sViewsWithIds.put(IdResources.eventDetailImage, 8);
        sViewsWithIds.put(IdResources.eventDetailFrame, 9);
        sViewsWithIds.put(IdResources.eventDetailCouponButton, 10);
    }

    public EventDetailBinding3(DataBindingComponent dataBindingComponent, View root) {
        // The 11 slots cover indexes 0 to 10.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public EventDetailBinding3(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed slots. It matches cases 0 to 3 in onFieldChange() and the indexes passed
        // to updateRegistration in executeBindings().
        super(dataBindingComponent, root, 4, (CouponButton) bindings[10], (EventLiveDetailHeaderView) bindings[1], (FrameLayout) bindings[9], (EventPerformanceView) bindings[3], (ScoreboardView) bindings[2], (BaseTabLayout) bindings[6], (ViewPager) bindings[7], (AppBarLayout) bindings[4], (ImageView) bindings[8]);
        // This -1 lasts only until invalidateAll() at the end of the constructor replaces it with
        // 2048.
        this.mDirtyFlags = -1;
        // Clears the tags of the mapped views and both extra layouts before setRootTag() stores
        // this binding on root.
        this.liveDetailHeader.setTag(null);
        this.performanceView.setTag(null);
        this.scoreboard.setTag(null);
        this.tabLayout.setTag(null);
        this.contentPager.setTag(null);
        this.appBar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (CollapsingToolbarLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(EventDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 32 is in every mask that executeBindings() checks, so a new view model refreshes every bound
            // value.
            this.mDirtyFlags |= 32;
        }
        // 265 is the same id that setVariable() routes to this method, so observers of this
        // property hear of the new view model.
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 168 and 265 belong to this layout. Any other id returns false, so the caller
        // knows the variable was not taken.
        if (168 == variableId) {
            setPager((ViewPager) variable);
        } else if (265 != variableId) {
            return false;
        } else {
            setViewModel((EventDetailViewModel) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration(), so each case casts to the
        // type registered in that slot: controller, performance item, header item, then scoreboard
        // item.
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModel((EventHeaderController) object, fieldId);
            case 1:
                return onChangePerformanceItem((EventPerformanceItem) object, fieldId);
            case 2:
                return onChangeHeaderItem((EventDetailHeaderItem) object, fieldId);
            case 3:
                return onChangeScoreboardItem((ScoreboardViewItem) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeItemViewModel(EventHeaderController ItemViewModel, int fieldId) {
        // fieldId 0 means the whole controller changed, so it sets bit 1, which is in every mask.
        // Each other recognised id sets the one bit its value is read under. Unknown ids return
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 106) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 195) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 171) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 95) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 196) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId != 48) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
    }

    /**
     * Like the performance and scoreboard handlers below, this reacts only to fieldId 0. It sets
     * the same bit the controller uses for that value, so executeBindings() re-reads the item through the
     * controller.
     */
    public final boolean onChangeHeaderItem(EventDetailHeaderItem HeaderItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangePerformanceItem(EventPerformanceItem PerformanceItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeScoreboardItem(ScoreboardViewItem ScoreboardItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public void setPager(ViewPager Pager) {
        // Stores the pager without setting a dirty bit, so executeBindings() pushes nothing for this change.
        this.viewPager = Pager;
    }

    // Reads only the header controller values whose dirty bits are set and pushes them to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The view model is read after the flags are taken. A setViewModel() call that lands later
        // leaves bit 32 set and requests another rebind.
        EventDetailViewModel viewModel = this.mViewModel;
        ScoreboardViewItem scoreboardItem = null;
        boolean contentEnabled;
        EventPerformanceItem performanceItem;
        EventDetailHeaderItem headerItem;
        int tabVisibility;
        TabLayoutConfig tabLayoutConfig;
        int performanceVisibility;
        int toolbarHeight;
        // 4079 is the union of every mask below. If none of those bits is set, the controller is
        // not even fetched and every local keeps its default.
        if ((4079 & dirtyFlags) != 0) {
            EventHeaderController itemViewModel;
            if (viewModel != null) {
                itemViewModel = viewModel.getHeaderController();
            } else {
                itemViewModel = null;
            }
            // Re-registers slot 0 on the current controller, or clears it when there is none, so
            // later property changes reach onChangeItemViewModel().
            updateRegistration(0, itemViewModel);
            // Each value has its own mask made of its bit plus 1, 32 and 2048; for example 2209 =
            // 128 + 2048 + 32 + 1. A controller change with fieldId 95 sets only 128, and of all
            // the masks only 2209 contains it, so only contentEnabled is re-read and pushed.
            if ((2209 & dirtyFlags) != 0 && itemViewModel != null) {
                contentEnabled = itemViewModel.isContentEnabled();
            } else {
                contentEnabled = false;
            }
            if ((2083 & dirtyFlags) != 0) {
                if (itemViewModel != null) {
                    performanceItem = itemViewModel.getPerformanceItem();
                } else {
                    performanceItem = null;
                }
                // Slots 1 to 3 are re-registered only when their item is re-read, so a new item
                // object handed out by the controller is observed from this pass on.
                updateRegistration(1, performanceItem);
            } else {
                performanceItem = null;
            }
            if ((2593 & dirtyFlags) != 0 && itemViewModel != null) {
                tabLayoutConfig = itemViewModel.getTabLayoutConfig();
            } else {
                tabLayoutConfig = null;
            }
            if ((2085 & dirtyFlags) != 0) {
                if (itemViewModel != null) {
                    headerItem = itemViewModel.getHeaderItem();
                } else {
                    headerItem = null;
                }
                updateRegistration(2, headerItem);
            } else {
                headerItem = null;
            }
            if ((3105 & dirtyFlags) != 0 && itemViewModel != null) {
                tabVisibility = itemViewModel.getTabVisibility();
            } else {
                tabVisibility = 0;
            }
            if ((2337 & dirtyFlags) != 0 && itemViewModel != null) {
                toolbarHeight = itemViewModel.getToolbarHeight();
            } else {
                toolbarHeight = 0;
            }
            if ((2089 & dirtyFlags) != 0) {
                if (itemViewModel != null) {
                    scoreboardItem = itemViewModel.getScoreboardItem();
                }
                // scoreboardItem starts as null, so without a controller this slot is cleared the
                // same way as the others.
                updateRegistration(3, scoreboardItem);
            }
            if ((2145 & dirtyFlags) != 0 && itemViewModel != null) {
                performanceVisibility = itemViewModel.getPerformanceVisibility();
            } else {
                performanceVisibility = 0;
            }
        } else {
            performanceItem = null;
            headerItem = null;
            scoreboardItem = null;
            tabLayoutConfig = null;
            toolbarHeight = 0;
            performanceVisibility = 0;
            contentEnabled = false;
            tabVisibility = 0;
        }
        // Each push uses the same mask as its read above, so the null, 0 or false defaults given
        // to unread values never reach a view. With no view model or controller, a set mask does
        // push those defaults: a visibility of 0 is View.VISIBLE, and enabled becomes false.
        if ((2085 & dirtyFlags) != 0) {
            this.liveDetailHeader.setHeaderItem(headerItem);
        }
        if ((dirtyFlags & 2083) != 0) {
            EventPerformanceBindings.bindPerformance(this.performanceView, performanceItem);
        }
        if ((dirtyFlags & 2145) != 0) {
            this.performanceView.setVisibility(performanceVisibility);
        }
        if ((dirtyFlags & 2089) != 0) {
            ViewBindings.bindScoreboard(this.scoreboard, scoreboardItem);
        }
        if ((dirtyFlags & 2593) != 0) {
            ViewBindings.bindTabItems(this.tabLayout, tabLayoutConfig);
        }
        if ((dirtyFlags & 3105) != 0) {
            // The tab strip and the pager share one visibility value.
            this.tabLayout.setVisibility(tabVisibility);
            this.contentPager.setVisibility(tabVisibility);
        }
        if ((dirtyFlags & 2209) != 0) {
            // The same flag enables both the pager and the app bar.
            this.contentPager.setEnabled(contentEnabled);
            this.appBar.setEnabled(contentEnabled);
        }
        if ((dirtyFlags & 2337) != 0) {
            // mboundView5 is the collapsing toolbar at index 5, and it takes only the toolbar
            // height.
            ViewBindings.bindScrollFlags(this.mboundView5, toolbarHeight);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit set since the last executeBindings() remains.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 2048 is set. It is part of every mask, so the next executeBindings() re-reads every value.
            this.mDirtyFlags = 2048;
        }
        requestRebind();
    }
}
