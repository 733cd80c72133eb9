/*
 * Binds a PerformanceRow model and a row index to a results row of text views inside a
 * RelativeLayout. setPerformanceRow() sets dirty bit 1 and setIndex() sets bit 2, while
 * invalidateAll() sets bit 4. executeBindings() snapshots and clears the flags under the lock,
 * then reads both fields once. Mask 5 (row or full) rebinds texts, typefaces, visibility and the
 * gradient. Mask 6 (index or full) recolours the row background by index parity. No fields are
 * observed, so changes inside the PerformanceRow only show after setPerformanceRow() is called
 * again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding.ViewBindings;
import app.resources3.ColorResources;
import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.PerformanceRow;

public class PerformanceRowBinding2 extends PerformanceRowBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  
  /**
   * Only detailsLayout needs an id entry, in slot 8. Slots 0 to 7 are the bound views read in the
   * constructor.
   */
  public static final SparseIntArray viewsWithIds;
  
  public final RelativeLayout containerLayout;
  
  public long mDirtyFlags;
  
  public final CustomFontText tournamentNameText;
  
  static {
    includedLayouts = null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(ResourceIds.detailsLayout, 8);
  }
  
  public PerformanceRowBinding2(DataBindingComponent bindingComponent, View root) {
    // 9 slots cover indexes 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }
  
  public PerformanceRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes slot 1 as rootLayout and slot 8 as the details layout, plus the text
    // views from slots 7, 2, 5, 6 and 4. localFieldCount 0 means no observables.
    super(bindingComponent, root, 0, (RelativeLayout)bindings[1], (LinearLayout)bindings[8], (CustomFontText)bindings[7], (CustomFontText)bindings[2], (CustomFontText)bindings[5], (CustomFontText)bindings[6], (CustomFontText)bindings[4]);
    // Starts with every bit set, but invalidateAll() below replaces this with the full-rebind bit 4.
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    // Slot 0 is the outer container, held by this class rather than the superclass. Backgrounds
    // are set on rootLayout from slot 1, not on this container.
    this.containerLayout = (RelativeLayout)bindings[0];
    this.containerLayout.setTag(null);
    // Slot 3 is the tournament name text, which this subclass owns directly.
    this.tournamentNameText = (CustomFontText)bindings[3];
    this.tournamentNameText.setTag(null);
    this.teamText.setTag(null);
    this.oddsText.setTag(null);
    this.amountText.setTag(null);
    this.resultText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4 matches both mask 5 and mask 6, so one full pass rebinds both the text views and the
      // background.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 151 and 177 are the same ids the setters pass to notifyPropertyChanged(). Any other id
    // returns false.
    if (151 == variableId) {
      setPerformanceRow((PerformanceRow)variable);
      return true;
    } 
    if (177 == variableId) {
      setIndex((Integer)variable);
      return true;
    } 
    return false;
  }
  
  /**
   * Stores the value before setting bit 2, so that executeBindings() reads the new index when it runs.
   */
  public void setIndex(Integer index) {
    this.position = index;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  
  public void setPerformanceRow(PerformanceRow performanceRow) {
    // Stored before bit 1 is set, so a pass triggered by this call sees the new row.
    this.row = performanceRow;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(151);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are read and cleared in one locked step, so a setter racing with binding leaves
      // its bit for the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    PerformanceRow performanceRow = this.row;
    Integer rowIndex = this.position;
    int rowBackgroundColor = 0;
    int tournamentNameVisibility;
    String homeTeamName;
    String awayTeamName;
    boolean awayTextBold;
    String eventDate;
    String halfScore;
    String drawableColor;
    String fullScore;
    String tournamentName;
    boolean homeTextBold;
    // When the row is null, everything falls back to defaults: null texts, visibility 0
    // (View.VISIBLE) and non-bold typefaces. A null row therefore blanks the texts rather than
    // skipping them.
    if ((dirtyFlags & 5L) != 0L && performanceRow != null) {
      tournamentNameVisibility = performanceRow.getTournamentNameVisibility();
      homeTeamName = performanceRow.getHomeTeamName();
      awayTeamName = performanceRow.getAwayTeamName();
      awayTextBold = performanceRow.isAwayTextBold();
      eventDate = performanceRow.getEventDate();
      halfScore = performanceRow.getHalfScore();
      tournamentName = performanceRow.getTournamentName();
      homeTextBold = performanceRow.isHomeTextBold();
      fullScore = performanceRow.getFullScore();
      drawableColor = performanceRow.getDrawableColor();
    } else {
      homeTeamName = null;
      homeTextBold = false;
      tournamentNameVisibility = 0;
      awayTextBold = false;
      drawableColor = null;
      tournamentName = null;
      fullScore = null;
      awayTeamName = null;
      eventDate = null;
      halfScore = null;
    } 
    // Mask 6 covers the index bit or the full-rebind bit. An update that changes only the row (bit
    // 1) leaves the background as it is.
    long indexFlags = dirtyFlags & 6L;
    if (indexFlags != 0L) {
      // Rows alternate their background by index parity.
      boolean evenRow = safeUnbox(rowIndex) % 2 == 0;
      if (indexFlags != 0L)
        dirtyFlags |= evenRow ? 16L : 8L; 
      // The colour is resolved through rootLayout's resources. This only runs when mask 6 is set,
      // so rowBackgroundColor is only used with a resolved colour.
      rowBackgroundColor = getColorFromResource(this.rootLayout, evenRow ? ColorResources.evenRowBackground : ColorResources.oddRowBackground);
    } 
    if ((dirtyFlags & 6L) != 0L)
      ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rowBackgroundColor)); 
    if ((dirtyFlags & 5L) != 0L) {
      // The text views are not filled in the order their names suggest: teamText gets halfScore,
      // oddsText gets eventDate, resultText gets the away team and statusText gets the home team.
      TextViewBindingAdapter.setText(this.tournamentNameText, tournamentName);
      this.tournamentNameText.setVisibility(tournamentNameVisibility);
      TextViewBindingAdapter.setText(this.teamText, halfScore);
      TextViewBindingAdapter.setText(this.oddsText, eventDate);
      // The gradient colour goes on amountText, which then shows the full score.
      ViewBindings.bindBackgroundGradientColor(this.amountText, drawableColor);
      TextViewBindingAdapter.setText(this.amountText, fullScore);
      // Each team text gets its bold flag applied before its text is set.
      ViewBindings.bindTypeface(this.resultText, awayTextBold);
      TextViewBindingAdapter.setText(this.resultText, awayTeamName);
      ViewBindings.bindTypeface(this.statusText, homeTextBold);
      TextViewBindingAdapter.setText(this.statusText, homeTeamName);
    } 
  }
}
