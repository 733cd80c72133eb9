/*
 * Connects a two-row statistics layout to base class fields without binding any data. Each row has
 * a title and six value texts. With zero local fields and no stored variables, executeBindings
 * only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.IdResources;

public class StatsBinding extends StatsRowBinding {

   public static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Resource id to slot for views 1 to 16. The root is slot 0 and has no entry.
    */
   public static final SparseIntArray viewsWithIds;
   /**
    * Starts with all bits set and becomes 1 in the constructor; only whether it is zero matters.
    */
   public long dirtyFlags = -1L;
   public final LinearLayout rootLayout;


   static {
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(IdResources.statsFirstRow, 1);
      ids.put(IdResources.statsFirstTitle, 2);
      ids.put(IdResources.statsFirstValue1, 3);
      ids.put(IdResources.statsFirstValue2, 4);
      ids.put(IdResources.statsFirstValue3, 5);
      ids.put(IdResources.statsFirstValue4, 6);
      ids.put(IdResources.statsFirstValue5, 7);
      ids.put(IdResources.statsFirstValue6, 8);
      ids.put(IdResources.statsSecondRow, 9);
      ids.put(IdResources.statsSecondTitle, 10);
      ids.put(IdResources.statsSecondValue1, 11);
      ids.put(IdResources.statsSecondValue2, 12);
      ids.put(IdResources.statsSecondValue3, 13);
      ids.put(IdResources.statsSecondValue4, 14);
      ids.put(IdResources.statsSecondValue5, 15);
      ids.put(IdResources.statsSecondValue6, 16);
   }

   public StatsBinding(DataBindingComponent bindingComponent, View root) {
      // 17 slots: the root and sixteen id-mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
   }

   public StatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Views reach the base class in its parameter order, which groups the value texts
      // differently from the slot numbers.
      super(bindingComponent, root, 0, (RelativeLayout)bindings[1], (RelativeLayout)bindings[9], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[11], (TextView)bindings[12], (TextView)bindings[13], (TextView)bindings[14], (TextView)bindings[15], (TextView)bindings[16], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[2], (TextView)bindings[10]);
      LinearLayout layout = (LinearLayout)bindings[0];
      this.rootLayout = layout;
      // Clears the tag mapBindings used on the root before setRootTag ties the root to this
      // binding.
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
      // Nothing is observed, so no field change affects this binding.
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
         // Any non-zero value marks the binding as pending until executeBindings clears it.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Reports success for every id while storing nothing.
      return true;
   }
}
