/*
 * Supplies a fixed-title tab whose tag is that same title string, inflating its layout from the
 * application context. On selection it swaps the title between the selected and regular fonts and
 * shows or clears the two marker lines.
 */
package app.velderio.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.resources3.DrawableResources;
import app.resources3.IdentifierResources;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

import com.milavo.android.MyApplication;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.tablayout.base.TabItem;

public class FavoritesTabItem  implements TabItem {

    @Override
    public String getTitle() {
        return "Favoritlər";
    }

    @Override
    public Object getTag() {
        return getTitle();
    }

    /**
     * Field initializers run at construction even though this one sits after the methods, so
     * getView and getFont always see the application context.
     */
    public final Context context = MyApplication.Companion.getContext();

    @Override
    public View getView() {
        return LayoutInflater.from(context).inflate(ResourceIdsPrimary.favoritesTabLayout, null);
    }

    private Typeface getFont(boolean selected) {
        if (selected) return ResourcesCompat.getFont(context, IdentifierResources.selectedFont);
        else return ResourcesCompat.getFont(context, IdentifierResources.regularFont);
    }

    @Override
    public void setSelected(boolean selected, View view) {
        if (view == null) return;

        // The found view is cast to CustomFontText, so the layout's itemTitle must be of that type
        // or a ClassCastException follows.
        TextView title = (CustomFontText) view.findViewById(ResourceIds.itemTitle);

        View topLine = view.findViewById(ResourceIds.leftLine);
        View bottomLine = view.findViewById(ResourceIds.rightLine);

        title.setTypeface(getFont(selected));

        // Both lines get the same top-line drawable when selected and no background otherwise.
        topLine.setBackground(selected ? ContextCompat.getDrawable(context, DrawableResources.selectedLineTop) : null);
        bottomLine.setBackground(selected ? ContextCompat.getDrawable(context, DrawableResources.selectedLineTop) : null);
    }

    @Override
    public void bindTitle(View view, String s) {

    }
}
