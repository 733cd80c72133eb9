/*
 * Binds a MyCouponsWelbeZoPlaceholderRow to a placeholder layout and shows the row's state text in
 * stateText. setRow stores the row, marks it dirty and asks for a rebind. executeBindings then
 * reads the dirty bits and writes the text only when a new row or a full rebind is pending.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsWelbeZoPlaceholderRow;

import app.resources3.ResourceIds;

public class MyCouponsWelbeZoPlaceholderBinding extends AbstractPlaceholderRowBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slot 2 is container; slots 0 and 1 are the root and stateText, tagged in the
		// constructor, giving mapBindings an array size of 3.
		sViewsWithIds.put(ResourceIds.container, 2);
	}

	public final RelativeLayout rootLayout;
	public final CustomFontText stateText;
	/**
	 * Bit 0x1 marks a new row and bit 0x2 a full rebind; the initial -1 keeps hasPendingBindings
	 * true before the first invalidateAll.
	 */
	public long mDirtyFlags = -1L;

	public MyCouponsWelbeZoPlaceholderBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public MyCouponsWelbeZoPlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (LinearLayout) bindings[2]);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.stateText = (CustomFontText) bindings[1];
		this.stateText.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings still
			// catches, so the text is always rewritten after this call.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (151 == variableId) {
			setRow((MyCouponsWelbeZoPlaceholderRow) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setRow(MyCouponsWelbeZoPlaceholderRow row) {
		// placeholderRow is the field inherited from AbstractPlaceholderRowBinding, and
		// executeBindings reads it.
		this.placeholderRow = row;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(151);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		MyCouponsWelbeZoPlaceholderRow row = placeholderRow;
		// Example: after only setRow the flags are 0x1; 0x1 & 0x3 is nonzero, so the text is set.
		// With flags 0, nothing is written.
		long rowFlags = dirtyFlags & 0x3L;
		// A null row yields null text, which clears stateText instead of leaving the old value.
		String rowStateText = rowFlags != 0L && row != null ? row.getStateText() : null;
		if (rowFlags != 0L) {
			TextViewBindingAdapter.setText(this.stateText, rowStateText);
		}
	}
}
