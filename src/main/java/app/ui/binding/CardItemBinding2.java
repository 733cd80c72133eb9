/*
 * Holds direct references to the children of the card item layout so callers can fill a card
 * without repeated lookups. inflate creates the view from LayoutIds.item_card and passes it to
 * bind. bind looks up fourteen children by ID in a fixed order and throws at the first one that is
 * missing, naming that ID's resource. The root view itself is cast to ConstraintLayout and stored
 * twice, as rootView and cardLayout. All fields are final and set once in the constructor, so a
 * binding never changes which views it points to.
 */
package app.ui.binding;

import app.resources3.LayoutIds;
import app.resources3.IdResources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.ui.views.CircularImageView;
import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding2 implements ViewBinding {
    /**
     * Same object as cardLayout; both come from the root view passed to bind.
     */
    public final ConstraintLayout rootView;

    public final AppCompatTextView amountText;

    public final ConstraintLayout cardLayout;

    public final MaterialCardView cardView;

    /**
     * Declared as a plain View, so bind accepts any view type under card_divider.
     */
    public final View divider;

    public final LinearLayout firstContainer;

    public final TextView firstLabel;

    public final ImageView icon;

    public final LinearLayout secondContainer;

    public final TextView secondLabel;

    public final TextView secondText;

    public final TextView status;

    public final TextView subTitle;

    public final TextView thirdText;

    public final TextView title;

    public final CircularImageView topImage;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, which had to be a ConstraintLayout for bind to
        // succeed.
        return rootView;
    }

    /**
     * Each cast after findChildViewById throws ClassCastException if the layout gives that ID a
     * different view type, and the root cast throws the same way if the root is not a
     * ConstraintLayout. The root cast runs only after the amount text is found, so a missing
     * amount text is reported before a wrong root type.
     */
    public static CardItemBinding2 bind(@NonNull View view) {
        // id always holds the ID of the lookup just attempted. On failure it therefore names the
        // first missing view, not the last one in the list.
        int id = IdResources.card_amount_text;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (appCompatTextView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = IdResources.card_top_image;
            CircularImageView circularImageView = (CircularImageView) ViewBindings.findChildViewById(view, id);
            if (circularImageView != null) {
                id = IdResources.card_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = IdResources.card_first_container;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = IdResources.card_second_container;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            id = IdResources.card_second_text;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = IdResources.card_status;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = IdResources.card_sub_title;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = IdResources.card_third_text;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView4 != null) {
                                            id = IdResources.card_title;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView5 != null) {
                                                id = IdResources.card_view;
                                                // card_view is looked up after all the text views,
                                                // so a layout missing both card_title and card_view
                                                // reports card_title, and fixing that alone then
                                                // reveals card_view.
                                                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                                if (materialCardView != null) {
                                                    id = IdResources.card_first_label;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView6 != null) {
                                                        id = IdResources.card_second_label;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView7 != null) {
                                                            id = IdResources.card_divider;
                                                            View view2 = ViewBindings.findChildViewById(view, id);
                                                            if (view2 != null) {
                                                                // constraintLayout is passed twice, filling both
                                                                // rootView and cardLayout; the remaining arguments
                                                                // follow the constructor's parameter order, which
                                                                // differs from the lookup order above and from the
                                                                // field declaration order.
                                                                return new CardItemBinding2(constraintLayout, appCompatTextView, constraintLayout, circularImageView, imageView, linearLayout, linearLayout2, textView, textView2, textView3, textView4, textView5, materialCardView, textView6, textView7, view2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the ID left in id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so callers of bind and inflate declare nothing, but
        // an inflated layout missing any required child fails at runtime here.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The view is inflated with attachToRoot false, so viewGroup still supplies layout params.
        // It is added only when attachToRoot is true, and then viewGroup must be non-null despite its
        // Nullable annotation.
        View view = layoutInflater.inflate(LayoutIds.item_card, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        // bind runs after the optional addView, so when attachToRoot is true and bind then throws
        // for a missing child, the view has already been added to viewGroup.
        return bind(view);
    }

    /**
     * Parameters are positional and several share the TextView type, so swapping two of them still
     * compiles and silently wires text into the wrong field. Keep this order in step with the call
     * in bind.
     */
    public CardItemBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView appCompatTextView, @NonNull ConstraintLayout cardLayout, @NonNull CircularImageView circularImageView, @NonNull ImageView imageView, @NonNull LinearLayout firstContainer, @NonNull LinearLayout secondContainer, @NonNull TextView secondText, @NonNull TextView status, @NonNull TextView subTitle, @NonNull TextView thirdText, @NonNull TextView title, @NonNull MaterialCardView materialCardView, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull View view) {
        this.rootView = rootView;
        this.amountText = appCompatTextView;
        this.cardLayout = cardLayout;
        this.topImage = circularImageView;
        this.icon = imageView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.secondText = secondText;
        this.status = status;
        this.subTitle = subTitle;
        this.thirdText = thirdText;
        this.title = title;
        this.cardView = materialCardView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.divider = view;
    }
}
