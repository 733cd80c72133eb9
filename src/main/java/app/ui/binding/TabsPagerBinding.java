package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

import app.resources3.R;

public class TabsPagerBinding extends TabLayoutBinding4 {

	public static final C1.p_2.i_2 sIncludes = null;
	/**
	 * Each id's number is the bindings slot the constructor reads that view from. Slot 0 holds the
	 * root, so five slots are requested.
	 */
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

	public TabsPagerBinding(C1.f_2 bindingComponent, View root) {
		this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public TabsPagerBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (LinearLayout)bindings[1], (AppCompatImageView)bindings[2], (BaseTabLayout)bindings[3], (ViewPager)bindings[4]);
		this.dirtyFlags = -1L;
		this.rootLayout = (RelativeLayout)bindings[0];
		this.rootLayout.setTag((Object)null);
		this.M(root);
		// Overwrites the -1 set above with 1, so one pass through j is pending.
		this.y();
	}

	public boolean C(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Clears the pending state without touching any view, because this binding sets no values.
	 */
	public void j() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	public boolean N(int variableId, Object variable) {
		// Reports every variable id as handled, although nothing is stored.
		return true;
	}

	public boolean w() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	public void y() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}

		this.G();
	}
}
