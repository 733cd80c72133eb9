/*
 * Declares SmartBee tracking, which builds the request model, sends typed events with optional
 * parameter overrides and tracks deep link Uris; DefaultImpls fills in omitted sendSmartBeeEvent
 * arguments.
 */
package app.events.credentials;

import android.net.Uri;

import com.milavo.domain.model.SmartBeeEventType;
import com.milavo.domain.model.SmartBeeRequestModel;

import java.util.Map;

public interface SmartBeeTracker {
    SmartBeeRequestModel getSmartBeeRequest();

    void sendSmartBeeEvent(SmartBeeEventType event, Map<String, String> paramOverrides, boolean waitTokenExpired);

    void trackDeepLink(Uri deepLinkUri);

    // Applies the default arguments of sendSmartBeeEvent selected by the mask bits.
    abstract class DefaultImpls {
        public static void sendSmartBeeEvent$default(SmartBeeTracker tracker, SmartBeeEventType event, Map<String, String> paramOverrides, boolean waitTokenExpired, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendSmartBeeEvent");
            }
            // Mask bit 2 replaces paramOverrides with null and bit 4 forces waitTokenExpired to
            // true, so mask 6 calls sendSmartBeeEvent(event, null, true); a non-null marker throws
            // instead.
            tracker.sendSmartBeeEvent(event, (mask & 2) != 0 ? null : paramOverrides, (mask & 4) != 0 ? true : waitTokenExpired);
        }
    }
}
