/*
 * Concrete data binding for a layout of 36 view slots. Slot 0 is the root LinearLayout, and slots
 * 1 to 35 are found through sViewsWithIds and handed to BetDetailsBinding in that constructor's
 * parameter order. Its one variable, a ShareLinkViewModel under id 265, is stored but never read
 * while binding, so executeBindings only clears the dirty flags. Those flags serve
 * hasPendingBindings alone: the constructor calls invalidateAll, requestRebind schedules a pass,
 * and that pass resets them to zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.keno.ui.ShareLinkViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.R;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

public class DetailScreenBinding2 extends BetDetailsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the array that mapBindings fills. The highest index is 35,
   * which is why the constructor asks for 36 slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.wrapper, 1);
    sViewsWithIds.put(R.id.actionButton, 2);
    sViewsWithIds.put(R.id.amountText, 3);
    sViewsWithIds.put(R.id.bonusText, 4);
    sViewsWithIds.put(R.id.winningsText, 5);
    sViewsWithIds.put(R.id.helpText, 6);
    sViewsWithIds.put(R.id.cancelText, 7);
    sViewsWithIds.put(R.id.separator, 8);
    sViewsWithIds.put(R.id.footerLayout, 9);
    sViewsWithIds.put(R.id.titleText, 10);
    sViewsWithIds.put(R.id.selectionText, 11);
    sViewsWithIds.put(R.id.historyList, 12);
    sViewsWithIds.put(R.id.cashoutLayout, 13);
    sViewsWithIds.put(R.id.detailsLayout, 14);
    sViewsWithIds.put(R.id.subtitleText, 15);
    sViewsWithIds.put(R.id.hintText, 16);
    sViewsWithIds.put(R.id.historyLayout, 17);
    sViewsWithIds.put(R.id.selectionList, 18);
    sViewsWithIds.put(R.id.headerLayout, 19);
    sViewsWithIds.put(R.id.labelText, 20);
    sViewsWithIds.put(R.id.progressText, 21);
    sViewsWithIds.put(R.id.oddsList, 22);
    sViewsWithIds.put(R.id.payoutLayout, 23);
    sViewsWithIds.put(R.id.infoText, 24);
    sViewsWithIds.put(R.id.cashoutText, 25);
    sViewsWithIds.put(R.id.eventsLayout, 26);
    sViewsWithIds.put(R.id.oddsText, 27);
    sViewsWithIds.put(R.id.footnoteText, 28);
    sViewsWithIds.put(R.id.noteText, 29);
    sViewsWithIds.put(R.id.payoutText, 30);
    sViewsWithIds.put(R.id.dateText, 31);
    sViewsWithIds.put(R.id.leftIcon, 32);
    sViewsWithIds.put(R.id.priceText, 33);
    sViewsWithIds.put(R.id.statusText, 34);
    sViewsWithIds.put(R.id.rightIcon, 35);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports pending work as soon as the field is
   * initialised; the constructor's invalidateAll then narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout rootLayout;

  public DetailScreenBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree and returns 36 slots. Index 0, the LinearLayout used as
    // rootLayout, is not listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }
  public DetailScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow BetDetailsBinding's parameter list rather than slot order, so slot 3 comes
    // before slot 2, for example. Each cast throws ClassCastException if the layout has a
    // different view type at that id.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        , (CustomFontText) bindings[3]
        , (CustomFontButton) bindings[2]
        , (CustomFontText) bindings[4]
        , (CustomFontText) bindings[7]
        , (ImageView) bindings[32]
        , (ImageView) bindings[35]
        , (LinearLayout) bindings[14]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[19]
        , (RelativeLayout) bindings[13]
        , (RelativeLayout) bindings[23]
        , (LinearLayout) bindings[26]
        , (RecyclerView) bindings[22]
        , (RecyclerView) bindings[18]
        , (LinearLayout) bindings[17]
        , (RecyclerView) bindings[12]
        , (TextView) bindings[34]
        , (AppCompatTextView) bindings[29]
        , (TextView) bindings[33]
        , (TextView) bindings[30]
        , (CustomFontText) bindings[28]
        , (TextView) bindings[31]
        , (CustomFontText) bindings[6]
        , (CustomFontText) bindings[16]
        , (CustomFontText) bindings[24]
        , (TextView) bindings[25]
        , (CustomFontText) bindings[20]
        , (CustomFontText) bindings[21]
        , (CustomFontText) bindings[15]
        , (CustomFontText) bindings[10]
        , (CustomFontText) bindings[27]
        , (CustomFontText) bindings[5]
        , (CustomFontText) bindings[11]
        , (View) bindings[8]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view; setRootTag then attaches this
    // binding to the root view so DataBindingUtil can look it up from there.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 265 is accepted, and a value of another type under it throws ClassCastException. Any
    // other id returns false.
    if (265 == variableId) {
      setDetailsModel((ShareLinkViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * This only stores the model. No dirty bit is set and executeBindings reads nothing from it, so setting it
   * changes no view in this class.
   */
  @Override
  public void setDetailsModel(ShareLinkViewModel DetailsModel) {
    this.mDetailsModel = DetailsModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view depends on the model, so a pass only resets the flags, which makes
      // hasPendingBindings return false.
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit this class ever sets. hasPendingBindings reports pending work until the next executeBindings
      // clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
