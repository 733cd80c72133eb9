/*
 * Holds the two required child views of an already inflated RelativeLayout row. bind() looks them
 * up in order and either builds the holder or throws.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.R;

public final class BadgeRowBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final AppCompatImageView ivArrow;

    public final ImageView ivIconFirstBadge;

    public BadgeRowBinding(RelativeLayout rootView, AppCompatImageView ivArrow,
            ImageView ivIconFirstBadge) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivIconFirstBadge = ivIconFirstBadge;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static BadgeRowBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the id being searched, so the
        // exception names the first missing view, for example iv_arrow when both are absent.
        missingId: {
            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_icon_first_badge;
            ImageView ivIconFirstBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivIconFirstBadge == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new BadgeRowBinding((RelativeLayout) rootView, ivArrow, ivIconFirstBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
