/*
 * Holds the views of a list screen: an icon, a title, a RecyclerView and two ConstraintLayouts.
 * The three-argument inflate delegates to the four-argument one. That method asks
 * ViewDataBinding.inflateInternal for the binding of layout ResourceIdsPrimary.y3 and casts it to
 * this type.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIdsPrimary;

public abstract class RecyclerListBinding7 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatTextView titleText;

  public RecyclerListBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, ConstraintLayout contentLayout, RecyclerView recyclerView,
      ConstraintLayout emptyLayout, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static RecyclerListBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched, but a null component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RecyclerListBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding class registered for that layout. The cast fails with
    // ClassCastException if that class is not a subclass of this one.
    return (RecyclerListBinding7) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.y3, root, attachToRoot, bindingComponent);
  }

}
