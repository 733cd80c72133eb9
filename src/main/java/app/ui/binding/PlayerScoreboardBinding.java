package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import com.milavo.android.ui.scenes.livestreams.detail.LiveStreamDetailViewModel;
import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomScoreboardView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Abstract holder for a screen with a scoreboard, a video player, two web views and a text
 * overlay.
 */
public abstract class PlayerScoreboardBinding extends ViewDataBinding {
  public final CustomActionBarView actionBar;
  
  public final CustomScoreboardView scoreboard;
  
  public final PlayerView playerView;
  
  public final RelativeLayout playerLayout;
  
  public final WebView webView;
  
  public final WebView secondWebView;
  
  public final RelativeLayout overlayLayout;
  
  public final CustomFontText overlayText;
  
  public LiveStreamDetailViewModel mViewModel;
  
  /**
   * The parameters are in field declaration order. The first WebView goes to webView and the
   * second to secondWebView.
   */
  public PlayerScoreboardBinding(Object paramObject, View paramView, int paramInt, CustomActionBarView paramCustomActionBarView, CustomScoreboardView paramCustomScoreboardView, PlayerView paramPlayerView, RelativeLayout paramRelativeLayout1, WebView paramWebView1, WebView paramWebView2, RelativeLayout paramRelativeLayout2, CustomFontText paramCustomFontText) {
    super(paramObject, paramView, paramInt);
    this.actionBar = paramCustomActionBarView;
    this.scoreboard = paramCustomScoreboardView;
    this.playerView = paramPlayerView;
    this.playerLayout = paramRelativeLayout1;
    this.webView = paramWebView1;
    this.secondWebView = paramWebView2;
    this.overlayLayout = paramRelativeLayout2;
    this.overlayText = paramCustomFontText;
  }
  
  /**
   * Only a subclass decides how the model reaches mViewModel.
   */
  public abstract void setViewModel(LiveStreamDetailViewModel paramScoreboardViewModel);
}
