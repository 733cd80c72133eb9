/*
 * Concrete binding for a splash screen in a relative layout with an animation, a progress bar and
 * a text, which are mapped by id and handed to the parent binding. Its one variable is a splash
 * view model stored by setViewModel. Nothing is bound from it, so executeBindings only resets the
 * dirty flags that invalidateAll set during construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.milavo.android.ui.scenes.splash.SplashViewModel;

public class SplashBinding extends SplashScreenBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public final RelativeLayout rootLayout;

    static {
        // Slots 1 to 3 hold the animation, progress bar and text; slot 0 is the root, so
        // mapBindings is asked for four slots.
        SparseIntArray mapping = new SparseIntArray();

        mapping.put(app.resources3.IdResources.splash_animation, 1);

        mapping.put(app.resources3.IdResources.splash_progress, 2);

        mapping.put(app.resources3.IdResources.splash_text, 3);
        includedLayouts = null;
        viewIdMap = mapping;
    }

    public SplashBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 4, includedLayouts, viewIdMap));
    }

    public SplashBinding(DataBindingComponent component, View rootView, Object[] mapped) {
        // The parent receives the progress bar, animation and text in that order, from slots 2, 1
        // and 3.
        super(component, rootView, 0, (ProgressBar) mapped[2], (LottieAnimationView) mapped[1], (AppCompatTextView) mapped[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) mapped[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this id is accepted; any other id returns false so the caller can tell the variable
        // was not set.
        if (223 == variableId) {
            setViewModel((SplashViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

}
