/*
 * Binds a layout whose only view is a root FrameLayout. It has no variables and no observable
 * fields, so its binding pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameBinding extends FragmentInflatingBinding {

   public static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Null because the layout has no id-mapped child views to locate.
    */
   public static final SparseIntArray viewsWithIds = null;
   public long dirtyFlags = -1L;
   public final FrameLayout rootFrame;


   public FrameBinding(DataBindingComponent bindingComponent, View root) {
      // One slot, index 0, for the root frame.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
   }

   public FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields, so no observable listener slots are created.
      super(bindingComponent, root, 0);
      FrameLayout frame = (FrameLayout)bindings[0];
      this.rootFrame = frame;
      frame.setTag(null);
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
         // Any non-zero value marks the binding as pending.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for every id while storing nothing.
      return true;
   }
}
