/*
 * A settings row that inflates a toolbar-row layout into itself and shows a subtitle, an optional
 * icon and a bottom divider, set from XML attributes or setters. Each setter stores its value in a
 * field and pushes it to the bound views, and initView replays the constructor-read values through
 * those same setters. Label text is parsed as HTML, so tags in it render as styling rather than
 * literal text.
 */
package com.milavo.android.ui.views;

import app.ui.binding.ToolbarRowBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.resources3.StyleableAttrs;

public class SettingsMenuButtonView extends RelativeLayout {
    public Boolean separator = true;
    public String label = "";
    public Drawable icon = null;
    public ToolbarRowBinding binding;

    public SettingsMenuButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrsCustomView);

        // The divider is shown unless the attribute is explicitly false.
        this.separator = a.getBoolean(StyleableAttrs.attrsSeparator, true);
        this.label = a.getString(StyleableAttrs.attrsLabel);
        if (this.label == null) {
            this.label = "";
        }
        // Absent icon attributes give null here, which setIcon turns into hiding the whole icon
        // container.
        this.icon = a.getDrawable(StyleableAttrs.attrsIcon);
        a.recycle();

        initView(context);
    }

    public final void initView(final Context context) {
        binding = ToolbarRowBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);

        if (this.label != null && !this.label.isEmpty())
            this.setLabel(this.label);

        this.setIcon(this.icon);

        this.setSeparator(this.separator);
    }

    @Override
    public void setGravity(int gravity) {
        // Only positive gravities are applied, and only to the subtitle; super is not called, so
        // this layout's own gravity never changes and 0 is ignored.
        if (gravity > 0)
            binding.subtitleText.setGravity(gravity);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;

        if (this.icon != null) {
            this.binding.actionButton.setImageDrawable(this.icon);
            // A null drawable sets the container to GONE, so it takes no space rather than leaving
            // a blank gap.
            this.binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.contentLayout.setVisibility(View.GONE);
        }
    }

    public void setLabel(String label) {
        this.label = label;

        // The flag-taking overload exists only from API 24; older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.subtitleText.setText(Html.fromHtml(this.label, Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.subtitleText.setText(Html.fromHtml(this.label));
        }
    }

    public void setSeparator(boolean visible) {
        separator = visible;

        if (separator) {
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            binding.divider.setVisibility(View.GONE);
        }
    }

    public void setTextSize(int textSizeDP) {
        // TextView interprets this value in scaled-pixel units; zero or negative sizes are ignored
        // and the current size stays.
        if (textSizeDP > 0)
            binding.subtitleText.setTextSize(textSizeDP);
    }
}
