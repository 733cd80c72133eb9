/*
 * Abstract base binding for a form layout with a title, input field, card, two lists, an empty
 * state and a footer, each exposed as a final field. The static inflate methods create the layout
 * identified by LayoutIds.formFields and return its binding typed as this class. Concrete
 * subclasses supply the binding logic.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.resources3.LayoutIds;

public abstract class FormFieldsBinding extends ViewDataBinding {

   public final AppCompatButton actionButton;
   public final MaterialCardView cardView;
   public final FrameLayout contentFrame;
   public final LinearLayout contentLayout;
   public final EmptyStateView emptyStateView;
   public final LinearLayout footerLayout;
   public final ImageView iconImage;
   public final TextInputEditText inputField;
   public final ImageView logoImage;
   public final RecyclerView listView;
   public final LinearLayout rootLayout;
   public final RecyclerView secondListView;
   public final NestedScrollView scrollView;
   public final TextView textViewDescription;
   public final TextView textViewUser;
   public final CustomFontText titleText;


   /**
    * Stores each view in the order the subclass passes them. There are no null checks, so a null
    * argument is kept as is.
    */
   public FormFieldsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, CustomFontText titleText, AppCompatButton actionButton, ImageView iconImage, MaterialCardView cardView, TextInputEditText inputField, EmptyStateView emptyStateView, FrameLayout contentFrame, LinearLayout footerLayout, ImageView logoImage, LinearLayout contentLayout, RecyclerView listView, RecyclerView secondListView, NestedScrollView scrollView, TextView textViewDescription, TextView textViewUser) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.actionButton = actionButton;
      this.iconImage = iconImage;
      this.cardView = cardView;
      this.inputField = inputField;
      this.emptyStateView = emptyStateView;
      this.contentFrame = contentFrame;
      this.footerLayout = footerLayout;
      this.logoImage = logoImage;
      this.contentLayout = contentLayout;
      this.listView = listView;
      this.secondListView = secondListView;
      this.scrollView = scrollView;
      this.textViewDescription = textViewDescription;
      this.textViewUser = textViewUser;
   }

   public static FormFieldsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The returned default component is not used; the inflation below always receives a null
      // binding component.
      DataBindingUtil.getDefaultComponent();
      return inflateInternal(inflater, parent, attachToParent, null);
   }

   /**
    * Overload of the inherited five-argument inflateInternal that fixes the layout id.
    */
   public static FormFieldsBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // The cast throws ClassCastException if the layout's generated binding is of another type.
      // When attachToParent is true, the inflated root is added to parent.
      return (FormFieldsBinding)inflateInternal(inflater, LayoutIds.formFields, parent, attachToParent, bindingComponent);
   }
}
