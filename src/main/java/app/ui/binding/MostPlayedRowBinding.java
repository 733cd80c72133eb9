/*
 * Data-binding implementation for a most-played list row. It shows a row model's number, sport
 * icon, event, league, market, date, mbc badge and odd, and sends clicks on the row container or
 * the odd view to a row click handler together with the row and its position. Setters and
 * observable-field callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and pushes just the affected values. The row is
 * observed in local field slot 0, so its change notifications reach onFieldChange.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.TheMostPlayedRow;

import app.binding.ViewBindings;
import app.resources3.DrawableResources;
import app.resources3.StringResources;
import app.ui.listeners.RowClickListener;
import app.ui.listeners.IndexedClickListener;

public class MostPlayedRowBinding
  extends TheMostPlayedRowBinding
  implements IndexedClickListener.ClickCallback
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;
  // 0x1 row, 0x2 position, 0x4 handler, 0x8 selected odd, 0x10 full rebind
  public long mDirtyFlags = -1L;
  public final CustomFontText numberText;
  public final CustomFontText eventNameText;
  public final CustomFontText leagueNameText;
  public final CustomFontText mbcText;
  public final CustomFontText marketNameText;
  public final CustomFontText mboundView1;
  /**
   * Both listeners are built once in the constructor with source ids 1 and 2. onIndexClicked uses
   * those ids to tell the container from the odd view.
   */
  public final View.OnClickListener mCallback43;
  public final View.OnClickListener mCallback44;
  
  public MostPlayedRowBinding(DataBindingComponent bindingComponent, View root)
  {
    // Nine binding slots: index 0 is the root container and 1 to 8 are tagged child views. No view
    // is looked up by plain id, so the id table is null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Only slot 0, the row registered in setRow, is observed; notifications from any other slot
    // report no change.
    if (localFieldId != 0) {
      return false;
    }
    return onRowChanged((TheMostPlayedRow)object, fieldId);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Unknown variable ids return false, which tells the caller this layout has no such variable.
    if (151 == variableId)
    {
      setRow((TheMostPlayedRow)variable);
      return true;
    }
    if (177 == variableId)
    {
      setPosition((Integer)variable);
      return true;
    }
    if (43 == variableId)
    {
      setHandler((RowClickListener)variable);
      return true;
    }
    return false;
  }
  
  public final boolean onRowChanged(TheMostPlayedRow row, int fieldId)
  {
    // fieldId 0 means the whole row object changed and marks every row-derived value dirty.
    // fieldId 202 sets only bit 0x8, so the next pass refreshes just the odd's colour and
    // background.
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    if (fieldId == 202)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }
  
  public void setHandler(RowClickListener handler)
  {
    // The handler is read only when a click arrives. Bit 0x4 therefore triggers a rebind, but no
    // mask in executeBindings tests it.
    this.mListener = handler;
    synchronized (this)
    {
      this.mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  
  public void setRow(TheMostPlayedRow row)
  {
    // Registration comes first so that the observer moves from the previous row to this one, and
    // later field changes of this row arrive in slot 0.
    updateRegistration(0, row);
    this.mRow = row;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }
  
  public void setPosition(Integer position)
  {
    // The position is stored only for click callbacks. Like the handler bit, 0x2 appears in no
    // binding mask.
    this.mPlaceHolder = position;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  
  @Override
  public final void onIndexClicked(int sourceId, View view)
  {
    // Both source ids lead to the same handler call, and the view argument tells which one was
    // tapped. Fields are copied to locals and the call is skipped when no handler is set, so a
    // click before setHandler does nothing. Any other source id is ignored.
    if (sourceId != 1)
    {
      if (sourceId != 2) {
        return;
      }
      TheMostPlayedRow row = this.mRow;
      Integer position = this.mPlaceHolder;
      RowClickListener listener = this.mListener;
      if (listener != null) {
        listener.onRowClick(view, row, position);
      }
      return;
    }
    TheMostPlayedRow row = this.mRow;
    Integer position = this.mPlaceHolder;
    RowClickListener listener = this.mListener;
    if (listener != null) {
      listener.onRowClick(view, row, position);
    }
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Flags are snapshotted and cleared under the lock. A change that arrives during this pass
      // therefore sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    TheMostPlayedRow row = this.mRow;
    // Mask 0x19 covers the row (0x1), the selection (0x8) and a full rebind (0x10); 0x11 below
    // drops the selection bit. Example: a field-202 change leaves only 0x8. The text values then
    // stay null and are not applied, while the odd colour and background are recomputed and set.
    long rowOrSelectionDirty = dirtyFlags & 0x19L;
    int mbcBackground = 0;
    Integer mbcBgDrawable = null;
    String sportIcon = null;
    String eventName;
    int oddTextColor;
    String leagueName;
    Drawable oddBackground;
    String number;
    String odd;
    SpannableString marketName;
    String mbc;
    String date;
    if (rowOrSelectionDirty != 0L)
    {
      if ((dirtyFlags & 0x11L) != 0L)
      {
        if (row != null)
        {
          leagueName = row.getLeagueName();
          eventName = row.getEventName();
          marketName = row.getMarketName();
          sportIcon = row.getSportIcon();
          mbc = row.getMbc();
          number = row.getNumber();
          date = row.getDate();
          mbcBgDrawable = row.getMbcBgDrawable();
          odd = row.getOdd();
        }
        else
        {
          leagueName = null;
          eventName = null;
          marketName = null;
          sportIcon = null;
          mbc = null;
          number = null;
          date = null;
          odd = null;
        }
        // safeUnbox turns a null drawable id into 0, including the row-less case where the id
        // stays null.
        mbcBackground = ViewDataBinding.safeUnbox(mbcBgDrawable);
      }
      else
      {
        mbcBackground = 0;
        leagueName = null;
        eventName = null;
        marketName = null;
        sportIcon = null;
        mbc = null;
        number = null;
        date = null;
        odd = null;
      }
      // A null row counts as not selected, which gives the default odd colour and background.
      boolean selectedOdd = false;
      if (row != null) {
        selectedOdd = row.getSelectedOdd();
      }
      if (rowOrSelectionDirty != 0L) {
        dirtyFlags |= selectedOdd ? 320L : 160L;
      }
      // Colour and drawable are resolved against the title view, which displays the odd, using
      // either the selected or the default resource pair.
      oddTextColor = ViewDataBinding.getColorFromResource(this.title, selectedOdd ? StringResources.oddSelectedText : StringResources.oddDefaultText);
      oddBackground = AppCompatResources.getDrawable(this.title.getContext(), selectedOdd ? DrawableResources.oddSelectedBackground : DrawableResources.oddDefaultBackground);
    }
    else
    {
      oddTextColor = 0;
      marketName = null;
      date = null;
      odd = null;
      oddBackground = null;
      number = null;
      leagueName = null;
      eventName = null;
      mbc = null;
    }
    if ((0x11L & dirtyFlags) != 0L)
    {
      ViewBindings.bindImageUrl(this.icon, sportIcon);
      TextViewBindingAdapter.setText(this.numberText, number);
      TextViewBindingAdapter.setText(this.eventNameText, eventName);
      TextViewBindingAdapter.setText(this.leagueNameText, leagueName);
      ViewBindings.bindBackgroundResource(this.mbcText, mbcBackground);
      TextViewBindingAdapter.setText(this.mbcText, mbc);
      TextViewBindingAdapter.setText(this.marketNameText, marketName);
      TextViewBindingAdapter.setText(this.mboundView1, date);
      TextViewBindingAdapter.setText(this.title, odd);
    }
    // Listeners are attached only on a full rebind (0x10), which the constructor's invalidateAll
    // sets. The callback objects never change after that.
    if ((0x10L & dirtyFlags) != 0L)
    {
      this.container.setOnClickListener(this.mCallback43);
      this.title.setOnClickListener(this.mCallback44);
    }
    if ((dirtyFlags & 0x19L) != 0L)
    {
      ViewBindingAdapter.setBackground(this.title, oddBackground);
      this.title.setTextColor(oddTextColor);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 16L;
    }
    requestRebind();
  }
  
  /**
   * Slot mapping: 0 container, 1 number, 2 icon, 3 event name, 4 league name, 5 mbc, 6 market
   * name, 7 title showing the odd, 8 date. The callbacks are created before invalidateAll so that
   * the first pass can attach them.
   */
  public MostPlayedRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 1, (ImageView)bindings[2], (LinearLayout)bindings[0], (CustomFontText)bindings[7]);
    this.icon.setTag(null);
    this.container.setTag(null);
    this.numberText = ((CustomFontText)bindings[1]);
    this.numberText.setTag(null);
    this.eventNameText = ((CustomFontText)bindings[3]);
    this.eventNameText.setTag(null);
    this.leagueNameText = ((CustomFontText)bindings[4]);
    this.leagueNameText.setTag(null);
    this.mbcText = ((CustomFontText)bindings[5]);
    this.mbcText.setTag(null);
    this.marketNameText = ((CustomFontText)bindings[6]);
    this.marketNameText.setTag(null);
    this.mboundView1 = ((CustomFontText)bindings[8]);
    this.mboundView1.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    this.mCallback43 = new IndexedClickListener(this, 1);
    this.mCallback44 = new IndexedClickListener(this, 2);
    invalidateAll();
  }
}
