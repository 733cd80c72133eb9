/*
 * Holds the row container view of a list row layout, plus three public binding variables: the row
 * model, its click handler and the row position, which have no setters here and are assigned
 * directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.list.models.CybeMexRow;

public abstract class CybeMexRowBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rowContainer;
    public CybeMexRow mCybeMexRow;
    public RowClickListener mItemHandler;
    public Integer mPosition;
    public CybeMexRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rowContainer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rowContainer = rowContainer;
  }
}
