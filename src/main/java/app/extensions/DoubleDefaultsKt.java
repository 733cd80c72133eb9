/*
 * Unboxes a nullable Double and returns defaultValue when it is null. The $default variant first
 * replaces defaultValue with 0.0 when bit 0 of mask is set.
 */
package app.extensions;

public abstract class DoubleDefaultsKt {
    public static final double valueOrDefault(Double value, double defaultValue) {
        return value != null ? value.doubleValue() : defaultValue;
    }

    public static double valueOrDefault$default(Double value, double defaultValue, int mask, Object marker) {
        if ((mask & 1) != 0) {
            defaultValue = 0.0d;
        }
        return valueOrDefault(value, defaultValue);
    }
}
