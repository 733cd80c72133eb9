/*
 * Marker annotation with SOURCE retention, so compiled classes and reflection never see it.
 */
package app.coupon.period;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceOnlyMarker {
}
