/*
 * Builds a tab whose getView caches the title, container, icon, both lines and badge container,
 * fills them with fixed content and then hides the container. setSelected and bindTitle act only
 * through those cached fields and the context set in getView, so getView must run first. Selection
 * switches the title font and shows both lines together.
 */
package app.velderio.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import app.resources3.DrawableResources;
import app.resources3.IdentifierResources;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import app.resources3.ResourceIdsSecondary;

import com.milavo.android.MyApplication;
import com.milavo.android.models.VeldeRioTabItemData;
import com.milavo.android.ui.views.tablayout.base.TabItem;

/**
 * Tab built from VeldeRioTabItemData, which serves as its tag. The title and the text shown in
 * getView are fixed.
 */
public class VeldeRioTabItem implements TabItem {
    public final VeldeRioTabItemData data;
    /**
     * Both values are drawable resources, used as the backgrounds of the top and bottom lines
     * rather than as text colors.
     */
    public final int selectedTextColor = DrawableResources.selectedLineTop;
    public final int unselectedTextColor = DrawableResources.unselectedLineTop;
    public boolean selected;

    public RelativeLayout container;
    public AppCompatTextView titleView;
    public View topLine;
    public View bottomLine;
    public AppCompatImageView iconView;
    public RelativeLayout badgeContainer;

    public Context context;

    public VeldeRioTabItem(VeldeRioTabItemData data) {
        this.data = data;
        this.selected = false;
    }

    @Override
    public String getTitle() {
        return "Favoritlər";
    }

    @Override
    public Object getTag() {
        return data;
    }

    @Override
    public View getView() {
        context = MyApplication.Companion.getContext();
        View view = LayoutInflater.from(context).inflate(ResourceIdsPrimary.veldeRioTabLayout, null);
        titleView = view.findViewById(ResourceIds.veldeRioTitle);
        container = view.findViewById(ResourceIds.veldeRioContainer);
        iconView = view.findViewById(ResourceIds.veldeRioIcon);
        topLine = view.findViewById(ResourceIds.veldeRioTopLine);
        bottomLine = view.findViewById(ResourceIds.veldeRioBottomLine);
        badgeContainer = view.findViewById(ResourceIds.veldeRioBadgeContainer);


        topLine.setBackgroundResource(selectedTextColor);
        bottomLine.setBackgroundResource(unselectedTextColor);
        // The two visibility expressions are equivalent: both lines show when selected and are
        // GONE otherwise. Since selected is false until setSelected runs, a fresh view shows
        // neither line.
        topLine.setVisibility(selected ? View.VISIBLE : View.GONE);
        bottomLine.setVisibility(!selected ? View.GONE : View.VISIBLE);

        badgeContainer.setVisibility(View.GONE);
        titleView.setText("Favoritlər");
        iconView.setImageResource(ResourceIdsSecondary.badgeIcon);


        // The whole container is set GONE after setup, so its children stay hidden until something
        // makes it visible again.
        container.setVisibility(View.GONE);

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
        bottomLine.setVisibility(selected ? View.VISIBLE : View.GONE);
        topLine.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindTitle(View view, String s) {
        // Replaces the fixed text written in getView.
        titleView.setText(s);
    }

}
