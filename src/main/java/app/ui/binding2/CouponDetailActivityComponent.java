package app.ui.binding2;

import com.milavo.android.ui.scenes.social.detail.SocialCouponDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_SocialCouponDetailActivity casts its component
 * to it to inject SocialCouponDetailActivity's members.
 */
@OriginatingElement(topLevelClass = SocialCouponDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CouponDetailActivityComponent {
    void injectActivity(SocialCouponDetailActivity socialCouponDetailActivity);
}
