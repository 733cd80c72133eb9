/*
 * Data binding for one slider indicator row: a LinearLayout container holding a number TextView.
 * The row, position and click listener arrive through setVariable or the typed setters, each of
 * which sets a bit in dirtyFlags and requests a rebind. executeBindings later consumes those bits
 * and writes the row's number text and enabled state to the view. Clicks on the container pass
 * through an IndexedClickListener back to onIndexClicked, which forwards the current row and
 * position to the RowClickListener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.list.models.EInstantSliderIndicatorRow;

public class InstantSliderIndicatorBinding2 extends InstantSliderIndicatorBinding implements IndexedClickListener.ClickCallback {
	public static final ViewDataBinding.IncludedLayouts includedLayouts =
		null;

	public static final SparseIntArray viewsWithIds =
		null;

	/**
	 * Bit set of pending updates: 0x1 row, 0x2 position, 0x4 listener, 0x8 initial bind. It starts
	 * at -1 (all bits set) and is narrowed to 0x8 by the constructor's invalidateAll.
	 */
	public long dirtyFlags = -1L;
	public final TextView numberView;

	public final android.view.View.OnClickListener clickListener;

	public InstantSliderIndicatorBinding2(DataBindingComponent bindingComponent, View root) {
		// Two slots: index 0 becomes the container and index 1 the number view, as the other
		// constructor casts them.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
			includedLayouts, viewsWithIds));
	}

	public InstantSliderIndicatorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[0]
		);
		// Clears the tags that mapBindings used to find these views, then tags the root as
		// belonging to this binding.
		this.container.setTag(null);
		this.numberView = (TextView) bindings[1];
		this.numberView.setTag(null);
		setRootTag(root);
		// listeners
		this.clickListener = new IndexedClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only the initial-bind bit is set; executeBindings tests it with both masks 0x8 and
			// 0x9, so the first pass attaches the click listener and also fills in the text and
			// enabled state.
			dirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// These are the same ids that the matching setters pass to notifyPropertyChanged; any
		// other id returns false, meaning the variable was not handled.
		if (151 == variableId) {
			setRow((com.milavo.android.ui.views.list.models.EInstantSliderIndicatorRow) variable);
		}
		else if (177 == variableId) {
			setPosition((java.lang.Integer) variable);
		}
		else if (43 == variableId) {
			setListener((RowClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setListener(@Nullable RowClickListener Listener) {
		// The click path reads callback directly, so a new listener takes effect at once; the 0x4
		// bit changes nothing in executeBindings.
		this.callback = Listener;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(43);
		super.requestRebind();
	}
	public void setRow(@Nullable com.milavo.android.ui.views.list.models.EInstantSliderIndicatorRow Row) {
		this.row = Row;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(151);
		super.requestRebind();
	}
	public void setPosition(@Nullable java.lang.Integer Position) {
		// No mask in executeBindings includes 0x2, so position never changes the views and is only
		// read when a click is forwarded.
		this.position = Position;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(177);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void onIndexClicked(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// Row
		com.milavo.android.ui.views.list.models.EInstantSliderIndicatorRow Row = this.row;
		// Position
		java.lang.Integer Position = this.position;
		// listener
		RowClickListener listener = this.callback;
		// listener != null
		boolean listenerJavaLangObjectNull = false;
		listenerJavaLangObjectNull = (listener) != (null);
		// With no listener set, the click is dropped; row and position may still be null and are
		// passed on as they are.
		if (listenerJavaLangObjectNull) {
			listener.onRowClick(callbackArg_0, Row, Position);
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Reads and clears the flags under the lock, so a setter that runs during binding sets
			// fresh bits for the next pass instead of having them lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// field currentNumberText
		String currentNumberText = null;
		// field currentIsEnable
		boolean currentIsEnable = false;
		// field Row.numberText
		String RowNumberText = null;
		// Row
		com.milavo.android.ui.views.list.models.EInstantSliderIndicatorRow Row = this.row;
		// Row.enabled
		boolean RowEnabled = false;
		// Row != null
		boolean RowJavaLangObjectNull = false;

		// Mask 0x9 covers a new row (0x1) or the initial bind (0x8). Example: after setRow alone
		// the flags are 0x1, so the text and enabled state are refreshed, but the click listener
		// is not set again.
		if (((dirtyFlags & 0x9L) != 0)) {

				// Row != null
				RowJavaLangObjectNull = (Row) != (null);
			if (RowJavaLangObjectNull) {
				// read Row.numberText
				RowNumberText = Row.getNumberText();
				// read Row.enabled
				RowEnabled = Row.isEnabled();
			}
			// A null row leaves the text null and enabled false, which clears the number view and
			// disables it.
			if (RowJavaLangObjectNull) {
					currentNumberText = RowNumberText;
					currentIsEnable = RowEnabled;
			}
		}
		if ((dirtyFlags & 0x8L) != 0) {

			// Done only on the initial bind, since clickListener is final and never changes.
			this.container.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x9L) != 0) {

			this.numberView.setEnabled(currentIsEnable);
			TextViewBindingAdapter.setText(this.numberView, currentNumberText);
		}
	}
}
