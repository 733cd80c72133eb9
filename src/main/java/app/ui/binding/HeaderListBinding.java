/*
 * Abstract data-binding base for the header_list layout, exposing a header row with an icon and a
 * title, a footer and a RecyclerView. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal and return the binding as this type. The constructor only stores
 * the views it is given.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import res.R;

public abstract class HeaderListBinding extends ViewDataBinding {

    public final LinearLayout header;
    public final ImageView icon;
    public final TextView title;
    public final LinearLayout footer;
    public final RecyclerView list;

    public HeaderListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout header, ImageView icon, TextView title, LinearLayout footer, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.icon = icon;
        this.title = title;
        this.footer = footer;
        this.list = list;
    }

    /**
     * Calls DataBindingUtil.getDefaultComponent() first, then delegates with a null bindingComponent.
     */
    public static HeaderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Always passes a null binding component, whatever getDefaultComponent returned.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static HeaderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // HeaderListBinding.
        return (HeaderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_list, root, attachToRoot, bindingComponent);
    }
}
