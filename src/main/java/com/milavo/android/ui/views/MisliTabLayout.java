/*
 * Material TabLayout that shows the selected tab's title in a bold font and every other title in a
 * regular font, both loaded from font resources. A listener registered in the constructor calls
 * applyFontToTab on selection and unselection. That method first resets every tab TextView to the
 * regular font, then sets the requested font on one tab. It relies on the tab view structure:
 * child 0 of the layout is a LinearLayout strip of tab views, and each tab's title TextView sits
 * at child index 1.
 */
package com.milavo.android.ui.views;

import tabs.TabSelectedListener;
import app.resources3.IdentifierResources;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class MisliTabLayout extends TabLayout {

    private TabSelectedListener listener;


    private final int REGULAR_FONT = IdentifierResources.fontRegular;
    private final int BOLD_FONT = IdentifierResources.fontBold;


    /**
     * Kept for ResourcesCompat.getFont, which needs a Context.
     */
    private Context context;

    public MisliTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public final void init(Context context) {

        registerFontListener();

    }
    public final void registerFontListener() {
        // onTabSelected applies BOLD_FONT at tab.getPosition(), onTabUnselected applies REGULAR_FONT, and onTabReselected does nothing.
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                applyFontToTab(BOLD_FONT, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                applyFontToTab(REGULAR_FONT, tab.getPosition());
            }
        });
    }



    public final void applyFontToTab(int resoruce, int position) {
        // Both fonts are looked up on every call; no typeface is kept in a field.
        Typeface typeface = ResourcesCompat.getFont(context , resoruce);
        Typeface regularTypeface = ResourcesCompat.getFont(context , REGULAR_FONT);

        // Resetting all tabs first means only the tab at position keeps the given font, even if an
        // earlier unselect event did not arrive.
        applyTypefaceToAllTabs(this, regularTypeface);

        LinearLayout vg = (LinearLayout)this.getChildAt(0);
        LinearLayout vgTab = (LinearLayout)vg.getChildAt(position);

        //Extract tab TextView
        TextView tabTextView = (TextView) vgTab.getChildAt(1);
        tabTextView.setTypeface(typeface);
    }

    public final void applyTypefaceToAllTabs(TabLayout tabLayout, Typeface typeface) {
        ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        // Every TextView child of every tab view is set here, not only the one at index 1.
        for (int j = 0; j < tabsCount; j++){
            ViewGroup vgTab = (ViewGroup)vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();

            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView)
                    ((TextView) tabViewChild).setTypeface(typeface);

            }
        }
    }

    public void setTabLayoutIndicatorColor(@ColorRes int color) {
        // Resolves the color resource id to a color int, because the indicator setter expects a
        // color value and not a resource id.
        int sColor = ContextCompat.getColor(getContext(), color);
        setSelectedTabIndicatorColor(sColor);
    }

    public void setTabLayoutListener(TabSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
    }
}
