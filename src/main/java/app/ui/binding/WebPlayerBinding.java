package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.milavo.android.ui.views.EmptyStateView;
import com.google.android.exoplayer2.ui.PlayerView;

import C1.g_2;
import C1.p_2;
import app.resources3.ResourceIdsPrimary;

/**
 * Holds the empty state, WebView and ExoPlayer PlayerView of the web_player layout.
 */
public abstract class WebPlayerBinding extends p_2 {

  public WebPlayerBinding(Object object,View view,int index,EmptyStateView emptyStateView,WebView webView,PlayerView playerView){
    super(object, view, index);
    this.emptyState = emptyStateView;
    this.webView = webView;
    this.playerView = playerView;
  }

  public final EmptyStateView emptyState;

  public final WebView webView;

  public final PlayerView playerView;

  /**
   * Calls g_2.g(), then delegates with a null component.
   */
  public static WebPlayerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    g_2.g();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static WebPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if web_player produces this binding type.
    return (WebPlayerBinding) p_2.x(inflater, ResourceIdsPrimary.web_player, root, attachToRoot, component);
  }
}
