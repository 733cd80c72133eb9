/*
 * Holds final references to a scoreboard item's views, two web views among them, and the bound
 * ScoreboardViewItem in mItem. setItem is abstract, so the concrete binding stores the item and
 * maps it onto these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.models.ScoreboardViewItem;
import com.milavo.android.ui.views.CustomScoreboardView;
import com.milavo.android.ui.views.UnScrollableWebView;

public abstract class ScoreboardItemBinding extends ViewDataBinding {
    public ScoreboardViewItem mItem;
    @NonNull
    public final ImageView scoreboardImage;
    @NonNull
    public final FrameLayout scoreboardContainer;
    @NonNull
    public final ImageView scoreboardLogo;
    @NonNull
    public final UnScrollableWebView scoreboardWebView;
    @NonNull
    public final UnScrollableWebView scoreboardDetailWebView;
    @NonNull
    public final CustomScoreboardView scoreboardView;
    /**
     * Only stores the views; the first three arguments go to ViewDataBinding, with
     * _localFieldCount sizing its table of observed fields.
     */
    public ScoreboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView scoreboardImage, FrameLayout scoreboardContainer, ImageView scoreboardLogo,
        UnScrollableWebView scoreboardWebView, UnScrollableWebView scoreboardDetailWebView,
        CustomScoreboardView scoreboardView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.scoreboardImage = scoreboardImage;
      this.scoreboardContainer = scoreboardContainer;
      this.scoreboardLogo = scoreboardLogo;
      this.scoreboardWebView = scoreboardWebView;
      this.scoreboardDetailWebView = scoreboardDetailWebView;
      this.scoreboardView = scoreboardView;
  }
    /**
     * Implemented by the concrete binding for this layout.
     */
    public abstract void setItem(@Nullable ScoreboardViewItem item);
}
