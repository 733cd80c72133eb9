/*
 * Wraps a layout holding a ball animation view and a WebView, and inflates that layout through the
 * data binding library. Both inflate overloads end in inflateInternal with the ballAnimWeb layout
 * id, and the three-argument one passes a null component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

import com.milavo.android.ui.views.BallAnim;

public abstract class BallAnimWebBinding extends ViewDataBinding {

    public final BallAnim ballAnim;
    public final WebView webView;

    public BallAnimWebBinding(Object bindingComponent, View root, int localFieldCount
            , BallAnim ballAnim
            , WebView webView) {
        // localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking by it.
        super(bindingComponent, root, localFieldCount);
        this.ballAnim = ballAnim;
        this.webView = webView;
    }

    public static BallAnimWebBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToParent) {
        // the default component is looked up, but the layout is inflated without one
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToParent, null);
    }

    public static BallAnimWebBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates ballAnimWeb into root, attaching only when attachToParent is
        // true, and returns the binding the data binding mapper builds for it. The cast throws
        // ClassCastException if that binding is not a BallAnimWebBinding.
        return (BallAnimWebBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ballAnimWeb, root, attachToParent, bindingComponent);
    }
}
