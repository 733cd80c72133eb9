/*
 * Declares a binding type with no views of its own. It holds a listener, a position and a date row
 * as public fields for subclasses to set and read, and its constructor only forwards to
 * ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.list.models.social.SocialDateRow;

public abstract class SocialDateBinding extends ViewDataBinding {

    public RowClickListener listener;
    public Integer position;
    public SocialDateRow dateRow;

    public SocialDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
