/*
 * Holds the container view of a slider indicator row and three open fields, row, callback and
 * position, for a concrete subclass or its caller to fill. The constructor only stores the
 * container after ViewDataBinding has recorded the root.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.list.models.EInstantSliderIndicatorRow;

import app.ui.listeners.RowClickListener;

public abstract class InstantSliderIndicatorBinding extends ViewDataBinding {

	public EInstantSliderIndicatorRow row;

	public RowClickListener callback;

	public Integer position;

	public final LinearLayout container;

	public InstantSliderIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
	}
}
