/*
 * Abstract data binding for the ball animation web layout, holding its BallAnim, logo ImageView
 * and WebView. The static inflate methods build it from the ball_anim_web layout through
 * ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.milavo.android.ui.views.BallAnim;

import app.resources3.ResourceIdsPrimary;

public abstract class BallAnimWebBinding3 extends ViewDataBinding {
  public final BallAnim ballAnim;

  public final ImageView logoImage;

  public final WebView webView;

  public BallAnimWebBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, WebView webView, BallAnim ballAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.webView = webView;
    this.ballAnim = ballAnim;
  }

  public static BallAnimWebBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The default component is fetched but discarded, and the overload is called with a null
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static BallAnimWebBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding created for this layout is not a
    // BallAnimWebBinding3.
    return (BallAnimWebBinding3) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.ball_anim_web, root, attachToRoot, component);
  }
}
