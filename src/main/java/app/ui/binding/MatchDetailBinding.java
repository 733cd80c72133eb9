/*
 * Binds a list view model, and the match item it returns, to the match detail views. Setting the
 * view model marks a dirty bit and requests a rebind. The item is registered as an observed field,
 * so a change to one of its listed properties reaches onFieldChange and sets one bit of
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, reads only the item
 * values whose bits are set, and pushes them into the matching views. Bit 0x2000 means a full
 * rebind and is part of every mask, so invalidateAll refreshes every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;
import app.binding.RecyclerBindings;
import app.list.MRecycleAdapter;
import report.ListViewModel;
import app.matches.MatchInfo;
import app.resources3.IdResources;

public class MatchDetailBinding extends ListFragmentBinding {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots in the bindings array for the three views found by id rather than by binding tag: 13,
     * 14 and 15.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.empty_state_view, 13);
        sViewsWithIds.put(IdResources.layout_fifth, 14);
        sViewsWithIds.put(IdResources.layout_second, 15);
    }
    /**
     * One bit per pending change, guarded by this object's lock. It starts with every bit set and
     * is narrowed to 0x2000 by the invalidateAll call in the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * mapBindings fills an array of 16 slots: slots 0 to 12 come from the views' binding tags, and
     * slots 13 to 15 come from sViewsWithIds.
     */
    public MatchDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not the array order, so each slot
     * must hold the view type its cast names. The 1 passed on is the number of observed fields,
     * which is the item at local field 0.
     */
    public MatchDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.milavo.android.ui.views.EmptyStateView) bindings[13]
            , (com.milavo.android.ui.views.CustomIconButton) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.milavo.android.ui.views.CustomFontText) bindings[11]
            , (com.milavo.android.ui.views.CustomFontText) bindings[3]
            , (com.milavo.android.ui.views.CustomFontText) bindings[7]
            , (com.milavo.android.ui.views.CustomFontText) bindings[5]
            , (com.milavo.android.ui.views.CustomFontText) bindings[2]
            , (com.milavo.android.ui.views.CustomFontText) bindings[9]
            );
        // Clears the binding tags that mapBindings used to find these views; slots 13 to 15 were
        // found by id and carry no such tag.
        this.iconButton.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutThird.setTag(null);
        this.layoutFourth.setTag(null);
        this.layoutSixth.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        this.badgeText.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Schedules the first full bind; no view shows data until executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x2000 alone reaches every mask
                // in executeBindings.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }
    /**
     * True while any bit is set, including the full-rebind bit from construction until the first
     * executeBindings.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 265 is handled here; any other id leaves the binding unchanged and
        // returns false.
        if (265 == variableId) {
            setViewModel((ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every item mask and in the adapter mask 0x2002, so a new view model
            // refreshes the adapter and all item values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, the item passed to updateRegistration
        // in executeBindings; any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((MatchInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed property id of the item to its own dirty bit and returns true, so a
     * rebind follows; unknown ids return false and change nothing. Field id 0, sent when the item
     * reports that all of its properties changed, sets 0x1, which every item mask includes. For
     * example, field id 228 sets 0x20: apart from the shared bits, only mask 0x2023 tests it, so
     * only the fourth layout's visibility is recomputed.
     */
    public final boolean onChangeItem(MatchInfo Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 252) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 251) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 228) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 227) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 271) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one view model.
        ListViewModel viewModel = mViewModel;
        int firstViewVisibility = 0;
        int thirdViewVisibility = 0;
        int fourthViewVisibility = 0;
        int sixthViewVisibility = 0;
        MRecycleAdapter viewModelAdapter = null;
        java.lang.String itemIconUrl = null;
        java.lang.String itemFirstText = null;
        java.lang.String itemSixthText = null;
        java.lang.String itemDate = null;
        java.lang.String itemThirdText = null;
        java.lang.String itemDescription = null;
        java.lang.String itemFourthText = null;

        // 0x3fff covers all fourteen bits, so this block runs for any pending change.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // The adapter depends only on the view model, so it is fetched again only when bit 0x2
            // or 0x2000 is set.
            if ((dirtyFlags & 0x2002L) != 0) {
                if (viewModel != null) {
                    viewModelAdapter = viewModel.getAdapter();
                }
            }
            // A null view model leaves item null, which leaves the texts below null, and
            // registering null drops the observer of any earlier item.
            MatchInfo item = null;
            if (viewModel != null) {
                item = viewModel.getMatchInfo();
            }
            // the item is observed as local field 0
            updateRegistration(0, item);

            // Each value is read only when its own bit or one of the shared bits 0x1, 0x2 and
            // 0x2000 is set; here the own bit is 0x4, which field id 252 sets.
            if ((dirtyFlags & 0x2007L) != 0 && item != null) {
                itemIconUrl = item.getIconUrl();
            }
            if ((dirtyFlags & 0x3003L) != 0 && item != null) {
                itemFirstText = item.getFirstText();
            }
            if ((dirtyFlags & 0x2403L) != 0 && item != null) {
                itemSixthText = item.getSixthText();
            }
            if ((dirtyFlags & 0x2013L) != 0 && item != null) {
                itemDate = item.getDate();
            }
            if ((dirtyFlags & 0x2203L) != 0) {
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing item
                // or visibility value shows the layout.
                sixthViewVisibility = safeUnbox(item != null ? item.getSixthVisibility() : null);
            }
            if ((dirtyFlags & 0x2103L) != 0 && item != null) {
                itemThirdText = item.getThirdText();
            }
            if ((dirtyFlags & 0x2023L) != 0) {
                fourthViewVisibility = safeUnbox(item != null ? item.getFourthVisibility() : null);
            }
            if ((dirtyFlags & 0x2043L) != 0 && item != null) {
                itemDescription = item.getDescription();
            }
            if ((dirtyFlags & 0x200bL) != 0 && item != null) {
                itemFourthText = item.getFourthText();
            }
            if ((dirtyFlags & 0x2083L) != 0) {
                thirdViewVisibility = safeUnbox(item != null ? item.getThirdVisibility() : null);
            }
            if ((dirtyFlags & 0x2803L) != 0) {
                firstViewVisibility = safeUnbox(item != null ? item.getFirstVisibility() : null);
            }
        }
        // The writes use the same masks as the reads above, so a view is updated only in a pass
        // that computed its value.
        if ((dirtyFlags & 0x2007L) != 0) {
            ViewBindings.bindImageUrl(this.iconButton, itemIconUrl);
        }
        if ((dirtyFlags & 0x2803L) != 0) {
            this.layoutFirst.setVisibility(firstViewVisibility);
        }
        if ((dirtyFlags & 0x2083L) != 0) {
            this.layoutThird.setVisibility(thirdViewVisibility);
        }
        if ((dirtyFlags & 0x2023L) != 0) {
            this.layoutFourth.setVisibility(fourthViewVisibility);
        }
        if ((dirtyFlags & 0x2203L) != 0) {
            this.layoutSixth.setVisibility(sixthViewVisibility);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            // Runs only for view-model changes; item property changes never rebind the adapter.
            RecyclerBindings.bindLinearAdapter(this.recyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0x3003L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemFirstText);
        }
        if ((dirtyFlags & 0x2013L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, itemDate);
        }
        if ((dirtyFlags & 0x2103L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, itemThirdText);
        }
        if ((dirtyFlags & 0x2043L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, itemDescription);
        }
        if ((dirtyFlags & 0x200bL) != 0) {
            TextViewBindingAdapter.setText(this.footerText, itemFourthText);
        }
        if ((dirtyFlags & 0x2403L) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, itemSixthText);
        }
    }
}
