/*
 * Abstract data-binding holder for a market group row. The constructor fixes the container,
 * divider, icon and title views, while the row model, its position and the click listener sit in
 * public fields that the constructor never sets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.eventdetail.EventDetailMarketGroupRow;

import androidx.databinding.ViewDataBinding;
import app.ui.listeners.RowClickListener;

public abstract class EventDetailMarketGroupRowBinding extends ViewDataBinding {
  /**
   * Stays null until it is assigned from outside, as do mPosition and mViewModel below.
   */
  public EventDetailMarketGroupRow mMarketGroupRow;

  public Integer mPosition;

  public RowClickListener mViewModel;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomFontText titleText;

  public EventDetailMarketGroupRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, View divider, CustomFontText titleText,
      RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.divider = divider;
    this.titleText = titleText;
    this.container = container;
  }
}
