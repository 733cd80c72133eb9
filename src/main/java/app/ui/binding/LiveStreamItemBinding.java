package app.ui.binding;

import android.view.View;

import C1.p_2;

import com.milavo.android.ui.views.list.models.livescores.HasLiveStreamRow;

/**
 * Abstract binding with no view fields. mLiveStreamRow is public, mutable, and null until
 * assigned.
 */
public abstract class LiveStreamItemBinding extends p_2 {
  public HasLiveStreamRow mLiveStreamRow;

  public LiveStreamItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
