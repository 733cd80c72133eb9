package withdrawinjection;

import com.milavo.android.ui.views.bottomsheets.payment.withdraw.WithdrawCardBottomSheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_WithdrawCardBottomSheet casts its component to
 * it to inject WithdrawCardBottomSheet's members.
 */
@OriginatingElement(topLevelClass = WithdrawCardBottomSheet.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainHeaderBindingBase {
    void inject(WithdrawCardBottomSheet withdrawCardBottomSheet);
}
