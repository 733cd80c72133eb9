/*
 * Abstract binding base that holds a performance title row model for subclasses to bind and passes
 * its constructor arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.list.models.PerformanceTitleRow;

public abstract class PerformanceTitleBinding extends ViewDataBinding {
    public PerformanceTitleRow performanceRow;

    public PerformanceTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
