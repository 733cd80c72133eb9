/*
 * Declares the view fields of an image slider screen binding: a pager, its page indicator, buttons
 * and surrounding layouts. It also provides the static inflate() calls that build the binding from
 * the imageSlider layout. inflateInternal() creates the binding the library maps to that layout
 * and casts it to this type. The constructor only stores the views it is given.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.jalsano.ui.PageViewModel;
import app.resources3.LayoutIds;

import com.milavo.android.ui.views.CirclePageIndicator;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.MisliButton;

public abstract class ImageSliderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mContainer;
    @NonNull
    public final CustomFontButton mPrevButton;
    @NonNull
    public final MisliButton mNextButton;
    @NonNull
    public final CustomFontButton mSkipButton;
    @NonNull
    public final CirclePageIndicator mIndicator;
    @NonNull
    public final ImageView mImage;
    @NonNull
    public final FrameLayout mFrame;
    @NonNull
    public final LinearLayout mTopLayout;
    @NonNull
    public final LinearLayout mBottomLayout;
    public final ViewPager mViewPager;
    @Nullable
    public PageViewModel mViewModel;
    @NonNull
    public final View mDivider;
    public ImageSliderBinding(final Object bindingComponent, final View root, final int localFieldId, final LinearLayout mContainer, final CustomFontButton mPrevButton, final MisliButton mNextButton, final CustomFontButton mSkipButton, final CirclePageIndicator mIndicator, final ImageView mImage, final FrameLayout mFrame, final LinearLayout mTopLayout, final LinearLayout mBottomLayout, final ViewPager mViewPager, final View mDivider) {
        // localFieldId goes to ViewDataBinding as the count of observed local fields.
        super(bindingComponent, root, localFieldId);
        this.mContainer = mContainer;
        this.mPrevButton = mPrevButton;
        this.mNextButton = mNextButton;
        this.mSkipButton = mSkipButton;
        this.mIndicator = mIndicator;
        this.mImage = mImage;
        this.mFrame = mFrame;
        this.mTopLayout = mTopLayout;
        this.mBottomLayout = mBottomLayout;
        this.mViewPager = mViewPager;
        this.mDivider = mDivider;
    }

    @NonNull
    public static ImageSliderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ImageSliderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // The cast throws ClassCastException if the library's binding for this layout is of
        // another type.
        return (ImageSliderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.imageSlider, root, attachToRoot, component);
    }

}
