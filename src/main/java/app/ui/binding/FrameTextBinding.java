/*
 * Binds a frame holding two text views, with no variables. mapBindings fills the FrameLayout root
 * at slot 0 and the two texts from sSparseViewIds, and the constructor hands the texts to the
 * base. Only a pending flag is kept: invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIds;
import com.milavo.android.ui.views.CustomFontText;

public class FrameTextBinding extends SimpleTextBinding {
	public static final SparseIntArray sSparseViewIds;
	public static final IncludedLayouts sIncludedViews = null;
	public long mDirtyFlags = -1L;
	public final FrameLayout rootFrame;

	static {
		sSparseViewIds = new SparseIntArray();
		sSparseViewIds.put(ResourceIds.primaryText, 1);
		sSparseViewIds.put(ResourceIds.secondaryText, 2);
	}

	public FrameTextBinding(DataBindingComponent bindingComponent, View root) {
		// 3 slots: the root plus the two mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedViews, sSparseViewIds));
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
            // Claims every variable id while storing nothing.
            return true;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// No expressions exist, so a pass only clears the pending flag.
			mDirtyFlags = 0;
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
			mDirtyFlags = 0x1L;
		}
		super.requestRebind();
	}

	public FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base takes secondaryText (bindings[2]) before primaryText (bindings[1]), so the argument
		// order differs from the index order.
		super(bindingComponent, root, 0
				, (CustomFontText) bindings[2]
				, (CustomFontText) bindings[1]
		);
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		this.setRootTag(root);
		// Requests the first, empty pass once the root field is set and untagged.
		invalidateAll();
	}
}
