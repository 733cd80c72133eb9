/*
 * Abstract data binding that exposes one RecyclerView and a PreStatisticsViewModel slot; a
 * subclass supplies the list through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.belvavio.inject.PreStatisticsViewModel;

public abstract class RecyclerListBinding5 extends ViewDataBinding {

  public final RecyclerView recyclerView;

  /**
   * Public and mutable; writing it directly schedules no rebind.
   */
  public PreStatisticsViewModel mViewModel;

  public RecyclerListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
