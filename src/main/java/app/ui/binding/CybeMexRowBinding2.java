/*
 * Fills a list row with a CybeMexRow's date-time, description, earnings text and earnings color,
 * and sends taps on the row container to a RowClickListener. Three setters store the row, the
 * position and the callback; each sets its own bit in dirtyFlags and requests a rebind.
 * executeBindings reads and clears the flags under the same lock and updates only what the bits
 * call for. The position and callback are never drawn; they are read only when onIndexClicked
 * fires through the listener that a full rebind attaches.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.CybeMexRow;

import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;
import app.binding.ViewBindings;

public class CybeMexRowBinding2 extends CybeMexRowBinding implements IndexedClickListener.ClickCallback {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = null;

	public long dirtyFlags;
	/**
	 * Created once per binding with this as its callback, so the same listener instance is reused
	 * on every full rebind.
	 */
	public final View.OnClickListener clickListener_rv = new IndexedClickListener(this, 1);
	public final RelativeLayout rootLayout;
	public final CustomFontText titleText;
	public final CustomFontText dateText;
	public final CustomFontText earningsText;

	public CybeMexRowBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public CybeMexRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (LinearLayout)bindings[1]);
		// Set before invalidateAll, which replaces it with 8.
		this.dirtyFlags = -1L;
		this.rowContainer.setTag((Object)null);
		this.rootLayout = (RelativeLayout)bindings[0];
		this.rootLayout.setTag((Object)null);
		this.titleText = (CustomFontText)bindings[2];
		this.titleText.setTag((Object)null);
		this.dateText = (CustomFontText)bindings[3];
		this.dateText.setTag((Object)null);
		this.earningsText = (CustomFontText)bindings[4];
		this.earningsText.setTag((Object)null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// With a null row, all texts stay null and a null color is passed to safeUnbox.
		Integer color = null;
		CybeMexRow cybeMexRow = this.mCybeMexRow;
		String description = null, earnings = null, descTitle = null;
		int color_r1 = 0;
		// Row changed (bit 1) or full rebind (bit 8)
		long dirtyFlagsIndex = 9L & dirtyFlags;
		if (dirtyFlagsIndex != 0L) {
			if (cybeMexRow != null) {
				color = cybeMexRow.getColor();
				description = cybeMexRow.getDescription();
				descTitle = cybeMexRow.getDateTime();
				earnings = cybeMexRow.getEarnings();
			}

			// safeUnbox turns a null color into 0, so bindTextColorResource receives 0 when the
			// row has no color or there is no row.
			color_r1 = safeUnbox(color);
		}

		// Only bit 8, which invalidateAll sets, attaches the listener. A plain row change never reattaches it.
		if ((8L & dirtyFlags) != 0L) this.rowContainer.setOnClickListener(this.clickListener_rv);

		// For example, after setRow alone dirtyFlags is 1 and 9 & 1 is 1, so all four view updates
		// run and the listener is left as it was. After setPosition alone the flags are 2, and
		// nothing here runs.
		if (dirtyFlagsIndex != 0L) {
			TextViewBindingAdapter.setText(this.titleText, descTitle);
			TextViewBindingAdapter.setText(this.dateText, description);
			ViewBindings.bindTextColorResource(this.earningsText, color_r1);
			TextViewBindingAdapter.setText(this.earningsText, earnings);
		}
	}

	public boolean setVariable(int variableId, Object variable) {
		// Routes each known variable id to its setter and returns false for any other id, leaving
		// the binding unchanged.
		if (151 == variableId) {
			this.setRow((CybeMexRow)variable);
		} else if (177 == variableId) {
			this.setPosition((Integer)variable);
		} else {
			if (43 != variableId) return false;

			this.setCallback((RowClickListener)variable);
		}

		return true;
	}

	public void setCallback(RowClickListener callback) {
		this.mItemHandler = callback;
		synchronized (this) {
			this.dirtyFlags |= 4L;
		}

		// Notifies with the same id that setVariable routes on, then schedules executeBindings.
		this.notifyPropertyChanged(43);
		super.requestRebind();
	}

	public void setRow(CybeMexRow row) {
		this.mCybeMexRow = row;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(151);
		super.requestRebind();
	}

	public void setPosition(Integer position) {
		this.mPosition = position;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(177);
		super.requestRebind();
	}

	@Override
	public final void onIndexClicked(int index, View view) {
		// Reads the current fields at tap time, so a tap reflects the latest setters even before
		// executeBindings runs. The index is not used, and a null callback drops the tap.
		CybeMexRow row = this.mCybeMexRow;
		Integer position = this.mPosition;
		RowClickListener callback = this.mItemHandler;
		if (callback != null) callback.onRowClick(view, row, position);
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 8L;
		}

		this.requestRebind();
	}
}
