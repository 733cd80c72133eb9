/*
 * Abstract data binding holder for the scoreboard layout. It keeps final references to an action
 * button, an empty-state view, a scoreboard view and a web view, plus a LiveScoreInfoViewModel
 * variable. The static inflate methods inflate that layout through ViewDataBinding.inflateInternal
 * and cast the result to this type, so a concrete subclass supplies the bindings and the body of
 * setViewModel.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.milavo.android.ui.views.CustomScoreboardView;
import com.milavo.android.ui.views.EmptyStateView;
import com.milavo.android.ui.views.MisliButton;

import app.resources3.ResourceIdsPrimary;
import livescoreinfo.LiveScoreInfoViewModel;

public abstract class AbstractScoreboardBinding extends ViewDataBinding {

	public final MisliButton actionButton;

	public final EmptyStateView emptyState;

	public final CustomScoreboardView scoreboard;

	public final WebView webView;

	public LiveScoreInfoViewModel viewModel;

	/**
	 * _localFieldCount is passed on to ViewDataBinding as the number of observable slots the
	 * subclass will register.
	 */
	public AbstractScoreboardBinding(Object _bindingComponent, View _root, int _localFieldCount, MisliButton actionButton, EmptyStateView emptyState, CustomScoreboardView scoreboard, WebView webView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.emptyState = emptyState;
		this.scoreboard = scoreboard;
		this.webView = webView;
	}

	/**
	 * Calls DataBindingUtil.getDefaultComponent() and then delegates with that component; the four-argument overload does
	 * not make that call.
	 */
	public static AbstractScoreboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static AbstractScoreboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// The cast holds only when the binding created for scoreboardLayout extends this class;
		// otherwise it throws ClassCastException.
		return (AbstractScoreboardBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.scoreboardLayout, root, attachToRoot, component);
	}

	public abstract void setViewModel(LiveScoreInfoViewModel viewModel);
}
