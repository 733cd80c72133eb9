/*
 * Binds a DateSearchViewModel to a header of icon buttons, text views and a search field. Property
 * changes set bits in mDirtyFlags, and executeBindings re-reads only the getters whose bits are
 * set and writes those values to the views. setViewModel registers the model in observable slot 0,
 * so its notifications reach onFieldChange and onViewModelChange, which mark bits and return true
 * so a rebind follows. Seven IndexedClickListener instances route clicks to onIndexClicked by
 * source id, which calls the matching model action when a model is present. mDirtyFlags is touched
 * only under the instance lock.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.livescore2.DateSearchViewModel;
import app.binding.ViewBindings;
import app.resources3.DrawableResources;
import app.resources3.IdResources;
import app.ui.listeners.IndexedClickListener;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

public class SearchFormBinding extends InputFieldBinding implements IndexedClickListener.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that have resource ids but no binding tag; mapBindings puts search_bar into slot 15 and
   * content_frame into slot 16 of the bindings array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(IdResources.search_bar, 15);
    sViewsWithIds.put(IdResources.content_frame, 16);
  }
  // views
  public final LinearLayout mboundView0;
  /**
   * Each mboundViewN field holds bindings[N], the view found for slot N by mapBindings.
   */
  public final CustomIconButton mboundView12;
  public final LinearLayout mboundView1;
  public final CustomFontText mboundView10;
  public final CustomFontText mboundView11;
  public final CustomFontText mboundView13;
  public final CustomFontText mboundView4;
  public final View mboundView7;
  public final View mboundView8;
  // listeners
  public final android.view.View.OnClickListener mCallback5;
  public final android.view.View.OnClickListener mCallback3;
  public final android.view.View.OnClickListener mCallback1;
  public final android.view.View.OnClickListener mCallback7;
  public final android.view.View.OnClickListener mCallback6;
  public final android.view.View.OnClickListener mCallback4;
  public final android.view.View.OnClickListener mCallback2;

  public SearchFormBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings scans root and fills a 17-entry array, indices 0 to 16, from view tags and from
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public SearchFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 gives one observable slot, index 0, which setViewModel and onFieldChange
    // use for the view model.
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
      , (android.widget.FrameLayout) bindings[16]
      , (com.milavo.android.ui.views.CustomIconButton) bindings[14]
      , (com.milavo.android.ui.views.CustomIconButton) bindings[5]
      , (com.milavo.android.ui.views.CustomIconButton) bindings[6]
      , (android.widget.RelativeLayout) bindings[15]
      , (com.milavo.android.ui.views.CustomIconButton) bindings[9]
      , (android.view.View) bindings[3]
      );
    // Clearing each bound view's tag stops the binding-index tag from lingering on the view once
    // it has been mapped.
    this.editText.setTag(null);
    this.searchButton.setTag(null);
    this.dateButton.setTag(null);
    this.expandButton.setTag(null);
    this.trailingButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (com.milavo.android.ui.views.CustomFontText) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (com.milavo.android.ui.views.CustomFontText) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (com.milavo.android.ui.views.CustomIconButton) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (com.milavo.android.ui.views.CustomFontText) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView4 = (com.milavo.android.ui.views.CustomFontText) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView7 = (android.view.View) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.view.View) bindings[8];
    this.mboundView8.setTag(null);
    this.clearTouchArea.setTag(null);
    // Stores this binding on the root view so the library can later find the binding from that
    // view.
    setRootTag(root);

    // Source ids select the action in onIndexClicked. 1 cancelSearch on mboundView4, 2
    // openDatePicker on dateButton, 3 toggleExpanded on expandButton, 4 nextDate on mboundView7. 5
    // previousDate on mboundView8, 6 toggleFilterVisible on mboundView13, 7 toggleSearchActive on
    // searchButton.
    this.mCallback5 = new IndexedClickListener(this, 6);
    this.mCallback3 = new IndexedClickListener(this, 4);
    this.mCallback1 = new IndexedClickListener(this, 1);
    this.mCallback7 = new IndexedClickListener(this, 7);
    this.mCallback6 = new IndexedClickListener(this, 5);
    this.mCallback4 = new IndexedClickListener(this, 3);
    this.mCallback2 = new IndexedClickListener(this, 2);
    // Runs after all callbacks exist, because the 0x2000 bit it sets is what makes executeBindings
    // attach them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, leaving only 0x2000 set. Every mask in executeBindings includes 0x2000, so
      // the next pass reads all properties and attaches the click listeners.
      this.mDirtyFlags = 8192L;
    }
    // Schedules a binding pass; the views are updated when executeBindings runs, not during this
    // call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports true while any bit is set, including the 0x2000 left by invalidateAll before the
      // first pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the view model, is observed. Any other slot returns false, which asks for no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onViewModelChange((DateSearchViewModel) object, fieldId);
    }
    return false;
  }

  // Maps property ids reported by the view model to dirty flag bits.
  public final boolean onViewModelChange(DateSearchViewModel ViewModel, int fieldId) {
    // fieldId 0 sets 0x1, which every property mask includes, so all getters are re-read. Each
    // other id sets one bit tested by one mask: 200 searchOpen, 42 searchChanged, 198 searchKey,
    // 119 loading, 88 visibility, 220 expanded, 120 hasNext. Likewise 61 date, 62 formattedDate,
    // 192 hasPrevious, 127 filterOpen, 125 atToday. For example, 220 sets 0x40 and only the 0x2041
    // guard passes.
    if (fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 200) {
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }
    else if (fieldId == 42) {
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }
    else if (fieldId == 198) {
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }
    else if (fieldId == 119) {
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }
    else if (fieldId == 88) {
        synchronized(this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }
    else if (fieldId == 220) {
        synchronized(this) {
            this.mDirtyFlags |= 0x40L;
        }
        return true;
    }
    else if (fieldId == 120) {
        synchronized(this) {
            this.mDirtyFlags |= 0x80L;
        }
        return true;
    }
    else if (fieldId == 61) {
        synchronized(this) {
            this.mDirtyFlags |= 0x100L;
        }
        return true;
    }
    else if (fieldId == 62) {
        synchronized(this) {
            this.mDirtyFlags |= 0x200L;
        }
        return true;
    }
    else if (fieldId == 192) {
        synchronized(this) {
            this.mDirtyFlags |= 0x400L;
        }
        return true;
    }
    else if (fieldId == 127) {
        synchronized(this) {
            this.mDirtyFlags |= 0x800L;
        }
        return true;
    }
    else if (fieldId == 125) {
        synchronized(this) {
            this.mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    // Unlisted field ids return false, so those property changes do not schedule a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 267 is accepted; any other id returns false and changes nothing. A
    // non-DateSearchViewModel value under 267 throws ClassCastException at the cast.
    if (267 == variableId) {
      setViewModel((DateSearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(DateSearchViewModel ViewModel) {
    // Moves observable slot 0 to the new model so the old model's notifications no longer reach
    // onFieldChange; passing null leaves the slot empty.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x1 re-reads every property but does not include 0x2000, so listeners are not reattached.
      // They read mViewModel at click time, so they pick up the new model anyway.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding itself that variable 267 changed, separate from the view
    // rebind requested next.
    notifyPropertyChanged(267);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change that arrives mid-pass sets its
      // bit again for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    DateSearchViewModel viewModel = this.mViewModel;
    Drawable viewModelHasPreviousDrawable = null;
    boolean viewModelHasPrevious = false;
    Drawable viewModelSearchChangedDrawable;
    String viewModelSearchKey;
    Drawable viewModelHasNextDrawable;
    String viewModelFormattedDate;
    boolean viewModelSearchChanged;
    TextWatcher viewModelCreateSearchWatcher;
    boolean viewModelLoading;
    int viewModelVisibility;
    int viewModelSearchOpenVisibility;
    boolean viewModelExpanded;
    String viewModelGetDate;
    boolean viewModelFilterOpen;
    int viewModelAtTodayVisibility;

    // 0x3fff spans bits 0x1 through 0x2000. If none are set, every guard below fails and no view
    // is written.
    if ((dirtyFlags & 0x3fffL) != 0L) {
        long searchOpenFlags = dirtyFlags & 0x2003L;
        // Example: with a model whose searchOpen is false and dirtyFlags 0x2, this block sets GONE
        // and the 0x2003 guard later hides mboundView1. A null model also yields false, so GONE.
        if (searchOpenFlags != 0L) {
            boolean viewModelSearchOpen;
            if (viewModel != null) {
                viewModelSearchOpen = viewModel.getSearchOpen();
            } else {
                viewModelSearchOpen = false;
            }
            if (searchOpenFlags != 0L) {
                dirtyFlags |= viewModelSearchOpen ? 0x800000L : 0x400000L;
            }
            // read viewModel.searchOpen ? View.VISIBLE : View.GONE
            if (!viewModelSearchOpen) {
                viewModelSearchOpenVisibility = View.GONE;
            } else {
                viewModelSearchOpenVisibility = View.VISIBLE;
            }
        } else {
            // This default is never applied, because mboundView1 is only written under the same
            // 0x2003 mask that skipped this branch.
            viewModelSearchOpenVisibility = View.VISIBLE;
        }

        // Each getter runs only when its own mask is set and a model exists. Otherwise false or
        // null is used, which reaches the view only when the mask is set, for example after
        // setViewModel(null).
        viewModelExpanded = (dirtyFlags & 0x2041L) != 0L && viewModel != null ? viewModel.getExpanded() : false;
        viewModelGetDate = (dirtyFlags & 0x2101L) != 0L && viewModel != null ? viewModel.getDate() : null;
        viewModelFilterOpen = (dirtyFlags & 0x2801L) != 0L && viewModel != null ? viewModel.getFilterOpen() : false;
        viewModelLoading = (dirtyFlags & 0x2011L) != 0L && viewModel != null ? viewModel.isLoading() : false;

        long searchChangedFlags = dirtyFlags & 0x2005L;
        if (searchChangedFlags != 0L) {
            if (viewModel != null) {
                viewModelSearchChanged = viewModel.getSearchChanged();
            } else {
                viewModelSearchChanged = false;
            }
            if (searchChangedFlags != 0L) {
                dirtyFlags |= viewModelSearchChanged ? 0xa0000L : 0x50000L;
            }
            // read viewModel.searchChanged ? clear drawable : null
            viewModelSearchChangedDrawable = viewModelSearchChanged ? AppCompatResources.getDrawable(editText.getContext(), DrawableResources.clear_search) : null;
        } else {
            viewModelSearchChangedDrawable = null;
            viewModelSearchChanged = false;
        }

        viewModelSearchKey = (dirtyFlags & 0x2009L) != 0L && viewModel != null ? viewModel.getSearchKey() : null;

        // atToday false gives INVISIBLE, which keeps mboundView13's space in the layout, unlike
        // searchOpen's GONE.
        long atTodayFlags = dirtyFlags & 0x3001L;
        if (atTodayFlags != 0L) {
            boolean viewModelAtToday;
            if (viewModel != null) {
                viewModelAtToday = viewModel.getAtToday();
            } else {
                viewModelAtToday = false;
            }
            if (atTodayFlags != 0L) {
                dirtyFlags |= viewModelAtToday ? 0x2000000L : 0x1000000L;
            }
            // read viewModel.atToday ? View.VISIBLE : View.INVISIBLE
            if (!viewModelAtToday) {
                viewModelAtTodayVisibility = View.INVISIBLE;
            } else {
                viewModelAtTodayVisibility = View.VISIBLE;
            }
        } else {
            viewModelAtTodayVisibility = View.VISIBLE;
        }

        // getVisibility's int goes straight to dateButton.setVisibility. With no model it is 0,
        // which is View.VISIBLE.
        viewModelVisibility = (dirtyFlags & 0x2021L) != 0L && viewModel != null ? viewModel.getVisibility() : 0;

        long hasNextFlags = dirtyFlags & 0x2081L;
        if (hasNextFlags != 0L) {
            boolean viewModelHasNext;
            if (viewModel != null) {
                viewModelHasNext = viewModel.getHasNext();
            } else {
                viewModelHasNext = false;
            }
            if (hasNextFlags != 0L) {
                dirtyFlags |= viewModelHasNext ? 0x200000L : 0x100000L;
            }
            // hasNext picks next_active or next_inactive, so a null model still shows the inactive
            // drawable rather than none.
            viewModelHasNextDrawable = AppCompatResources.getDrawable(trailingButton.getContext(), viewModelHasNext ? DrawableResources.next_active : DrawableResources.next_inactive);
        } else {
            viewModelHasNextDrawable = null;
        }

        viewModelFormattedDate = (dirtyFlags & 0x2201L) != 0L && viewModel != null ? viewModel.getFormattedDate() : null;
        // createSearchWatcher is called only when 0x1 or 0x2000 is set, that is on model change or
        // full invalidation, never on a single property change.
        viewModelCreateSearchWatcher = (dirtyFlags & 0x2001L) != 0L && viewModel != null ? viewModel.createSearchWatcher() : null;

        // viewModelHasPrevious starts false before this block, so a null model shows
        // previous_inactive on mboundView12.
        long hasPreviousFlags = dirtyFlags & 0x2401L;
        if (hasPreviousFlags != 0L) {
            if (viewModel != null) {
                viewModelHasPrevious = viewModel.getHasPrevious();
            }
            if (hasPreviousFlags != 0L) {
                dirtyFlags |= viewModelHasPrevious ? 0x8000L : 0x4000L;
            }
            viewModelHasPreviousDrawable = AppCompatResources.getDrawable(mboundView12.getContext(), viewModelHasPrevious ? DrawableResources.previous_active : DrawableResources.previous_inactive);
        }
    } else {
        // Reached only when no bit in 0x3fff is set, so none of these placeholders is written to a
        // view. They only satisfy Java's definite-assignment rule.
        viewModelCreateSearchWatcher = null;
        viewModelSearchChangedDrawable = null;
        viewModelSearchKey = null;
        viewModelGetDate = null;
        viewModelHasNextDrawable = null;
        viewModelFormattedDate = null;
        viewModelHasPreviousDrawable = null;
        viewModelAtTodayVisibility = 0;
        viewModelSearchChanged = false;
        viewModelExpanded = false;
        viewModelSearchOpenVisibility = 0;
        viewModelFilterOpen = false;
        viewModelLoading = false;
        viewModelVisibility = 0;
    }

    if ((dirtyFlags & 0x2001L) != 0L) {
        ViewBindings.bindTextWatcher(this.editText, viewModelCreateSearchWatcher);
    }
    if ((dirtyFlags & 0x2005L) != 0L) {
        TextViewBindingAdapter.setDrawableEnd(this.editText, viewModelSearchChangedDrawable);
        // clearTouchArea accepts clicks only while searchChanged is true; with a null model it is
        // not clickable.
        this.clearTouchArea.setClickable(viewModelSearchChanged);
    }
    if ((dirtyFlags & 0x2009L) != 0L) {
        TextViewBindingAdapter.setText(this.editText, viewModelSearchKey);
    }
    // Only invalidateAll sets 0x2000, so listeners are attached on the first pass and after each
    // full invalidation, not on property changes.
    if ((dirtyFlags & 0x2000L) != 0L) {
        this.searchButton.setOnClickListener(this.mCallback7);
        this.dateButton.setOnClickListener(this.mCallback2);
        this.expandButton.setOnClickListener(this.mCallback4);
        this.mboundView13.setOnClickListener(this.mCallback5);
        this.mboundView4.setOnClickListener(this.mCallback1);
        this.mboundView7.setOnClickListener(this.mCallback3);
        this.mboundView8.setOnClickListener(this.mCallback6);
    }
    if ((dirtyFlags & 0x2011L) != 0L) {
        // loading drives dateButton's selected state through ViewBindings.bindSelected, while
        // getVisibility below drives its visibility.
        ViewBindings.bindSelected(this.dateButton, viewModelLoading);
    }
    if ((dirtyFlags & 0x2021L) != 0L) {
        this.dateButton.setVisibility(viewModelVisibility);
    }
    if ((dirtyFlags & 0x2041L) != 0L) {
        ViewBindings.bindSelected(this.expandButton, viewModelExpanded);
    }
    if ((dirtyFlags & 0x2081L) != 0L) {
        ImageViewBindingAdapter.setImageDrawable(this.trailingButton, viewModelHasNextDrawable);
    }
    if ((dirtyFlags & 0x2003L) != 0L) {
        this.mboundView1.setVisibility(viewModelSearchOpenVisibility);
    }
    if ((dirtyFlags & 0x2101L) != 0L) {
        TextViewBindingAdapter.setText(this.mboundView10, viewModelGetDate);
    }
    if ((dirtyFlags & 0x2201L) != 0L) {
        TextViewBindingAdapter.setText(this.mboundView11, viewModelFormattedDate);
    }
    if ((dirtyFlags & 0x2401L) != 0L) {
        ImageViewBindingAdapter.setImageDrawable(this.mboundView12, viewModelHasPreviousDrawable);
    }
    if ((dirtyFlags & 0x2801L) != 0L) {
        // mboundView13 takes filterOpen as selected text state here and atToday as visibility
        // next, from separate masks, so either can update alone.
        ViewBindings.bindTextSelected(this.mboundView13, viewModelFilterOpen);
    }
    if ((dirtyFlags & 0x3001L) != 0L) {
        this.mboundView13.setVisibility(viewModelAtTodayVisibility);
    }
  }

  @Override
  public final void onIndexClicked(int sourceId , View callbackArg_0) {
    // sourceId comes from the IndexedClickListener that fired. Ids outside 1 to 7 match no case
    // and do nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        DateSearchViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set, the click is dropped without calling any action.
        if (viewModelJavaLangObjectNull) {
            viewModel.cancelSearch();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        DateSearchViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openDatePicker();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        DateSearchViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleExpanded();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        DateSearchViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.nextDate();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        DateSearchViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.previousDate();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        DateSearchViewModel viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleFilterVisible();
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        DateSearchViewModel viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleSearchActive();
        }
        break;
      }
    }
  }
  // dirty flags
  public long mDirtyFlags = 0xffffffffffffffffL;
}
