/*
 * View binding for the image_title layout. inflate creates the root, and bind resolves four
 * required children by ID, throwing with the missing view's resource name if any lookup fails. The
 * returned object keeps the root ConstraintLayout and the image, title, container and label views.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.R;

public final class ImageTitleBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ImageView image;

	@NonNull
	public final TextView title;

	@NonNull
	public final LinearLayout container;

	@NonNull
	public final AppCompatTextView label;

	public ImageTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
			@NonNull TextView title, @NonNull LinearLayout container,
			@NonNull AppCompatTextView label) {
		this.rootView = rootView;
		this.image = image;
		this.title = title;
		this.container = container;
		this.label = label;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout params, but attachment depends on attachToParent: addView
		// attaches the root only when it is true.
		View root = inflater.inflate(R.layout.image_title, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ImageTitleBinding bind(@NonNull View rootView) {
		// Updated before every lookup, so the throw after the block names the ID that failed.
		int id;
		// A break from any null check skips the return and falls through to the exception.
		missingId: {
			id = R.id.image;
			ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (image == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.container;
			LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			id = R.id.label;
			AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (label == null) {
				break missingId;
			}

			// Throws ClassCastException if the root is not a ConstraintLayout.
			return new ImageTitleBinding((ConstraintLayout) rootView, image, title, container,
					label);
		}
		// For example, with no label view, id is R.id.label when the block exits, so that name
		// ends the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
