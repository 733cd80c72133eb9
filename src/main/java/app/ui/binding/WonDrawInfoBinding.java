package app.ui.binding;

import android.view.View;

import com.milavo.android.network.responses.WonDrawInfoRow;

/**
 * Abstract base with no views; it only carries the mWonDrawInfo row.
 */
public abstract class WonDrawInfoBinding extends C1.p_2 {

    public WonDrawInfoRow mWonDrawInfo;

    public WonDrawInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
