/*
 * Binding base with no view fields; it only carries a JustViewRow in the mutable public field row.
 */
package app.ui.binding;

import android.view.View;

import com.milavo.android.ui.views.list.models.JustViewRow;

import androidx.databinding.ViewDataBinding;

public abstract class JustViewBinding extends ViewDataBinding {

  public JustViewRow row;

  public JustViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
