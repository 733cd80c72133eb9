package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.ViewBindingAdapters;
import app.resources3.ResourceIds;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

import com.milavo.android.models.LiveStream;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.livescores.LiveStreamRow;

/**
 * Binds one live-stream row. Flag bits are 0x1 row, 0x2 position, 0x4 click handler and 0x8 the
 * initial full refresh set by y().
 */
public class LiveStreamRowBinding3 extends LiveStreamRowBinding2 implements IndexedClickListener.Listener  {
  public static final C1.p_2.i_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only sentiment_container is mapped (slot 7). The array still needs 8 slots because the
    // constructor reads slots 0 to 7.
    sViewsWithIds.put(ResourceIds.sentiment_container, 7);
  }

  public final CustomFontText sportTypeView;
  public final CustomFontText awayScoreView;
  public final View.OnClickListener clickListener;

  public long mDirtyFlags = -1;

  public LiveStreamRowBinding3(C1.f_2 bindingComponent,
      View root) {
    this(bindingComponent, root, B(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public LiveStreamRowBinding3(C1.f_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[7]
        , (FrameLayout) bindings[0]
        , (CustomFontText) bindings[2]
        , (CustomFontText) bindings[1]
        , (CustomFontText) bindings[5]
        , (CustomFontText) bindings[4]
        );
    this.rightContainer.setTag(null);
    this.sportTypeView = (CustomFontText) bindings[3];
    this.sportTypeView.setTag(null);
    this.awayScoreView = (CustomFontText) bindings[6];
    this.awayScoreView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.timeText.setTag(null);
    this.statusText.setTag(null);
    M(root);
    // The listener is built after M(root) and attached in j(). The index 1 it carries is ignored
    // by onIndexClicked.
    this.clickListener = new IndexedClickListener(this, 1);
    y();
  }

  /**
   * Ids 151, 177 and 43 select row, position and click handler. Any other id returns false.
   */
  @Override
  public boolean N(int variableId,
      Object value) {
    boolean variableSet = true;
    switch (variableId) {
      case 151 :
        setLiveStreamRow((LiveStreamRow) value);
        break;
      case 177 :
        setPosition((Integer) value);
        break;
      case 43 :
        setClickHandler((RowClickListener) value);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  /**
   * Bit 0x4 is never tested in j(), so no view is rebound. The handler is only read when a click
   * arrives.
   */
  public void setClickHandler(RowClickListener ClickHandler) {
    this.clickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(43);
    super.G();
  }
  public void setLiveStreamRow(LiveStreamRow LiveStreamRow) {
    this.liveStreamRow = LiveStreamRow;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.G();
  }
  /**
   * Bit 0x2 is not tested in j() either. The position is read at click time.
   */
  public void setPosition(Integer Position) {
    this.position = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(177);
    super.G();
  }

  @Override
  public boolean C(int localFieldId, Object object,
      int fieldId) {
    return false;
  }

  /**
   * Flags are copied and cleared under the lock, so a change made while binding marks the next
   * pass instead of being lost.
   */
  @Override
  public void j() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveStreamRow liveStreamRowValue = liveStreamRow;
    String sportTypeIcon = null;
    String timeAndAbbr = null;
    String awayScore = null;
    String leagueName = null;
    String awayTeamName = null;
    String homeScore = null;
    String homeTeamName = null;

    // 0x9 matches a new row (0x1) or the initial refresh (0x8). A null row or null stream leaves
    // every text null.
    if ((dirtyFlags & 0x9L) != 0) {
      LiveStream stream = null;
      if (liveStreamRowValue != null) {
        stream = liveStreamRowValue.getStream();
        sportTypeIcon = liveStreamRowValue.getSportTypeIcon();
        timeAndAbbr = liveStreamRowValue.getTimeAndAbbr();
        awayScore = liveStreamRowValue.getAwayScore();
        homeScore = liveStreamRowValue.getHomeScore();
      }
      if (stream != null) {
        homeTeamName = stream.homeTeamName;
        leagueName = stream.leagueName;
        awayTeamName = stream.awayTeamName;
      }
    }
    // The click listener is attached only on the initial refresh, and later row changes keep it.
    if ((dirtyFlags & 0x8L) != 0) {
      this.rightContainer.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      ViewBindingAdapters.bindSportIcon(this.sportTypeView, sportTypeIcon);
      // Mapping: sportTypeView shows leagueName after its icon, awayScoreView awayScore, titleText
      // awayTeamName, subtitleText homeTeamName, timeText homeScore, statusText timeAndAbbr.
      D1.d_2.h(this.sportTypeView, leagueName);
      D1.d_2.h(this.awayScoreView, awayScore);
      D1.d_2.h(this.titleText, awayTeamName);
      D1.d_2.h(this.subtitleText, homeTeamName);
      D1.d_2.h(this.timeText, homeScore);
      D1.d_2.h(this.statusText, timeAndAbbr);
    }
  }
  @Override
  public boolean w() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void y() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    G();
  }

  // Listener Stub Implementations
  @Override
  public final void onIndexClicked(int arg0, View view) {
    // Row, position and handler are read at click time. Without a handler the click is dropped,
    // and position is null if it was never set.
    LiveStreamRow liveStreamRow = this.liveStreamRow;
    Integer position = this.position;
    RowClickListener clickHandler = this.clickHandler;
    if (clickHandler != null) {
      clickHandler.onRowClick(view, liveStreamRow, position);
    }
  }
}
