/*
 * Binds a slider indicator row to its enabled state. Of the three variables accepted by
 * setVariable, only the row sets a dirty bit and requests a rebind; position and the click
 * callback are stored without starting a pass. executeBindings then copies row.isEnabled onto the
 * root layout, which is the only bound view.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import app.ui.listeners.RowClickListener;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.view.View;

import com.milavo.android.ui.views.list.models.IxnozoSliderIndicatorRow;

public class SliderIndicatorBinding extends SliderIndicatorRowBinding {
	public static final SparseIntArray sSparseViewIds;
	public static final IncludedLayouts sIncludedViews = null;
	public final LinearLayout sliderLayout;
	public long mDirtyFlags = -1L;

	static {
		// No views are mapped by id, so mapBindings fills only slot 0, the root.
		sSparseViewIds = null;
	}

	public SliderIndicatorBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludedViews, sSparseViewIds));
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 151, 177 and 43 select row, position and callback; any other id returns false.
		if (151 == variableId) {
			setRow((IxnozoSliderIndicatorRow) variable);
		}
		else if (177 == variableId) {
			// A null variable passes the cast and is stored as a null position.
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
	public void setCallback(RowClickListener RowClickListener) {
		this.clickHandler = RowClickListener;
	}
	public void setRow(IxnozoSliderIndicatorRow Row) {
		this.indicatorRow = Row;
		synchronized(this) {
			// 0x1 marks a new row; together with 0x8 from invalidateAll it forms the 0x9 mask
			// checked in executeBindings.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(151);
		super.requestRebind();
	}
	public void setPosition(Integer Position) {
		this.position = Position;
	}
	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		IxnozoSliderIndicatorRow row = indicatorRow;
		boolean rowEnabled = false;

		// Runs for a new row (0x1) or a full refresh (0x8). A null row leaves rowEnabled false, so
		// the layout is disabled; a row whose isEnabled returns true enables it.
		if ((dirtyFlags & 0x9L) != 0) {



				if (row != null) {
					// read row.enabled
					rowEnabled = row.isEnabled();
				}
		}
		if ((dirtyFlags & 0x9L) != 0) {

			this.sliderLayout.setEnabled(rowEnabled);
		}
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 alone triggers the full pass through the 0x9 mask.
			mDirtyFlags = 0x8L;
		}
		super.requestRebind();
	}
	public SliderIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// No observable fields; the root LinearLayout is the only view.
		super(bindingComponent, root, 0);
		this.sliderLayout = (LinearLayout) bindings[0];
		this.sliderLayout.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}
}
