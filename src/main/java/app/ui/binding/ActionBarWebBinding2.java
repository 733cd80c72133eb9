/*
 * Binds a layout holding an action bar and a web view, and has no variables. It only maps the
 * three views and keeps a pending flag: invalidateAll sets bit 0x1 so one empty pass runs, and
 * executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIds;
import com.milavo.android.ui.views.CustomActionBarView;

public class ActionBarWebBinding2 extends ActionBarWebBinding {

	public static final SparseIntArray sSparseViewIds;
	public static final IncludedLayouts sIncludedViews = null;
	public long mDirtyFlags = -1L;
	public final LinearLayout rootLayout;

	static {
		sSparseViewIds = new SparseIntArray();
		sSparseViewIds.put(ResourceIds.actionBar, 1);
		sSparseViewIds.put(ResourceIds.webView, 2);
	}

	public ActionBarWebBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedViews, sSparseViewIds));
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
            // Reports every variable id as consumed without storing anything.
            return true;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// There are no expressions to evaluate, so a pass only clears the pending flag.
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

	public ActionBarWebBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// No observable fields; slot 0 is the LinearLayout root, and slots 1 and 2 are the ids
		// mapped in sSparseViewIds.
		super(bindingComponent, root, 0
				, (CustomActionBarView) bindings[1]
				, (WebView) bindings[2]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}
}
