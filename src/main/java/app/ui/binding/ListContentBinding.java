/*
 * Holds two RecyclerView references and an ExpressKenoViewModel variable for a list layout. A
 * subclass implements setAdapter and decides how the model reaches the lists.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.activities.ExpressKenoViewModel;

public abstract class ListContentBinding extends ViewDataBinding {

    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;
    /**
     * This class never assigns the field, so it stays null unless a setAdapter implementation
     * writes it.
     */
    public ExpressKenoViewModel adapter;

    public ListContentBinding(Object component, View root, int localFieldCount, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView) {
        super(component, root, localFieldCount);
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    public abstract void setAdapter(ExpressKenoViewModel adapter);

}
