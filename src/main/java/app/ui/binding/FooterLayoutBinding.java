/*
 * Binds the footer layout without data binding. inflate or bind looks up six required child views
 * of a RelativeLayout root by id and wraps them, with the root, in a holder of final fields whose
 * getRoot returns that root. The first id not found stops the lookup and raises an exception
 * naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavo.android.ui.views.CustomFontText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.IdResources;
import app.resources3.LayoutIds;

public final class FooterLayoutBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final CustomFontText firstText;

  @NonNull
  public final CustomFontText secondText;

  @NonNull
  public final CustomFontText thirdText;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final RelativeLayout footerLayout;

  public FooterLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View dividerTop,
      @NonNull CustomFontText firstText, @NonNull CustomFontText secondText,
      @NonNull CustomFontText thirdText, @NonNull View dividerBottom,
      @NonNull RelativeLayout footerLayout) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.dividerBottom = dividerBottom;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, then adds it
    // to parent when asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break, id still holds the one that was
    // missing and the exception can name it.
    missingId: {
      id = IdResources.div_1;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = IdResources.footer_first_text;
      CustomFontText firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = IdResources.footer_second_text;
      CustomFontText secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = IdResources.footer_third_text;
      CustomFontText thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = IdResources.div_2;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = IdResources.rel_footer;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FooterLayoutBinding((RelativeLayout) rootView, dividerTop, firstText, secondText,
          thirdText, dividerBottom, footerLayout);
    }
    // getResourceName gives the full resource name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
