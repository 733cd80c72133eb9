package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import C1.f_2;
import C1.p_2;
import D1.a_2;
import D1.d_2;
import D1.e_2;
import adapters.BindingAdapters;
import app.resources3.ColorResources;
import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.PerformanceRow;

/**
 * Binds a PerformanceRow and its list index to one row. Flag bits: 1 is the row, 2 is the index,
 * and 4 forces a full rebind.
 */
public class PerformanceRowBinding2 extends PerformanceRowBinding {
  public static final p_2.i_2 includedLayouts;
  
  public static final SparseIntArray viewsWithIds;
  
  public final RelativeLayout containerLayout;
  
  public long mDirtyFlags;
  
  public final CustomFontText tournamentNameText;
  
  static {
    includedLayouts = null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    // detailsLayout goes in slot 8. With slots 0 to 8 in use, the constructor asks for an array of
    // 9.
    sparseIntArray.put(ResourceIds.detailsLayout, 8);
  }
  
  public PerformanceRowBinding2(f_2 paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, B(paramDataBindingComponent, paramView, 9, includedLayouts, viewsWithIds));
  }
  
  public PerformanceRowBinding2(f_2 paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The slots are passed out of numeric order. Slot 3 is not passed here because this class
    // keeps it as tournamentNameText.
    super(paramDataBindingComponent, paramView, 0, (RelativeLayout)paramArrayOfObject[1], (LinearLayout)paramArrayOfObject[8], (CustomFontText)paramArrayOfObject[7], (CustomFontText)paramArrayOfObject[2], (CustomFontText)paramArrayOfObject[5], (CustomFontText)paramArrayOfObject[6], (CustomFontText)paramArrayOfObject[4]);
    // Starts with every bit set, but y() below replaces this with the full-rebind bit 4.
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    this.containerLayout = (RelativeLayout)paramArrayOfObject[0];
    this.containerLayout.setTag(null);
    this.tournamentNameText = (CustomFontText)paramArrayOfObject[3];
    this.tournamentNameText.setTag(null);
    this.teamText.setTag(null);
    this.oddsText.setTag(null);
    this.amountText.setTag(null);
    this.resultText.setTag(null);
    this.statusText.setTag(null);
    M(paramView);
    y();
  }
  
  @Override
  public boolean w() {
    // Locks the same monitor the setters use, so a flag set on another thread is seen here.
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void y() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    G();
  }
  
  /**
   * Returns false for every field id, so a change inside a bound object never marks this row
   * dirty.
   */
  @Override
  public boolean C(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  public boolean N(int paramInt, Object paramObject) {
    // Variable id 151 carries the row and 177 the index. Any other id is rejected and returns
    // false.
    if (151 == paramInt) {
      setPerformanceRow((PerformanceRow)paramObject);
      return true;
    } 
    if (177 == paramInt) {
      setIndex((Integer)paramObject);
      return true;
    } 
    return false;
  }
  
  /**
   * Stores the value before setting bit 2, so that j() reads the new index when it runs.
   */
  public void setIndex(Integer paramInteger) {
    this.index = paramInteger;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(177);
    super.G();
  }
  
  public void setPerformanceRow(PerformanceRow paramPerformanceRow) {
    this.row = paramPerformanceRow;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(151);
    super.G();
  }
  
  @Override
  public void j() {
    long dirtyFlags;
    // Takes the flags and clears them under one lock, so a setter that runs during binding leaves
    // its bit for the next pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    PerformanceRow performanceRow = this.row;
    Integer rowIndex = this.index;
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
    // Mask 5 means the row changed or a full rebind was requested. A null row falls through to the
    // defaults below.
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
      // With a null row, every text is cleared, bold is off and the visibility becomes 0
      // (View.VISIBLE).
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
    // Mask 6 means the index changed or a full rebind was requested.
    long indexFlags = dirtyFlags & 6L;
    if (indexFlags != 0L) {
      // Rows alternate their background by index parity.
      boolean evenRow = I(rowIndex) % 2 == 0;
      if (indexFlags != 0L)
        dirtyFlags |= evenRow ? 16L : 8L; 
      // For example, index 4 takes evenRowBackground and index 3 takes oddRowBackground.
      rowBackgroundColor = r(this.rootLayout, evenRow ? ColorResources.evenRowBackground : ColorResources.oddRowBackground);
    } 
    if ((dirtyFlags & 6L) != 0L)
      e_2.a(this.rootLayout, a_2.b(rowBackgroundColor)); 
    // Each view gets the value named here, whatever its field name says. teamText shows the half
    // score, oddsText the event date, amountText the full score, resultText the away team and
    // statusText the home team.
    if ((dirtyFlags & 5L) != 0L) {
      d_2.h(this.tournamentNameText, tournamentName);
      this.tournamentNameText.setVisibility(tournamentNameVisibility);
      d_2.h(this.teamText, halfScore);
      d_2.h(this.oddsText, eventDate);
      BindingAdapters.bindBackgroundGradientColor(this.amountText, drawableColor);
      d_2.h(this.amountText, fullScore);
      // The typeface is set together with the team name, so the bold state follows the same row.
      BindingAdapters.bindTypeface(this.resultText, awayTextBold);
      d_2.h(this.resultText, awayTeamName);
      BindingAdapters.bindTypeface(this.statusText, homeTextBold);
      d_2.h(this.statusText, homeTeamName);
    } 
  }
}
