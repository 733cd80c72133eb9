/*
 * Wraps the text_pair layout and exposes its RelativeLayout root and two CustomFontText children.
 * All inflate overloads lead to one path that inflates detached and then calls bind. bind finds
 * both children by id and fails with the resource name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.ui.views.CustomFontText;

import res.R;

public final class TextPairBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CustomFontText firstText;

  public final CustomFontText secondText;

  public TextPairBinding(RelativeLayout rootView, CustomFontText firstText,
      CustomFontText secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and attach false, the root is inflated without parent layout params and is not
   * added to any view.
   */
  public static TextPairBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextPairBinding bind(View rootView) {
    int id;
    // If firstText is found but secondText is not, id already holds R.id.secondText, so the
    // message names that view.
    missingId: {
      id = R.id.firstText;
      CustomFontText firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      CustomFontText secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new TextPairBinding((RelativeLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
