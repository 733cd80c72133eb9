/*
 * Abstract data binding for a live or upcoming event row. It holds the container, content layout
 * and title text views, and exposes row, position and handler fields.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.LiveUpcomingEventsRow;

import app.ui.listeners.RowClickListener;

public abstract class LiveEventRowBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final RelativeLayout contentLayout;

  public final CustomFontText titleText;

  /**
   * The row, position and handler fields have no setters here, so they stay null until a subclass
   * assigns them.
   */
  public LiveUpcomingEventsRow mRow;

  public Integer mPosition;

  public RowClickListener mHandler;

  public LiveEventRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RelativeLayout contentLayout, CustomFontText titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }
}
