/*
 * Stores ten views of a screen layout, from an action bar and empty state view to a recycler and a
 * web view, together with a nullable ScreenViewModel field. The constructor only assigns the views
 * it receives. The class declares no inflate, setter or bind logic.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomActionBarViewV5;
import com.milavo.android.ui.views.EmptyStateView;

import app.screen.ScreenViewModel;

public abstract class ScreenBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBarViewV5 actionBar;
  @NonNull
  public final EmptyStateView emptyState;
  @NonNull
  public final LinearLayout listLayout;
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final AppCompatTextView subtitleText;
  @NonNull
  public final AppCompatTextView footerText;
  @NonNull
  public final AppCompatTextView priceText;
  @NonNull
  public final WebView webView;
  /**
   * Public and never assigned here, so it stays null until code outside this class sets it.
   */
  @Nullable
  public ScreenViewModel mViewModel;
  /**
   * After localFieldCount, the views arrive in field order, from actionBar to webView.
   */
  public ScreenBinding(Object component, View root, int localFieldCount, CustomActionBarViewV5 actionBar,
      EmptyStateView emptyState, LinearLayout listLayout, RecyclerView recycler,
      RelativeLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView footerText, AppCompatTextView priceText, WebView webView) {
    super(component, root, localFieldCount);
    this.actionBar = actionBar;
    this.emptyState = emptyState;
    this.listLayout = listLayout;
    this.recycler = recycler;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.priceText = priceText;
    this.webView = webView;
  }
}
