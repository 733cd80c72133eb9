/*
 * Wraps an item_card view: a button, an avatar and two text views inside a ConstraintLayout root.
 * inflate inflates the layout detached, optionally attaches it, and calls bind. bind finds each
 * child by id in a fixed order and throws with the first absent id. A binding from bind never has
 * a null child, and rootView and contentLayout refer to the same view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.CircularImageView;

import app.resources3.R;

public final class ItemCardBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final AppCompatButton actionButton;

	public final CircularImageView avatarImage;

	public final ConstraintLayout contentLayout;

	public final AppCompatTextView titleText;

	public final AppCompatTextView subtitleText;

	public ItemCardBinding(ConstraintLayout rootView, AppCompatButton actionButton, CircularImageView avatarImage, ConstraintLayout contentLayout,
	                       AppCompatTextView titleText, AppCompatTextView subtitleText) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.avatarImage = avatarImage;
		this.contentLayout = contentLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	public static ItemCardBinding bind(View rootView) {
		int id;

		id = R.id.action_button;
		AppCompatButton actionButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
		if (actionButton != null) {
			id = R.id.avatar_image;
			CircularImageView avatarImage = (CircularImageView)ViewBindings.findChildViewById(rootView, id);
			if (avatarImage != null) {
				// contentLayout is the root itself, cast, not a child lookup, so it needs no null
				// check and no id of its own. A root that is not a ConstraintLayout fails here
				// with ClassCastException.
				ConstraintLayout contentLayout = (ConstraintLayout)rootView;
				id = R.id.title_text;
				AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
				if (titleText != null) {
					id = R.id.subtitle_text;
					AppCompatTextView subtitleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
					if (subtitleText != null) return new ItemCardBinding((ConstraintLayout)rootView, actionButton, avatarImage,
							contentLayout, titleText, subtitleText);
				}
			}
		}

		// id holds the first view that could not be found
		String missingId = rootView.getResources().getResourceName(id);
		// For example, if avatar_image is absent, id still holds that value, so the message names
		// it and title_text is never searched.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// parent here only supplies layout parameters. The view is added by hand afterward, so the
		// returned binding wraps the item rather than the parent.
		View v = inflater.inflate(R.layout.item_card, parent, false);
		if (attachToParent) parent.addView(v);

		return bind(v);
	}

	@Override
	public ConstraintLayout getRoot() {
		return this.rootView;
	}
}
