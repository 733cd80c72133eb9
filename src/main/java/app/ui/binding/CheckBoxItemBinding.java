/*
 * Binds the check box item layout. inflate creates the view from LayoutIds.item_check_box, and
 * bind resolves its five required children by ID. bind fails at the first missing child with a
 * NullPointerException naming that ID. The root RelativeLayout fills both rootView and rootView2.
 */
package app.ui.binding;

import app.resources3.LayoutIds;
import app.resources3.IdResources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontText;

public final class CheckBoxItemBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final AppCompatCheckBox checkBoxView;

    public final FrameLayout containerView;

    public final CircularImageView imageView;

    /**
     * Same object as rootView, taken from the view given to bind.
     */
    public final RelativeLayout rootView2;

    public final CustomFontText subTitle;

    public final CustomFontText title;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in this order: check box, container, image, sub title, title. If both
     * check_image and check_title are missing, the message names check_image. The root is cast to
     * RelativeLayout only once the first three children are found, so a wrong root type surfaces
     * as ClassCastException only in that case.
     */
    public static CheckBoxItemBinding bind(@NonNull View view) {
        int id = IdResources.check_box_view;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
        if (appCompatCheckBox != null) {
            id = IdResources.check_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = IdResources.check_image;
                CircularImageView circularImageView = (CircularImageView) ViewBindings.findChildViewById(view, id);
                if (circularImageView != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    id = IdResources.check_sub_title;
                    CustomFontText customFontText = (CustomFontText) ViewBindings.findChildViewById(view, id);
                    if (customFontText != null) {
                        id = IdResources.check_title;
                        CustomFontText customFontText2 = (CustomFontText) ViewBindings.findChildViewById(view, id);
                        if (customFontText2 != null) {
                            // relativeLayout appears twice to fill rootView and rootView2; the two
                            // CustomFontText arguments are the sub title and then the title,
                            // matching the constructor's parameter order.
                            return new CheckBoxItemBinding(relativeLayout, appCompatCheckBox, frameLayout, circularImageView, relativeLayout, customFontText, customFontText2);
                        }
                    }
                }
            }
        }
        // id still holds the ID whose lookup failed, and its resource name becomes the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CheckBoxItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The view is inflated without attaching and added only when attachToRoot is true. With attachToRoot true,
        // viewGroup must be non-null.
        View view = layoutInflater.inflate(LayoutIds.item_check_box, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        // bind runs after any addView, so a bind failure leaves the inflated view already attached
        // to viewGroup.
        return bind(view);
    }

    /**
     * subTitle and title share a type, so swapping them at the call site would compile and show
     * each text in the other view.
     */
    public CheckBoxItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox appCompatCheckBox, @NonNull FrameLayout frameLayout, @NonNull CircularImageView circularImageView, @NonNull RelativeLayout rootView2, @NonNull CustomFontText subTitle, @NonNull CustomFontText title) {
        this.rootView = rootView;
        this.checkBoxView = appCompatCheckBox;
        this.containerView = frameLayout;
        this.imageView = circularImageView;
        this.rootView2 = rootView2;
        this.subTitle = subTitle;
        this.title = title;
    }
}
