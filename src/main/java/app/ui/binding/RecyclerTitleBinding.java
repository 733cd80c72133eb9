/*
 * Abstract data binding base for a layout with a title TextView and a RecyclerView. The static
 * inflate methods inflate R.layout.recycler_title through ViewDataBinding.inflateInternal and cast
 * the result. The three-argument form supplies the library's default binding component, while the
 * four-argument form takes one from the caller. Both view fields are final and set only in the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.milavo.android.R;

public abstract class RecyclerTitleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView titleText;

  public RecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.titleText = titleText;
  }

  /**
   * Inflates the layout with the default binding component.
   */
  @NonNull
  public static RecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding the library makes for this layout is not a
    // RecyclerTitleBinding.
    return (RecyclerTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_title, root,
        attachToRoot, component);
  }
}
