/*
 * Abstract holder for the views of a coupon detail layout. These are a close CouponButton, a
 * BlurView, three MisliButtons, an action bar, six images, a circular image, nested linear and
 * relative layouts inside a NestedScrollView, a RecyclerView, twelve text views, a divider and a
 * TaxInformationView. It declares no bound variable and no binding logic. A subclass maps the
 * views from the inflated layout and passes them to the constructor, and from then on each field
 * keeps the same view.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.TaxInformationView;

import eightbitlab.com.blurview.BlurView;

public abstract class CouponDetailBinding6 extends ViewDataBinding {
    public final CouponButton closeButton;
    /**
     * The BlurView is only stored here; no blur setup is done in this class.
     */
    public final BlurView blurView;
    public final MisliButton firstButton;
    public final MisliButton secondButton;
    public final MisliButton thirdButton;
    public final CustomActionBarView actionBar;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public final ImageView sixthImage;
    public final CircularImageView circularImage;
    public final LinearLayout firstLinearLayout;
    public final LinearLayout secondLinearLayout;
    public final LinearLayout thirdLinearLayout;
    public final LinearLayout fourthLinearLayout;
    public final RelativeLayout relativeLayout;
    public final LinearLayout fifthLinearLayout;
    public final NestedScrollView scrollView;
    /**
     * The RecyclerView gets no adapter or layout manager here.
     */
    public final RecyclerView recyclerView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final TextView sixthTextView;
    public final TextView seventhTextView;
    public final TextView eighthTextView;
    public final TextView ninthTextView;
    public final TextView tenthTextView;
    public final TextView primaryText;
    public final TextView secondaryText;
    /**
     * divider is typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View divider;
    public final TaxInformationView taxInformation;

    /**
     * The 35 view arguments follow the field order one to one. Many share a type, such as the ten
     * TextViews firstTextView to tenthTextView or the three MisliButtons. A swap among them
     * compiles and only shows up at run time as the wrong view being changed.
     */
    public CouponDetailBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , CouponButton closeButton, BlurView blurView, MisliButton firstButton,
        MisliButton secondButton, MisliButton thirdButton, CustomActionBarView actionBar,
        ImageView firstImage, ImageView secondImage, ImageView thirdImage,
        ImageView fourthImage, ImageView fifthImage, ImageView sixthImage,
        CircularImageView circularImage, LinearLayout firstLinearLayout,
        LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout,
        LinearLayout fourthLinearLayout, RelativeLayout relativeLayout,
        LinearLayout fifthLinearLayout, NestedScrollView scrollView, RecyclerView recyclerView,
        TextView firstTextView, TextView secondTextView, TextView thirdTextView,
        TextView fourthTextView, TextView fifthTextView, TextView sixthTextView,
        TextView seventhTextView, TextView eighthTextView, TextView ninthTextView,
        TextView tenthTextView, TextView primaryText,
        TextView secondaryText, View divider, TaxInformationView taxInformation) {
        // _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.blurView = blurView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.actionBar = actionBar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.circularImage = circularImage;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.fourthLinearLayout = fourthLinearLayout;
        this.relativeLayout = relativeLayout;
        this.fifthLinearLayout = fifthLinearLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.ninthTextView = ninthTextView;
        this.tenthTextView = tenthTextView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
        this.taxInformation = taxInformation;
    }
}
