/*
 * Abstract data-binding holder for a pinned league row. The constructor fixes the circular logo
 * and the icon, while the row model, position and click listener are public fields left null until
 * they are assigned from outside.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.list.models.livescores.LiveScorePinnedLeagueRow;

import androidx.databinding.ViewDataBinding;
import app.ui.listeners.RowClickListener;

public abstract class LiveScorePinnedLeagueRowBinding extends ViewDataBinding {
  public LiveScorePinnedLeagueRow mPinnedLeagueRow;

  public Integer mPosition;

  public RowClickListener mViewModel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CircularImageView logo;

  public LiveScorePinnedLeagueRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularImageView logo, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.icon = icon;
  }
}
