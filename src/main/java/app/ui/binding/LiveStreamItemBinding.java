/*
 * Abstract data-binding base whose only state is a public HasLiveStreamRow field, null until
 * assigned, with no view fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.list.models.livescores.HasLiveStreamRow;

public abstract class LiveStreamItemBinding extends ViewDataBinding {
  public HasLiveStreamRow mLiveStreamRow;

  public LiveStreamItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
