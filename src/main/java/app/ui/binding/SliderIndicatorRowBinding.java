/*
 * Declares public fields for a slider indicator row, its position and a RowClickListener, with no
 * views and no logic. The constructor only forwards its three arguments to ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;


import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.list.models.IxnozoSliderIndicatorRow;

public abstract class SliderIndicatorRowBinding extends ViewDataBinding {
    public RowClickListener clickHandler;

    public IxnozoSliderIndicatorRow indicatorRow;

    public Integer position;

    public SliderIndicatorRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
