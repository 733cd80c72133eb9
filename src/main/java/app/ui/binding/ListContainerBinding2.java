/*
 * Abstract data binding for a list container layout holding a LinearLayout and a RecyclerView,
 * created from the list_container layout by the inflate overloads.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIdsPrimary;

public abstract class ListContainerBinding2 extends ViewDataBinding {
  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public ListContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  public static ListContainerBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The default component is fetched and ignored, and the four-argument overload gets null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static ListContainerBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal builds the binding for list_container; the cast fails with
    // ClassCastException if that binding is another type.
    return (ListContainerBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.list_container, root, attachToRoot, component);
  }
}
