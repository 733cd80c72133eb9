/*
 * Abstract data-binding base for a live-stream detail screen with a custom action bar, a
 * scoreboard, a media PlayerView, two WebViews and an overlay with text. A concrete binding passes
 * in the views and implements setViewModel() for a LiveStreamDetailViewModel.
 */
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

public abstract class PlayerScoreboardBinding extends ViewDataBinding {
  public final CustomActionBarView actionBar;
  
  public final CustomScoreboardView scoreboard;
  
  public final PlayerView playerView;
  
  public final RelativeLayout playerLayout;
  
  public final WebView webView;
  
  public final WebView secondWebView;
  
  public final RelativeLayout overlayLayout;
  
  public final CustomFontText overlayText;
  
  /**
   * Public and not final. The concrete setViewModel() is what fills it.
   */
  public LiveStreamDetailViewModel mViewModel;
  
  /**
   * Views are stored in argument order, with the two WebViews passed as webView and then
   * secondWebView.
   */
  public PlayerScoreboardBinding(Object bindingComponent, View root, int localFieldCount, CustomActionBarView actionBar, CustomScoreboardView scoreboard, PlayerView playerView, RelativeLayout playerLayout, WebView webView, WebView secondWebView, RelativeLayout overlayLayout, CustomFontText overlayText) {
    super(bindingComponent, root, localFieldCount);
    this.actionBar = actionBar;
    this.scoreboard = scoreboard;
    this.playerView = playerView;
    this.playerLayout = playerLayout;
    this.webView = webView;
    this.secondWebView = secondWebView;
    this.overlayLayout = overlayLayout;
    this.overlayText = overlayText;
  }
  
  /**
   * Each concrete binding decides how the view model is stored and which views it marks for
   * rebinding.
   */
  public abstract void setViewModel(LiveStreamDetailViewModel viewModel);
}
