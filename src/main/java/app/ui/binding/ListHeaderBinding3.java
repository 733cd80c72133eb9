/*
 * Abstract data-binding base that stores a title text, a list and an empty container for its
 * layout, passing the binding component, root view and observed-field count to ViewDataBinding;
 * subclasses supply the three views in the order title, list, empty container, and the fields
 * never change afterwards.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding3 extends ViewDataBinding {

  public final LinearLayout emptyContainer;

  public final RecyclerView list;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public ListHeaderBinding3(Object bindingComponent, View rootView, int localFieldCount, @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
      @NonNull RecyclerView list, @NonNull LinearLayout emptyContainer) {
    super(bindingComponent, rootView, localFieldCount);
    this.titleText = titleText;
    this.list = list;
    this.emptyContainer = emptyContainer;
  }
}
