/*
 * Binds a card layout with a ConstraintLayout root that embeds four included layouts and two
 * MaterialCardView children, and tracks a pending rebind with one dirty-flag word. The constructor
 * maps the tree into a seven-slot array, wraps each included root with its own binding's bind
 * method, hands everything to the parent, then marks the binding dirty. The view model given
 * through setVariable is only stored; executeBindings just clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import app.zenmerex.Mega536ViewModel;
import res.R;

public class MaterialCardBinding extends SectionCardsBinding {
  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 to 6 come from these ids, and slot 0 is the root. Slot 1 has no id entry here but is
    // still read as a MaterialCardView, which is why the array has seven slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardTitle, 2);
    sViewsWithIds.put(R.id.info, 3);
    sViewsWithIds.put(R.id.recycler, 4);
    sViewsWithIds.put(R.id.selectableCard, 5);
    sViewsWithIds.put(R.id.virtualSpace, 6);
  }

  // views
  public final ConstraintLayout root;

  public MaterialCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public MaterialCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // An absent included view gives a null sub-binding instead of a failing bind call, so the
    // parent fields for those includes can be null.
    super(bindingComponent, root, 0
        , bindings[5] != null ? SelectableCardBinding.bind((View) bindings[5]) : null
        , bindings[2] != null ? MatchInfoBinding.bind((View) bindings[2]) : null
        , bindings[3] != null ? MaterialCardTextsBinding.bind((View) bindings[3]) : null
        , bindings[4] != null ? CardRecyclerBinding2.bind((View) bindings[4]) : null
        , (MaterialCardView) bindings[1]
        , (MaterialCardView) bindings[6]
        );
    // The inherited cardOne view has its plain tag cleared before the root is stored.
    this.cardOne.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 265 is accepted and stores the view model; any other id returns false.
    if (265 == variableId) {
      setViewModel((Mega536ViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(Mega536ViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
