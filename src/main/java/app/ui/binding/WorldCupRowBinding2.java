/*
 * Binds a world cup list row by mapping the root, an image and a name view into
 * WorldCupRowBinding, and sends taps on the row to a RowClickListener. The setters store the row,
 * position and callback, and each sets a dirty bit and requests a rebind. executeBindings acts
 * only on bit 8 from invalidateAll, which attaches the click listener. Row, position and callback
 * are used only when onIndexClicked fires, and the row's content is not written to the views here.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.WorlCupRow;

import com.milavo.android.R;

public class WorldCupRowBinding2 extends WorldCupRowBinding implements IndexedClickListener.ClickCallback {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// These fill slots 1 and 2 of the bindings array; slot 0 is the root RelativeLayout.
		sViewsWithIds.put(R.id.col_img, 1);
		sViewsWithIds.put(R.id.col_name, 2);
	}

	public long dirtyFlags;
	public final View.OnClickListener clickListener_rv = new IndexedClickListener(this, 1);

	public WorldCupRowBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public WorldCupRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView)bindings[1], (CustomFontText)bindings[2], (RelativeLayout)bindings[0]);
		this.dirtyFlags = -1L;
		this.rowLayout.setTag((Object)null);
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

		// Bits 1, 2 and 4 from the setters are cleared without any view update. For example,
		// setRow leaves dirtyFlags at 1, and 8 & 1 is 0.
		if ((8L & dirtyFlags) != 0L) this.rowLayout.setOnClickListener(this.clickListener_rv);
	}

	public boolean setVariable(int variableId, Object variable) {
		// Routes each known id to its setter and returns false for any other id, changing nothing.
		if (151 == variableId) {
			this.setRow((WorlCupRow)variable);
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

		this.notifyPropertyChanged(43);
		super.requestRebind();
	}

	public void setRow(WorlCupRow row) {
		this.mWorldCupRow = row;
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
		// Read at tap time, so the latest row and position reach the callback. A null callback
		// drops the tap, and the index is unused.
		WorlCupRow row = this.mWorldCupRow;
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
