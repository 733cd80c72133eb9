/*
 * Holds the views of a collapsing-header layout: an app bar with a collapsing toolbar and header
 * image, a content frame, a body layout with a RecyclerView, and a nested HeaderButtonsBinding for
 * an included layout. The two inflate methods are the entry points. The shorter one supplies
 * DataBindingUtil's default component. The longer one asks ViewDataBinding to inflate the
 * collapsing_header layout and returns the binding created for it, cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources3.LayoutIds;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ShapeableImageView headerImage;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * This field is a binding of its own rather than a view, so the included layout's views are
   * reached through its fields.
   */
  @NonNull
  public final HeaderButtonsBinding headerModel;

  @NonNull
  public final RecyclerView recyclerView;

  public CollapsingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      FrameLayout contentFrame, ShapeableImageView headerImage, LinearLayout bodyLayout,
      RelativeLayout headerLayout, HeaderButtonsBinding headerModel, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.headerImage = headerImage;
    this.bodyLayout = bodyLayout;
    this.headerLayout = headerLayout;
    this.headerModel = headerModel;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the cast relies on the binding
    // registered for this layout being a subclass of this type.
    return ((CollapsingHeaderBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, LayoutIds.collapsing_header, root, attachToRoot, component));
  }
}
