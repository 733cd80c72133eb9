/*
 * Binds a button panel layout to typed fields, with a RelativeLayout root and six child views
 * looked up by id. inflate builds the layout without attaching it and adds it to the parent only
 * when asked. It then passes the root to bind, which looks up each child in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. All seven references are final and are set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding implements ViewBinding {
  public final RelativeLayout root;

  public final MisliButton positiveButton;

  public final CustomFontText titleText;

  public final MisliButton negativeButton;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final CustomFontText messageText;

  public ButtonPanelBinding(RelativeLayout root, MisliButton positiveButton,
      CustomFontText titleText, MisliButton negativeButton,
      ImageView leftIcon, ImageView rightIcon,
      CustomFontText messageText) {
    this.root = root;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
    this.negativeButton = negativeButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.messageText = messageText;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the parent is never dereferenced on this path.
   */
  public static ButtonPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than the
    // parent, which is the view bind needs to cast to RelativeLayout. attachToParent true requires
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(ResourceIdsPrimary.button_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonPanelBinding bind(View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    // For example, if the title is missing, id is panel_title when the block exits and the message
    // names that resource.
    int id;
    missingId: {
      id = ResourceIds.panel_positive_button;
      MisliButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ResourceIds.panel_title;
      CustomFontText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.panel_negative_button;
      MisliButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = ResourceIds.panel_left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds.panel_right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds.panel_message;
      CustomFontText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ButtonPanelBinding((RelativeLayout) rootView, positiveButton, titleText,
          negativeButton, leftIcon, rightIcon, messageText);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
