/*
 * Abstract data-binding base for an event detail header that shows a flag icon, an icon, a share
 * button and a title. The constructor forwards the binding component, root and local field count
 * to ViewDataBinding and stores each view in a final field. Concrete bindings must implement
 * setHeaderItem to receive the EventDetailHeaderItem kept in mHeaderItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavo.android.models.EventDetailHeaderItem;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEventDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomIconButton shareButton;

  @NonNull
  public final CustomFontText title;

  public EventDetailHeaderItem mHeaderItem;

  public AbstractEventDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView flagIcon, ImageView icon, CustomIconButton shareButton,
      CustomFontText title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagIcon = flagIcon;
    this.icon = icon;
    this.shareButton = shareButton;
    this.title = title;
  }

  public abstract void setHeaderItem(@Nullable EventDetailHeaderItem headerItem);
}
