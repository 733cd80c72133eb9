package app.viewmodel;

import com.milavo.android.ui.scenes.payment.withdraw.webview.WithDrawWebFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_WithDrawWebFragment casts its component to it
 * to inject WithDrawWebFragment's members.
 */
@OriginatingElement(topLevelClass = WithDrawWebFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WithDrawWebFragmentComponent {
    void inject(WithDrawWebFragment withDrawWebFragment);
}
