/*
 * Abstract data-bound base for a row with an icon, a container and a title. The constructor only
 * stores the views. The row, listener and placeholder fields are held for subclasses and are not
 * read here.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.TheMostPlayedRow;

public abstract  class TheMostPlayedRowBinding extends ViewDataBinding {

@NonNull public final ImageView icon;
@NonNull public final LinearLayout container;
@NonNull public final CustomFontText title;
/**
 * These three fields start null, and nothing in this class assigns them.
 */
public Integer mPlaceHolder;
public RowClickListener mListener;
public TheMostPlayedRow mRow;

public TheMostPlayedRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
        LinearLayout container, CustomFontText title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.title = title;
}

}
