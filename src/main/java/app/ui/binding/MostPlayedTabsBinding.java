/*
 * Abstract binding that keeps the image, tab, list, title and footer views of a tabbed list
 * section. All the views are handed in by the caller and stored in final fields.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MostPlayedViewTabs;

public abstract class MostPlayedTabsBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final MostPlayedViewTabs tabs;

    public final CustomFontText footerText;

    public final RelativeLayout rootLayout;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleView;

    /**
     * The footer text comes last among the parameters but is declared third among the fields.
     * Callers must follow the parameter order, not the field order.
     */
    public MostPlayedTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, MostPlayedViewTabs tabs, RelativeLayout rootLayout, RecyclerView recyclerView, AppCompatTextView titleView, CustomFontText footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tabs = tabs;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.footerText = footerText;
    }

}
