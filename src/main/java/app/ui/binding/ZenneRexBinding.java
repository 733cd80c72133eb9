/*
 * Abstract data binding holder for one icon view and a public ZenneRexTypeRow field. It stores the
 * view and leaves the row null until something outside this class assigns it.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.milavo.android.ui.views.list.models.virtual.ZenneRexTypeRow;


public abstract class ZenneRexBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;
  public ZenneRexTypeRow row;
  public ZenneRexBinding(Object component, View root, int localFieldCount,
      AppCompatImageView iconView) {
    super(component, root, localFieldCount);
    this.iconView = iconView;
  }
}
