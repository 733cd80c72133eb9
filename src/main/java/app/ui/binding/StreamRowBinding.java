/*
 * Abstract binding holder for a list row that shows a title, an icon, a badge, two subtitles and a
 * value inside a container. It also holds three variables for a subclass to fill: the row's
 * position, its FutureStreamRow item and a RowClickListener.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;


import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.livescores.FutureStreamRow;

public abstract class StreamRowBinding extends ViewDataBinding {
    public final ImageView badge;
    public final RelativeLayout container;
    public final ImageView icon;
    /**
     * A boxed Integer, so it is null until a position is assigned rather than defaulting to 0.
     */
    public Integer mPosition;
    public FutureStreamRow mItem;
    /**
     * Typed as RowClickListener and null until a subclass assigns it.
     */
    public RowClickListener mViewModel;
    public final CustomFontText subtitle;
    public final CustomFontText subtitleTwo;
    public final CustomFontText title;
    public final CustomFontText value;

    public StreamRowBinding(Object _bindingComponent, View _root, int localFieldCount, CustomFontText title, ImageView icon, RelativeLayout container, ImageView badge, CustomFontText subtitle, CustomFontText subtitleTwo, CustomFontText value) {
        super(_bindingComponent, _root, localFieldCount);
        this.title = title;
        this.icon = icon;
        this.container = container;
        this.badge = badge;
        this.subtitle = subtitle;
        this.subtitleTwo = subtitleTwo;
        this.value = value;
    }
}
