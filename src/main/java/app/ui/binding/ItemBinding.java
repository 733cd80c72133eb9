package app.ui.binding;

import android.view.View;

import C1.p_2;
import app.velderio.explore.ExploreViewModel;

/**
 * Abstract binding with no views of its own. It only declares the ExploreViewModel field.
 */
public abstract class ItemBinding extends p_2 {
  public ExploreViewModel mViewModel;
  
  public ItemBinding(Object paramObject, View paramView, int paramInt) {
    super(paramObject, paramView, paramInt);
  }
}
