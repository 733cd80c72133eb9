/*
 * Inflates and binds a FrameLayout that contains a title text view, giving typed access to both
 * without data binding. inflate inflates without attaching, adds the view to the parent when
 * asked, and hands it to bind. bind looks up the title by id and throws an exception naming that
 * id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public final class TitledFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  public TitledFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(ResourceIdsPrimary.titledFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so container and rootView are the same object; a root of
      // another type throws ClassCastException before any lookup.
      FrameLayout container = (FrameLayout) rootView;

      id = ResourceIds.frameTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TitledFrameBinding((FrameLayout) rootView, container, titleText);
    }
    // Only the title lookup can break out of the block, so the message always names the
    // frameTitleText resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
