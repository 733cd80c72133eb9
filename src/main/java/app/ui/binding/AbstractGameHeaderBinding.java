/*
 * Abstract data-binding base for a game header that combines a ball animation, a header view, an
 * icon and a web view. The constructor forwards the binding component, root and local field count
 * to ViewDataBinding, then keeps each view in a final field for callers and subclasses to use.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.milavo.android.ui.views.BallAnim;
import com.milavo.android.ui.views.MGameHeaderView;

import androidx.databinding.ViewDataBinding;
import app.zennerex.ZenneRexViewModel;

/**
 * Base for a game header binding. It keeps a ZenneRexViewModel in mItem and declares no
 * abstract setter for it.
 */
public abstract class AbstractGameHeaderBinding extends ViewDataBinding {
  @NonNull
  public final BallAnim ballAnim;

  @NonNull
  public final MGameHeaderView headerView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final WebView webView;

  public ZenneRexViewModel mItem;

  public AbstractGameHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BallAnim ballAnim, MGameHeaderView headerView, ImageView icon, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ballAnim = ballAnim;
    this.headerView = headerView;
    this.icon = icon;
    this.webView = webView;
  }
}
