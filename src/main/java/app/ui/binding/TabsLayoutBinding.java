package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import resources.IdResources;

/**
 * Layout with no variables or observed fields: the local field count is 0 and C() never reports a
 * change.
 */
public class TabsLayoutBinding extends FragmentListBinding {
  public static final C1.p_2.i_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1–4 come from this map and slot 0 is the root. The count 5 covers indices 0–4, and the
    // casts below fix each slot's type.
    sViewsWithIds.put(IdResources.G6, 1);
    sViewsWithIds.put(IdResources.c9, 2);
    sViewsWithIds.put(IdResources.Kn, 3);
    sViewsWithIds.put(IdResources.Jn, 4);
  }

  public long mDirtyFlags = -1L;

  public TabsLayoutBinding(C1.f_2 bindingComponent, View root) {
    this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public TabsLayoutBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (View) bindings[1]
        , (FrameLayout) bindings[2]
        , (RecyclerView) bindings[4]
        , (TabLayout) bindings[3]
        );
    this.rootLayout.setTag(null);
    M(root);
    y();
  }

  @Override
  public boolean C(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean N(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void j() {
    // Nothing is bound, so a pass only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean w() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void y() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    G();
  }
}
