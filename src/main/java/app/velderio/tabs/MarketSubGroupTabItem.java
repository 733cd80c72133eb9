/*
 * Tab for a market subgroup, with the subgroup as the tag and its description as the title.
 * getView inflates the layout, caches the title and container views and paints the background for
 * the current state. setSelected and bindTitle then work only through those cached fields and the
 * context set there, so getView must run first.
 */
package app.velderio.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import app.resources3.DrawableResources;
import app.resources3.IdentifierResources;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

import com.milavo.android.MyApplication;
import com.milavo.android.models.ConfigMarketSubGroup;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.tablayout.base.TabItem;

public class MarketSubGroupTabItem implements TabItem {
    public  final ConfigMarketSubGroup market;
    public final boolean highlighted;
    /**
     * Stored so a later getView repaints the background to match the last selection.
     */
    public boolean selected;

    public RelativeLayout container;
    public CustomFontText titleView;

    public Context context;

    public MarketSubGroupTabItem(ConfigMarketSubGroup market, boolean highlighted) {
        this.market = market;
        this.highlighted = highlighted;
    }

    @Override
    public String getTitle() {
        return market.description;
    }

    @Override
    public Object getTag() {
        return market;
    }

    @Override
    public View getView() {
        context = MyApplication.Companion.getContext();
        View view = LayoutInflater.from(context).inflate(ResourceIdsPrimary.marketSubGroupLayout, null);
        titleView = view.findViewById(ResourceIds.marketTitle);
        container = view.findViewById(ResourceIds.tabContainer);
        // Three outcomes: not selected gives the default background, selected and highlighted
        // gives selectedMarketBackground, and selected but not highlighted gives
        // unselectedMarketBackground.
        container.setBackgroundResource(selected ? getBackgroundRes() : DrawableResources.defaultMarketBackground);
        return view;
    }

    private Typeface getFont(boolean selected) {
        if (selected) return ResourcesCompat.getFont(context, IdentifierResources.selectedFont);
        else return ResourcesCompat.getFont(context, IdentifierResources.regularFont);
    }


    @Override
    public void setSelected(boolean selected, View view) {
        this.selected = selected;
        titleView.setTypeface(getFont(selected));
        container.setBackgroundResource(selected ? getBackgroundRes() : DrawableResources.defaultMarketBackground);
    }

    @Override
    public void bindTitle(View view, String s) {
        titleView.setText(s);
    }

    public final int getBackgroundRes(){
        if (highlighted) return DrawableResources.selectedMarketBackground;
        else return DrawableResources.unselectedMarketBackground;
    }
}
