/*
 * Unboxes a nullable Boolean and falls back to defaultValue when it is null. With bit 0 of mask
 * set, the $default variant uses false, so valueOrDefault$default(null, true, 1, null) returns
 * false.
 */
package app.extensions;

public abstract class NullableDefaultsKt {
    public static final boolean valueOrDefault(Boolean value, boolean defaultValue) {
        if (value != null) {
            return value.booleanValue();
        }
        return defaultValue;
    }

    public static boolean valueOrDefault$default(Boolean value, boolean defaultValue, int mask, Object marker) {
        if ((mask & 1) != 0) {
            defaultValue = false;
        }
        return valueOrDefault(value, defaultValue);
    }
}
