/*
 * Binds a multiple-coupon odd-change row and its list position to a scroll view of texts, an event
 * RecyclerView and a clickable container. Each setter stores a value, sets its dirty bit and
 * requests a rebind. executeBindings then snapshots and clears the bits, reads the row once, and
 * writes only the views whose bits are set. Clicks on the container go through mCallback1 to
 * onIndexClicked, which reads the current row, position and handler and forwards them to the
 * RowClickListener.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.MultipleCouponOddChangeRow;

import app.binding.RecyclerBindings;
import app.binding.ViewBindings;
import app.list.MRecycleAdapter;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

public class CouponOddChangeBinding2 extends MultipleCouponOddChangeBinding implements IndexedClickListener.ClickCallback {

  public static final IncludedLayouts sIncludes;
  /**
   * Both are null, so no view is placed by id; mapBindings fills the nine slots read in the second
   * constructor from the layout alone.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  public final ScrollView scrollView;
  public final CustomFontText positionText;
  public final CustomFontText totalColumnText;
  public final RecyclerView eventList;
  public final CustomFontText couponPriceText;
  public final CustomFontText totalOddText;
  public final CustomFontText earningsInfoText;
  public final CustomFontText earningsText;
  // listeners
  public final View.OnClickListener mCallback1;

  public CouponOddChangeBinding2(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
  }
  public CouponOddChangeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 8 goes to the superclass, which exposes it as container; the setTag call below depends
    // on that assignment.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[8]
        );
    this.container.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.positionText = (CustomFontText) bindings[1];
    this.positionText.setTag(null);
    this.totalColumnText = (CustomFontText) bindings[2];
    this.totalColumnText.setTag(null);
    this.eventList = (RecyclerView) bindings[3];
    this.eventList.setTag(null);
    this.couponPriceText = (CustomFontText) bindings[4];
    this.couponPriceText.setTag(null);
    this.totalOddText = (CustomFontText) bindings[5];
    this.totalOddText.setTag(null);
    this.earningsInfoText = (CustomFontText) bindings[6];
    this.earningsInfoText.setTag(null);
    this.earningsText = (CustomFontText) bindings[7];
    this.earningsText.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback1 = new IndexedClickListener(this, 1);
    // mCallback1 must be assigned before this call. invalidateAll() sets only bit 0x8, and every block in executeBindings()
    // tests it (0x9, 0xa, 0x8), so the first pass binds all views and attaches mCallback1.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during this pass sets its bit
      // on the cleared field and schedules another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read once so every view in this pass sees the same row and position.
    MultipleCouponOddChangeRow oddChangeRow = mOddChangeRow;
    Integer position = mPosition;
    String oddChangeRowGetTotalColumn = null;
    boolean oddChangeRowIsCancelable = false;
    RecyclerView.ItemDecoration oddChangeRowItemDecoration = null;
    String oddChangeRowGetCouponPrice = null;
    String oddChangeRowGetEarningsInfoText = null;
    String oddChangeRowGetEarnings = null;
    MRecycleAdapter oddChangeRowGetAdapter = null;
    String oddChangeRowGetTotalOdd = null;
    String positionLabel = null;
    int oddChangeRowIsCancelable1 = 0;
    String totalColumnLabel = null;

    if ((dirtyFlags & 0x9L) != 0) {

                // With a null row every value keeps its default: texts become null, the adapter
                // and decoration are null, and the container is GONE.
                if (oddChangeRow != null) {
                    oddChangeRowGetTotalColumn = oddChangeRow.getTotalColumn();
                    oddChangeRowGetCouponPrice = oddChangeRow.getCouponPrice();
                    oddChangeRowGetEarningsInfoText = oddChangeRow.getEarningsInfoText();
                    oddChangeRowGetAdapter = oddChangeRow.getAdapter();
                    oddChangeRowGetTotalOdd = oddChangeRow.getTotalOdd();
                    oddChangeRowIsCancelable = oddChangeRow.isCancelable();
                    oddChangeRowItemDecoration = oddChangeRow.getItemDecoration();
                    oddChangeRowGetEarnings = oddChangeRow.getEarnings();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(oddChangeRowIsCancelable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

        // Java string concatenation turns a null total into the word null, so a null row shows
        // "Oynanma Adedi: null".
        totalColumnLabel = "Oynanma Adedi: " + oddChangeRowGetTotalColumn;

                // the container is only shown for cancelable coupons
                oddChangeRowIsCancelable1 = ((oddChangeRowIsCancelable) ? (View.VISIBLE) : (View.GONE));
    }
    // Taken for a position change or a full rebind. For example, position 4 gives "#5" and a null
    // position gives "#1".
    if ((dirtyFlags & 0xaL) != 0) {

                // one-based position, a null position counts as 0
                positionLabel = "#" + (safeUnbox(position) + 1);
    }
    // mCallback1 is final, so it is attached only on a full rebind; later row or position changes
    // leave the listener in place.
    if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(mCallback1);
    }
    // All row-dependent views are written in one block from the values read above; the event list
    // gets its decoration before its adapter.
    if ((dirtyFlags & 0x9L) != 0) {

            this.container.setVisibility(oddChangeRowIsCancelable1);
            TextViewBindingAdapter.setText(this.totalColumnText, totalColumnLabel);
            ViewBindings.bindItemDecoration(this.eventList, oddChangeRowItemDecoration);
            RecyclerBindings.bindLinearAdapter(this.eventList, oddChangeRowGetAdapter);
            TextViewBindingAdapter.setText(this.couponPriceText, oddChangeRowGetCouponPrice);
            TextViewBindingAdapter.setText(this.totalOddText, oddChangeRowGetTotalOdd);
            TextViewBindingAdapter.setText(this.earningsInfoText, oddChangeRowGetEarningsInfoText);
            TextViewBindingAdapter.setText(this.earningsText, oddChangeRowGetEarnings);
    }
    if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.positionText, positionLabel);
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
      // Assigns rather than ORs, dropping any pending 0x1 and 0x2 bits. Because 0x8 alone enters
      // every block, everything is still rebound.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 151, 177 and 43 map to the row, position and handler. A value of the wrong type throws
    // ClassCastException, and any other id returns false.
    if (151 == variableId) {
      setOddChangeRow((MultipleCouponOddChangeRow) variable);
    }
    else  if (177 == variableId) {
      setPosition((Integer) variable);
    }
    else if (43 == variableId) {
        setHandler((RowClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * No block in executeBindings() tests bit 0x4. A new handler still takes effect because onIndexClicked reads
   * mClickHandler at click time.
   */
  public void setHandler(RowClickListener Handler) {
    this.mClickHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  /**
   * The views change only at the next executeBindings, while notifyPropertyChanged tells observers
   * of id 151 straight away.
   */
  public void setOddChangeRow(MultipleCouponOddChangeRow OddChangeRow) {
    this.mOddChangeRow = OddChangeRow;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }
  /**
   * Bit 0x2 drives only the position label, so this rebind leaves the row views untouched.
   */
  public void setPosition(Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Click Callback
  @Override
  public final void onIndexClicked(int index, View callbackArg_0) {
    // The index argument is ignored, and with no handler set the click does nothing. Row and
    // position may be null and are passed on as they are.
    MultipleCouponOddChangeRow oddChangeRow = mOddChangeRow;
    Integer position = mPosition;
    RowClickListener handler = mClickHandler;
    if (handler != null) {
        handler.onRowClick(callbackArg_0, oddChangeRow, position);
    }
  }

  // bit 0: row, bit 1: position, bit 2: handler, bit 3: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
