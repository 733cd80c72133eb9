/*
 * Binds a VeldeRioViewModel and the VeldeRioViewState it exposes to the views of a sports menu
 * layout through the Android data binding framework. Changes come in two ways: onFieldChange
 * reports changes in the observed objects, and setViewModel supplies a new model. Either one sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings then takes a snapshot of those bits
 * and clears them, reads only the view-state properties whose bits are set, and writes only the
 * views that depend on them. In the other direction, each IndexedClickListener carries a numeric
 * id that onIndexClicked maps to a view-model action, and text typed in the search field flows
 * back through mRefreshCallback into the model's search text. Every read and write of mDirtyFlags
 * happens while synchronized on this binding.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.BottomNavigation;
import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.EmptyStateView;
import com.milavo.android.ui.views.LiveSportsTabMenuView;
import com.milavo.android.ui.views.MarketSubTypeMenu;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.SportsTabMenuView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding.EmptyStateBindings;
import app.ui.listeners.IndexedClickListener;
import app.resources3.ColorResources;
import app.resources3.DrawableResources;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.velderio.VeldeRioViewModel;
import app.velderio.VeldeRioViewState;

/**
 * Implements ClickCallback so that every IndexedClickListener built in the constructor calls back
 * into onIndexClicked on this instance, passing the id it was created with.
 */
public class CouponDetailBindingImpl extends SportsMenuBinding implements IndexedClickListener.ClickCallback {
   /**
    * There are no included layouts, so mapBindings receives null for them.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps layout view ids to fixed slots 22 to 37 of the bindings array filled by mapBindings; the
    * constructor reads the views back out of those same slots.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Inverse half of the two-way binding on searchEdit. executeBindings installs this as the text
    * watcher's change callback, and each edit copies the current text into the view model's search
    * text field. Nothing is stored when the view model or its field is null, so text typed before
    * setViewModel is not kept. Setting the field, which executeBindings registered as local field
    * 0, can fire onFieldChange and mark bit 1, which schedules the text to be written back.
    */
   public InverseBindingListener mRefreshCallback = new InverseBindingListener() {
      @Override
      public void onChange() {
         String a = TextViewBindingAdapter.getTextString(CouponDetailBindingImpl.this.searchEdit);
         VeldeRioViewModel b = CouponDetailBindingImpl.this.viewModel;
         if(b != null) {
            ObservableField<String> c = b.getSearchText();
            if(c != null) {
               c.set(a);
            }
         }
      }
   };
   /**
    * Pending-change bitmask. Bit 1 is the search text field, bit 2 the view state as a whole, bit
    * 4 the view model variable, each bit from 8 up to 8388608 one view-state property, and
    * 16777216 (0x1000000) a full rebind. It is only read or changed inside synchronized(this).
    */
   public long mDirtyFlags;
   /**
    * Root of the layout, taken from slot 0 of the bindings array.
    */
   public final ConstraintLayout mRootView;
   public final FrameLayout mLiveContainer;
   public final RelativeLayout mSubMenuContainer;
   public final TextView mTitleText;
   public final FrameLayout mTabContainer;
   public final AppCompatTextView mFirstTabText;
   public final AppCompatTextView mSecondTabText;
   public final EmptyStateView mEmptyStateView;
   public final View mDividerView;
   /**
    * These listeners are created in the constructor with ids 1 to 11 and attached to views only on
    * a full rebind. The id decides the action, not the field name: for example,
    * mAddButtonClickListener carries id 2, which onIndexClicked maps to toggleMbc1Ordering.
    */
   public final View.OnClickListener mLiveContainerClickListener;
   public final View.OnClickListener mAddButtonClickListener;
   public final View.OnClickListener mBetButtonClickListener;
   public final View.OnClickListener mFirstTabClickListener;
   public final View.OnClickListener mDividerClickListener;
   public final View.OnClickListener mFilterClickListener;
   public final View.OnClickListener mTabContainerClickListener;
   public final View.OnClickListener mSecondTabClickListener;
   public final View.OnClickListener mSubMenuClickListener;
   public final View.OnClickListener mBackButtonClickListener;
   public final View.OnClickListener mSearchClickListener;

   static {
      // Together with the slots used by the binding expressions, these entries fill the 38-slot
      // array the first constructor asks mapBindings for.
      sViewsWithIds.put(ResourceIds.sportsTabMenu, 22);
      sViewsWithIds.put(ResourceIds.liveSportsTabMenu, 23);
      sViewsWithIds.put(ResourceIds.tabMenuLayout, 24);
      sViewsWithIds.put(ResourceIds.tabMenuContent, 25);
      sViewsWithIds.put(ResourceIds.tabMenuIcon, 26);
      sViewsWithIds.put(ResourceIds.marketSubTypeMenu, 27);
      sViewsWithIds.put(ResourceIds.marketLayout, 28);
      sViewsWithIds.put(ResourceIds.marketContent, 29);
      sViewsWithIds.put(ResourceIds.marketIcon, 30);
      sViewsWithIds.put(ResourceIds.couponButton, 31);
      sViewsWithIds.put(ResourceIds.bottomNavigation, 32);
      sViewsWithIds.put(ResourceIds.promptLayout, 33);
      sViewsWithIds.put(ResourceIds.promptConfirmButton, 34);
      sViewsWithIds.put(ResourceIds.promptContentLayout, 35);
      sViewsWithIds.put(ResourceIds.promptText, 36);
      sViewsWithIds.put(ResourceIds.promptCancelButton, 37);
   }

   /**
    * Used at inflation. mapBindings walks root and fills a 38-slot array, and the second
    * constructor unpacks that array into typed fields.
    */
   public CouponDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
   }

   /**
    * Casts each array slot to the view type the superclass expects, so the slot order must match
    * sViewsWithIds and the layout, or a cast throws ClassCastException. The 2 passed to super is
    * the number of local observable fields, which matches the ids 0 and 1 handled in
    * onFieldChange.
    */
   public CouponDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 2, (LiveSportsTabMenuView)bindings[23], (CouponButton)bindings[31], (FrameLayout)bindings[20], (MarketSubTypeMenu)bindings[27], (SportsTabMenuView)bindings[22], (CustomFontText)bindings[4], (CustomIconButton)bindings[13], (LinearLayout)bindings[5], (CustomIconButton)bindings[9], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[7], (CustomIconButton)bindings[11], (LinearLayout)bindings[1], (CustomIconButton)bindings[10], (AppCompatTextView)bindings[8], (EditText)bindings[2], (BottomNavigation)bindings[32], (ImageView)bindings[26], (LinearLayout)bindings[29], (RelativeLayout)bindings[24], (LinearLayout)bindings[25], (RelativeLayout)bindings[28], (MisliButton)bindings[34], (MisliButton)bindings[37], (CustomFontText)bindings[36], (RelativeLayout)bindings[33], (RelativeLayout)bindings[35], (FrameLayout)bindings[18], (ImageView)bindings[30]);
      // Marks every bit, but invalidateAll at the end of the constructor replaces this with the
      // single full-rebind bit.
      this.mDirtyFlags = -1L;
      // Clears the tags mapBindings used to find these views, so none of the bound views keeps a
      // tag once the binding has taken it.
      this.container.setTag(null);
      this.titleText.setTag(null);
      this.backButton.setTag(null);
      this.filterLayout.setTag(null);
      this.sortButton.setTag(null);
      this.leftText.setTag(null);
      this.rightText.setTag(null);
      this.filterButton.setTag(null);
      this.searchLayout.setTag(null);
      this.clearButton.setTag(null);
      this.resultText.setTag(null);
      this.searchEdit.setTag(null);
      this.mRootView = (ConstraintLayout)bindings[0];
      this.mRootView.setTag(null);
      this.mLiveContainer = (FrameLayout)bindings[12];
      this.mLiveContainer.setTag(null);
      this.mSubMenuContainer = (RelativeLayout)bindings[14];
      this.mSubMenuContainer.setTag(null);
      this.mTitleText = (TextView)bindings[15];
      this.mTitleText.setTag(null);
      this.mTabContainer = (FrameLayout)bindings[16];
      this.mTabContainer.setTag(null);
      this.mFirstTabText = (AppCompatTextView)bindings[17];
      this.mFirstTabText.setTag(null);
      this.mSecondTabText = (AppCompatTextView)bindings[19];
      this.mSecondTabText.setTag(null);
      this.mEmptyStateView = (EmptyStateView)bindings[21];
      this.mEmptyStateView.setTag(null);
      this.mDividerView = (View)bindings[3];
      this.mDividerView.setTag(null);
      this.frame.setTag(null);
      // Stores this binding on the root view so it can be fetched from the view later.
      this.setRootTag(root);
      // Each id given here is one case in onIndexClicked: 1 clears the search, 2 toggles Mbc1
      // ordering, 3 sorts by history, 4 and 6 both sort by league, 5 selects the user special
      // sort, 7 toggles ratios, 8 toggles the Mbc1 flag, 9 shows the filter, 10 selects the team
      // sort and 11 selects the competition sort.
      this.mLiveContainerClickListener = new IndexedClickListener(this, 8);
      this.mAddButtonClickListener = new IndexedClickListener(this, 2);
      this.mBetButtonClickListener = new IndexedClickListener(this, 9);
      this.mFirstTabClickListener = new IndexedClickListener(this, 3);
      this.mDividerClickListener = new IndexedClickListener(this, 1);
      this.mFilterClickListener = new IndexedClickListener(this, 7);
      this.mTabContainerClickListener = new IndexedClickListener(this, 10);
      this.mSecondTabClickListener = new IndexedClickListener(this, 4);
      this.mSubMenuClickListener = new IndexedClickListener(this, 11);
      this.mBackButtonClickListener = new IndexedClickListener(this, 6);
      this.mSearchClickListener = new IndexedClickListener(this, 5);
      // Sets the full-rebind bit and schedules the first executeBindings, which attaches the
      // listeners above and fills every bound view.
      this.invalidateAll();
   }

   /**
    * Called by the framework when a registered observable changes. localFieldId is the slot given
    * to updateRegistration in executeBindings: 0 for the search text ObservableField and 1 for the
    * VeldeRioViewState. Returning true makes the framework schedule a rebind, and false drops the
    * event.
    */
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch(localFieldId) {
      case 0:
         changed = this.onChangeTitleObservable((ObservableField<String>)object, fieldId);
         break;
      case 1:
         changed = this.onChangeItemObservable((VeldeRioViewState)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   /**
    * Generic variable setter. Only variable id 226 is accepted, and it is routed to setViewModel.
    * Any other id returns false and leaves the binding unchanged, and a value that is not a
    * VeldeRioViewModel throws ClassCastException on the cast.
    */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet;
      if(226 == variableId) {
         this.setViewModel((VeldeRioViewModel)variable);
         variableSet = true;
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   /**
    * Setting bit 4 matters because bit 4 appears in the search mask 0x1000005 and in every
    * view-state mask, such as 0x1001006. The next pass therefore re-reads everything from the new
    * model and moves the registrations for fields 0 and 1 onto its objects; a null model resets
    * those values to their defaults.
    */
   @Override
   public void setViewModel(VeldeRioViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      // Tells anyone listening on this binding that variable 226 changed, then schedules
      // executeBindings instead of running it right away.
      this.notifyPropertyChanged(226);
      super.requestRebind();
   }

   /**
    * Field id 0 is the data binding id for "whole object changed", which an ObservableField
    * reports on set. A change of the search text therefore sets bit 1, and any other id is
    * ignored.
    */
   public final boolean onChangeTitleObservable(ObservableField<String> titleObservable, int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   /**
    * Gives each property id reported by the view state its own dirty bit, so one property change
    * reruns only the matching part of executeBindings. Id 0 marks the whole state as bit 2, which
    * every view-state mask includes. Unknown ids return false and cause no rebind.
    */
   public final boolean onChangeItemObservable(VeldeRioViewState itemObservable, int fieldId) {
      // Starts as true; only the default case sets it to false.
      boolean changed = true;
      switch(fieldId) {
      case 0:
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }
         break;
      // Example: id 42 sets bit 16, so the next pass uses mask 0x1000016 and recomputes only the
      // search-active icon and divider click.
      case 42:
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }
         break;
      case 49:
         synchronized(this) {
            this.mDirtyFlags |= 524288L;
         }
         break;
      case 67:
         synchronized(this) {
            this.mDirtyFlags |= 1048576L;
         }
         break;
      case 68:
         synchronized(this) {
            this.mDirtyFlags |= 2097152L;
         }
         break;
      case 69:
         synchronized(this) {
            this.mDirtyFlags |= 4194304L;
         }
         break;
      case 70:
         synchronized(this) {
            this.mDirtyFlags |= 8388608L;
         }
         break;
      // Id 84 drives the noFilter visibility shared by sortButton and the live container.
      case 84:
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
         }
         break;
      case 86:
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }
         break;
      // Id 87 and id 197 both end up reading hasFilter: bit 2048 selects sortButton and bit 65536
      // selects backButton.
      case 87:
         synchronized(this) {
            this.mDirtyFlags |= 2048L;
         }
         break;
      // Id 124 covers the live state, which swaps the clear icon, the sort icon and the live
      // container background together.
      case 124:
         synchronized(this) {
            this.mDirtyFlags |= 4096L;
         }
         break;
      case 144:
         synchronized(this) {
            this.mDirtyFlags |= 32768L;
         }
         break;
      case 169:
         synchronized(this) {
            this.mDirtyFlags |= 8192L;
         }
         break;
      case 170:
         synchronized(this) {
            this.mDirtyFlags |= 16384L;
         }
         break;
      case 197:
         synchronized(this) {
            this.mDirtyFlags |= 65536L;
         }
         break;
      case 199:
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }
         break;
      case 215:
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }
         break;
      case 216:
         synchronized(this) {
            this.mDirtyFlags |= 128L;
         }
         break;
      case 217:
         synchronized(this) {
            this.mDirtyFlags |= 256L;
         }
         break;
      case 218:
         synchronized(this) {
            this.mDirtyFlags |= 131072L;
         }
         break;
      case 219:
         synchronized(this) {
            this.mDirtyFlags |= 262144L;
         }
         break;
      // Id 257 is the largest id handled; it controls only resultText's visibility.
      case 257:
         synchronized(this) {
            this.mDirtyFlags |= 512L;
         }
         break;
      default:
         changed = false;
      }

      return changed;
   }

   /**
    * Handles clicks using the ids set in the constructor. Each case reads this.viewModel once into
    * a local and skips the call when it is null, so a click before setViewModel does nothing. Ids
    * outside 1 to 11 match no case and do nothing.
    */
   @Override
   public final void onIndexClicked(int sourceId, View view) {
      VeldeRioViewModel viewModel;
      switch(sourceId) {
      case 1:
         viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.clearSearch();
         }
         break;
      case 2:
         viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.toggleMbc1Ordering();
         }
         break;
      case 3:
         viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.sortByHistory();
         }
         break;
      case 4:
         viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.sortByLeague();
         }
         break;
      case 5:
         viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.selectUserSpecialSort();
         }
         break;
      // Id 6, attached to clearButton, calls the same sortByLeague as id 4, which is attached to
      // rightText.
      case 6:
         viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.sortByLeague();
         }
         break;
      case 7:
         viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.toggleRatios();
         }
         break;
      case 8:
         viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.toggleMbc1Flag();
         }
         break;
      case 9:
         viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.showFilter();
         }
         break;
      case 10:
         viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.selectTeamSort();
         }
         break;
      case 11:
         viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.selectCompetitionSort();
         }
      }

   }

   /**
    * Takes a snapshot of the bits and clears them under the lock, so a change that arrives while
    * views are being written sets fresh bits for the following pass instead of being lost. Values
    * are computed into locals first and written to views afterwards; each write block tests the
    * same mask its value was computed under.
    */
   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Read once so the whole pass works against one model even if setViewModel runs during it.
      VeldeRioViewModel viewModel = this.viewModel;
      int leftTextColor;
      int searchVisibility;
      String leagueName;
      Drawable firstTabDrawable;
      boolean filterButtonSelected;
      int contentVisibility;
      int secondTabTextColor;
      String searchText;
      int resultTextColor;
      int subMenuVisibility;
      Drawable searchEndDrawable;
      boolean liveContainerSelected;
      int sortVisibility;
      int filterLayoutVisibility;
      boolean backButtonSelected;
      Drawable sortDrawable;
      Drawable liveContainerDrawable;
      String teamName;
      boolean searchActive;
      boolean sortButtonSelected;
      int resultTextVisibility;
      Drawable secondTabDrawable;
      Drawable clearDrawable;
      boolean userSpecialSortActive;
      boolean leagueSortActive;
      String tabTitle;
      int emptyStateVisibility;
      int rightTextColor;
      boolean leftTextSelected;
      int firstTabTextColor;
      int searchLayoutVisibility;
      int filterButtonVisibility;
      boolean firstTabSelected;
      boolean secondTabSelected;
      // Each bit of the dirty flags marks one changed property; 0x1000000 requests a full rebind.
      label: {
         // Any of the low 25 bits, the full-rebind bit included, means there is work to do.
         if((dirtyFlags & 0x1ffffffL) != 0L) {
            // Mask 0x1000005 is the search text bit 1 plus the view model bit 4 plus the
            // full-rebind bit: the text is re-read when the field changes or when its owning model
            // is replaced.
            if((dirtyFlags & 0x1000005L) != 0L) {
               ObservableField<String> searchTextField;
               if(viewModel != null) {
                  searchTextField = viewModel.getSearchText();
               } else {
                  searchTextField = null;
               }

               // Ties local field 0 to this field in place of any earlier one, so that its later
               // changes reach onFieldChange with id 0. Passing null leaves field 0 watching
               // nothing.
               this.updateRegistration(0, searchTextField);
               if(searchTextField != null) {
                  searchText = searchTextField.get();
               } else {
                  searchText = null;
               }
            } else {
               searchText = null;
            }

            // Mask 0x1fffffe holds every bit except bit 1, so a change of the search text alone
            // skips all reads of the view state.
            if((dirtyFlags & 0x1fffffeL) != 0L) {
               VeldeRioViewState viewState;
               if(viewModel != null) {
                  viewState = viewModel.getViewState();
               } else {
                  viewState = null;
               }

               // Ties local field 1 to the current view state so that its property changes reach
               // onChangeItemObservable.
               this.updateRegistration(1, viewState);
               // Example: with only bit 4096 set, liveFlags is 4096 and the three drawables are
               // recomputed. With only bit 64 set, liveFlags is 0 and the drawables stay null, but
               // they are not written either, because the matching write block tests the same
               // mask.
               long liveFlags = dirtyFlags & 0x1001006L;
               if(liveFlags != 0L) {
                  boolean live;
                  // A null view state counts as not live, so the default icons and background are
                  // chosen.
                  if(viewState != null) {
                     live = viewState.isLive();
                  } else {
                     live = false;
                  }

                  if(liveFlags != 0L) {
                     dirtyFlags |= live ? 281543763296256L : 140771881648128L;
                  }

                  Context clearContext;
                  int clearIconId;
                  if(live) {
                     clearContext = this.clearButton.getContext();
                     clearIconId = DrawableResources.liveClearIcon;
                  } else {
                     clearContext = this.clearButton.getContext();
                     clearIconId = DrawableResources.clearIcon;
                  }

                  clearDrawable = AppCompatResources.getDrawable(clearContext, clearIconId);
                  liveContainerDrawable = AppCompatResources.getDrawable(this.mLiveContainer.getContext(), live ? DrawableResources.liveBackground : DrawableResources.defaultBackground);
                  Context sortContext;
                  int sortIconId;
                  if(live) {
                     sortContext = this.sortButton.getContext();
                     sortIconId = DrawableResources.liveSortIcon;
                  } else {
                     sortContext = this.sortButton.getContext();
                     sortIconId = DrawableResources.sortIcon;
                  }

                  sortDrawable = AppCompatResources.getDrawable(sortContext, sortIconId);
               } else {
                  clearDrawable = null;
                  sortDrawable = null;
                  liveContainerDrawable = null;
               }

               // The user special sort flag picks resultText's colour and selected state and
               // decides whether the sub menu container is shown.
               long userSpecialFlags = dirtyFlags & 0x1000106L;
               // Defaults to GONE so that noFilter being true keeps sortButton and the live
               // container hidden; only a false noFilter switches this to VISIBLE below.
               sortVisibility = View.GONE;
               if(userSpecialFlags != 0L) {
                  if(viewState != null) {
                     userSpecialSortActive = viewState.isUserSpecialSortActive();
                  } else {
                     userSpecialSortActive = false;
                  }

                  if(userSpecialFlags != 0L) {
                     dirtyFlags |= userSpecialSortActive ? 18014415689351168L : 9007207844675584L;
                  }

                  AppCompatTextView colorView;
                  int colorId;
                  if(userSpecialSortActive) {
                     colorView = this.resultText;
                     colorId = ColorResources.selectedText;
                  } else {
                     colorView = this.resultText;
                     colorId = ColorResources.unselectedText;
                  }

                  resultTextColor = ViewDataBinding.getColorFromResource(colorView, colorId);
                  if(userSpecialSortActive) {
                     subMenuVisibility = View.VISIBLE;
                  } else {
                     subMenuVisibility = View.GONE;
                  }
               } else {
                  resultTextColor = 0;
                  subMenuVisibility = 0;
                  userSpecialSortActive = false;
               }

               // An active search gives searchEdit its end icon and makes the divider clickable,
               // and the divider's click clears the search. An inactive search leaves the icon
               // null, which removes it.
               long searchFlags = dirtyFlags & 0x1000016L;
               if(searchFlags != 0L) {
                  if(viewState != null) {
                     searchActive = viewState.isSearchActive();
                  } else {
                     searchActive = false;
                  }

                  if(searchFlags != 0L) {
                     dirtyFlags |= searchActive ? 72057868915834880L : 36028934457917440L;
                  }

                  if(searchActive) {
                     searchEndDrawable = AppCompatResources.getDrawable(this.searchEdit.getContext(), DrawableResources.searchEndIcon);
                  } else {
                     searchEndDrawable = null;
                  }
               } else {
                  searchActive = false;
                  searchEndDrawable = null;
               }

               // Mask 0x1700006 joins the bits for ids 67, 68 and 69, so a change in any one of
               // them re-reads all three values together, because they feed a single
               // EmptyStateBindings.bindState call.
               if((dirtyFlags & 0x1700006L) != 0L && viewState != null) {
                  teamName = viewState.getTeamName();
                  searchVisibility = viewState.getSearchVisibility();
                  leagueName = viewState.getLeagueName();
               } else {
                  searchVisibility = 0;
                  teamName = null;
                  leagueName = null;
               }

               // The league sort flag colours rightText and sets the selected state on both
               // rightText and clearButton.
               long leagueSortFlags = dirtyFlags & 0x1000086L;
               if(leagueSortFlags != 0L) {
                  if(viewState != null) {
                     leagueSortActive = viewState.isLeagueSortActive();
                  } else {
                     leagueSortActive = false;
                  }

                  if(leagueSortFlags != 0L) {
                     dirtyFlags |= leagueSortActive ? 4294967296L : 2147483648L;
                  }

                  rightTextColor = leagueSortActive ? ViewDataBinding.getColorFromResource(this.rightText, ColorResources.selectedText) : ViewDataBinding.getColorFromResource(this.rightText, ColorResources.unselectedText);
               } else {
                  rightTextColor = 0;
                  leagueSortActive = false;
               }

               // The Mbc1 flag becomes the selected state of the live container.
               if((dirtyFlags & 0x1008006L) != 0L && viewState != null) {
                  liveContainerSelected = viewState.isMbc1Enabled();
               } else {
                  liveContainerSelected = false;
               }

               // A hidden filter turns into GONE for filterButton, and anything else into VISIBLE.
               long filterHiddenFlags = dirtyFlags & 0x1004006L;
               if(filterHiddenFlags != 0L) {
                  boolean filterHidden;
                  if(viewState != null) {
                     filterHidden = viewState.isFilterHidden();
                  } else {
                     filterHidden = false;
                  }

                  if(filterHiddenFlags != 0L) {
                     dirtyFlags |= filterHidden ? 4398046511104L : 2199023255552L;
                  }

                  if(filterHidden) {
                     filterButtonVisibility = View.GONE;
                  } else {
                     filterButtonVisibility = View.VISIBLE;
                  }
               } else {
                  filterButtonVisibility = 0;
               }

               // The league-sort-enabled flag drives the first tab as a whole: the title string,
               // the selected state of the tab container and first tab, the first tab's text
               // colour and its start icon.
               long leagueSortEnabledFlags = dirtyFlags & 0x1020006L;
               if(leagueSortEnabledFlags != 0L) {
                  if(viewState != null) {
                     firstTabSelected = viewState.isLeagueSortEnabled();
                  } else {
                     firstTabSelected = false;
                  }

                  if(leagueSortEnabledFlags != 0L) {
                     dirtyFlags |= firstTabSelected ? 1143492361322496L : 571746180661248L;
                  }

                  if(firstTabSelected) {
                     tabTitle = this.mTitleText.getResources().getString(StringResources.titleActive);
                  } else {
                     tabTitle = this.mTitleText.getResources().getString(StringResources.titleInactive);
                  }

                  if(firstTabSelected) {
                     firstTabDrawable = AppCompatResources.getDrawable(this.mFirstTabText.getContext(), DrawableResources.firstTabIconSelected);
                  } else {
                     firstTabDrawable = AppCompatResources.getDrawable(this.mFirstTabText.getContext(), DrawableResources.firstTabIcon);
                  }

                  if(firstTabSelected) {
                     firstTabTextColor = ViewDataBinding.getColorFromResource(this.mFirstTabText, ColorResources.selectedTab);
                  } else {
                     firstTabTextColor = ViewDataBinding.getColorFromResource(this.mFirstTabText, ColorResources.unselectedTab);
                  }
               } else {
                  tabTitle = null;
                  firstTabTextColor = 0;
                  firstTabSelected = false;
                  firstTabDrawable = null;
               }

               // getSortVisibility feeds filterLayout's visibility as a raw View visibility value.
               if((dirtyFlags & 0x1000026L) != 0L && viewState != null) {
                  filterLayoutVisibility = viewState.getSortVisibility();
               } else {
                  filterLayoutVisibility = 0;
               }

               // hasFilter is read here under bit 2048 for sortButton, and again further down
               // under bit 65536 for backButton.
               if((dirtyFlags & 0x1000806L) != 0L && viewState != null) {
                  sortButtonSelected = viewState.hasFilter();
               } else {
                  sortButtonSelected = false;
               }

               if((dirtyFlags & 0x1002006L) != 0L && viewState != null) {
                  filterButtonSelected = viewState.isShowRatios();
               } else {
                  filterButtonSelected = false;
               }

               long noFilterFlags = dirtyFlags & 0x1000406L;
               if(noFilterFlags != 0L) {
                  boolean noFilter;
                  if(viewState != null) {
                     noFilter = viewState.isNoFilter();
                  } else {
                     noFilter = false;
                  }

                  if(noFilterFlags != 0L) {
                     dirtyFlags |= noFilter ? 70368744177664L : 35184372088832L;
                  }

                  if(!noFilter) {
                     sortVisibility = View.VISIBLE;
                  }
               } else {
                  // 0 here is only a placeholder: the write block for this value uses the same
                  // mask, which is clear on this path.
                  sortVisibility = 0;
               }

               if((dirtyFlags & 0x1000206L) != 0L && viewState != null) {
                  resultTextVisibility = viewState.getUserSpecialVisibility();
               } else {
                  resultTextVisibility = 0;
               }

               if((dirtyFlags & 0x1080006L) != 0L && viewState != null) {
                  contentVisibility = viewState.getContentVisibility();
               } else {
                  contentVisibility = 0;
               }

               // getLeagueSortVisibilityValue, under bit 8 (id 199), feeds searchLayout's
               // visibility.
               if((dirtyFlags & 0x100000eL) != 0L && viewState != null) {
                  searchLayoutVisibility = viewState.getLeagueSortVisibilityValue();
               } else {
                  searchLayoutVisibility = 0;
               }

               // The league sort flag gives leftText its selected state and picks its selected or
               // unselected colour.
               long leagueSortFlagFlags = dirtyFlags & 0x1000046L;
               if(leagueSortFlagFlags != 0L) {
                  if(viewState != null) {
                     leftTextSelected = viewState.isLeagueSortFlag();
                  } else {
                     leftTextSelected = false;
                  }

                  if(leagueSortFlagFlags != 0L) {
                     dirtyFlags |= leftTextSelected ? 1099511627776L : 549755813888L;
                  }

                  AppCompatTextView colorView;
                  int colorId;
                  if(leftTextSelected) {
                     colorView = this.leftText;
                     colorId = ColorResources.selectedText;
                  } else {
                     colorView = this.leftText;
                     colorId = ColorResources.unselectedText;
                  }

                  leftTextColor = ViewDataBinding.getColorFromResource(colorView, colorId);
               } else {
                  leftTextColor = 0;
                  leftTextSelected = false;
               }

               // The empty-state visibility is read only under bit 8388608 (id 70) or a broader
               // change.
               emptyStateVisibility = (dirtyFlags & 0x1800006L) != 0L && viewState != null ? viewState.getEmptyStateVisibility() : 0;
               if((dirtyFlags & 0x1010006L) != 0L && viewState != null) {
                  backButtonSelected = viewState.hasFilter();
               } else {
                  backButtonSelected = false;
               }

               // The history sort flag drives the second tab's selected state, colour and start
               // icon, and the selected state of frame.
               long historySortFlags = dirtyFlags & 0x1040006L;
               if(historySortFlags != 0L) {
                  if(viewState != null) {
                     secondTabSelected = viewState.isHistorySort();
                  } else {
                     secondTabSelected = false;
                  }

                  if(historySortFlags != 0L) {
                     dirtyFlags |= secondTabSelected ? 4503600701112320L : 2251800350556160L;
                  }

                  AppCompatTextView colorView;
                  int colorId;
                  if(secondTabSelected) {
                     colorView = this.mSecondTabText;
                     colorId = ColorResources.selectedTab;
                  } else {
                     colorView = this.mSecondTabText;
                     colorId = ColorResources.unselectedTab;
                  }

                  secondTabTextColor = ViewDataBinding.getColorFromResource(colorView, colorId);
                  secondTabDrawable = AppCompatResources.getDrawable(this.mSecondTabText.getContext(), secondTabSelected ? DrawableResources.secondTabIconSelected : DrawableResources.secondTabIcon);
               } else {
                  secondTabTextColor = 0;
                  secondTabSelected = false;
                  secondTabDrawable = null;
               }
               // Leaves the labelled block so that the defaults below do not overwrite the values
               // just computed.
               break label;
            }

            // Reached only when bit 1 alone is set: the search text has been read and everything
            // else gets a placeholder. None of these placeholders is written, since every other
            // write mask needs a bit that is clear here.
            leftTextColor = 0;
            leagueSortActive = false;
            filterButtonSelected = false;
            filterButtonVisibility = 0;
            leftTextSelected = false;
            sortVisibility = 0;
            rightTextColor = 0;
            sortButtonSelected = false;
            clearDrawable = null;
            sortDrawable = null;
            liveContainerDrawable = null;
            backButtonSelected = false;
            searchLayoutVisibility = 0;
            contentVisibility = 0;
            filterLayoutVisibility = 0;
            teamName = null;
            emptyStateVisibility = 0;
            secondTabDrawable = null;
            secondTabTextColor = 0;
            firstTabTextColor = 0;
            tabTitle = null;
            liveContainerSelected = false;
         } else {
            // No relevant bit is set, so every local gets a placeholder and no write block below
            // fires.
            leftTextColor = 0;
            leagueSortActive = false;
            filterButtonSelected = false;
            filterButtonVisibility = 0;
            leftTextSelected = false;
            sortVisibility = 0;
            rightTextColor = 0;
            sortButtonSelected = false;
            clearDrawable = null;
            sortDrawable = null;
            liveContainerDrawable = null;
            backButtonSelected = false;
            searchLayoutVisibility = 0;
            contentVisibility = 0;
            filterLayoutVisibility = 0;
            teamName = null;
            emptyStateVisibility = 0;
            secondTabDrawable = null;
            secondTabTextColor = 0;
            firstTabTextColor = 0;
            tabTitle = null;
            liveContainerSelected = false;
            searchText = null;
         }

         // These defaults run on both paths that skipped reading the view state; the computed path
         // has already left through the break.
         searchActive = false;
         searchEndDrawable = null;
         resultTextVisibility = 0;
         subMenuVisibility = 0;
         userSpecialSortActive = false;
         resultTextColor = 0;
         searchVisibility = 0;
         leagueName = null;
         firstTabSelected = false;
         secondTabSelected = false;
         firstTabDrawable = null;
      }

      // Write phase. Each view is updated only when a source it depends on changed or a full
      // rebind was requested.
      if((dirtyFlags & 0x1080006L) != 0L) {
         this.container.setVisibility(contentVisibility);
      }

      // Listeners and the search text watcher are attached only on a full rebind, since they never
      // change between passes. The watcher's change callback is mRefreshCallback, which carries
      // typed text back to the view model.
      if((dirtyFlags & 0x1000000L) != 0L) {
         this.titleText.setOnClickListener(this.mAddButtonClickListener);
         this.backButton.setOnClickListener(this.mBetButtonClickListener);
         this.leftText.setOnClickListener(this.mFirstTabClickListener);
         this.rightText.setOnClickListener(this.mSecondTabClickListener);
         this.filterButton.setOnClickListener(this.mFilterClickListener);
         this.clearButton.setOnClickListener(this.mBackButtonClickListener);
         this.resultText.setOnClickListener(this.mSearchClickListener);
         TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, this.mRefreshCallback);
         this.mLiveContainer.setOnClickListener(this.mLiveContainerClickListener);
         this.mTabContainer.setOnClickListener(this.mTabContainerClickListener);
         this.frame.setOnClickListener(this.mSubMenuClickListener);
      }

      if((dirtyFlags & 0x1010006L) != 0L) {
         this.backButton.setSelected(backButtonSelected);
      }

      if((dirtyFlags & 0x1000026L) != 0L) {
         this.filterLayout.setVisibility(filterLayoutVisibility);
      }

      // The same visibility value controls both sortButton and the live container.
      if((dirtyFlags & 0x1000406L) != 0L) {
         this.sortButton.setVisibility(sortVisibility);
         this.mLiveContainer.setVisibility(sortVisibility);
      }

      if((dirtyFlags & 0x1000806L) != 0L) {
         this.sortButton.setSelected(sortButtonSelected);
      }

      // The sort icon, the clear icon and the live container background all switch together on the
      // live flag.
      if((dirtyFlags & 0x1001006L) != 0L) {
         ImageViewBindingAdapter.setImageDrawable(this.sortButton, sortDrawable);
         ImageViewBindingAdapter.setImageDrawable(this.clearButton, clearDrawable);
         ViewBindingAdapter.setBackground(this.mLiveContainer, liveContainerDrawable);
      }

      if((dirtyFlags & 0x1000046L) != 0L) {
         this.leftText.setTextColor(leftTextColor);
         this.leftText.setSelected(leftTextSelected);
      }

      if((dirtyFlags & 0x1000086L) != 0L) {
         this.rightText.setTextColor(rightTextColor);
         this.rightText.setSelected(leagueSortActive);
         this.clearButton.setSelected(leagueSortActive);
      }

      if((dirtyFlags & 0x1002006L) != 0L) {
         this.filterButton.setSelected(filterButtonSelected);
      }

      if((dirtyFlags & 0x1004006L) != 0L) {
         this.filterButton.setVisibility(filterButtonVisibility);
      }

      if((dirtyFlags & 0x100000eL) != 0L) {
         this.searchLayout.setVisibility(searchLayoutVisibility);
      }

      if((dirtyFlags & 0x1000106L) != 0L) {
         this.resultText.setTextColor(resultTextColor);
         this.resultText.setSelected(userSpecialSortActive);
         this.mSubMenuContainer.setVisibility(subMenuVisibility);
      }

      if((dirtyFlags & 0x1000206L) != 0L) {
         this.resultText.setVisibility(resultTextVisibility);
      }

      if((dirtyFlags & 0x1000016L) != 0L) {
         TextViewBindingAdapter.setDrawableEnd(this.searchEdit, searchEndDrawable);
         // The clickable flag follows searchActive, so the divider only responds, by clearing the
         // search, while a search is active.
         ViewBindingAdapter.setClickListener(this.mDividerView, this.mDividerClickListener, searchActive);
      }

      // TextViewBindingAdapter.setText leaves the EditText alone when the text has not changed,
      // which keeps the round trip with mRefreshCallback from looping.
      if((dirtyFlags & 0x1000005L) != 0L) {
         TextViewBindingAdapter.setText(this.searchEdit, searchText);
      }

      if((dirtyFlags & 0x1008006L) != 0L) {
         this.mLiveContainer.setSelected(liveContainerSelected);
      }

      // The first tab's title, container, selection, colour and icon are all written together from
      // the league-sort-enabled flag.
      if((dirtyFlags & 0x1020006L) != 0L) {
         TextViewBindingAdapter.setText(this.mTitleText, tabTitle);
         this.mTabContainer.setSelected(firstTabSelected);
         this.mFirstTabText.setSelected(firstTabSelected);
         this.mFirstTabText.setTextColor(firstTabTextColor);
         TextViewBindingAdapter.setDrawableStart(this.mFirstTabText, firstTabDrawable);
      }

      if((dirtyFlags & 0x1040006L) != 0L) {
         this.mSecondTabText.setSelected(secondTabSelected);
         this.mSecondTabText.setTextColor(secondTabTextColor);
         TextViewBindingAdapter.setDrawableStart(this.mSecondTabText, secondTabDrawable);
         this.frame.setSelected(secondTabSelected);
      }

      if((dirtyFlags & 0x1800006L) != 0L) {
         this.mEmptyStateView.setVisibility(emptyStateVisibility);
      }

      if((dirtyFlags & 0x1700006L) != 0L) {
         // Passes the team name, league name and search visibility read from the view state, plus
         // a fixed 0 as the last argument.
         EmptyStateBindings.bindState(this.mEmptyStateView, teamName, leagueName, searchVisibility, 0);
      }

   }

   /**
    * Returns true while any bit is waiting for executeBindings, the full-rebind bit set by
    * invalidateAll included.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   /**
    * Replaces all pending bits with the full-rebind bit. Every write mask includes 0x1000000, so
    * the next pass recomputes and rewrites every bound view and attaches the listeners again.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 16777216L;
      }

      this.requestRebind();
   }
}
