/*
 * RecyclerView adapter that shows ListItem rows through data binding. It uses each item's layoutId
 * both as the view type and as the layout to inflate. getItemViewType feeds onCreateViewHolder,
 * which inflates that layout and wraps its binding in a BindingViewHolder. onBindViewHolder sets
 * the position, the item and an optional click listener as binding variables, and onViewRecycled
 * clears the item again. setList swaps in a new list with a full refresh, clearList empties the
 * list, and updateList diffs the old list against the new one.
 */
package app.list;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.RowClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MRecycleAdapter  extends RecyclerView.Adapter {


    /**
     * Holder that keeps the binding created for its row's root view.
     */
    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    } // end class BindingViewHolder

    /**
     * Maps each view type to the last view inflated for it; a later inflation of the same type
     * overwrites the entry.
     */
    public HashMap viewsByType = new HashMap();
    public final HashMap holderCache = new HashMap();
    public RowClickListener listener;
    public List items;

    /**
     * When false, every bound holder is marked non-recyclable and is never set back.
     */
    public boolean recyclable = true;


    public MRecycleAdapter(RowClickListener listener) {
        items = new ArrayList();
        this.listener = listener;
    }

    public MRecycleAdapter(RowClickListener listener, boolean recyclable) {
        items = new ArrayList();
        this.listener = listener;
        this.recyclable = recyclable;
    }

    /**
     * Without a listener, rows get no click handler and no listener variable.
     */
    public MRecycleAdapter() {
        items = new ArrayList();
    }


    /**
     * Clears the current list object in place, so a list handed in through setList or updateList
     * is emptied for its owner too.
     */
    public void clearList(){
        items.clear();
        this.notifyDataSetChanged();
    }




    public void bindItem(BindingViewHolder holder, int position) {
        // A null list or an out-of-range position binds nothing and leaves the holder's previous
        // values in place.
        if(items != null && position >= 0 && position < items.size()) {
            var item = (ListItem) items.get(position);
            // Binding variable ids: 177 = position, 151 = item, 43 = click listener
            holder.getBinding().setVariable(177, position);
            holder.getBinding().setVariable(151, item);
            //set non-recyclable per position
            if(!recyclable)
                holder.setIsRecyclable(false);

            if (this.listener != null) {
                holder.getBinding().setVariable(43, this.listener);
                // The click handler reports the item and position captured at bind time.
                holder.getBinding().getRoot().setOnClickListener((view) ->
                        listener.onRowClick(view, item, position));
            }

            // Applies the new variables now instead of on the next frame, so the row shows this
            // item before it is laid out.
            holder.getBinding().executePendingBindings();
        }
    }

    /**
     * Setting the item variable to null stops the binding from holding the item. Failures are
     * logged and the recycle still goes ahead.
     */
    public void unbindItem(BindingViewHolder holder) {
        try {
            holder.getBinding().setVariable(151, null);
            holder.getBinding().executePendingBindings();
        } catch (Exception e) {
            // Log the error, but don't crash
            Log.w("MRecycleAdapter", "Error in onViewRecycled: " + e.getMessage());
        }
        // Calls the base recycle hook directly, because this class's onViewRecycled routes here.
        super.onViewRecycled(holder);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var layoutInflater = LayoutInflater.from(parent.getContext());
        // viewType is the layout resource id from getItemViewType; it is inflated without being
        // attached to the parent.
        var view = layoutInflater.inflate(viewType, parent, false);
        View v = view;
        this.viewsByType.put(viewType, v);
        // The layout must be a data binding layout for bind to produce a binding.
        ViewDataBinding binding = DataBindingUtil.bind(view);
        return new MRecycleAdapter.BindingViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside the list gets view type 0.
        if(items != null && position >= 0 && position < items.size()) {
            Object stub = this.items.get(position);
            ListItem item = (ListItem)stub;
            return item.layoutId();
        }else
            return 0;
    }



    /**
     * An empty current list is simply replaced, with a full refresh. Otherwise the diff runs on
     * the calling thread and posts only the changes. For example, old [A, B] and new [A, C], with
     * C not equal to B, give a removal at position 1 and an insertion at position 1.
     */
    public void updateList(List items) {
        if (this.items.size() == 0) {
            this.items = items;
            this.notifyDataSetChanged();
        } else {
            // DiffUtil only computes the changes; dispatchUpdatesTo applies them to this adapter
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback(items, this.items));
            result.dispatchUpdatesTo(this);

            // The new list object itself becomes the backing list; it is not copied.
            this.items = items;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder)holder, position);
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        unbindItem((BindingViewHolder)holder);
    }

    /**
     * A null dataset becomes a new empty list; any other list is used as it is, with a full
     * refresh and no diff.
     */
    public void setList(List dataset) {
        if(dataset == null)
            items = new ArrayList();
        else
            items = dataset;
        this.notifyDataSetChanged();
    }




}
