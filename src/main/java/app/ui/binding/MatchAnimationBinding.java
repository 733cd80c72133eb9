/*
 * Abstract data-binding holder for a match animation layout made of three icons, a ball animation
 * view and a web view, with a mutable view-model slot for subclasses or callers.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import app.zennerex.ZenneRexViewModel;

import com.milavo.android.ui.views.BallAnim;

public abstract class MatchAnimationBinding extends androidx.databinding.ViewDataBinding {
  public final BallAnim ballAnim;

  public final ImageView bottomIcon;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  /**
   * Not assigned by the constructor, so it is null until set.
   */
  public ZenneRexViewModel mViewModel;

  public final WebView webView;

  public MatchAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, BallAnim ballAnim, ImageView rightIcon, ImageView bottomIcon,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.ballAnim = ballAnim;
    this.rightIcon = rightIcon;
    this.bottomIcon = bottomIcon;
    this.webView = webView;
  }
}
