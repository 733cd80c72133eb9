/*
 * Binds a match statistics page: a card with two team avatars, a score, the match time, a title, a
 * favourite image and a detailed score view, inside a tabbed layout. The view model supplies two
 * sources, a LiveData of match statistics and an observable match state. executeBindings() reads
 * whichever source is dirty, registers it again as observed field 0 or 1, and pushes each value
 * only to the views whose masks match. onScoreChanged turns each state property id into its own
 * dirty bit, so a change to one property refreshes only its views. A click on the favourite image
 * reaches onIndexClicked, which toggles the favourite on the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.binding.ViewBindings;
import app.ui.listeners.IndexedClickListener;
import app.livescore3.LiveScoreViewModel;
import app.livescore3.MatchViewState;
import app.resources3.IdResources;

import com.milavo.android.models.statistic.StatisticMatch;
import com.milavo.android.ui.views.BallAnim;
import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.DetailedScoreView;
import com.milavo.android.ui.views.EmptyStateView;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

public class MatchStatisticsBinding extends TabsPageBinding implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 17 are filled from this id table; mapBindings is asked for 18 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(IdResources.contentLayout, 9);
        sViewsWithIds.put(IdResources.headerLayout, 10);
        sViewsWithIds.put(IdResources.actionButton, 11);
        sViewsWithIds.put(IdResources.tabsLayout, 12);
        sViewsWithIds.put(IdResources.tabLayout, 13);
        sViewsWithIds.put(IdResources.tabDivider, 14);
        sViewsWithIds.put(IdResources.viewPager, 15);
        sViewsWithIds.put(IdResources.emptyStateView, 16);
        sViewsWithIds.put(IdResources.ballAnim, 17);
    }

    /**
     * Bits: 0x1 live data, 0x2 whole match state, 0x4 view model, 0x8 to 0x800 one match-state
     * property each, 0x1000 full rebind. It starts at -1, with all bits set, until the first pass
     * clears it.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final DetailedScoreView scoreView;
    public final View.OnClickListener callback;

    public MatchStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public MatchStatisticsBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Two observed fields, matching onFieldChange(): 0 is the live data and 1 is the match state.
        super(bindingComponent, root, 2
                , (BallAnim) bindings[17]
                , (CustomFontButton) bindings[11]
                , (CardView) bindings[1]
                , (ConstraintLayout) bindings[9]
                , (EmptyStateView) bindings[16]
                , (CircularImageView) bindings[6]
                , (CircularImageView) bindings[5]
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[10]
                , (View) bindings[14]
                , (BaseTabLayout) bindings[13]
                , (CustomFontText) bindings[7]
                , (CustomFontText) bindings[2]
                , (CustomFontText) bindings[4]
                , (ViewPager) bindings[15]
        );
        this.cardView.setTag(null);
        this.secondAvatarImage.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.scoreView = (DetailedScoreView) bindings[8];
        this.scoreView.setTag(null);
        this.valueText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Must be assigned before invalidateAll(), which requests the 0x1000 pass that attaches this listener.
        this.callback = new IndexedClickListener(this, 1);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 265 is accepted; any other id returns false.
        if (265 == variableId) {
            setViewModel((LiveScoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LiveScoreViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 appears in every mask in executeBindings(), so a new view model refreshes every view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the live data and 1 the match state, matching the slots used in
                // executeBindings().
                return onLiveDataChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onScoreChanged((MatchViewState) object, fieldId);
        }
        return false;
    }

    public final boolean onLiveDataChanged(androidx.lifecycle.LiveData LiveData, int fieldId) {
        // Only fieldId 0 sets 0x1 and asks for a rebind. Other ids return false.
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    public final boolean onScoreChanged(MatchViewState Score, int fieldId) {
        // Each property id sets one bit. For example, id 229 sets 0x8, and 0x8 is in no property
        // mask but 0x100e, so only the status color is read again and only the card background is
        // rebound. Unknown ids return false and schedule nothing.
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            case 229:
                {
                    synchronized (this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
            case 231:
                {
                    synchronized (this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
            case 103:
                {
                    synchronized (this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
            case 82:
                {
                    synchronized (this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
            case 239:
                {
                    synchronized (this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
            case 114:
                {
                    synchronized (this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
            case 133:
                {
                    synchronized (this) {
                            mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
            case 22:
                {
                    synchronized (this) {
                            mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
            case 193:
                {
                    synchronized (this) {
                            mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void onIndexClicked(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        LiveScoreViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleFavourite();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a change that arrives during this pass sets
            // a fresh bit and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        LiveScoreViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData viewModelMatchLiveView = null;
        StatisticMatch viewModelMatchLiveViewValue = null;
        MatchViewState viewModelMatchState = null;
        String viewModelScoreScore = null;
        int viewModelScoreVisibility = 0;
        String viewModelScoreMatchTime = null;
        String viewModelScoreAtFlag = null;
        String viewModelScoreHtFlag = null;
        String viewModelScoreTitle = null;
        int viewModelScoreStatusColor = 0;
        boolean viewModelScoreFavouriteSafeUnbox = false;
        int viewModelScoreLabelColor = 0;

        // 0x1 and 0x4 track the live match data, 0x2 and above the match state
        if ((dirtyFlags & 0x1fffL) != 0) {
                // 0x1005 means live data, view model or full rebind. The LiveData is fetched again
                // and registered as field 0, so later value changes come back through
                // onLiveDataChanged.
                if ((dirtyFlags & 0x1005L) != 0) {
                    if (viewModel != null) {
                        viewModelMatchLiveView = viewModel.getMatchLiveView();
                    }
                    updateLiveDataRegistration(0, viewModelMatchLiveView);

                    if (viewModelMatchLiveView != null) {
                        // getValue() is null before the LiveData holds a value, and the score view
                        // is then bound with null.
                        viewModelMatchLiveViewValue = (StatisticMatch) viewModelMatchLiveView.getValue();
                    }
                }
                // 0x1ffe is every bit except 0x1, so any state, property, view-model or
                // full-rebind change reads the state again and registers it as field 1.
                if ((dirtyFlags & 0x1ffeL) != 0) {
                    if (viewModel != null) {
                        viewModelMatchState = viewModel.getMatchState();
                    }
                    updateRegistration(1, viewModelMatchState);

                    // Each property mask is 0x1000, 0x4 and 0x2 plus that property's bit. For
                    // example, 0x1806 adds 0x800, which id 193 sets, so that id makes only the
                    // score text read again.
                    if ((dirtyFlags & 0x1806L) != 0 && viewModelMatchState != null) {
                                viewModelScoreScore = viewModelMatchState.getScore();
                    }
                    if ((dirtyFlags & 0x1046L) != 0) {
                                // safeUnbox turns a null Integer, or a missing state, into 0,
                                // which setVisibility takes as VISIBLE.
                                viewModelScoreVisibility = ViewDataBinding.safeUnbox(viewModelMatchState != null ? viewModelMatchState.getVisibility() : null);
                    }
                    if ((dirtyFlags & 0x1016L) != 0 && viewModelMatchState != null) {
                                viewModelScoreMatchTime = viewModelMatchState.getMatchTime();
                    }
                    if ((dirtyFlags & 0x1606L) != 0 && viewModelMatchState != null) {
                                viewModelScoreAtFlag = viewModelMatchState.getAtFlag();
                    }
                    if ((dirtyFlags & 0x1306L) != 0 && viewModelMatchState != null) {
                                viewModelScoreHtFlag = viewModelMatchState.getHtFlag();
                    }
                    if ((dirtyFlags & 0x1086L) != 0 && viewModelMatchState != null) {
                                viewModelScoreTitle = viewModelMatchState.getTitle();
                    }
                    if ((dirtyFlags & 0x100eL) != 0 && viewModelMatchState != null) {
                                viewModelScoreStatusColor = viewModelMatchState.getStatusColor();
                    }
                    if ((dirtyFlags & 0x1026L) != 0) {
                                // A null favourite value, or a null state, unboxes to false.
                                viewModelScoreFavouriteSafeUnbox = ViewDataBinding.safeUnbox(viewModelMatchState != null ? viewModelMatchState.getFavourite() : null);
                    }
                    // 0x1706 joins the two avatar masks because both avatar calls pass the label
                    // color.
                    if ((dirtyFlags & 0x1706L) != 0 && viewModelMatchState != null) {
                                viewModelScoreLabelColor = viewModelMatchState.getLabelColor();
                    }
                }
        }
        if ((dirtyFlags & 0x100eL) != 0) {
            ViewBindings.bindCardBackgroundColor(this.cardView, viewModelScoreStatusColor);
        }
        // 0x200 (id 133) is in both avatar masks, so it rebinds both avatars. 0x400 (id 22)
        // rebinds only the second avatar and 0x100 (id 114) only the first.
        if ((dirtyFlags & 0x1606L) != 0) {
            ViewBindings.bindCircularImage(this.secondAvatarImage, viewModelScoreAtFlag, viewModelScoreLabelColor);
        }
        if ((dirtyFlags & 0x1306L) != 0) {
            ViewBindings.bindCircularImage(this.avatarImage, viewModelScoreHtFlag, viewModelScoreLabelColor);
        }
        if ((dirtyFlags & 0x1026L) != 0) {
            ViewBindings.bindSelected(this.imageView, viewModelScoreFavouriteSafeUnbox);
        }
        // Only a full rebind sets 0x1000, so the listener is attached after construction and again
        // after each invalidateAll().
        if ((dirtyFlags & 0x1000L) != 0) {
            this.imageView.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x1046L) != 0) {
            this.imageView.setVisibility(viewModelScoreVisibility);
        }
        // No match-state bit is in 0x1005, so state changes never touch the detailed score view.
        if ((dirtyFlags & 0x1005L) != 0) {
            ViewBindings.bindStatisticMatch(this.scoreView, viewModelMatchLiveViewValue);
        }
        if ((dirtyFlags & 0x1806L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelScoreScore);
        }
        if ((dirtyFlags & 0x1016L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelScoreMatchTime);
        }
        if ((dirtyFlags & 0x1086L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelScoreTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any pending bits. Nothing is lost, because 0x1000 is in every mask
            // and the next pass rebinds every view.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }


}
