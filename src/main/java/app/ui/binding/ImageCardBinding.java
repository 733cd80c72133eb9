/*
 * Abstract data binding base for an image card. The constructor passes the binding component, root
 * view and local field count to ViewDataBinding. It then stores six child views built by the
 * subclass: a container, button, media frame, image, title and divider. It has no variables or
 * inflate helpers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

public abstract class ImageCardBinding extends ViewDataBinding {
    public final View cardDivider;
    public final ImageView cardImage;
    public final LinearLayout cardContainer;
    public final CustomFontButton cardButton;
    public final FrameLayout cardMedia;
    public final CustomFontText cardTitle;

    public ImageCardBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout cardContainer, CustomFontButton cardButton, FrameLayout cardMedia, ImageView cardImage, CustomFontText cardTitle, View cardDivider) {
        super(bindingComponent, view, localFieldCount);
        this.cardContainer = cardContainer;
        this.cardButton = cardButton;
        this.cardMedia = cardMedia;
        this.cardImage = cardImage;
        this.cardTitle = cardTitle;
        this.cardDivider = cardDivider;
    }
}
