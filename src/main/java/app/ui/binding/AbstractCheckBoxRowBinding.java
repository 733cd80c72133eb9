/*
 * Abstract data-binding base for a row made of a check box, a button, a label and an icon. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * keeps each view in a final field. The row's item is a CancelWarningDialog held in mItem, which
 * no method here assigns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.ui.views.MisliButton;

import androidx.databinding.ViewDataBinding;
import app.dialog.CancelWarningDialog;

public abstract class AbstractCheckBoxRowBinding extends ViewDataBinding {
  @NonNull
  public final MisliButton button;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView label;

  public CancelWarningDialog mItem;

  public AbstractCheckBoxRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, MisliButton button, AppCompatTextView label, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.button = button;
    this.label = label;
    this.icon = icon;
  }
}
