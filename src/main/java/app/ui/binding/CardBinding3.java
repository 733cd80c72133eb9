/*
 * View binding for the card layout: inflate creates the view tree, and bind looks up the six
 * required children by ID, failing fast if one is absent. The result holds the root
 * ConstraintLayout and direct references to the logo, icon, inner container and three text views,
 * so callers avoid repeated lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class CardBinding3 implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView logo;

	@NonNull
	public final AppCompatImageView icon;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final AppCompatTextView title;

	@NonNull
	public final AppCompatTextView subtitle;

	@NonNull
	public final AppCompatTextView amount;

	public CardBinding3(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView logo,
			@NonNull AppCompatImageView icon, @NonNull ConstraintLayout container,
			@NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle,
			@NonNull AppCompatTextView amount) {
		this.rootView = rootView;
		this.logo = logo;
		this.icon = icon;
		this.container = container;
		this.title = title;
		this.subtitle = subtitle;
		this.amount = amount;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static CardBinding3 inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent, boolean attachToParent) {
		// Inflating against parent with attachToRoot false lets the root take layout params from
		// parent, while the explicit addView below decides whether it is attached.
		View root = inflater.inflate(R.layout.card, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CardBinding3 bind(@NonNull View rootView) {
		// Holds the ID being checked, so after a break the error path reports the view that was
		// missing.
		int id;
		// Each lookup breaks out of this block on null. Only when all six views are found does the
		// method return.
		missingId: {
			id = R.id.logo;
			AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (logo == null) {
				break missingId;
			}

			id = R.id.icon;
			AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.card_container;
			ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			id = R.id.card_title;
			AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.subtitle;
			AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}

			id = R.id.amount;
			AppCompatTextView amount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (amount == null) {
				break missingId;
			}

			// The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
			return new CardBinding3((ConstraintLayout) rootView, logo, icon, container, title,
					subtitle, amount);
		}
		// For example, if the title view is absent, id still holds R.id.card_title, and its
		// resource name goes into the NullPointerException message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
