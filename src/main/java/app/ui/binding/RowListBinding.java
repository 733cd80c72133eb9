/*
 * Exposes a single RecyclerView from its layout and carries the live-market view model that a
 * concrete subclass receives through setViewModel. inflate passes a null binding component to
 * inflateInternal, which has ViewDataBinding inflate the layout and build the concrete binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.markets.EventLiveMarketViewModel;
import com.milavo.android.R;

public abstract class RowListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * The constructor takes only views, so this stays null until assigned.
     */
    public EventLiveMarketViewModel viewModel;

    public RowListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static RowListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static RowListBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(EventLiveMarketViewModel viewModel);
}
