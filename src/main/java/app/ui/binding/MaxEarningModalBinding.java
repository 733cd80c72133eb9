/*
 * View binding for a modal whose root is a ConstraintLayout, holding twenty-eight final view
 * references. inflate builds the view tree without attaching it, adds it to parent when asked, and
 * hands the root to bind. bind looks up each required child by id in a fixed order. At the first
 * child it cannot find, it throws a NullPointerException naming that id's resource. Only when
 * every lookup succeeds does it call the constructor. No state is kept beyond the references, and
 * nothing is observed or rebound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.MaxEarningModalView;
import com.milavo.android.ui.views.MisliButton;

import app.resources3.IdResources;
import app.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaxEarningModalBinding implements ViewBinding {
  /**
   * Each field is set once by the constructor, which bind calls only after every lookup succeeds,
   * so none of them is null after bind.
   */
  @NonNull
  public final MisliButton primaryButton;

  @NonNull
  public final MisliButton secondaryButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * bind fills this with the root view itself, so it is the same object as root rather than a
   * looked-up child.
   */
  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final MaxEarningModalView maxEarningModal;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final LinearLayout rowsLayout;

  @NonNull
  public final AppCompatTextView feeText;

  /**
   * Parameters are ordered differently from the fields. rowsLayout and priceLayout come right
   * after footerLayout, and summaryLayout sits between optionsList and amountText, so bind must
   * pass its arguments in exactly this order.
   */
  public MaxEarningModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MisliButton primaryButton, @NonNull MisliButton secondaryButton,
      @NonNull LinearLayout headerLayout, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull View dividerThree, @NonNull RelativeLayout toolbarLayout,
      @NonNull ImageView closeIcon, @NonNull RelativeLayout contentLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull LinearLayout rowsLayout, @NonNull LinearLayout priceLayout,
      @NonNull ConstraintLayout emptyLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull AppCompatTextView titleText, @NonNull RecyclerView itemsList,
      @NonNull RecyclerView optionsList, @NonNull ConstraintLayout summaryLayout,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView subtitleText, @NonNull MaxEarningModalView maxEarningModal,
      @NonNull AppCompatTextView feeText, @NonNull AppCompatTextView totalText,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView balanceText) {
    this.root = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.headerLayout = headerLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.toolbarLayout = toolbarLayout;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
    this.rowsLayout = rowsLayout;
    this.priceLayout = priceLayout;
    this.emptyLayout = emptyLayout;
    this.mainLayout = mainLayout;
    this.titleText = titleText;
    this.itemsList = itemsList;
    this.optionsList = optionsList;
    this.summaryLayout = summaryLayout;
    this.amountText = amountText;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.maxEarningModal = maxEarningModal;
    this.feeText = feeText;
    this.totalText = totalText;
    this.hintText = hintText;
    this.balanceText = balanceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which satisfies ViewBinding.
    return root;
  }

  @NonNull
  public static MaxEarningModalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding the view; the add is done by hand below, and parent is dereferenced there
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.maxEarningModal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any required child, so a broken layout fails here rather
    // than leaving a null field to be found later.
    return bind(root);
  }

  @NonNull
  public static MaxEarningModalBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and lands on
    // the throw below; the block completes only by returning.
    missingId: {
      id = IdResources.primaryButton;
      // findChildViewById returns null when no view has the id; a view that exists with another
      // type throws ClassCastException at this assignment instead of reaching the missing-view
      // error.
      MisliButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both secondaryButton and titleText were
      // missing, the error would name secondaryButton, because it is checked first.
      id = IdResources.secondaryButton;
      MisliButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = IdResources.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = IdResources.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = IdResources.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = IdResources.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = IdResources.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = IdResources.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = IdResources.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdResources.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = IdResources.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = IdResources.rowsLayout;
      LinearLayout rowsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowsLayout == null) {
        break missingId;
      }

      id = IdResources.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = IdResources.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = IdResources.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = IdResources.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdResources.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = IdResources.optionsList;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, and a root that is not a
      // ConstraintLayout throws ClassCastException; this same object is later passed as
      // summaryLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = IdResources.amountText;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = IdResources.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = IdResources.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdResources.maxEarningModal;
      MaxEarningModalView maxEarningModal = ViewBindings.findChildViewById(rootView, id);
      if (maxEarningModal == null) {
        break missingId;
      }

      id = IdResources.feeText;
      AppCompatTextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = IdResources.totalText;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = IdResources.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = IdResources.balanceText;
      AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      // The root goes in twice: once cast again as rootView, and once as the local root in the
      // summaryLayout position.
      return new MaxEarningModalBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, headerLayout, dividerOne, dividerTwo, dividerThree, toolbarLayout,
          closeIcon, contentLayout, bottomLayout, footerLayout, rowsLayout, priceLayout, emptyLayout,
          mainLayout, titleText, itemsList, optionsList, root, amountText, descriptionText,
          subtitleText, maxEarningModal, feeText, totalText, hintText, balanceText);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is this fixed prefix followed by that resource name, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
