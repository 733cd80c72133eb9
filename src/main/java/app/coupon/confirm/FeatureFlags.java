package app.coupon.confirm;

/**
 * Reports a feature as enabled; isEnabled returns true on every call.
 */
public abstract class FeatureFlags {

	public static boolean isEnabled() {
		return true;
	}

}
