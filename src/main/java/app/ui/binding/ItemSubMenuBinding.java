/*
 * Wraps an inflated item_sub_menu entry and keeps its image, title and footer views. inflate
 * creates the view and may attach it, the private constructor looks each child up once, and
 * getRoot returns that same container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.milavo.android.R;

/** Binding of item_sub_menu, one entry of an opened menu row (SubMenuAdapter). */
public final class ItemSubMenuBinding implements ViewBinding {
    public final LinearLayout container;
    public final ImageView ivSubMenuImage;
    public final TextView subtitleText;
    public final TextView tvNewFooter;

    private ItemSubMenuBinding(View root) {
        // The layout's root must be a LinearLayout or this cast throws. A child id that is not
        // found leaves its field null.
        container = (LinearLayout) root;
        ivSubMenuImage = root.findViewById(R.id.sub_menu_image);
        subtitleText = root.findViewById(R.id.sub_menu_title);
        tvNewFooter = root.findViewById(R.id.sub_menu_new);
    }

    public static ItemSubMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_sub_menu, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemSubMenuBinding(view);
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }
}
