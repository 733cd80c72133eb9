/*
 * Holds a HorizontalOutcomeButton view and a mutable public OutcomeBtnData field; the constructor
 * forwards the binding component, root and local field count to ViewDataBinding and stores the
 * button.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.milavo.android.models.OutcomeBtnData;
import com.milavo.android.ui.views.HorizontalOutcomeButton;

import androidx.databinding.ViewDataBinding;

public abstract class OutcomeButtonBinding extends ViewDataBinding {

  public OutcomeBtnData outcomeData;

  @NonNull
  public final HorizontalOutcomeButton outcomeButton;

  public OutcomeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalOutcomeButton outcomeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outcomeButton = outcomeButton;
  }
}
