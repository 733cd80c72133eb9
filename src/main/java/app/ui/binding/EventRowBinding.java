/*
 * Holds direct references to the views of one event row layout: a RelativeLayout root with six
 * containers, six texts and six icons. bind() looks up each child by id and fails at once with the
 * name of the first one it cannot find. inflate() creates the layout and then passes it to bind().
 * An instance never changes after construction, and getRoot() returns the same root every time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.CustomFontText;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventRowBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ConstraintLayout firstContainer;

  public final CustomFontText firstText;

  public final ConstraintLayout secondContainer;

  public final CustomFontText secondText;

  public final ConstraintLayout thirdContainer;

  public final CustomFontText thirdText;

  public final ConstraintLayout fourthContainer;

  public final CustomFontText fourthText;

  public final ConstraintLayout fifthContainer;

  public final CustomFontText fifthText;

  public final ConstraintLayout sixthContainer;

  public final CustomFontText sixthText;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView fourthIcon;

  public final ImageView fifthIcon;

  public final ImageView sixthIcon;

  /**
   * Stores the nineteen views as given, with no lookup or check; bind() is the path that ensures
   * none of them is null.
   */
  public EventRowBinding(RelativeLayout rootView,
      ConstraintLayout firstContainer, CustomFontText firstText,
      ConstraintLayout secondContainer, CustomFontText secondText,
      ConstraintLayout thirdContainer, CustomFontText thirdText,
      ConstraintLayout fourthContainer, CustomFontText fourthText,
      ConstraintLayout fifthContainer, CustomFontText fifthText,
      ConstraintLayout sixthContainer, CustomFontText sixthText,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      ImageView fourthIcon, ImageView fifthIcon, ImageView sixthIcon) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.firstText = firstText;
    this.secondContainer = secondContainer;
    this.secondText = secondText;
    this.thirdContainer = thirdContainer;
    this.thirdText = thirdText;
    this.fourthContainer = fourthContainer;
    this.fourthText = fourthText;
    this.fifthContainer = fifthContainer;
    this.fifthText = fifthText;
    this.sixthContainer = sixthContainer;
    this.sixthText = sixthText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToRoot false and added by hand only when attachToParent is
   * true, so a non-null parent still supplies the layout parameters. A null parent with
   * attachToParent true fails at addView with NullPointerException.
   */
  public static EventRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.eventRowLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eighteen child ids in a fixed order: containers and texts pair by pair, then the
   * six icons. The binding is built only if all of them are found. rootView itself must be a
   * RelativeLayout, or the final cast throws ClassCastException.
   */
  public static EventRowBinding bind(View rootView) {
    // id is declared outside the labelled block and updated before each lookup, so after a break
    // it still holds the id of the missing view.
    int id;
    // Apart from the return, the only way out of this block is a break, and a break always means a
    // lookup returned null.
    missingId: {
      id = ResourceIds.firstContainer;
      ConstraintLayout firstContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ResourceIds.firstText;
      CustomFontText firstText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.secondContainer;
      ConstraintLayout secondContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ResourceIds.secondText;
      CustomFontText secondText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.thirdContainer;
      ConstraintLayout thirdContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = ResourceIds.thirdText;
      CustomFontText thirdText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ResourceIds.fourthContainer;
      ConstraintLayout fourthContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthContainer == null) {
        break missingId;
      }

      id = ResourceIds.fourthText;
      CustomFontText fourthText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ResourceIds.fifthContainer;
      ConstraintLayout fifthContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifthContainer == null) {
        break missingId;
      }

      id = ResourceIds.fifthText;
      CustomFontText fifthText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ResourceIds.sixthContainer;
      ConstraintLayout sixthContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sixthContainer == null) {
        break missingId;
      }

      id = ResourceIds.sixthText;
      CustomFontText sixthText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = ResourceIds.firstIcon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ResourceIds.secondIcon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.thirdIcon;
      ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ResourceIds.fourthIcon;
      ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = ResourceIds.fifthIcon;
      ImageView fifthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = ResourceIds.sixthIcon;
      ImageView sixthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every argument is non-null.
      return new EventRowBinding((RelativeLayout) rootView, firstContainer, firstText,
          secondContainer, secondText, thirdContainer, thirdText, fourthContainer, fourthText,
          fifthContainer, fifthText, sixthContainer, sixthText, firstIcon, secondIcon, thirdIcon,
          fourthIcon, fifthIcon, sixthIcon);
    }
    // Worked case: if every view up to secondText is present but thirdContainer is missing, the
    // break happens with id equal to ResourceIds.thirdContainer. Its resource name then goes into
    // the message, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
