/*
 * Binds a layout made of a root LinearLayout and carries a HasFutureStreamRow variable under id
 * 151. Setting that variable only stores it. No dirty bit is set and no rebind is requested, and
 * because executeBindings reads nothing, no view here reflects the row.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.list.models.livescores.HasFutureStreamRow;

public class FutureStreamBinding extends HasFutureStreamBinding {

   public static final ViewDataBinding.IncludedLayouts includes = null;
   public static final SparseIntArray viewsWithIds = null;
   public long dirtyFlags = -1L;
   /**
    * The layout's only view, taken from slot 0 of the mapped bindings.
    */
   public final LinearLayout rootLayout;


   public FutureStreamBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
   }

   public FutureStreamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      LinearLayout layout = (LinearLayout)bindings[0];
      this.rootLayout = layout;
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
         // Bit 2 is the only value ever set here, and executeBindings ignores which bit it is.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   public void setFutureStreamRow(HasFutureStreamRow futureStreamRow) {
      // Writes the inherited field directly and keeps a null as is.
      this.mFutureStreamRow = futureStreamRow;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      if(151 == variableId) {
         this.setFutureStreamRow((HasFutureStreamRow)variable);
         return true;
      } else {
         // Unknown ids return false, telling the caller the layout lacks that variable. For id
         // 151, a value of the wrong type throws ClassCastException.
         return false;
      }
   }
}
