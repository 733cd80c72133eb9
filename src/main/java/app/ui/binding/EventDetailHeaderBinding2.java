/*
 * Abstract data-binding holder for an event detail header with an icon, title and subtitle texts,
 * and four icon buttons. The view references are fixed at construction. The bound model lives in
 * the mutable item field, which a concrete subclass supplies through setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.models.EventDetailHeaderItem;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

public abstract class EventDetailHeaderBinding2
  extends ViewDataBinding
{
  /**
   * This is not final: it holds the current header model and is the only field here that can
   * change after construction.
   */
  public EventDetailHeaderItem item;
  public final ImageView icon;
  public final CustomIconButton closeButton;
  public final CustomIconButton infoButton;
  public final CustomFontText titleText;
  public final CustomIconButton leftButton;
  public final CustomFontText subtitleText;
  public final CustomIconButton rightButton;
  
  public EventDetailHeaderBinding2(Object bindingComponent, View root, int localFieldCount, ImageView icon, CustomIconButton closeButton, CustomIconButton infoButton, CustomFontText titleText, CustomIconButton leftButton, CustomFontText subtitleText, CustomIconButton rightButton)
  {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.closeButton = closeButton;
    this.infoButton = infoButton;
    this.titleText = titleText;
    this.leftButton = leftButton;
    this.subtitleText = subtitleText;
    this.rightButton = rightButton;
  }
  
  public abstract void setItem(EventDetailHeaderItem item);
}
