/*
 * Data binding for a tabbed live score screen: a RelativeLayout root holding an included filter
 * layout, an action bar, a tab layout and a pager. Setting a LiveScoreViewModel marks a dirty bit;
 * executeBindings then reads its view state, observes it as field 0 and passes it to the included
 * binding held in toolbar. Invalidation, pending checks, the lifecycle owner and each binding pass
 * are chained from this binding to the included one. Changes reported by observed fields return
 * through onFieldChange and set further dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.SwipeDisabledViewPager;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.livescore2.DateSearchViewModel;
import app.livescore2.LiveScoreViewModel;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public class ScoreTabsBinding extends TabbedActionBarBinding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	static {
		includedLayouts =
			new ViewDataBinding.IncludedLayouts(5);
		includedLayouts.setIncludes(0
			, new String[]{"layout_live_score_filter"}
			, new int[]{1}
			, new int[]{ResourceIdsPrimary.layout_live_score_filter});
	}

	public static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		// Slots 2 to 4 come from ids; slot 0 is the root and slot 1 the include, matching the
		// casts in the constructor.
		viewsWithIds.put(ResourceIds.toolbar, 2);
		viewsWithIds.put(ResourceIds.tabs, 3);
		viewsWithIds.put(ResourceIds.pager, 4);
	}

	public long dirtyFlags = -1L;

	public final RelativeLayout root;

	public ScoreTabsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
			includedLayouts, viewsWithIds));
	}

	public ScoreTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Local field count 2: field 0 is the view state observed in executeBindings, and field 1
		// is handled by onChangeFilter as the included binding.
		super(bindingComponent, root, 2
			, (InputFieldBinding) bindings[1]
			, (BaseTabLayout) bindings[3]
			, (SwipeDisabledViewPager) bindings[4]
			, (CustomActionBarView) bindings[2]
		);
		// Links the included binding to this one, so its rebind requests are routed through this
		// binding's pass.
		setContainedBinding(this.toolbar);
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 is the initial-bind bit and falls inside the 0xd mask, so the first pass reads
			// the view model even if none was ever set.
			dirtyFlags = 8;
		}
		// The included binding has its own flags and views, so it must be invalidated as well.
		this.toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding also counts as pending here.
		if (this.toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (265 == variableId) {
			setViewModel((LiveScoreViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable LiveScoreViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// 0x4 falls inside the 0xd mask, so a new view model makes the next pass fetch the
			// view state again.
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(265);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwards the owner so the included binding uses the same lifecycle owner as this one.
		this.toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Field 0 is the view state registered in executeBindings and field 1 is the included
		// binding; any other id is ignored.
		switch (localFieldId) {
			case 0 :
				return onChangeLiveScore((DateSearchViewModel) object, fieldId);
			case 1 :
				return onChangeFilter((InputFieldBinding) object, fieldId);
		}
		return false;
	}

	public final boolean onChangeFilter(InputFieldBinding Filter, int fieldId) {
		// fieldId 0 means the whole object changed; other field ids are ignored. 0x2 lies outside
		// the 0xd mask, so this only schedules a pass.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeLiveScore(DateSearchViewModel LiveScore, int fieldId) {
		// 0x1 falls inside the 0xd mask, so a change to the whole view state re-reads it and
		// pushes it to the included binding.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// field scoreViewModel
		LiveScoreViewModel ScoreViewModel = this.mViewModel;
		// field scoreViewModel.ViewState
		DateSearchViewModel ScoreViewModelViewState = null;

		// Mask 0xd = 0x1 | 0x4 | 0x8, covering a changed view state, a replaced view model and the
		// initial bind. Example: after setViewModel alone the flags are 0x4, 0x4 & 0xd is
		// non-zero, so the view state is fetched again.
		if (((dirtyFlags & 0xdL) != 0)) {



					// read scoreViewModel.ViewState
					ScoreViewModelViewState = (ScoreViewModel) != null ? ScoreViewModel.getViewState() : null;
					// Moves field 0's observation to the current view state; a null model yields
					// null, so nothing is observed.
					updateRegistration(0, ScoreViewModelViewState);

					this.toolbar.setViewModel(ScoreViewModelViewState);
		}
		// Runs the included binding's pending work within this pass, after its view model has been
		// updated.
		ViewDataBinding.executeBindingsOn(this.toolbar);
	}
}
