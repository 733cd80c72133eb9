/*
 * Binds the social search screen's five views to a SocialSearchViewModel by hand. setViewModel and
 * SearchState changes mark the binding dirty and request a rebind. executeBindings then reads
 * SearchState, registers it as local field 0 so that its changes come back through onFieldChange,
 * and shows or hides the empty text. Listeners, layout manager and adapter are attached once for
 * each view model instance.
 */
package app.common.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.scenes.social.search.SocialSearchViewModel;

import app.common.core.ui.scenes.social.search.SearchState;

/**
 * Binding of activity_social_search, missing from the tree and written from SocialSearchActivity
 * and its view model: the close button, the search field with the view model's text watcher, the
 * result rows in the view model's adapter, and the empty state that its SearchState tells.
 */
public class SocialSearchBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final TextView closeButton;
    public final EditText searchEditText;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    public SocialSearchViewModel viewModel;
    private boolean dirty;
    private SocialSearchViewModel wired;

    public SocialSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private SocialSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, matching the single SearchState slot.
        super(bindingComponent, root, 1);
        rootLayout = (LinearLayout) bindings[0];
        closeButton = (TextView) bindings[1];
        searchEditText = (EditText) bindings[2];
        recyclerView = (RecyclerView) bindings[3];
        emptyText = (TextView) bindings[4];
        rootLayout.setTag(null);
        closeButton.setTag(null);
        searchEditText.setTag(null);
        recyclerView.setTag(null);
        emptyText.setTag(null);
        setRootTag(root);
        // Dirty from the start, so the first pass runs executeBindings, which returns early until
        // a view model is set.
        invalidateAll();
    }

    public void setViewModel(SocialSearchViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Local field 0 is the view model's SearchState. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is ever registered, so any other id is ignored.
        if (localFieldId != 0) return false;
        synchronized (this) {
            dirty = true;
        }
        // Returning true makes ViewDataBinding request a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a change that arrives during this pass sets the flag again instead
            // of being lost.
            dirty = false;
        }
        SocialSearchViewModel viewModel = this.viewModel;
        if (viewModel == null) return;
        SearchState state = viewModel.getSearchState();
        // Registering on every pass follows a new SearchState object and drops the listener on the
        // old one.
        updateRegistration(0, state);
        emptyText.setVisibility(state.isEmptyState() ? View.VISIBLE : View.GONE);
        // The listeners, the adapter and the divider are handed over once per view model.
        if (wired != viewModel) {
            wired = viewModel;
            closeButton.setOnClickListener(v -> viewModel.closeSearch());
            // These calls add to the views rather than replace what is there, which is why they
            // sit behind the once-per-view-model check. Repeating them on every pass would stack
            // watchers and dividers.
            searchEditText.addTextChangedListener(viewModel.createTextWatcher());
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(viewModel.getAdapter());
            recyclerView.addItemDecoration(viewModel.getDividerDecoration());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        // requestRebind schedules executeBindings instead of running it now, so several changes
        // can fold into one pass.
        requestRebind();
    }
}
