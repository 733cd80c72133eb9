/*
 * Abstract binding holder that only declares a WonDrawInfoRow field for subclasses to bind; its
 * constructor passes its arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.milavo.android.network.responses.WonDrawInfoRow;

public abstract class WonDrawInfoBinding extends ViewDataBinding {

    public WonDrawInfoRow mWonDrawInfo;

    public WonDrawInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
