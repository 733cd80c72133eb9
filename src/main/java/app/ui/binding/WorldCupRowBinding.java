/*
 * Holds a list row's flag image, name text and row layout, plus three public binding variables:
 * the row model, its click handler and the row position. No setters are shown here; the variables
 * are assigned directly, and the constructor only stores the views.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;


import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.WorlCupRow;

public abstract class WorldCupRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView flagImage;
    @NonNull
    public final CustomFontText nameText;
    @NonNull
    public final RelativeLayout rowLayout;
    public WorlCupRow mWorldCupRow;
    public RowClickListener mItemHandler;
    public Integer mPosition;
    public WorldCupRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView flagImage, CustomFontText nameText, RelativeLayout rowLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.flagImage = flagImage;
      this.nameText = nameText;
      this.rowLayout = rowLayout;
  }
}
