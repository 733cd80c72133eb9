/*
 * Abstract data binding for a standings row holding a logo image, a container and a team name
 * text, plus the standing row model and its position.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.StandingRow;

public abstract class StandingRowBinding2 extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageView logoImage;

  public final CustomFontText teamNameText;

  /**
   * No setter exists in this class, so the row and position stay null until a subclass assigns
   * them.
   */
  public StandingRow mRow;

  public Integer mPosition;

  public StandingRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, LinearLayout container, CustomFontText teamNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.container = container;
    this.teamNameText = teamNameText;
  }
}
