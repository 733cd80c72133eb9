/*
 * Holds typed references to the views of the card_item layout: a CardView root with nine required
 * children. inflate builds the view tree through a LayoutInflater and passes it to bind. bind
 * looks up each child by id and either returns a complete binding or throws, naming the first id
 * it could not find. Callers reach the card through getRoot and each child through the final
 * public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

import com.milavo.android.ui.views.MisliButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final LinearLayoutCompat tabsLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MisliButton actionButton;

  public CardItemBinding(@NonNull CardView rootCard, @NonNull LinearLayoutCompat tabsLayout,
      @NonNull TextView titleText, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView subtitleText,
      @NonNull TextView valueText, @NonNull ImageView badgeImage, @NonNull View dividerView,
      @NonNull MisliButton actionButton) {
    this.rootCard = rootCard;
    this.tabsLayout = tabsLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.badgeImage = badgeImage;
    this.dividerView = dividerView;
    this.actionButton = actionButton;
  }

  /**
   * Returns the CardView that bind cast and stored, typed as CardView so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  /**
   * Inflates with attach false and adds the view afterwards, so parent can still supply layout
   * params during inflation. parent is only dereferenced when attachToParent is true, so it must
   * be non-null in that case.
   */
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order inside the labeled block, and an absent one breaks out
   * with id still holding that child's id. For example, if card_tabs and card_title are found but
   * card_icon is not, the message ends with the resource name of card_icon and no later id is
   * checked. A child of the wrong type fails its cast with a ClassCastException, and so does a
   * root that is not a CardView.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = IdResources.card_tabs;
      LinearLayoutCompat tabsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = IdResources.card_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdResources.card_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = IdResources.card_content;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdResources.card_subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdResources.card_value;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = IdResources.card_badge;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = IdResources.card_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = IdResources.card_action_button;
      MisliButton actionButton = (MisliButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new CardItemBinding((CardView) rootView, tabsLayout, titleText, iconImage,
          contentLayout, subtitleText, valueText, badgeImage, dividerView, actionButton);
    }
    // Runs only when the block was left through a break, and turns the numeric id into its
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
