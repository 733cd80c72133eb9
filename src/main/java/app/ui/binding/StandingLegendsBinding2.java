/*
 * Binds a standings legend row: each legend gets a gradient colour on its icon and a tournament
 * name as its title, and a legend is hidden when its name is an empty string. setRow stores the
 * row, marks bit 0x1 and requests a rebind; executeBindings takes and clears the flags under the
 * lock and, on a new row or the first pass, recomputes colours, titles and visibilities together.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.binding.ViewBindings;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.StandingLegendsRow;

/**
 * Shows up to two tournament legends, each made of an icon and a title. Bit 0x1 marks a new row
 * and 0x2 the initial refresh set by invalidateAll().
 */
public class StandingLegendsBinding2 extends StandingLegendsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no child needs an id entry; mapBindings still fills the five slots the second
   * constructor unpacks.
   */
  public static final SparseIntArray sViewsWithIds = null;

  public final LinearLayout rootLayout;
  public final ImageView icon1;
  public final CustomFontText title1;
  public final ImageView icon2;
  public final CustomFontText title2;

  /**
   * Holds -1 until the constructor's invalidateAll() sets 0x2; all access is under
   * synchronized(this).
   */
  public long mDirtyFlags = -1;

  public StandingLegendsBinding2(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public StandingLegendsBinding2(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.icon1 = (ImageView) bindings[1];
    this.icon1.setTag(null);
    this.title1 = (CustomFontText) bindings[2];
    this.title1.setTag(null);
    this.icon2 = (ImageView) bindings[3];
    this.icon2.setTag(null);
    this.title2 = (CustomFontText) bindings[4];
    this.title2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId,
      Object value) {
    // Only id 151 is handled; any other id returns false and leaves the row unchanged.
    boolean variableSet = true;
    switch (variableId) {
      case 151 :
        setRow((StandingLegendsRow) value);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public void setRow(StandingLegendsRow Row) {
    this.legendsRow = Row;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared together, so a setRow arriving during this pass sets a new bit
    // and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StandingLegendsRow legendsRowValue = legendsRow;
    int titleLegend2Count = 0;
    boolean titleLegend1IsEmpty = false;
    String titleLegend2GetLegendColor1 = null;
    int titleLegend1 = 0;
    boolean titleLegend2IsEmpty = false;
    String titleLegend2GetLegendColor2 = null;
    String titleLegend2GetTournament2 = null;
    String titleLegend1GetTournament1 = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if(legendsRowValue != null) {
        // read legendsRow.legendColor1
        titleLegend2GetLegendColor1 = legendsRowValue.getLegendColor1();
        // read legendsRow.legendColor2
        titleLegend2GetLegendColor2 = legendsRowValue.getLegendColor2();
        // read legendsRow.tournament2
        titleLegend2GetTournament2 = legendsRowValue.getTournament2();
        // read legendsRow.tournament1
        titleLegend1GetTournament1 = legendsRowValue.getTournament1();
      }

      // A null name counts as not empty, so its legend stays visible; with a null row both names
      // are null and both legends show with null text and colour.
      if (titleLegend2GetTournament2 != null) {
        titleLegend1IsEmpty = titleLegend2GetTournament2.isEmpty();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(titleLegend1IsEmpty) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if (titleLegend1GetTournament1 != null) {
        titleLegend2IsEmpty = titleLegend1GetTournament1.isEmpty();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(titleLegend2IsEmpty) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

      // the second legend is hidden when tournament2 is empty
      titleLegend1 = titleLegend1IsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
      // the first legend is hidden when tournament1 is empty
      titleLegend2Count = titleLegend2IsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    // Worked example: tournament1 "Cup" and tournament2 "" make the first icon and title VISIBLE
    // and the second pair GONE; two empty names hide all four views.
    if ((dirtyFlags & 0x3L) != 0) {
      // Icon and title of a legend share one visibility value, so they always appear or disappear
      // together.
      ViewBindings.bindGradientColor(this.icon1, titleLegend2GetLegendColor1);
      this.icon1.setVisibility(titleLegend2Count);
      TextViewBindingAdapter.setText(this.title1, titleLegend1GetTournament1);
      this.title1.setVisibility(titleLegend2Count);
      ViewBindings.bindGradientColor(this.icon2, titleLegend2GetLegendColor2);
      this.icon2.setVisibility(titleLegend1);
      TextViewBindingAdapter.setText(this.title2, titleLegend2GetTournament2);
      this.title2.setVisibility(titleLegend1);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Bit 0x2 alone passes every 0x3 test, so the first pass binds whatever row is set, or nulls
    // if none is.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
