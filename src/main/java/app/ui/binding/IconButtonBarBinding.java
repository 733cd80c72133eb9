/*
 * View binding for a bar with two icon buttons and a text label in a linear-layout root. inflate
 * builds the view tree and hands it to bind, which looks up each required child by id in a fixed
 * order and throws, naming the first missing id, if any is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

public final class IconButtonBarBinding implements ViewBinding {
  public final CustomIconButton button1;

  public final CustomIconButton button2;

  public final LinearLayout container;

  public final LinearLayout rootView;

  public final CustomFontText text;

  public IconButtonBarBinding(LinearLayout rootView, CustomIconButton button1,
      CustomIconButton button2, LinearLayout container,
      CustomFontText text) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.container = container;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IconButtonBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(ResourceIdsPrimary.icon_button_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconButtonBarBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view; if
    // second_button and bar_text are both absent, only second_button is reported.
    missingId: {
      id = ResourceIds.first_button;
      CustomIconButton button1 = (CustomIconButton) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ResourceIds.second_button;
      CustomIconButton button2 = (CustomIconButton) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // The root itself serves as the container, so rootView and container hold the same view; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = ResourceIds.bar_text;
      CustomFontText text = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new IconButtonBarBinding(container, button1, button2, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
