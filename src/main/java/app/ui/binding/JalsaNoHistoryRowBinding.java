/*
 * Abstract base for a data-bound row layout that holds one linear-layout container, with a
 * bindable row model and a plain, non-bindable index field for a subclass to use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.list.models.virtual.JalsaNoHistoryRow;

public abstract class JalsaNoHistoryRowBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @Bindable
    public JalsaNoHistoryRow row;

    public Integer index;

    public JalsaNoHistoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = linearLayout;
    }
}
