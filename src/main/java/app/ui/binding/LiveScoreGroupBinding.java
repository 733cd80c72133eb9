/*
 * Holds the icon ImageView of a live-score favourite group row, plus two mutable public fields for
 * the LiveScoreFavouriteGroupRow and its row index, which no method here reads or sets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.milavo.android.ui.views.list.models.livescores.LiveScoreFavouriteGroupRow;

import androidx.databinding.ViewDataBinding;

public abstract class LiveScoreGroupBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  public LiveScoreFavouriteGroupRow groupRow;

  public Integer rowIndex;

  public LiveScoreGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }
}
