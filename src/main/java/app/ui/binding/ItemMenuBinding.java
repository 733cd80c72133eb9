/*
 * Wraps an inflated item_menu row and keeps its title, two footers, arrow and nested list, so
 * callers avoid repeated lookups. inflate builds the view and may add it to the parent. It then
 * hands the view to the private constructor, which looks each child up once, and getRoot returns
 * that same row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milavo.android.R;

/** Binding of item_menu, one row of the hamburger menu (MenuAdapter). */
public final class ItemMenuBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView subtitleText;
    public final TextView tvNewFooter;
    public final TextView tvCampaignFooter;
    public final ImageView ivOpenSubMenu;
    public final RecyclerView rcSubMenu;

    private ItemMenuBinding(View root) {
        rootLayout = (LinearLayout) root;
        subtitleText = root.findViewById(R.id.menu_row_title);
        tvNewFooter = root.findViewById(R.id.menu_row_new);
        tvCampaignFooter = root.findViewById(R.id.menu_row_count);
        ivOpenSubMenu = root.findViewById(R.id.menu_row_arrow);
        rcSubMenu = root.findViewById(R.id.menu_row_sub_list);
    }

    public static ItemMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so its layout params still apply, and the view is
        // added by hand below. When attachToParent is true, parent must be non-null.
        View view = inflater.inflate(R.layout.item_menu, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemMenuBinding(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
