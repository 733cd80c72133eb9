/*
 * Declares the views of a profile header, a container, an icon, a count text and a RecyclerView,
 * with static inflate helpers. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding and keeps each view in a final field. Both inflate
 * overloads reach ViewDataBinding.inflateInternal with the profile header layout id, whose result
 * is cast to this type for the caller.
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

import app.resources3.LayoutIds;

/**
 * Binding class for {@code LayoutIds.profile_header}.
 */
public abstract class ProfileHeaderBinding2 extends ViewDataBinding {

  public final ConstraintLayout container;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView countText;

  public final RecyclerView recyclerView;

  public ProfileHeaderBinding2(Object bindingComponent, View rootView, int localFieldCount,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView countText) {
    // Views arrive in the order icon, container, list, count, which differs from the field order,
    // so subclasses must match it.
    super(bindingComponent, rootView, localFieldCount);
    this.iconImage = iconImage;
    this.container = container;
    this.recyclerView = recyclerView;
    this.countText = countText;
  }

  @NonNull
  public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // This overload runs DataBindingUtil.getDefaultComponent() first; the four-argument overload skips it.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToParent, null);
  }

  @NonNull
  public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    // A null bindingComponent is passed on unchanged; the three-argument overload supplies exactly
    // that null.
    return (ProfileHeaderBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.profile_header, root, attachToParent, bindingComponent);
  }
}
