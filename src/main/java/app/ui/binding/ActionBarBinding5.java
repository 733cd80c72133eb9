/*
 * Binds an action-bar screen layout to an SPActionBarItem and an ActiveProgramViewModel through
 * Android data binding. Setters record work as dirty bits: 1 for the item, 2 for the view model
 * and 4 for a full rebind. Changes inside the item reach onFieldChange(), which also sets bit 1.
 * executeBindings() later reads and clears these bits under the instance lock, then pushes the
 * item into the action bar and wires the close button. A close-button click comes back through
 * onIndexClicked() and is forwarded to the view model current at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIds;
import app.welbezo.ActiveProgramViewModel;
import app.ui.listeners.IndexedClickListener;
import com.milavo.android.models.SPActionBarItem;
import com.milavo.android.ui.views.CTAImageButton;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.EmptyStateView;
import com.milavo.android.ui.views.MisliTabLayout;
import com.milavo.android.ui.views.SPCouponButton;
import com.milavo.android.ui.views.SPModalMenu;
import com.milavo.android.ui.views.WelbeZoActionBar;

public class ActionBarBinding5 extends WelbeZoFragmentBinding implements IndexedClickListener.ClickCallback {
  /**
   * Null, so mapBindings() expands no included layouts for this view tree.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  
  /**
   * Maps view resource ids to slots in the bindings array, using slots 3 to 11. Slots 0 to 2 are
   * not listed here; the constructor reads them as the root, the icon button and the action bar.
   */
  public static final SparseIntArray viewsWithIds;
  
  public final View.OnClickListener clickListener;
  
  /**
   * Dirty bits, read and written only under the instance lock: 1 for the item, 2 for the view
   * model, 4 for a full rebind.
   */
  public long mDirtyFlags;
  
  public final RelativeLayout rootLayout;
  
  static {
    includedLayouts = null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(ResourceIds.layout, 3);
    viewsWithIds.put(ResourceIds.tabLayout, 4);
    viewsWithIds.put(ResourceIds.pager, 5);
    viewsWithIds.put(ResourceIds.nextButton, 6);
    viewsWithIds.put(ResourceIds.backButton, 7);
    viewsWithIds.put(ResourceIds.couponButton, 8);
    viewsWithIds.put(ResourceIds.programEmptyState, 9);
    viewsWithIds.put(ResourceIds.button, 10);
    viewsWithIds.put(ResourceIds.modalMenu, 11);
  }
  
  public ActionBarBinding5(DataBindingComponent bindingComponent, View root) {
    // 12 is the size of the bindings array, so every slot from 0 to 11 used below must exist.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
  }
  
  public ActionBarBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The localFieldCount of 1 gives one observable slot, which setActionBarItem() registers the
    // item into. The views are passed to the superclass in its parameter order, not in slot order.
    super(bindingComponent, root, 1, (AppCompatButton)bindings[10], (WelbeZoActionBar)bindings[2], (CTAImageButton)bindings[7], (LinearLayout)bindings[3], (SPCouponButton)bindings[8], (EmptyStateView)bindings[9], (SPModalMenu)bindings[11], (CustomIconButton)bindings[1], (CTAImageButton)bindings[6], (MisliTabLayout)bindings[4], (ViewPager)bindings[5]);
    // Starts with every bit set, but invalidateAll() at the end of the constructor replaces this
    // with bit 4.
    this.mDirtyFlags = -1L;
    this.rootLayout = (RelativeLayout)bindings[0];
    // Clears the tag on each view that was bound by slot, once mapping is done.
    this.rootLayout.setTag(null);
    this.actionBar.setTag(null);
    this.closeButton.setTag(null);
    setRootTag(root);
    // Built once, with id 1. executeBindings() attaches it to closeButton only when bit 4 is set.
    this.clickListener = (View.OnClickListener)new IndexedClickListener(this, 1);
    // Sets bit 4 so that the first executeBindings() both sets the menu item and attaches the
    // close listener.
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the view-model bit that executeBindings() never tests, counts as
      // pending.
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. Bit 4 matches both masks in executeBindings(), so any earlier
      // bits would add nothing.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the item, is observed, so changes from any other slot are ignored.
    if (localFieldId != 0)
      return false; 
    return onItemChange((SPActionBarItem)object, fieldId);
  }
  
  public final boolean onItemChange(SPActionBarItem actionBarItem, int fieldId) {
    // Only field id 0 marks the item dirty. Changes to other individual properties return false
    // and schedule nothing.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // These ids are the same ones the setters pass to notifyPropertyChanged(). Unknown ids return
    // false.
    if (5 == variableId) {
      setActionBarItem((SPActionBarItem)variable);
      return true;
    } 
    if (6 == variableId) {
      setViewModel((ActiveProgramViewModel)variable);
      return true;
    } 
    return false;
  }
  
  @Override
  public void setActionBarItem(SPActionBarItem actionBarItem) {
    // Uses local field id 0, the same id that onFieldChange() accepts for item changes.
    updateRegistration(0, actionBarItem);
    this.actionBarItem = actionBarItem;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  
  @Override
  public void setViewModel(ActiveProgramViewModel viewModel) {
    // No updateRegistration() here, so changes inside the view model are not observed. Only a new
    // reference is stored.
    this.viewModel = viewModel;
    synchronized (this) {
      // Neither mask in executeBindings() includes bit 2, so a new view model changes no view. It
      // is only read when the close button is clicked.
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copies the flags and clears them under the lock, so a setter running during binding sets
      // fresh bits for the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    SPActionBarItem actionBarItem = this.actionBarItem;
    // Mask 5 is bit 1 or bit 4. After setActionBarItem() the flags are 1: 1&5 sets the menu item,
    // while 1&4 is 0, so the listener is not reattached.
    if ((dirtyFlags & 5L) != 0L)
      this.actionBar.setMenuItem(actionBarItem); 
    if ((dirtyFlags & 4L) != 0L)
      this.closeButton.setOnClickListener(this.clickListener); 
  }
  
  @Override
  public final void onIndexClicked(int sourceId, View view) {
    // Read at click time, so the latest view model is used. A null view model makes the click do
    // nothing, and sourceId is not checked.
    ActiveProgramViewModel activeProgramViewModel = this.viewModel;
    if (activeProgramViewModel != null)
      activeProgramViewModel.toggleRatios(); 
  }
}
