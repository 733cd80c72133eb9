/*
 * Binds a strip of four images and offers static helpers that inflate the image strip layout and
 * return it typed as this binding. inflate delegates to inflateWithComponent with a null
 * component. inflateWithComponent hands the layout id, parent and attach flag to
 * ViewDataBinding.inflateInternal and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

public abstract class ImageStripBinding extends ViewDataBinding {
    public final AppCompatImageView firstImage;
    public final AppCompatImageView fourthImage;
    public final AppCompatImageView secondImage;
    public final AppCompatImageView thirdImage;

    /**
     * The images arrive in first-to-fourth order, even though the fields are declared in a
     * different order.
     */
    public ImageStripBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage, AppCompatImageView fourthImage) {
        super(bindingComponent, view, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
    }

    public static ImageStripBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, viewGroup, attachToRoot, null);
    }

    public static ImageStripBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // The cast holds only if the layout registered under LayoutIds.imageStrip is bound by a
        // subclass of this type; otherwise a ClassCastException is thrown here.
        return (ImageStripBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.imageStrip, viewGroup, attachToRoot, component);
    }
}
