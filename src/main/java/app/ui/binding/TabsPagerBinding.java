/*
 * Binds a tabbed pager screen that has no variables: a header container, a back icon, the tab
 * layout and the view pager under a RelativeLayout root. mapBindings fills five slots, slot 0 for
 * the root and slots 1 to 4 from the id table. The second constructor passes slots 1 to 4 to
 * TabLayoutBinding4 and keeps the root here. Its only state is dirtyFlags, which invalidateAll
 * sets and executeBindings clears.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

import com.milavo.android.R;

public class TabsPagerBinding extends TabLayoutBinding4 {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.container_header, 1);
		sViewsWithIds.put(R.id.icon_back_1, 2);
		sViewsWithIds.put(R.id.layout_title, 3);
		sViewsWithIds.put(R.id.view_pager, 4);
	}

	public long dirtyFlags;
	public final RelativeLayout rootLayout;

	public TabsPagerBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public TabsPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// bindings[3] comes from layout_title but is cast to BaseTabLayout, so that id must name a
		// BaseTabLayout in the layout.
		super(bindingComponent, root, 0, (LinearLayout)bindings[1], (AppCompatImageView)bindings[2], (BaseTabLayout)bindings[3], (ViewPager)bindings[4]);
		this.dirtyFlags = -1L;
		this.rootLayout = (RelativeLayout)bindings[0];
		this.rootLayout.setTag((Object)null);
		this.setRootTag(root);
		// Overwrites the -1 set above with 1, so one pass through executeBindings is pending.
		this.invalidateAll();
	}

	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	public boolean setVariable(int variableId, Object variable) {
		// Returns true for any id and stores nothing.
		return true;
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}
}
