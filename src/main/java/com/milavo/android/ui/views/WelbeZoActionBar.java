/*
 * An action bar that inflates a data-bound layout into itself, sends its close button to the
 * current activity's back handling and shows whichever item is bound through setMenuItem.
 */
package com.milavo.android.ui.views;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.ActionBarItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.milavo.android.MyApplication;
import com.milavo.android.models.SPActionBarItem;

import app.resources3.ResourceIdsPrimary;

public class WelbeZoActionBar extends RelativeLayout {
    public ActionBarItemBinding binding;

    public WelbeZoActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(final Context context) {
        binding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        ResourceIdsPrimary.layoutWelbeZoActionBar, this, true);

        binding.closeButton.setOnClickListener((v) -> {
            // With no current activity the click does nothing.
            if (MyApplication.currentActivity != null)
                MyApplication.currentActivity.onBackPressed();
        });
    }

    public void setMenuItem(SPActionBarItem menuItem) {
        // The binding refreshes its bound views from the item, so the caller sets no views
        // directly.
        this.binding.setItem(menuItem);
    }
}
