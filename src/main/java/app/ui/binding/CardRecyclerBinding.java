/*
 * Connects a card layout, with a header row, icon, image, two text rows and a nested list, to base
 * class fields without binding any data. With zero local fields and no stored variables,
 * executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.resources3.IdResources;

public class CardRecyclerBinding extends RecyclerHeaderBinding {

   public static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Resource id to slot index for views 1 to 12. Slot 0 is the root layout, which has no entry
    * and is taken by position.
    */
   public static final SparseIntArray viewsWithIds;
   /**
    * Starts with all bits set and becomes 1 in the constructor. Only zero versus non-zero is ever
    * checked.
    */
   public long dirtyFlags = -1L;
   /**
    * Root container, held here because the base class constructor is not passed slot 0.
    */
   public final ConstraintLayout rootLayout;


   static {
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(IdResources.cardRecyclerDivider, 1);
      ids.put(IdResources.cardRecyclerHeader, 2);
      ids.put(IdResources.cardRecyclerIcon, 3);
      ids.put(IdResources.cardRecyclerImage, 4);
      ids.put(IdResources.cardRecyclerTitle, 5);
      ids.put(IdResources.cardRecyclerFirstRow, 6);
      ids.put(IdResources.cardRecyclerSubtitle, 7);
      ids.put(IdResources.cardRecyclerSecondRow, 8);
      ids.put(IdResources.cardRecyclerFirstText, 9);
      ids.put(IdResources.cardRecyclerSecondText, 10);
      ids.put(IdResources.cardRecyclerList, 11);
      ids.put(IdResources.cardRecyclerCard, 12);
   }

   public CardRecyclerBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
   }

   public CardRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The twelve views reach the base class in its own parameter order, not in slot order.
      super(bindingComponent, root, 0, (AppCompatImageView)bindings[3], (RelativeLayout)bindings[2], (LinearLayout)bindings[6], (LinearLayout)bindings[8], (MaterialCardView)bindings[12], (AppCompatImageView)bindings[4], (RecyclerView)bindings[11], (View)bindings[1], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[10]);
      ConstraintLayout layout = (ConstraintLayout)bindings[0];
      this.rootLayout = layout;
      // Clears the tag mapBindings used to find the root.
      layout.setTag(null);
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
      // No observables are registered, so every field change is reported as not affecting this
      // binding.
      return false;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Value 1 is only a non-zero marker; executeBindings does not look at individual bits.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Accepts every variable id and value without storing anything, so callers always see
      // success.
      return true;
   }
}
