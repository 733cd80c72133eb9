/*
 * Connects a game layout's header, web view, image, ball animation and Lottie view to base class
 * fields and accepts a ZenneRexViewModel as its ball state. The state is stored but never read,
 * because executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.milavo.android.ui.views.BallAnim;
import com.milavo.android.ui.views.MGameHeaderView;

import app.resources3.IdResources;
import app.zennerex.ZenneRexViewModel;

public class HeaderWebBinding extends BallAnimationBinding2 {

   public static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Resource ids for slots 1 to 5. Slot 0, the root, is found by position.
    */
   public static final SparseIntArray viewsWithIds;
   public long dirtyFlags = -1L;
   public final LinearLayout rootLayout;


   static {
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(IdResources.gameHeader, 1);
      ids.put(IdResources.gameWebView, 2);
      ids.put(IdResources.gameImage, 3);
      ids.put(IdResources.gameBallAnim, 4);
      ids.put(IdResources.gameLottie, 5);
   }

   public HeaderWebBinding(DataBindingComponent bindingComponent, View root) {
      // Six slots: the root plus five id-mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
   }

   public HeaderWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The five views reach the base class in its parameter order, not in slot order.
      super(bindingComponent, root, 0, (BallAnim)bindings[4], (MGameHeaderView)bindings[1], (ImageView)bindings[3], (LottieAnimationView)bindings[5], (WebView)bindings[2]);
      LinearLayout layout = (LinearLayout)bindings[0];
      this.rootLayout = layout;
      // Clears the tag mapBindings used on the root.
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
         // Sets bit 2 only; hasPendingBindings treats any non-zero value alike.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public void setBallState(ZenneRexViewModel ballState) {
      // Stores the state without marking anything dirty or requesting a rebind.
      this.ballState = ballState;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Only id 265 is accepted. Its value must be a ZenneRexViewModel or null, or the cast
      // throws.
      if(265 == variableId) {
         this.setBallState((ZenneRexViewModel)variable);
         return true;
      } else {
         return false;
      }
   }
}
