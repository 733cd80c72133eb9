/*
 * Data-binding implementation for an image list layout that declares no variables and binds
 * nothing. It locates the root frame, three images, an image container and a recycler list, and
 * hands them to the inherited holder. Its dirty-flag methods only keep the rebind cycle
 * consistent: invalidateAll sets one bit and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;

public class ImageListBinding
  extends ImageTripleRecyclerBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  public final FrameLayout mboundView0;
  
  /**
   * Ids map to binding slots 1 to 5. Slot 0 is the root, which gives the six slots requested
   * below.
   */
  static
  {
    sViewsWithIds.put(ResourceIds.rightImage, 1);
    sViewsWithIds.put(ResourceIds.leftImage, 2);
    sViewsWithIds.put(ResourceIds.imageList, 3);
    sViewsWithIds.put(ResourceIds.imageContainer, 4);
    sViewsWithIds.put(ResourceIds.cornerImage, 5);
  }
  
  public ImageListBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Returns true for any id and stores nothing, so no variable set on this binding is rejected
    // or used.
    return true;
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 0x1 is only a pending marker, so hasPendingBindings reports true until the next
      // executeBindings clears it.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  public ImageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slots are reordered for the superclass: left image 2, right image 1, corner image 5,
    // container 4, list 3. Zero local fields are passed because nothing is observed.
    super(bindingComponent, root, 0, (ImageView)bindings[2], (ImageView)bindings[1], (ImageView)bindings[5], (LinearLayout)bindings[4], (RecyclerView)bindings[3]);
    this.mboundView0 = ((FrameLayout)bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
