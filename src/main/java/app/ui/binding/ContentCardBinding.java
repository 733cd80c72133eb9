/*
 * Binds a content card layout that has no variables. It maps the card's views into the fields
 * inherited from ListItemBinding and keeps only a pending-rebind flag. The two-argument
 * constructor asks mapBindings to collect nine views: index 0 is the root and indices 1 to 8 come
 * from the id table. The second constructor passes them on in the order the parent expects. A
 * rebind does nothing but clear the flag.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CustomFontText;

import com.milavo.android.R;

public class ContentCardBinding extends ListItemBinding {

	public static final IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Each id maps to its slot in the bindings array, and slot 0 is reserved for the root.
		sViewsWithIds.put(R.id.img_content, 1);
		sViewsWithIds.put(R.id.layout_banner, 2);
		sViewsWithIds.put(R.id.divider, 3);
		sViewsWithIds.put(R.id.layout_message_time, 4);
		sViewsWithIds.put(R.id.public_name, 5);
		sViewsWithIds.put(R.id.layout_user_container, 6);
		sViewsWithIds.put(R.id.layout_content_likes, 7);
		sViewsWithIds.put(R.id.layout_content_replies, 8);
	}

	/**
	 * The initializer runs after the super constructor returns, and invalidateAll then replaces -1 with 1.
	 */
	public long dirtyFlags = -1L;

	public ContentCardBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	public ContentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts follow the parent's parameter order, not array order, so bindings[2] becomes
		// the FrameLayout and bindings[1] is passed last as a plain View.
		super(bindingComponent, root, 0, (LinearLayout)bindings[0], (FrameLayout)bindings[2], (LinearLayout)bindings[4], (LinearLayout)bindings[7], (LinearLayout)bindings[5], (LinearLayout)bindings[8], (LinearLayout)bindings[6], (CustomFontText)bindings[3], (View)bindings[1]);
		this.rootLayout.setTag((Object)null);
		this.setRootTag(root);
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
