/*
 * Holds the SPResultsListRow model for a results row; it exposes no views, and the model field
 * starts null.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.milavo.android.ui.views.list.models.SPResultsListRow;

public abstract class SPResultsRowBinding extends ViewDataBinding {
    public SPResultsListRow mResult;
    public SPResultsRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
