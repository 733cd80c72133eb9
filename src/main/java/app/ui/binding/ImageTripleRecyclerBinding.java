/*
 * Abstract data-bound base for a layout with three images, a container and a recycler list. The
 * constructor only stores the views it is given. The static inflate methods create the layout
 * through the data binding library and return the binding as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.LayoutIds;

public abstract  class ImageTripleRecyclerBinding extends ViewDataBinding {

@NonNull public final ImageView firstImage;
@NonNull public final ImageView secondImage;
@NonNull public final ImageView thirdImage;
@NonNull public final LinearLayout container;
@NonNull public final RecyclerView list;

public ImageTripleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView firstImage, ImageView secondImage, ImageView thirdImage, LinearLayout container,
        RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.container = container;
        this.list = list;
}

@NonNull
public static ImageTripleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component held by DataBindingUtil, which may be null, and delegates to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static ImageTripleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding the library has for it. The
    // cast assumes that binding extends this class and throws ClassCastException otherwise.
    return (ImageTripleRecyclerBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.imageTripleRecycler, root, attachToRoot, component);
}

}
