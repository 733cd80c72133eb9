/*
 * Binds a scrolling form layout to an IxnozoViewModel. It fills three lists with the model's
 * dividends and winning-number adapters and applies one visibility value to the first list and
 * four labels. setViewModel sets bit 1 and invalidateAll sets bit 2, and executeBindings handles
 * either bit with the same full reread of the model. No observable is registered, so changes
 * inside the model reach the views only through another setViewModel or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.RecyclerBindings;
import app.resources3.IdResources;
import app.keno.ui2.DividenAdapter;
import app.keno2.NumberGridAdapter;
import rendatec.di.IxnozoViewModel;

public class ScrollFormBinding extends CouponFormBinding2 {

   public static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Resource ids for slots 8 to 22. Slot 0 is the root, and slots 1 to 7 are taken by position.
    */
   public static final SparseIntArray viewsWithIds;
   /**
    * Bit 1 means a new view model and bit 2 a full invalidate. It starts with all bits set until
    * the constructor stores 2.
    */
   public long dirtyFlags = -1L;
   public final NestedScrollView scrollRoot;


   static {
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(IdResources.formTitleText, 8);
      ids.put(IdResources.formHeaderText, 9);
      ids.put(IdResources.formCard, 10);
      ids.put(IdResources.formSelectorLayout, 11);
      ids.put(IdResources.formInfoText, 12);
      ids.put(IdResources.formSpinner, 13);
      ids.put(IdResources.formInputLayout, 14);
      ids.put(IdResources.formInput, 15);
      ids.put(IdResources.formSecondButton, 16);
      ids.put(IdResources.formFirstSection, 17);
      ids.put(IdResources.formFooterText, 18);
      ids.put(IdResources.formButtonsLayout, 19);
      ids.put(IdResources.formFirstButton, 20);
      ids.put(IdResources.formSecondSection, 21);
      ids.put(IdResources.formNoteText, 22);
   }

   public ScrollFormBinding(DataBindingComponent bindingComponent, View root) {
      // 23 slots, indices 0 to 22.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
   }

   public ScrollFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Views reach the base class in its parameter order, not in slot order.
      super(bindingComponent, root, 0, (MisliButton)bindings[20], (MisliButton)bindings[16], (CustomFontText)bindings[9], (Spinner)bindings[13], (TextInputEditText)bindings[15], (TextInputLayout)bindings[14], (RelativeLayout)bindings[11], (ConstraintLayout)bindings[21], (ConstraintLayout)bindings[17], (LinearLayout)bindings[19], (MaterialCardView)bindings[10], (RecyclerView)bindings[7], (RecyclerView)bindings[2], (RecyclerView)bindings[1], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[8], (TextView)bindings[12], (TextView)bindings[22], (TextView)bindings[18]);
      NestedScrollView scroll = (NestedScrollView)bindings[0];
      this.scrollRoot = scroll;
      scroll.setTag(null);
      // Clears the tags mapBindings used to find the lists and labels that executeBindings writes
      // to.
      this.listView.setTag(null);
      this.secondListView.setTag(null);
      this.thirdListView.setTag(null);
      this.label1.setTag(null);
      this.label2.setTag(null);
      this.label3.setTag(null);
      this.label4.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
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
      // No observables are registered, so property changes inside the view model are not reported
      // here.
      return false;
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      IxnozoViewModel model = this.mViewModel;
      // Either known bit triggers the same full update; there is no finer split.
      long changed = flags & 3L;
      // These defaults apply when there is no model: visibility 0, which is View.VISIBLE, and null
      // adapters. Example: setViewModel(null) leaves flags at 1, so all three lists receive null
      // adapters and the first list and four labels are shown.
      int visibility = 0;
      DividenAdapter dividendsAdapter = null;
      NumberGridAdapter winningAdapter = null;
      NumberGridAdapter secondWinningAdapter = null;
      if(changed != 0L && model != null) {
         DividenAdapter loadedDividends = model.getDividendsAdapter();
         NumberGridAdapter loadedWinning = model.getWinningAdapter();
         // Every getter is called once per pass, and all values are gathered before any view is
         // touched.
         int loadedVisibility = model.getEmptyViewVisibility();
         secondWinningAdapter = model.getSecondWinningAdapter();
         visibility = loadedVisibility;
         dividendsAdapter = loadedDividends;
         winningAdapter = loadedWinning;
      }

      if(changed != 0L) {
         // The dividends list gets a linear adapter binding, while the other two lists use
         // bindAdapter.
         RecyclerBindings.bindLinearAdapter(this.listView, dividendsAdapter);
         // The same visibility goes to this list and the four labels, so they are shown or hidden
         // together.
         this.listView.setVisibility(visibility);
         RecyclerBindings.bindAdapter(this.secondListView, secondWinningAdapter);
         RecyclerBindings.bindAdapter(this.thirdListView, winningAdapter);
         this.label1.setVisibility(visibility);
         this.label2.setVisibility(visibility);
         this.label3.setVisibility(visibility);
         this.label4.setVisibility(visibility);
      }

   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Overwrites with bit 2, which on its own passes the check in executeBindings.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public void setViewModel(IxnozoViewModel viewModel) {
      // Writes the base class field before marking dirty, so the next pass reads the new model.
      this.mViewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      // Announces the change under id 265, the id that setVariable handles.
      this.notifyPropertyChanged(265);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Only id 265 is handled. Its value must be an IxnozoViewModel or null.
      if(265 == variableId) {
         this.setViewModel((IxnozoViewModel)variable);
         return true;
      } else {
         return false;
      }
   }
}
