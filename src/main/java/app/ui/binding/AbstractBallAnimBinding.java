/*
 * Abstract data-binding base for a layout that combines a web view, a ball animation, a Lottie
 * animation view, three image views, a constraint root and an included header binding. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding,
 * then stores each view in a final field. The GameWebViewViewModel is supplied through setModel,
 * which concrete bindings must implement.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.milavo.android.ui.views.BallAnim;

import androidx.databinding.ViewDataBinding;
import app.webview.GameWebViewViewModel;

public abstract class AbstractBallAnimBinding extends ViewDataBinding {
  @NonNull
  public final ListHeaderBinding3 anim;

  @NonNull
  public final BallAnim ballAnim;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WebView webView;

  /**
   * Not assigned anywhere in this base class, so it stays null until a subclass writes it.
   */
  public GameWebViewViewModel mModel;

  public AbstractBallAnimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, BallAnim ballAnim, ListHeaderBinding3 anim, WebView webView,
      ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon,
      LottieAnimationView lottieView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.ballAnim = ballAnim;
    this.anim = anim;
    this.webView = webView;
    this.rootLayout = rootLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.lottieView = lottieView;
  }

  public abstract void setModel(@Nullable GameWebViewViewModel model);
}
