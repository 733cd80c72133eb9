/*
 * Abstract data-binding base that holds two text views, the row's LinearLayout and a SquadListRow
 * slot. It declares no setter or binding logic of its own for mSquadRow.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.SquadListRow;

public abstract class SquadListItemBinding extends ViewDataBinding {
  public final CustomFontText firstText;

  public final CustomFontText secondText;

  public SquadListRow mSquadRow;

  public final LinearLayout rootLayout;

  public SquadListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontText firstText, CustomFontText secondText, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.rootLayout = rootLayout;
  }
}
