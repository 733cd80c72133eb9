/*
 * Abstract data-binding holder for an action bar screen with a custom action bar, a modal menu and
 * two recycler lists. It keeps two mutable model fields, an action bar item and a results view
 * model, and declares the setters a concrete subclass implements. This class has no inflate
 * method, so instances come from that subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.models.SPActionBarItem;
import com.milavo.android.ui.views.SPModalMenu;
import com.milavo.android.ui.views.WelbeZoActionBar;

import app.welbezo.ResultsViewModel;

public abstract class WelbeZoActionBarBinding
  extends ViewDataBinding
{
  public SPActionBarItem actionBarItem;
  public ResultsViewModel menuItem;
  public final WelbeZoActionBar actionBar;
  public final SPModalMenu modalMenu;
  public final RecyclerView listView;
  public final RecyclerView secondaryListView;
  
  public WelbeZoActionBarBinding(Object bindingComponent, View root, int localFieldCount, WelbeZoActionBar actionBar, SPModalMenu modalMenu, RecyclerView listView, RecyclerView secondaryListView)
  {
    super(bindingComponent, root, localFieldCount);
    this.actionBar = actionBar;
    this.modalMenu = modalMenu;
    this.listView = listView;
    this.secondaryListView = secondaryListView;
  }
  
  public abstract void setActionBarItem(SPActionBarItem actionBarItem);
  
  public abstract void setMenuModel(ResultsViewModel menuModel);
}
