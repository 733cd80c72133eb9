/*
 * Binds a MyCouponsViewModel and the CouponFilterViewModel it returns from getSession to the views
 * of a coupons screen. The constructor maps 24 views, hands most of them to the superclass, clears
 * their tags, creates the click listener and marks everything dirty. setScene, invalidateAll and
 * session property changes each set bits in mDirtyFlags. executeBindings then takes and clears
 * those bits, rereads from the session only the values whose bits are set, and pushes each value
 * to its view. Every read or write of mDirtyFlags is done under synchronized(this), so changes
 * arriving during a pass are kept for the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.milavo.android.ui.scenes.coupons.CouponFilterViewModel;
import com.milavo.android.ui.scenes.coupons.MyCouponsViewModel;

import app.binding.EmptyStateBindings;
import app.binding.RecyclerBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.list.MRecycleAdapter;
import app.ui.listeners.IndexedClickListener;
import app.resources3.ResourceIds;

public class CouponsBinding extends CouponsSceneBinding implements IndexedClickListener.ClickCallback  {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view resource ids to slots 13 to 23 of the bindings array; slots 0 to 12 are views
        // the layout marks with binding tags, which mapBindings finds without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.couponsActionBar, 13);
        sViewsWithIds.put(ResourceIds.couponsTabs, 14);
        sViewsWithIds.put(ResourceIds.couponsTabDivider, 15);
        sViewsWithIds.put(ResourceIds.couponsStatusSpinner, 16);
        sViewsWithIds.put(ResourceIds.couponsPager, 17);
        sViewsWithIds.put(ResourceIds.couponsTypeSpinner, 18);
        sViewsWithIds.put(ResourceIds.couponsSortSpinner, 19);
        sViewsWithIds.put(ResourceIds.couponsFilterLabel, 20);
        sViewsWithIds.put(ResourceIds.couponsFilterBar, 21);
        sViewsWithIds.put(ResourceIds.couponsGameSpinner, 22);
        sViewsWithIds.put(ResourceIds.couponsPeriodSpinner, 23);
    }
    // views
    public final android.widget.LinearLayout rootLayout8;
    /**
     * Declared here rather than in the superclass; it is filled from slot 7.
     */
    public final androidx.recyclerview.widget.RecyclerView ticketList;
    // listeners
    public final android.view.View.OnClickListener ctaClickListener;

    public CouponsBinding(DataBindingComponent bindingComponent, View root) {
        // 24 is the number of slots mapBindings fills, indices 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public CouponsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, which executeBindings uses for the
        // session.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.milavo.android.ui.views.tablayout.base.BaseTabLayout) bindings[1]
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.milavo.android.ui.views.CustomActionBarView) bindings[13]
            , (com.milavo.android.ui.views.CustomFontText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[19]
            , (com.milavo.android.ui.views.EmptyStateView) bindings[12]
            , (com.milavo.android.ui.views.CustomFontText) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            );
        // Clears the tags mapBindings used to locate each bound view, now that the views are held
        // in fields.
        this.cardView.setTag(null);
        this.rootLayout.setTag(null);
        this.tabContainer.setTag(null);
        this.footerLayout.setTag(null);
        this.baseTabLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout8 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.ticketList = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.ticketList.setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        this.thirdList.setTag(null);
        this.emptyState.setTag(null);
        setRootTag(root);
        // invalidateAll sets only bit 0x2000, which every mask in executeBindings includes, so the
        // first pass binds every view and attaches this listener.
        this.ctaClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }
    /**
     * Stores the scene, sets bit 0x4 and requests a rebind. Bit 0x4 is in every mask except the
     * listener's, so a new scene refetches the adapters, re-registers the session and refreshes
     * all visibilities. 265 is the same id that setVariable routes here.
     */
    @Override
    public void setScene(MyCouponsViewModel _scene) {
        this.scene = _scene;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    /**
     * Dirty bits: 0x1 for a whole-session change (field id 0), 0x4 for a new scene, 0x8 to 0x1000
     * for single session properties, and 0x2000 for full invalidation. The all-ones start value is
     * replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that lands while views are being updated
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyCouponsViewModel scene = this.scene;
        MRecycleAdapter virtualIdmanAdapterScene;
        int listVisibilityScene;
        int sportsSelectedScene;
        int sportIconResScene;
        int emptyVisibilityScene;
        MRecycleAdapter virtualAdapterScene;
        MRecycleAdapter digitalAdapterScene;
        MRecycleAdapter ixnozoAdapterScene;
        int loadingVisibilityScene;
        int filterVisibilityScene;
        int secondFilterVisibilityScene;
        java.lang.String textScene;
        int isEnabledScene;
        int errorVisibilityScene;

        // 0x3ffd includes every bit this class ever sets, so any pending change enters this block.
        if (((0x3ffdL & dirtyFlags) != 0)) {
            // Adapters are fetched only on a new scene or a full invalidation; session property
            // changes, including a whole-session change (0x1), leave the lists' adapters as they
            // are.
            if ((dirtyFlags & 0x2004L) != 0 && scene != null) {
                virtualAdapterScene = scene.getVirtualHistoryAdapter();
                digitalAdapterScene = scene.getDigitalAdapter();
                virtualIdmanAdapterScene = scene.getJalsaNoAdapter();
                ixnozoAdapterScene = scene.getIxnozoAdapter();
            } else {
                virtualAdapterScene = null;
                digitalAdapterScene = null;
                virtualIdmanAdapterScene = null;
                ixnozoAdapterScene = null;
            }
            CouponFilterViewModel tabStateScene;
            if (scene != null) {
                tabStateScene = scene.getSession();
            } else {
                tabStateScene = null;
            }
            // Registers the current session as observable slot 0, so its property changes arrive
            // in onFieldChange; any previously observed session is replaced.
            updateRegistration(0, tabStateScene);
            // Bits for a full pass, a new scene, a whole-session change, or property 56 (0x800).
            long sportsDirtyFlags = dirtyFlags & 0x2805L;
            // Starts at 8, View.GONE, so when the enabled mask matches and the session is missing
            // or not enabled the empty state stays hidden.
            isEnabledScene = 8;
            if (sportsDirtyFlags != 0) {
                boolean isSportsSelectedScene;
                if (tabStateScene != null) {
                    isSportsSelectedScene = tabStateScene.isSportsSelected();
                } else {
                    isSportsSelectedScene = false;
                }
                if (sportsDirtyFlags != 0) {
                    dirtyFlags |= isSportsSelectedScene ? 131072L : 65536L;
                }
                // CTA buttons are hidden (8, View.GONE) unless the session reports sports
                // selected, then shown (0, View.VISIBLE); with no session this counts as not
                // selected.
                if (!isSportsSelectedScene) {
                    sportsSelectedScene = 8;
                } else {
                    sportsSelectedScene = 0;
                }
            } else {
                sportsSelectedScene = 0;
            }
            // Each value is reread only when its own property bit or a broader bit is set.
            // Example: property 116 sets 0x10; 0x10 & 0x2015 is non-zero, so the list visibility
            // is read and cardView updated, while 0x10 & 0x200d is zero, so footerLayout is left
            // alone.
            listVisibilityScene = (dirtyFlags & 0x2015L) != 0 && tabStateScene != null ? tabStateScene.getListVisibility() : 0;
            secondFilterVisibilityScene = (dirtyFlags & 0x2045L) != 0 && tabStateScene != null ? tabStateScene.getSecondFilterVisibility() : 0;
            errorVisibilityScene = (dirtyFlags & 0x2085L) != 0 && tabStateScene != null ? tabStateScene.getErrorVisibility() : 0;
            emptyVisibilityScene = (dirtyFlags & 0x200dL) != 0 && tabStateScene != null ? tabStateScene.getEmptyVisibility() : 0;
            // Icon and message share mask 0x2605 (properties 157 and 67), so a change to either
            // refetches both and the empty state is rebound with the pair.
            if ((dirtyFlags & 0x2605L) != 0 && tabStateScene != null) {
                sportIconResScene = tabStateScene.getSportIconRes();
                textScene = tabStateScene.getEmptyMessage();
            } else {
                sportIconResScene = 0;
                textScene = null;
            }
            loadingVisibilityScene = (dirtyFlags & 0x2105L) != 0 && tabStateScene != null ? tabStateScene.getLoadingVisibility() : 0;
            // Property 71 (0x1000) or a broader bit rereads isEnabled; enabled turns the empty
            // state visible (0), otherwise it keeps 8 from above.
            long enabledDirtyFlags = dirtyFlags & 0x3005L;
            if (enabledDirtyFlags != 0) {
                boolean emptyStateEnabled;
                if (tabStateScene != null) {
                    emptyStateEnabled = tabStateScene.isEnabled();
                } else {
                    emptyStateEnabled = false;
                }
                if (enabledDirtyFlags != 0) {
                    dirtyFlags |= emptyStateEnabled ? 32768L : 16384L;
                }
                if (emptyStateEnabled) {
                    isEnabledScene = 0;
                }
            } else {
                isEnabledScene = 0;
            }
            filterVisibilityScene = (dirtyFlags & 0x2025L) != 0 && tabStateScene != null ? tabStateScene.getFilterVisibility() : 0;
        } else {
            filterVisibilityScene = 0;
            sportIconResScene = 0;
            loadingVisibilityScene = 0;
            textScene = null;
            virtualAdapterScene = null;
            digitalAdapterScene = null;
            virtualIdmanAdapterScene = null;
            ixnozoAdapterScene = null;
            sportsSelectedScene = 0;
            isEnabledScene = 0;
            listVisibilityScene = 0;
            secondFilterVisibilityScene = 0;
            errorVisibilityScene = 0;
            emptyVisibilityScene = 0;
        }

        // Each view is updated under the same mask that guarded reading its value, so a view is
        // touched only when its source was reread.
        if ((dirtyFlags & 0x2015L) != 0) {
            this.cardView.setVisibility(listVisibilityScene);
        }
        if ((dirtyFlags & 0x2085L) != 0) {
            this.rootLayout.setVisibility(errorVisibilityScene);
        }
        if ((dirtyFlags & 0x2105L) != 0) {
            this.tabContainer.setVisibility(loadingVisibilityScene);
        }
        if ((dirtyFlags & 0x200dL) != 0) {
            this.footerLayout.setVisibility(emptyVisibilityScene);
        }
        if ((dirtyFlags & 0x2025L) != 0) {
            this.baseTabLayout.setVisibility(filterVisibilityScene);
        }
        if ((dirtyFlags & 0x2045L) != 0) {
            this.headerLayout.setVisibility(secondFilterVisibilityScene);
        }
        // Attached only on a full invalidation; setScene and session changes never reattach it.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.titleText.setOnClickListener(ctaClickListener);
        }
        // Each list gets its own adapter from the scene: ticketList from getJalsaNoAdapter,
        // firstList digital, secondList Ixnozo, thirdList virtual history. With no scene, null
        // adapters are passed.
        if ((dirtyFlags & 0x2004L) != 0) {
            RecyclerBindings.bindLinearAdapter(this.ticketList, virtualIdmanAdapterScene);
            RecyclerBindings.bindLinearAdapter(this.firstList, digitalAdapterScene);
            RecyclerBindings.bindLinearAdapter(this.secondList, ixnozoAdapterScene);
            RecyclerBindings.bindLinearAdapter(this.thirdList, virtualAdapterScene);
        }
        if ((dirtyFlags & 0x2805L) != 0) {
            this.emptyState.setCtaButtonsVisibility(sportsSelectedScene);
        }
        if ((dirtyFlags & 0x3005L) != 0) {
            this.emptyState.setVisibility(isEnabledScene);
        }
        if ((dirtyFlags & 0x2605L) != 0) {
            // The message and icon resource come from the session, or null and 0 when there is
            // none.
            EmptyStateBindings.bindState(this.emptyState, textScene, null, sportIconResScene, 0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (266 == variableId) {
            setViewPager((androidx.viewpager.widget.ViewPager) variable);
        }
        else if (265 == variableId) {
            setScene((com.milavo.android.ui.scenes.coupons.MyCouponsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((CouponFilterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a session property id into one dirty bit and returns true so a rebind follows; unknown
     * ids return false and nothing is rebound. Example: id 135 sets 0x100, which only mask 0x2105
     * contains, so only tabContainer's visibility is refreshed.
     */
    public final boolean onFieldChanged(CouponFilterViewModel scene, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 201: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 116: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 269: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 268: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 63: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 135: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 157: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 67: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 56: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 71: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onIndexClicked(int pos, View view) {
        MyCouponsViewModel scene = this.scene;
        if (scene != null) {
            CouponFilterViewModel tabState = scene.getSession();
            if (tabState != null) {
                tabState.onRefresh();
            }
        }
    }
    /**
     * Only stores the pager; it sets no dirty bit and requests no rebind.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
