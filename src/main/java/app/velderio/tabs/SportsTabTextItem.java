/*
 * Text tab keyed by a label, with an empty title and a badge view. getView inflates the layout,
 * caches the title, container and badge, then applies updateState. setSelected records the state
 * and reapplies it, so getView must run before setSelected, bindTitle or updateState.
 */
package app.velderio.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import app.resources3.StringResources;

import com.milavo.android.MyApplication;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.tablayout.base.TabItem;

import java.util.Objects;

    public class SportsTabTextItem implements TabItem {
        public final String label;
        public boolean selected;
        public final int layoutRes = ResourceIdsPrimary.sportsTabTextLayout;

        public RelativeLayout container;
        public CustomFontText titleView;
        public TextView badgeView;

        public Context context;

        public SportsTabTextItem(String label){
            this.label = label;
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public Object getTag() {
            return label;
        }

        @Override
        public View getView() {
            context = MyApplication.Companion.getContext();
            View view = LayoutInflater.from(context).inflate(layoutRes, null);
            titleView = view.findViewById(ResourceIds.tabTitle);
            container = view.findViewById(ResourceIds.tabContainer);
            badgeView = view.findViewById(ResourceIds.tabBadge);
            updateState();
            return view;
        }


        @Override
        public void setSelected(boolean selected, View view) {
            // With a null view the new state is discarded, not just left unpainted, because the
            // return comes before the assignment.
            if (view == null) return;
            this.selected = selected;
            updateState();
        }

        @Override
        public void bindTitle(View view, String s) {
            titleView.setText(s);
        }

        public final void updateState(){
            // Selected uses tabTextPrimary and unselected uses tabTextSecondary.
            titleView.setTextColor(ContextCompat.getColor(context, selected ? StringResources.tabTextPrimary : StringResources.tabTextSecondary));
            // Objects.equals matches the label exactly and tolerates null, so the badge shows only
            // for those two label strings and is GONE for any other, including null.
            int isVisible = Objects.equals(label, "Canlı Söhbət") || Objects.equals(label, "Ən çox oynanan") ? View.VISIBLE : View.GONE;
            badgeView.setVisibility(isVisible);
        }
    }
