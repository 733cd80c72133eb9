/*
 * Binds a user ticket row model to its views: title, date, status visibility, the earnings text
 * with its colour, drawable and visibility, and the cancel label's visibility. Each of the three
 * variables (row, position, callback) sets its own dirty bit and requests a rebind.
 * executeBindings takes the bits under the lock and updates only the views those bits reach.
 * Clicks on the container and the label reach onIndexClicked through IndexedClickListener with
 * indices 1 and 2, and it passes the current row and position to the callback.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.BindingAdapters;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.IxnozoUserTicketRow;

public class UserTicketRowBindingImpl extends UserTicketRowBinding
    implements IndexedClickListener.ClickCallback {
  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // views
  public final RelativeLayout root;
  public final CustomFontText titleText;
  public final CustomFontText dateText;
  public final CustomFontText statusText;
  public final CustomFontText earningsText;
  // listeners
  public final android.view.View.OnClickListener mCallback26;
  public final android.view.View.OnClickListener mCallback25;

  public UserTicketRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: root 0, container 1, title 2, date 3, status 4, label 5, earnings 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public UserTicketRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (CustomFontText) bindings[5]
        );
    // container and label are assigned by the superclass constructor from slots 1 and 5, so their
    // tags can only be cleared after super returns.
    this.container.setTag(null);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.titleText = (CustomFontText) bindings[2];
    this.titleText.setTag(null);
    this.dateText = (CustomFontText) bindings[3];
    this.dateText.setTag(null);
    this.statusText = (CustomFontText) bindings[4];
    this.statusText.setTag(null);
    this.earningsText = (CustomFontText) bindings[6];
    this.earningsText.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    // listeners
    mCallback26 = new IndexedClickListener(this, 2);
    mCallback25 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x8 is set, yet the 0x9 mask in executeBindings includes it, so a full invalidation
        // refreshes every row view and also attaches the listeners.
        mDirtyFlags = 0x8L;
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
    // Unknown ids return false so the caller knows this binding does not hold that variable.
    if (151 == variableId) {
      setRow((IxnozoUserTicketRow) variable);
    }
    else if (177 == variableId) {
      setPosition((Integer) variable);
    }
    else if (43 == variableId) {
      setCallback((RowClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setCallback(RowClickListener Callback) {
    this.viewModel = Callback;
    synchronized(this) {
      // The callback bit 0x4 is never tested in executeBindings, because clicks read viewModel
      // when they happen. Setting it only schedules a rebind.
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  public void setRow(IxnozoUserTicketRow Row) {
    this.ticket = Row;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }
  public void setPosition(Integer Position) {
    this.ticketCount = Position;
    synchronized(this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onIndexClicked(int index, View view) {
    switch(index) {
      case 2: {
        // ticket
        IxnozoUserTicketRow row = this.ticket;
        // ticketCount
        Integer Position = this.ticketCount;
        // viewModel
        RowClickListener callback = viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no callback the click is ignored. With a callback, Position is unboxed to int, so a
        // position must be set before the row is clicked.
        viewModelJavaLangObjectNull = (callback) != (null);
        if (viewModelJavaLangObjectNull) {
          callback.onRowClick(view, row, Position);
        }
        break;
      }
      case 1: {
        // ticket
        IxnozoUserTicketRow row = this.ticket;
        // ticketCount
        Integer Position = this.ticketCount;
        // viewModel
        RowClickListener callback = viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (callback) != (null);
        if (viewModelJavaLangObjectNull) {
          callback.onRowClick(view, row, Position);
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a setter that runs during binding sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    IxnozoUserTicketRow row = this.ticket;
    String rowTitle = null;
    String rowDateTime = null;
    String rowStatus = null;
    // With a null row, the visibilities stay 0 (View.VISIBLE) and the texts stay null.
    int rowEarningVisibility = 0;
    boolean rowIsTemplate = false;
    int rowCancelTicketButtonVisibility = 0;
    int rowAmountTextColor = 0;
    int rowStatusVisibility = 0;
    String rowEarnings = null;

    if ((dirtyFlags & 0x9L) != 0) {

        if (row != null) {
          // read row.title
          rowTitle = row.getTitle();
          // read row.isTemplate
          rowIsTemplate = row.isTemplate();
          // read row.cancelTicketButtonVisibility
          rowCancelTicketButtonVisibility = row.getCancelTicketButtonVisibility();
          // read row.earningVisibility
          rowEarningVisibility = row.getEarningVisibility();
          // read row.amountTextColor
          rowAmountTextColor = row.getAmountTextColor();
          // read row.dateTime
          rowDateTime = row.getDateTime();
          // read row.status
          rowStatus = row.getStatus();
          // read row.earnings
          rowEarnings = row.getEarnings();
        }
      if((dirtyFlags & 0x9L) != 0) {
        if(rowIsTemplate) {
            // These bits change only the local copy, so mDirtyFlags is unaffected.
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

        // read !row.isTemplate
        rowStatusVisibility = rowIsTemplate ? View.INVISIBLE : View.VISIBLE;
    }
    // The listeners are attached only on a full invalidation. The constructor's invalidateAll
    // guarantees the first pass attaches them.
    if ((dirtyFlags & 0x8L) != 0) {
      this.container.setOnClickListener(mCallback25);
      this.label.setOnClickListener(mCallback26);
    }
    // For example, setRow alone leaves flags 0x1: 0x1 & 0x9 is non-zero, so the views update,
    // while 0x1 & 0x8 is zero, so the listeners are left in place.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, rowTitle);
      TextViewBindingAdapter.setText(this.dateText, rowDateTime);
      this.statusText.setVisibility(rowStatusVisibility);
      // The earnings text gets its drawable from the status string and its colour from the row's
      // colour resource.
      BindingAdapters.bindStatusDrawable(this.earningsText, rowStatus);
      BindingAdapters.bindTextColorResource(this.earningsText, rowAmountTextColor);
      TextViewBindingAdapter.setText(this.earningsText, rowEarnings);
      this.earningsText.setVisibility(rowEarningVisibility);
      this.label.setVisibility(rowCancelTicketButtonVisibility);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
