/*
 * Holds final references to a match header's views and one bound variable, the web view model in
 * mData. setData is abstract, so the concrete binding decides how the model reaches these views;
 * this class only stores what its constructor receives.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.milavo.android.ui.views.BallAnim;
import com.milavo.android.ui.views.MGameHeaderView;

import app.webview.GameWebViewViewModel;

public abstract class MatchHeaderBinding extends ViewDataBinding {
    public GameWebViewViewModel mData;
    @NonNull
    public final BallAnim ballAnimation;
    /**
     * This field is an included layout's binding rather than a view; its own fields give access to
     * the views inside that layout.
     */
    @NonNull
    public final ListHeaderBinding3 scoreboardHeader;
    @NonNull
    public final MGameHeaderView gameHeader;
    @NonNull
    public final WebView headerWebView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final LottieAnimationView headerLottie;
    /**
     * Stores each view as given; the three leading arguments configure the ViewDataBinding base.
     */
    public MatchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BallAnim ballAnimation, ListHeaderBinding3 scoreboardHeader, MGameHeaderView gameHeader,
        WebView headerWebView, ConstraintLayout headerLayout, ImageView headerImage,
        LottieAnimationView headerLottie) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ballAnimation = ballAnimation;
      this.scoreboardHeader = scoreboardHeader;
      this.gameHeader = gameHeader;
      this.headerWebView = headerWebView;
      this.headerLayout = headerLayout;
      this.headerImage = headerImage;
      this.headerLottie = headerLottie;
  }
    public abstract void setData(@Nullable GameWebViewViewModel data);

}
