/*
 * Builds a tab showing a title and an image loaded from a URL, with a caller-given tag independent
 * of the title. getView inflates the image tab layout. setSelected then restyles that view by
 * setting the left and right marker lines, reloading the image and switching the title font, while
 * bindTitle writes the stored title into it.
 */
package app.velderio.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.milavo.android.utils.Utils;

public class ImageTabItem implements TabItem {
    public final String title;
    public final String imageUrl;
    public final String tag;

    public final Context context;

    /**
     * Arguments arrive as title, tag, imageUrl, which differs from the field order, so callers
     * must pass the tag second.
     */
    public ImageTabItem(String title, String tag, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.tag = tag;
        // The application context is captured once here, so every later inflate and font lookup
        // uses it rather than an activity context.
        context = MyApplication.Companion.getContext();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public View getView() {
        return LayoutInflater.from(context).inflate(ResourceIdsPrimary.imageTabLayout, null);
    }

    private Typeface getFont(boolean selected) {
        if (selected) return ResourcesCompat.getFont(context, IdentifierResources.selectedFont);
        else return ResourcesCompat.getFont(context, IdentifierResources.regularFont);
    }

    @Override
    public void setSelected(boolean selected, View view) {
        // A null view returns before any lookup, so nothing is restyled.
        if (view == null) return;

        TextView title = (CustomFontText) view.findViewById(ResourceIds.itemTitle);
        ImageView image = view.findViewById(ResourceIds.itemImage);

        View leftLine = view.findViewById(ResourceIds.leftLine);
        View rightLine = view.findViewById(ResourceIds.rightLine);

        leftLine.setBackground(selected ? ContextCompat.getDrawable(context, DrawableResources.selectedLineLeft) : null);
        rightLine.setBackground(selected ? ContextCompat.getDrawable(context, DrawableResources.selectedLineRight) : null);

        // The image is reloaded from imageUrl on every selection change, whether selected or not.
        loadImage(image, selected);
        title.setTypeface(getFont(selected));
    }

    @Override
    public void bindTitle(View view, String s) {
        // Writes the constructor title; the passed string s is not used.
        TextView title = (CustomFontText) view.findViewById(ResourceIds.itemTitle);
        title.setText(this.title);
    }

    public final void loadImage(ImageView imageView, boolean selected) {
        Utils.loadImage(imageView, imageUrl);
    }
}
