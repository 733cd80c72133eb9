package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.IdResources;

public class TicketSummaryBinding extends HeaderRowBinding {
  @Nullable
  public static final C1.p_2.i_2 sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The layout uses 5 slots. Indices 1–4 are listed here, and only index 0, the root, has its
    // tag cleared.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdResources.summary_title, 1);
    sViewsWithIds.put(IdResources.summary_label, 2);
    sViewsWithIds.put(IdResources.summary_container, 3);
    sViewsWithIds.put(IdResources.summary_value, 4);
  }

  public long mDirtyFlags = -1L;

  public TicketSummaryBinding(@NonNull C1.f_2 component, @NonNull View view) {
    this(component, view, C1.p_2.B(component, view, 5, sIncludes, sViewsWithIds));
  }

  public TicketSummaryBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
    // Three AppCompatTextView arguments are adjacent, so their order must match the superclass
    // exactly; a swap still compiles.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (androidx.appcompat.widget.AppCompatTextView) bindings[2],
        (androidx.appcompat.widget.AppCompatTextView) bindings[1],
        (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
    this.rootLayout.setTag(null);
    M(root);
    y();
  }

  @Override
  public boolean C(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean N(int variableId, @Nullable Object variable) {
    // Accepts every variable id even though nothing is stored.
    return true;
  }

  @Override
  public void j() {
    // With no expressions to apply, this only clears the flags.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean w() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void y() {
    synchronized (this) {
      // One bit suffices; w() reports pending work until j() resets it to 0.
      mDirtyFlags = 1;
    }
    G();
  }
}
