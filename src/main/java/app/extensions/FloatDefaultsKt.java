/*
 * Unboxes a nullable Float and returns defaultValue when it is null. The $default variant first
 * replaces defaultValue with 0.0f when bit 0 of mask is set.
 */
package app.extensions;

public abstract class FloatDefaultsKt {
    public static final float valueOrDefault(Float value, float defaultValue) {
        return value != null ? value.floatValue() : defaultValue;
    }

    public static float valueOrDefault$default(Float value, float defaultValue, int mask, Object marker) {
        if ((mask & 1) != 0) {
            defaultValue = 0.0f;
        }
        return valueOrDefault(value, defaultValue);
    }
}
