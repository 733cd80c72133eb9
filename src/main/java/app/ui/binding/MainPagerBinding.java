/*
 * Data binding for the main pager screen that only locates its views and exposes no bindable
 * variables. The static viewsWithIds table maps resource ids to slots in the array filled by
 * mapBindings, and the second constructor casts those slots to the view fields of
 * AbstractMainPagerBinding. The dirty flag follows the usual binding lifecycle, but
 * executeBindings only clears it because there are no expressions to evaluate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.MisliButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIds;

public class MainPagerBinding extends AbstractMainPagerBinding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	static {
		includedLayouts = null;
	}

	public static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		// Slots 1 to 8 are listed here, while the constructor reads slots 0 to 8 from the array.
		viewsWithIds.put(ResourceIds.frameContainer, 1);
		viewsWithIds.put(ResourceIds.clBottomBar, 2);
		viewsWithIds.put(ResourceIds.btnMain, 3);
		viewsWithIds.put(ResourceIds.depositButton, 4);
		viewsWithIds.put(ResourceIds.llPagers, 5);
		viewsWithIds.put(ResourceIds.misliLayout, 6);
		viewsWithIds.put(ResourceIds.m_coef_btn, 7);
		viewsWithIds.put(ResourceIds.pg_profile_selection, 8);
	}

	public long dirtyFlags = -1L;

	public MainPagerBinding(DataBindingComponent bindingComponent, View root) {
		// Nine slots cover indexes 0 through 8, the highest slot number in viewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
			includedLayouts, viewsWithIds));
	}

	public MainPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Local field count 0 means nothing is observed, which is why onFieldChange always returns
		// false.
		super(bindingComponent, root, 0
			, (FrameLayout) bindings[0]
			, (ConstraintLayout) bindings[1]
			, (ImageView) bindings[2]
			, (CustomFontButton) bindings[8]
			, (ViewPager2) bindings[3]
			, (LinearLayout) bindings[5]
			, (MisliButton) bindings[7]
			, (CustomFontButton) bindings[6]
			, (RecyclerView) bindings[4]
		);
		// frameContainer is filled in by the superclass constructor; its tag is cleared and the
		// root is tagged as belonging to this binding.
		this.frameContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// A single bit only marks that a pass is pending, until executeBindings clears it.
			dirtyFlags = 1;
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
		// Returns true for every id and discards the value, so any variable is reported as handled
		// while nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}


	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		// The flags are still read and reset under the lock, so hasPendingBindings turns false
		// after one pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

	}
}
