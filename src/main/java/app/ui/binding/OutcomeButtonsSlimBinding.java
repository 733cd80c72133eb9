/*
 * Inflates and binds a layout whose LinearLayout root holds three HorizontalOutcomeButtonSlim
 * children, without the data binding machinery. inflate always inflates without attaching, adds
 * the view itself when asked, and then calls bind. bind looks up each child by id and either
 * builds the binding or throws an exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.ui.views.HorizontalOutcomeButtonSlim;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public final class OutcomeButtonsSlimBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalOutcomeButtonSlim firstButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HorizontalOutcomeButtonSlim secondButton;

  @NonNull
  public final HorizontalOutcomeButtonSlim thirdButton;

  public OutcomeButtonsSlimBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalOutcomeButtonSlim firstButton, @NonNull LinearLayout container,
      @NonNull HorizontalOutcomeButtonSlim secondButton,
      @NonNull HorizontalOutcomeButtonSlim thirdButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.container = container;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutcomeButtonsSlimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout parameters while
    // attaching separately below. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(ResourceIdsPrimary.outcomeButtonsSlim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutcomeButtonsSlimBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup being tried, so a break reaches the error path with the missing
    // view's id still set.
    missingId: {
      id = ResourceIds.outcomeFirstButton;
      HorizontalOutcomeButtonSlim firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up, so container and rootView
      // are the same object; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = ResourceIds.outcomeSecondButton;
      HorizontalOutcomeButtonSlim secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.outcomeThirdButton;
      HorizontalOutcomeButtonSlim thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      return new OutcomeButtonsSlimBinding((LinearLayout) rootView, firstButton, container,
          secondButton, thirdButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
