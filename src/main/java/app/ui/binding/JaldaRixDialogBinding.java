/*
 * Binds a game dialog layout. Its root ConstraintLayout holds a header view, a score web view, an
 * image, a ball animation, a Lottie player and an included header binding. mapBindings fills seven
 * slots, with slot 1 holding the binding of the included dialog_digital_games layout. This class
 * drives only that included binding: lifecycle owner, rebinds, pending checks and invalidation are
 * forwarded to it, and its change notifications set bit 1 here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.milavo.android.ui.views.BallAnim;
import com.milavo.android.ui.views.MGameHeaderView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.webview.GameWebViewViewModel;
import com.milavo.android.R;

public class JaldaRixDialogBinding extends MatchHeaderBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(7);
		// Layout index 0, the root, includes dialog_digital_games, whose binding is placed in
		// bindings slot 1.
		sIncludes.setIncludes(0, new String[]{"dialog_digital_games"}, new int[]{1}, new int[]{R.layout.dialog_digital_games});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.appBarLayout, 2);
		sViewsWithIds.put(R.id.score_card_webview, 3);
		sViewsWithIds.put(R.id.videoview, 4);
		sViewsWithIds.put(R.id.ball_anim, 5);
		sViewsWithIds.put(R.id.simple_player_view, 6);
	}

	public long dirtyFlags;

	public JaldaRixDialogBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	public JaldaRixDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 stands for the included header, which onFieldChange watches as field 0.
		super(bindingComponent, root, 1, (BallAnim)bindings[5], (ListHeaderBinding3)bindings[1], (MGameHeaderView)bindings[2], (WebView)bindings[3], (ConstraintLayout)bindings[0], (ImageView)bindings[4], (LottieAnimationView)bindings[6]);
		this.dirtyFlags = -1L;
		// Registers the included header as a child binding, so its rebind requests pass through
		// this binding.
		setContainedBinding(this.scoreboardHeader);
		this.headerLayout.setTag((Object)null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (localFieldId != 0) return false;

		return this.onChangeDialogBinding((ListHeaderBinding3)object, fieldId);
	}

	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.scoreboardHeader.setLifecycleOwner(lifecycleOwner);
	}

	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
		executeBindingsOn(this.scoreboardHeader);
	}

	public boolean setVariable(int variableId, Object variable) {
		// Only the data variable is accepted; any other id returns false.
		if (265 != variableId) return false;

		this.setData((GameWebViewViewModel)variable);
		return true;
	}

	@Override
	public void setData(GameWebViewViewModel data) {
		// Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
		// does not read mData.
		this.mData = data;
	}

	public final boolean onChangeDialogBinding(ListHeaderBinding3 dialogBinding, int fieldId) {
		// Only fieldId 0 sets bit 1 and reports a change; other field ids are ignored.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}

			return true;
		}

		return false;
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) return true;
		}

		// Pending work in the included header also counts, so a header change keeps this binding
		// pending.
		if (this.scoreboardHeader.hasPendingBindings()) return true;

		return false;
	}

	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 4L;
		}

		this.scoreboardHeader.invalidateAll();
		this.requestRebind();
	}
}
