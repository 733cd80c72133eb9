/*
 * Abstract binding base for a quick-change event row: it holds the row's root ConstraintLayout,
 * left and right LinearLayout containers and a label, plus an mQuickChangeRow model slot. The view
 * fields are final and set only in the constructor; the model slot is left for subclasses to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.QuickChangeEventRow;

import androidx.databinding.ViewDataBinding;

public abstract class QuickChangeRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final CustomFontText label;

  public QuickChangeEventRow mQuickChangeRow;

  public QuickChangeRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, LinearLayout leftContainer, LinearLayout rightContainer,
      CustomFontText label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.label = label;
  }
}
