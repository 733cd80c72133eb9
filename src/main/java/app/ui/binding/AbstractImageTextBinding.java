/*
 * Holds two image views and two text views for a layout that has no inflate helper here, so a
 * concrete subclass must construct it with the views already found. The references are final and
 * are set once, after the ViewDataBinding base constructor runs.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageTextBinding extends ViewDataBinding {

    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;

    public AbstractImageTextBinding(
            Object component, View root, int index,
            AppCompatImageView firstImage,
            AppCompatImageView secondImage,
            AppCompatTextView firstLabel,
            AppCompatTextView secondLabel) {

        super(component, root, index);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
