/*
 * Abstract binding for the details_screen layout. It holds final references to its containers,
 * card, spinner, input field, two buttons, recycler view, title and six labels, plus a
 * KenoViewModel that subclasses must accept through setModel(). inflate() and inflateInternal()
 * create the concrete binding from the layout resource. The constructor only stores the views it
 * is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.keno2.KenoViewModel;
import app.resources3.ResourceIdsPrimary;

public abstract class DetailsScreenBinding extends ViewDataBinding {
  public final RelativeLayout contentContainer;

  public final MaterialCardView card;

  public final Spinner spinner;

  public final TextInputEditText inputField;

  public final MisliButton leftButton;

  public final MisliButton rightButton;

  public final RecyclerView recyclerView;

  public final CustomFontText titleText;

  public final TextInputLayout inputLayout;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final LinearLayout footerLayout;

  public final ConstraintLayout bottomContainer;

  public final ConstraintLayout topContainer;


  /**
   * Holds the model for this binding. This class declares setModel() abstract and never assigns
   * the field itself.
   */
  public KenoViewModel model;

  /**
   * The parameter order differs from the field order. A subclass must pass each view in this
   * parameter order, because same-typed views such as the six labels or the two buttons would swap
   * without any error.
   */
  public DetailsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              MisliButton leftButton, MisliButton rightButton, CustomFontText titleText,
                              TextInputEditText inputField, TextInputLayout inputLayout,
                              RelativeLayout contentContainer, ConstraintLayout topContainer, ConstraintLayout bottomContainer,
                              MaterialCardView card, RecyclerView recyclerView,
                              LinearLayout footerLayout, Spinner spinner, TextView labelOne, TextView labelTwo, TextView labelThree,
                              TextView labelFour, TextView labelFive, TextView labelSix) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.contentContainer = contentContainer;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.card = card;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.spinner = spinner;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  public abstract void setModel(KenoViewModel model);
  /**
   * Inflates details_screen with no binding component and forwards attachToRoot unchanged.
   */
  public static DetailsScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    DataBindingUtil.getDefaultComponent();
    return inflateInternal(inflater, root, attachToRoot, null);
  }

  public static DetailsScreenBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
  {
    // Looks up the layout by its resource id and casts the result. A ClassCastException follows if
    // the binding created for that layout is not a DetailsScreenBinding.
    return (DetailsScreenBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.details_screen, root, attachToRoot, component);
  }
}
