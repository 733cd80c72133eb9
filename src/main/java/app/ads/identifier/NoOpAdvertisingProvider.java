/*
 * An AdvertisingProvider that adds no members; the holder uses it as its initial value.
 */
package app.ads.identifier;

public final class NoOpAdvertisingProvider implements AdvertisingProvider {
}
