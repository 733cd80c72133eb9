/*
 * Wraps the root of an item_icon_text row together with its icon and two text views. Both inflate
 * methods inflate the layout detached and pass it to bind. bind looks up btn_logout, txt_menu_item
 * and txt_balance in that order and throws at the first one that is missing. The one-argument
 * inflate passes no parent, so the view is never attached and gets no layout parameters from a
 * parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomFontText;

import app.resources3.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextItemBinding2 implements ViewBinding {
	public final RelativeLayout rootView;

	public final ImageView iconView;

	public final CustomFontText titleText;

	public final CustomFontText subtitleText;

	public IconTextItemBinding2(RelativeLayout rootView, ImageView iconView, CustomFontText titleText, CustomFontText subtitleText) {
		this.rootView = rootView;
		this.iconView = iconView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	/**
	 * Requires the root to be a RelativeLayout, because the return statement casts it to one.
	 */
	public static IconTextItemBinding2 bind(View rootView) {
		int id;

		id = R.id.btn_logout;
		ImageView iconView = (ImageView)ViewBindings.findChildViewById(rootView, id);
		if (iconView != null) {
			id = R.id.txt_menu_item;
			CustomFontText titleText = (CustomFontText)ViewBindings.findChildViewById(rootView, id);
			if (titleText != null) {
				id = R.id.txt_balance;
				CustomFontText subtitleText = (CustomFontText)ViewBindings.findChildViewById(rootView, id);
				if (subtitleText != null) return new IconTextItemBinding2((RelativeLayout)rootView, iconView, titleText, subtitleText);
			}
		}

		// id holds the first view that could not be found
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static IconTextItemBinding2 inflate(LayoutInflater inflater) {
		return inflate(inflater, (ViewGroup)null, false);
	}

	public static IconTextItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View v = inflater.inflate(R.layout.item_icon_text, parent, false);
		// addView is called on parent, so attaching needs a non-null parent.
		if (attachToParent) parent.addView(v);

		return bind(v);
	}

	@Override
	public RelativeLayout getRoot() {
		return this.rootView;
	}
}
