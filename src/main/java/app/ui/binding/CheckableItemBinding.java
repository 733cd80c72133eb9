/*
 * Finds the four child views of a checkable list item, which has a check box, an avatar and two
 * text lines, and wraps them with the root in one object. inflate builds the item_checkable layout
 * and hands it to bind. bind looks up each child by id in a fixed order and throws as soon as one
 * is absent, so a binding returned by bind never holds a null child. getRoot returns the view to
 * place in a list or container.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontText;

import com.milavo.android.R;

public final class CheckableItemBinding implements ViewBinding {
	public final RelativeLayout rootView;

	public final AppCompatCheckBox checkBox;

	public final CircularImageView avatarImage;

	public final CustomFontText titleText;

	public final CustomFontText subtitleText;

	public CheckableItemBinding(RelativeLayout rootView, AppCompatCheckBox checkBox, CircularImageView avatarImage,
	                            CustomFontText titleText, CustomFontText subtitleText) {
		this.rootView = rootView;
		this.checkBox = checkBox;
		this.avatarImage = avatarImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	/**
	 * The root must be a RelativeLayout, since the success path casts it. Each lookup runs only
	 * after the previous one has found its view.
	 */
	public static CheckableItemBinding bind(View rootView) {
		int id;

		id = R.id.check_box;
		AppCompatCheckBox checkBox = (AppCompatCheckBox)ViewBindings.findChildViewById(rootView, id);
		if (checkBox != null) {
			id = R.id.check_avatar_image;
			CircularImageView avatarImage = (CircularImageView)ViewBindings.findChildViewById(rootView, id);
			if (avatarImage != null) {
				id = R.id.sub_title_1;
				CustomFontText titleText = (CustomFontText)ViewBindings.findChildViewById(rootView, id);
				if (titleText != null) {
					id = R.id.sub_title_2;
					CustomFontText subtitleText = (CustomFontText)ViewBindings.findChildViewById(rootView, id);
					if (subtitleText != null) return new CheckableItemBinding((RelativeLayout)rootView, checkBox, avatarImage, titleText, subtitleText);
				}
			}
		}

		// id holds the first view that could not be found
		String missingId = rootView.getResources().getResourceName(id);
		// For example, if sub_title_1 is missing, id still holds that value, so the message names
		// it and sub_title_2 is never checked.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static CheckableItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflates without attaching, so bind receives the item root itself rather than the
		// parent. When attachToParent is true, parent must be non-null because addView is called
		// on it.
		View v = inflater.inflate(R.layout.item_checkable, parent, false);
		if (attachToParent) parent.addView(v);

		return bind(v);
	}

	@Override
	public RelativeLayout getRoot() {
		return this.rootView;
	}
}
