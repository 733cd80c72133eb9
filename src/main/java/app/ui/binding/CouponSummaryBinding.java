package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.ui.views.MisliButton;

import app.resources3.ResourceIds;

/**
 * Binding with no variables: only the static layout is set up, so setVariable reports true for every id and
 * executeBindings has nothing to apply.
 */
public class CouponSummaryBinding extends AbstractMisliCardBinding {
	public static final IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// The values are slots in the bindings array; slot 0 is the root layout, so mapBindings is asked for
		// 5 slots (0 to 4).
		sViewsWithIds.put(ResourceIds.icon, 1);
		sViewsWithIds.put(ResourceIds.summarySubtitle, 2);
		sViewsWithIds.put(ResourceIds.summaryTitle, 3);
		sViewsWithIds.put(ResourceIds.button, 4);
	}

	public final LinearLayout rootLayout;
	/**
	 * Starts at -1 so every bit counts as dirty until invalidateAll() narrows it to the single rebind bit 0x1
	 * or executeBindings() clears it.
	 */
	public long mDirtyFlags = -1L;

	public CouponSummaryBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public CouponSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (MisliButton) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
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
		// Returns true for any id even though nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
			return;
		}
	}
}
