/*
 * Binds a bet-slip form card with plain view binding. inflate creates the layout from
 * ResourceIdsPrimary.betSlipFormLayout and hands its root to bind. bind resolves fifteen required
 * children by id (four action buttons, a text input and its layout, an icon, two constraint
 * layouts, five text views and a divider) and fails fast on the first one missing. The resulting
 * holder is immutable: getRoot returns the MaterialCardView root, and the other fields give direct
 * access to each child. Child ids come from ResourceIds and the layout id from ResourceIdsPrimary,
 * so both must describe the same layout for bind to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BetSlipFormBinding implements ViewBinding {
    /**
     * This is the layout root. bind gets it by casting the view it was given, not by an id lookup.
     */
    public final MaterialCardView rootView;

    /**
     * Unlike the three MisliButton fields, this one is typed as CustomFontButton. The layout must
     * declare that class for this id, or bind throws ClassCastException.
     */
    public final CustomFontButton firstActionButton;

    public final MisliButton secondActionButton;

    public final MisliButton thirdActionButton;

    public final MisliButton fourthActionButton;

    public final TextInputEditText inputField;

    public final TextInputLayout inputLayout;

    public final ImageView iconImage;

    public final ConstraintLayout topLayout;

    public final ConstraintLayout bottomLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView amountText;

    public final TextView labelText;

    public final TextView hintText;

    public final View divider;

    /**
     * Stores the references as given, with no null checks. Going through bind is what guarantees
     * that none of them is null.
     */
    public BetSlipFormBinding(MaterialCardView rootView,
                              CustomFontButton firstActionButton,
                              MisliButton secondActionButton,
                              MisliButton thirdActionButton,
                              MisliButton fourthActionButton,
                              TextInputEditText inputField,
                              TextInputLayout inputLayout,
                              ImageView iconImage,
                              ConstraintLayout topLayout,
                              ConstraintLayout bottomLayout,
                              TextView titleText,
                              TextView subtitleText,
                              TextView amountText,
                              TextView labelText,
                              TextView hintText,
                              View divider) {
        this.rootView = rootView;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.thirdActionButton = thirdActionButton;
        this.fourthActionButton = fourthActionButton;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.iconImage = iconImage;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.divider = divider;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * attachToParent is applied after inflation instead of being passed to the inflater. As a
     * result, the returned binding always wraps the form's own root rather than the parent.
     */
    public static BetSlipFormBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {
        // Passing parent with false lets the inflater take the root's layout parameters from it
        // without attaching the view.
        View root = inflater.inflate(ResourceIdsPrimary.betSlipFormLayout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException before any binding happens.
            parent.addView(root);
        }
        // Binding runs after attachment, so if a child is missing the exception is thrown while
        // the view is already inside the parent.
        return bind(root);
    }

    /**
     * Runs fifteen lookups in declaration order. The first null result stops the method with a
     * NullPointerException that names that id.
     */
    public static BetSlipFormBinding bind(View rootView) {
        int id;
        // Each block sets id before its lookup, so the error message names the view that was not
        // found even though all blocks share one variable.
        id = ResourceIds.betSlipFirstButton;
        // findChildViewById is generic over the target type, so this assignment casts without a
        // check. If the id exists on a view of another class, ClassCastException is thrown here
        // instead of the NullPointerException below.
        CustomFontButton firstActionButton = ViewBindings.findChildViewById(rootView, id);
        if (firstActionButton == null) {
            // This branch is reached only when the id matches no descendant of rootView; the root
            // itself is never matched.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.betSlipSecondButton;
        MisliButton secondActionButton = ViewBindings.findChildViewById(rootView, id);
        if (secondActionButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.betSlipThirdButton;
        MisliButton thirdActionButton = ViewBindings.findChildViewById(rootView, id);
        if (thirdActionButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.betSlipFourthButton;
        MisliButton fourthActionButton = ViewBindings.findChildViewById(rootView, id);
        if (fourthActionButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.betSlipInput;
        TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
        if (inputField == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.betSlipInputLayout;
        TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
        if (inputLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.betSlipIcon;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.betSlipTopLayout;
        ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
        if (topLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.betSlipBottomLayout;
        ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.betSlipTitle;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.betSlipSubtitle;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.betSlipAmount;
        TextView amountText = ViewBindings.findChildViewById(rootView, id);
        if (amountText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.betSlipLabel;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.betSlipHint;
        TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The divider uses the shared ResourceIds.divider id, which RecyclerFrameBinding maps as
        // well. The lookup is still limited to rootView's descendants, so it never picks up
        // another layout's divider.
        id = ResourceIds.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The root cast comes last, so a root that is not a MaterialCardView fails only after
        // every child was found.
        return new BetSlipFormBinding((MaterialCardView) rootView, firstActionButton,
                secondActionButton, thirdActionButton, fourthActionButton, inputField, inputLayout,
                iconImage, topLayout, bottomLayout, titleText, subtitleText, amountText, labelText,
                hintText, divider);
    }
}
