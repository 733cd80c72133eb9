/*
 * Data-binding implementation for a tab pager layout with an image button, a tab bar and a
 * ViewPager2, all found by id and passed to the inherited holder. It accepts one variable, a
 * results-and-rules view model under id 265, but binds no view from it. setViewModel only stores
 * the model, and executeBindings just clears the dirty flags that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources3.ResourceIds;
import com.milavo.android.ui.scenes.resultsandrules.ResultsAndRulesViewModel;

public class TabPagerBinding3
  extends TabPagerBinding2
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  public final LinearLayout mboundView0;
  
  static
  {
    // Slots 1 to 3, plus the root in slot 0, make the four slots mapped below.
    sViewsWithIds.put(ResourceIds.imageButton, 1);
    sViewsWithIds.put(ResourceIds.tabLayout, 2);
    sViewsWithIds.put(ResourceIds.viewPager, 3);
  }
  
  public TabPagerBinding3(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    if (265 == variableId)
    {
      setViewModel((ResultsAndRulesViewModel)variable);
      return true;
    }
    // Any other variable id returns false, so the caller learns the layout does not declare it.
    return false;
  }
  
  public void setViewModel(ResultsAndRulesViewModel viewModel)
  {
    // Stored in the inherited field without setting a dirty bit or requesting a rebind; no binding
    // in this class reads it.
    this.mTabAdapter = viewModel;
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
      // Bit 0x2 is only a pending marker, so hasPendingBindings reports true until the first
      // executeBindings.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  public TabPagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Zero local field slots are reserved because nothing in this layout is observed.
    super(bindingComponent, root, 0, (ImageButton)bindings[1], (TabLayout)bindings[2], (ViewPager2)bindings[3]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
