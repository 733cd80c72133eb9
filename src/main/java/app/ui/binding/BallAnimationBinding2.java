/*
 * Holds the views of a ball-animation screen (a BallAnim, a header view, an icon, a Lottie
 * animation and a WebView) along with a ZenneRexViewModel state. The constructor fixes each view
 * reference once. Subclasses implement setBallState to store that state and bind it to the views.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zennerex.ZenneRexViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.milavo.android.ui.views.BallAnim;
import com.milavo.android.ui.views.MGameHeaderView;

public abstract class BallAnimationBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * Left null by the constructor. It is public and not final, so it is filled from outside or by
     * a subclass's setBallState.
     */
    public ZenneRexViewModel ballState;

    @NonNull
    public final BallAnim ballAnim;

    @NonNull
    public final MGameHeaderView headerView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final WebView webView;

    /**
     * The five views arrive already located by the caller. _localFieldCount goes to
     * ViewDataBinding as the number of observed local fields.
     */
    public BallAnimationBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                    BallAnim ballAnim, MGameHeaderView headerView, ImageView iconView,
                                    LottieAnimationView lottieView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ballAnim = ballAnim;
        this.headerView = headerView;
        this.iconView = iconView;
        this.lottieView = lottieView;
        this.webView = webView;
    }

    public abstract void setBallState(@Nullable ZenneRexViewModel ballState);

}
