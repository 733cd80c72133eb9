/*
 * Binds an activity-history screen's header, list and date-range label to an
 * AccountActivitiesViewModel and keeps them current as observables change. The view model and two
 * observables reached through it, an activities tracker and that tracker's header item, each set a
 * bit in dirtyFlags. A later rebind runs executeBindings, which snapshots and clears the bits,
 * re-registers both observables and then updates only the views whose bits were set. The
 * constructor ends with invalidateAll, so the first pass binds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.models.observables.MainHeaderViewItem;
import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;
import com.milavo.android.ui.views.MainHeaderView;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.account.history.AccountActivitiesViewModel;
import app.binding.RecyclerBindings;
import app.binding.ViewBindings;
import app.home.lists.MainBettingViewModel;
import app.list.MRecycleAdapter;
import app.resources3.IdResources;

public class ActionBarBinding extends HeaderScreenBinding {

   /**
    * No included layouts, so mapBindings resolves only views inside this layout.
    */
   public static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Maps view resource ids to their slot in the bindings array. Slots 0 to 3 are not listed; the
    * constructor takes them by position for the root, header, label and list, the views whose tags
    * it clears.
    */
   public static final SparseIntArray viewsWithIds;
   /**
    * Bit set of pending work: 1 is the header item, 2 the tracker, 4 the view model and 8 a full
    * invalidate. It starts with every bit set until the constructor's invalidateAll replaces it
    * with 8, and it is only read or written while holding the instance lock.
    */
   public long dirtyFlags = -1L;


   static {
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(IdResources.activitiesActionBar, 4);
      ids.put(IdResources.activitiesTitle, 5);
      ids.put(IdResources.activitiesFilterLayout, 6);
      ids.put(IdResources.activitiesFirstInputLayout, 7);
      ids.put(IdResources.activitiesFirstInput, 8);
      ids.put(IdResources.activitiesFirstInputContainer, 9);
      ids.put(IdResources.activitiesSecondInputLayout, 10);
      ids.put(IdResources.activitiesSecondInput, 11);
      ids.put(IdResources.activitiesSecondInputContainer, 12);
      ids.put(IdResources.activitiesButton, 13);
      ids.put(IdResources.activitiesInfoLayout, 14);
      ids.put(IdResources.activitiesInfoText, 15);
      ids.put(IdResources.activitiesEmptyState, 16);
   }

   public ActionBarBinding(DataBindingComponent bindingComponent, View root) {
      // Asks for 17 slots, one for each index 0 to 16 that the constructor below casts.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
   }

   public ActionBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The local field count of 2 matches the two observable slots, 0 and 1, used by
      // updateRegistration in executeBindings.
      super(bindingComponent, root, 2, (CustomActionBarView)bindings[4], (CustomFontText)bindings[5], (EmptyStateView)bindings[16], (LinearLayout)bindings[6], (RelativeLayout)bindings[14], (MainHeaderView)bindings[1], (RelativeLayout)bindings[9], (RelativeLayout)bindings[12], (ConstraintLayout)bindings[0], (RecyclerView)bindings[3], (MisliButton)bindings[13], (TextInputEditText)bindings[8], (TextInputEditText)bindings[11], (TextInputLayout)bindings[7], (TextInputLayout)bindings[10], (CustomFontText)bindings[15], (CustomFontText)bindings[2]);
      // Clears the tags that mapBindings used to find these views.
      this.headerView.setTag(null);
      this.rootConstraint.setTag(null);
      this.recyclerView.setTag(null);
      this.labelTwo.setTag(null);
      // Runs after the super call so the root view maps back to this binding.
      this.setRootTag(root);
      // Sets the full-invalidate bit and schedules the first executeBindings.
      this.invalidateAll();
   }

   /**
    * Reached through onFieldChange for local field 0. Field id 0 marks a change of the whole
    * observable and returns true; any other property id returns false, so no rebind follows.
    */
   private boolean onHeaderItemChange(MainHeaderViewItem headerItem, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Field id 0 sets bit 2, and id 107 sets bit 1, the same bit the header item uses, so either
    * path rebinds the header. Other ids return false.
    */
   private boolean onRowChange(MainBettingViewModel tracker, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else if(fieldId == 107) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 0 is the header item, local field 1 the activities tracker
      if(localFieldId != 0) {
         return localFieldId != 1?false:this.onRowChange((MainBettingViewModel)object, fieldId);
      } else {
         return this.onHeaderItemChange((MainHeaderViewItem)object, fieldId);
      }
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         // Copies and clears the bits under the lock, so changes made while the views update set
         // new bits for a later pass.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      AccountActivitiesViewModel model = this.viewModel;
      // Keeps the four known bits. Example: only the tracker's property 107 fired, so flags is 1.
      // changed is then 1 but flags & 12 is 0, so the header rebinds while the adapter and date
      // text are left alone.
      long changed = flags & 15L;
      MainHeaderViewItem headerItem = null;
      MRecycleAdapter adapter;
      String dateRangeText;
      if(changed != 0L) {
         // Adapter and date text are read only when the view model was set or everything was
         // invalidated. Otherwise they stay null and are not applied.
         if((flags & 12L) != 0L && model != null) {
            adapter = model.getAdapter();
            dateRangeText = model.getDateRangeText();
         } else {
            dateRangeText = null;
            adapter = null;
         }

         MainBettingViewModel tracker;
         if(model != null) {
            tracker = model.getActivitiesTracker();
         } else {
            tracker = null;
         }

         // Moves the listener in slot 1 to the current tracker, or drops it when the tracker is
         // null, so tracker events keep arriving after the view model changes.
         this.updateRegistration(1, tracker);
         if(tracker != null) {
            // The header item is taken from the tracker only after the tracker is registered. Slot
            // 0 then follows whichever item it returns.
            headerItem = tracker.getHeaderItem();
         }

         this.updateRegistration(0, headerItem);
      } else {
         adapter = null;
         dateRangeText = null;
      }

      if(changed != 0L) {
         // Runs on any of the four bits, and passes a null header item when there is no view model
         // or tracker.
         ViewBindings.bindMainHeader(this.headerView, headerItem);
      }

      // Same condition as the reads above, so null values are applied here only when the view
      // model itself is null.
      if((flags & 12L) != 0L) {
         RecyclerBindings.bindLinearAdapter(this.recyclerView, adapter);
         TextViewBindingAdapter.setText(this.labelTwo, dateRangeText);
      }

   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Overwrites rather than ORs the bits; bit 8 alone already passes every check in
         // executeBindings.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public void setViewModel(AccountActivitiesViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      // Announces the change under variable id 265, the same id that setVariable accepts.
      this.notifyPropertyChanged(265);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Any other id returns false, telling the caller that this layout has no such variable. A
      // value of the wrong type for id 265 makes the cast throw.
      if(265 == variableId) {
         this.setViewModel((AccountActivitiesViewModel)variable);
         return true;
      } else {
         return false;
      }
   }
}
