/*
 * Binds an existing header view, a RelativeLayout with two buttons, an icon and three texts, by
 * looking up each child by id. bind is the only entry point, so the caller inflates the layout
 * itself. It returns a complete binding or throws naming the first missing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.IdResources;

import com.milavo.android.ui.views.MisliButton;

public final class HeaderButtonsBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final MisliButton leftButton;
    public final MisliButton rightButton;
    public final ImageView iconView;
    public final TextView titleText;
    /**
     * Holds the view with id infoText.
     */
    public final TextView subtitleText;
    /**
     * Holds the view with id subtitleText.
     */
    public final TextView valueText;

    public HeaderButtonsBinding(RelativeLayout rootView, MisliButton leftButton, MisliButton rightButton, ImageView iconView, TextView titleText, TextView subtitleText, TextView valueText) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static HeaderButtonsBinding bind(View rootView) {

        int id;
        missingId:
        {
            // Lookups run in field order and each sets id first, so when one returns null control
            // leaves the block with id naming that view. For example, a missing headerIcon after
            // both buttons were found gives an error naming headerIcon.
            id = IdResources.leftButton;
            MisliButton leftButton = ViewBindings.findChildViewById(rootView, id);

            if (leftButton != null) {
                id = IdResources.rightButton;
                MisliButton rightButton = ViewBindings.findChildViewById(rootView, id);

                if (rightButton != null) {
                    id = IdResources.headerIcon;
                    ImageView iconView = ViewBindings.findChildViewById(rootView, id);

                    if (iconView != null) {
                        id = IdResources.headerText;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);

                        if (titleText != null) {
                            id = IdResources.infoText;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);

                            if (subtitleText != null) {
                                id = IdResources.subtitleText;
                                TextView valueText = ViewBindings.findChildViewById(rootView, id);

                                if (valueText != null) {
                                    // rootView must be a RelativeLayout, or this cast throws
                                    // ClassCastException.
                                    return new HeaderButtonsBinding((RelativeLayout) rootView, leftButton, rightButton, iconView, titleText, subtitleText, valueText);
                                }
                            }
                        }
                    }
                }
            }

        }

        // getResourceName turns the numeric id into its package:type/name form for the message; it
        // throws Resources.NotFoundException if the id has no name.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));

    }

}
