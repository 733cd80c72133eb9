/*
 * Abstract base holding a list's RecyclerView, an included loading layout's binding and an
 * empty-state view. A subclass constructor passes all three in, along with the observed-slot
 * count.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.EmptyStateView;

public abstract class EmptyListBinding4 extends ViewDataBinding {
    public final RecyclerView gameList;

    /**
     * This is a nested binding, not a view; its own views are reached through it.
     */
    public final AbstractImageTextBinding loadingView;

    public final EmptyStateView mainEmptyViewLyt;

    public EmptyListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView gameList, AbstractImageTextBinding loadingView, EmptyStateView mainEmptyViewLyt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameList = gameList;
        this.loadingView = loadingView;
        this.mainEmptyViewLyt = mainEmptyViewLyt;
    }

}
