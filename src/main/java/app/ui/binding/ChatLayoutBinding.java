/*
 * Binds a chat screen layout that has no variables. mapBindings fills five slots, the root
 * ConstraintLayout at 0 and the header, header text, message list and chat view from
 * sSparseViewIds, and the constructor hands them all to the base. The dirty flag only tracks
 * whether the single empty pass requested by invalidateAll is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIds;
import com.milavo.android.ui.views.ChatView;

public class ChatLayoutBinding extends ChatFragmentBinding {
	public static final SparseIntArray sSparseViewIds;
	public static final IncludedLayouts sIncludedViews = null;
	public long mDirtyFlags = -1L;

	static {
		sSparseViewIds = new SparseIntArray();
		sSparseViewIds.put(ResourceIds.headerLayout, 1);
		sSparseViewIds.put(ResourceIds.headerText, 2);
		sSparseViewIds.put(ResourceIds.messageList, 3);
		sSparseViewIds.put(ResourceIds.chatView, 4);
	}

	public ChatLayoutBinding(DataBindingComponent bindingComponent, View root) {
		// 5 slots: index 0 for the root plus the four mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedViews, sSparseViewIds));
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
            // Any variable id is reported as set, and nothing is stored.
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

	public ChatLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// bindings[0] is passed to the base as the ConstraintLayout root. Its tag is cleared below
		// through rootLayout.
		super(bindingComponent, root, 0
				, (ChatView) bindings[4]
				, (ConstraintLayout) bindings[0]
				, (RecyclerView) bindings[3]
				, (LinearLayout) bindings[1]
				, (TextView) bindings[2]
		);
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		// Requested last so every view is assigned and untagged before the first pass.
		invalidateAll();
	}
}
