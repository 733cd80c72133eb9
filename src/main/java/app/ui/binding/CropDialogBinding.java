/*
 * Holds the views of a crop dialog layout and inflates that layout into a concrete subclass. The
 * views are the container, the confirm, cancel and rotate buttons, the crop overlay, the zoomable
 * image with its frame, a title and a divider. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the CROP_DIALOG layout id, and the result is cast to this
 * type. The class declares no variables or binding pass and leaves the abstract ViewDataBinding
 * methods to a subclass.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CropOverlayView;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.ZoomPanImageView;

public abstract class CropDialogBinding extends ViewDataBinding {

    /**
     * Every view field is final and is set once in the constructor from the caller's arguments, in
     * parameter order.
     */
    public final LinearLayout layoutContainer;
    public final CustomFontButton confirmButton;
    public final CustomFontButton cancelButton;
    public final CustomIconButton rotateButton;
    public final CropOverlayView cropOverlay;
    public final FrameLayout imageContainer;
    public final ZoomPanImageView zoomImage;
    public final CustomFontText titleText;
    public final View divider;

    public CropDialogBinding(Object bindingComponent, View root, int localFieldCount,
                             LinearLayout layoutContainer, CustomFontButton confirmButton, CustomFontButton cancelButton, CustomIconButton rotateButton, CropOverlayView cropOverlay,
                             FrameLayout imageContainer, ZoomPanImageView zoomImage, CustomFontText titleText, View divider) {
        // localFieldCount is passed straight to ViewDataBinding, which sizes its observed-field
        // slots from it.
        super(bindingComponent, root, localFieldCount);
        this.layoutContainer = layoutContainer;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.rotateButton = rotateButton;
        this.cropOverlay = cropOverlay;
        this.imageContainer = imageContainer;
        this.zoomImage = zoomImage;
        this.titleText = titleText;
        this.divider = divider;
    }

    public static CropDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This overload calls DataBindingUtil.getDefaultComponent() first and then inflates with a null component. The
        // four-argument overload skips that call.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * component may be null and is handed to inflateInternal unchanged. The cast assumes the
     * layout inflates to a CropDialogBinding subclass and fails with ClassCastException otherwise.
     */
    public static CropDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                            Object component) {
        return (CropDialogBinding) ViewDataBinding.inflateInternal(
            inflater,
            app.resources3.LayoutIds.CROP_DIALOG,
            root,
            attachToRoot,
            component
        );
    }
}
