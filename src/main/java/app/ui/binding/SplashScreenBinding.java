/*
 * Holds the three views of a splash layout (a progress bar, an animation view and a status label)
 * in final fields set once by the constructor. Passes the binding component, root and local field
 * count on to ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.milavo.android.ui.scenes.splash.SplashViewModel;

public abstract class SplashScreenBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final LottieAnimationView splashAnimation;

    public final AppCompatTextView statusLabel;

    /**
     * Not set by the constructor; it stays null until assigned.
     */
    public SplashViewModel viewModel;

    public SplashScreenBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar,
            LottieAnimationView splashAnimation,
            AppCompatTextView statusLabel) {
        super(_bindingComponent, _root, _localFieldCount);

        this.progressBar = progressBar;
        this.splashAnimation = splashAnimation;
        this.statusLabel = statusLabel;

    }
}
