/*
 * Text tab whose tag comes from the constructor and whose title is empty, with the text supplied
 * later through bindTitle. getView sets the context from the application and inflates the layout.
 * setSelected and bindTitle look up the title view on each call rather than caching it.
 */
package app.velderio.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.resources3.DrawableResources;
import app.resources3.IdentifierResources;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import app.resources3.StringResources;

import com.milavo.android.MyApplication;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.tablayout.base.TabItem;

public class TextTabItem implements TabItem {
    public final String tag;
    public final int layoutRes = ResourceIdsPrimary.textTabLayout;
    public Context context;

    public TextTabItem(String tag){
        this.tag = tag;
    }


    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public View getView() {
        context = MyApplication.Companion.getContext();
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }

    private Typeface getFont(boolean selected) {
        if (selected) return ResourcesCompat.getFont(context, IdentifierResources.selectedFont);
        else return ResourcesCompat.getFont(context, IdentifierResources.regularFont);
    }


    @Override
    public void setSelected(boolean selected, View view) {
        // Returns before the lookup on a null view, so nothing changes.
        if (view == null) return;

        CustomFontText title = view.findViewById(ResourceIds.tabTitle);

        title.setTypeface(getFont(selected));
        // Selected gives the selected font, selectedTabBackground and the tabTextSelected color;
        // otherwise the regular font, unselectedTabBackground and tabTextPrimary.
        title.setBackgroundResource(selected ? DrawableResources.selectedTabBackground : DrawableResources.unselectedTabBackground);
        title.setTextColor(selected ? ContextCompat.getColor(context, StringResources.tabTextSelected) : ContextCompat.getColor(context, StringResources.tabTextPrimary));
    }

    @Override
    public void bindTitle(View view, String s) {
        CustomFontText title = view.findViewById(ResourceIds.tabTitle);
        title.setText(s);
    }

}
