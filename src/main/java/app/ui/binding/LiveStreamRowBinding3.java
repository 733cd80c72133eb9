/*
 * Binds a live-stream row model to a row of text views and an icon, and forwards clicks on the
 * right container to a row click handler with the current row and position. Setters store a value,
 * set a dirty bit and request a rebind; executeBindings later takes and clears the bits under the
 * lock and rewrites the views only when the row changed or on the first pass after invalidateAll.
 * The listener calls back into onIndexClicked, which reads row, position and handler at click
 * time, so those need no rebind.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.ViewBindings;
import app.resources3.ResourceIds;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

import com.milavo.android.models.LiveStream;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.livescores.LiveStreamRow;

/**
 * Binds one live-stream row. Flag bits are 0x1 row, 0x2 position, 0x4 click handler and 0x8 the
 * initial full refresh set by invalidateAll().
 */
public class LiveStreamRowBinding3 extends LiveStreamRowBinding2 implements IndexedClickListener.ClickCallback  {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the sentiment container id to slot 7 of the eight-slot array that mapBindings fills and
   * the second constructor unpacks.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.sentiment_container, 7);
  }

  public final CustomFontText sportTypeView;
  public final CustomFontText awayScoreView;
  public final View.OnClickListener clickListener;

  /**
   * Starts at -1, all bits set, until the constructor's invalidateAll() replaces it with 0x8;
   * every read and write is under synchronized(this).
   */
  public long mDirtyFlags = -1;

  public LiveStreamRowBinding3(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public LiveStreamRowBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[7]
        , (FrameLayout) bindings[0]
        , (CustomFontText) bindings[2]
        , (CustomFontText) bindings[1]
        , (CustomFontText) bindings[5]
        , (CustomFontText) bindings[4]
        );
    // Clearing the tags removes the layout markers the data binding library left on the bound
    // views.
    this.rightContainer.setTag(null);
    this.sportTypeView = (CustomFontText) bindings[3];
    this.sportTypeView.setTag(null);
    this.awayScoreView = (CustomFontText) bindings[6];
    this.awayScoreView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.timeText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    // The listener is built after setRootTag(root) and attached in executeBindings(). The index 1 it carries is ignored
    // by onIndexClicked.
    this.clickListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId,
      Object value) {
    // Returns true only for the three ids handled here, 151 row, 177 position and 43 click
    // handler; any other id stores nothing and reports false.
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
   * Bit 0x4 is never tested in executeBindings(), so no view is rebound. The handler is only read when a click
   * arrives.
   */
  public void setClickHandler(RowClickListener ClickHandler) {
    this.clickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  /**
   * Bit 0x1 is the only setter bit executeBindings() reacts to, so the rebind requested here
   * rewrites every text and the icon from the new row.
   */
  public void setLiveStreamRow(LiveStreamRow LiveStreamRow) {
    this.row = LiveStreamRow;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }
  /**
   * Bit 0x2 is not tested in executeBindings() either. The position is read at click time.
   */
  public void setPosition(Integer Position) {
    this.position = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing the flags in one synchronized block means a setter running during this
    // pass sets a fresh bit and earns a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveStreamRow liveStreamRowValue = row;
    String sportTypeIcon = null;
    String timeAndAbbr = null;
    String awayScore = null;
    String leagueName = null;
    String awayTeamName = null;
    String homeScore = null;
    String homeTeamName = null;

    // Mask 0x9 is row changed or initial pass. A null row leaves every string null, so the views
    // are cleared rather than keeping old text; a row whose stream is null still supplies icon,
    // time and scores but leaves league and team names null.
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
    // Only the initial pass set by invalidateAll() carries 0x8, so the listener is attached once
    // and not again on each row change.
    if ((dirtyFlags & 0x8L) != 0) {
      this.rightContainer.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      ViewBindings.bindDrawableFromUrl(this.sportTypeView, sportTypeIcon);
      TextViewBindingAdapter.setText(this.sportTypeView, leagueName);
      TextViewBindingAdapter.setText(this.awayScoreView, awayScore);
      TextViewBindingAdapter.setText(this.titleText, awayTeamName);
      TextViewBindingAdapter.setText(this.subtitleText, homeTeamName);
      TextViewBindingAdapter.setText(this.timeText, homeScore);
      TextViewBindingAdapter.setText(this.statusText, timeAndAbbr);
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
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  // Listener Stub Implementations
  @Override
  public final void onIndexClicked(int sourceId, View view) {
    LiveStreamRow liveStreamRow = this.row;
    Integer position = this.position;
    RowClickListener clickHandler = this.clickHandler;
    // With no handler set the click is dropped; position may still be null if setPosition was
    // never called.
    if (clickHandler != null) {
      clickHandler.onRowClick(view, liveStreamRow, position);
    }
  }
}
