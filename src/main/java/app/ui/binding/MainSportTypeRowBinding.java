/*
 * Abstract data-binding holder for a sport-type row with two icons and a title. It also has slots
 * for the row model, its position and a RowClickListener, which the constructor leaves unset.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.MainSportTypeRow;

public abstract class MainSportTypeRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final CustomFontText titleText;

    public MainSportTypeRow mItem;

    /**
     * Boxed Integer, so position may be null until set; reads must allow for that.
     */
    public Integer mPosition;

    public RowClickListener mListener;

    /**
     * layoutRoot comes first in the parameters although firstIcon is declared first. The two icons
     * share the ImageView type, so their argument order decides which view each field holds.
     */
    public MainSportTypeRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout layoutRoot, ImageView firstIcon, ImageView secondIcon,
        CustomFontText titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleText = titleText;
    }
}
