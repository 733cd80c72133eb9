/*
 * Binds a possession-statistics row to a LiveScoreStatisticPossessionListRow. The title, home
 * number and away number go into three text views, a visibility value onto a bar container, and a
 * scale onto a divider's X scale. setRow() and change notifications from the observed row set bit
 * 1, and invalidateAll() sets bit 2. executeBindings() snapshots and clears the flags under the
 * lock, then reads the row and writes every view in one pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.list.models.LiveScoreStatisticPossessionListRow;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.ResourceIds;

public class LiveScorePossessionRowBinding extends PossessionRowBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the possession container is located by id, into slot 6. Slots 1 to 5 are the bound views,
   * and slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final RelativeLayout mboundView0;

  /**
   * barContainer receives the row's homeScaleVisibility, and dividerView receives its homeScale as
   * an X scale.
   */
  public final RelativeLayout barContainer;
  public final View dividerView;

  static {
    sViewsWithIds.put(ResourceIds.possessionContainer, 6);
  }

  public LiveScorePossessionRowBinding(DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public LiveScorePossessionRowBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Local field count 1 matches the single observed field id 0 used in setRow and onFieldChange.
    super(bindingComponent, root, 1
          , (android.widget.LinearLayout) bindings[6]
          , (com.milavo.android.ui.views.CustomFontText) bindings[1]
          , (com.milavo.android.ui.views.CustomFontText) bindings[3]
          , (com.milavo.android.ui.views.CustomFontText) bindings[2]
          );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Tags are cleared on every bound view, including the three superclass text views below.
    this.mboundView0.setTag(null);
    this.barContainer = (android.widget.RelativeLayout) bindings[4];
    this.barContainer.setTag(null);
    this.dividerView = (android.view.View) bindings[5];
    this.dividerView.setTag(null);
    this.homeText.setTag(null);
    this.awayText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 marks a full rebind and bit 1 a row change. executeBindings() tests the mask 0x3, so either one
        // triggers the update.
        mDirtyFlags = 2L;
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
      // 151 is the row variable id. Any other id returns false.
      if (151 == variableId) {
          setRow((LiveScoreStatisticPossessionListRow) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setRow(LiveScoreStatisticPossessionListRow row) {
    // Field id 0 here must stay in step with case 0 in onFieldChange.
    updateRegistration(0, row);
    this.rowModel = row;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onRowChanged((com.milavo.android.ui.views.list.models.LiveScoreStatisticPossessionListRow) object, fieldId);
    }
    return false;
  }
  public final boolean onRowChanged(com.milavo.android.ui.views.list.models.LiveScoreStatisticPossessionListRow RowModel, int fieldId) {
    // fieldId 0 means the whole row changed. A notification for a single property is ignored and
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock. A setRow() that arrives during the view
    // updates sets a fresh bit and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final com.milavo.android.ui.views.list.models.LiveScoreStatisticPossessionListRow rowModel = this.rowModel;
    java.lang.Float rowHomeScale = null;
    java.lang.Integer rowHomeScaleVisibility = null;
    int rowHomeScaleVisibilityInt = 0;
    java.lang.String rowTitle = null;
    java.lang.String rowAwayNumber = null;
    java.lang.String rowHomeNumber = null;
    float rowHomeScaleGetFloat = 0f;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null row, every value stays null.
        if (rowModel != null) {
          // read row.title
          rowTitle = rowModel.getTitle();
          // read row.awayNumber
          rowAwayNumber = rowModel.getAwayNumber();
          // read row.homeNumber
          rowHomeNumber = rowModel.getHomeNumber();
          // read row.homeScale
          rowHomeScale = rowModel.getHomeScale();
          // read row.homeScaleVisibility
          rowHomeScaleVisibility = rowModel.getHomeScaleVisibility();
        }


        // safeUnbox turns null into zero. A null row therefore gives scale 0f and visibility 0,
        // which is View.VISIBLE, so the bar shows with a divider scaled to nothing.
        rowHomeScaleGetFloat = safeUnbox(rowHomeScale);
        rowHomeScaleVisibilityInt = safeUnbox(rowHomeScaleVisibility);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The visibility is applied as a raw int. For example, 8 (View.GONE) hides the whole bar.
      this.barContainer.setVisibility(rowHomeScaleVisibilityInt);
      // homeText gets the home number, awayText the away number, and titleText the title.
      TextViewBindingAdapter.setText(this.homeText, rowHomeNumber);
      TextViewBindingAdapter.setText(this.awayText, rowAwayNumber);
      TextViewBindingAdapter.setText(this.titleText, rowTitle);
      // setScaleX exists from API 11, and below that the divider keeps its layout width. Example:
      // a homeScale of 0.25 draws the divider at a quarter of its width, measured about its pivot.
      if(getBuildSdkInt() >= 11) {
        this.dividerView.setScaleX(rowHomeScaleGetFloat);
      }
    }
  }

}
