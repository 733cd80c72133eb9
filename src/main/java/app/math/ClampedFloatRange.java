/*
 * A component space whose every component is bounded to [-2, 2]; its packing and interpolation
 * clamp inputs to that range before passing them on.
 */
package app.math;

import graphics.PackedValues;

public final class ClampedFloatRange extends ComponentSpace {
    public ClampedFloatRange(String name, int id) {
        super(name, ComponentModel.Companion.defaultModel(), id, null);
    }

    @Override
    public float getUpperBound(int component) {
        return 2.0f;
    }

    @Override
    public float getLowerBound(int component) {
        return -2.0f;
    }

    /**
     * Clamps the first two values and packs them as raw float bits, the first in the high 32 bits
     * and the second in the low 32, ignoring the third. The mask stops a negative second value
     * from sign-extending over the first; for example, (3, -5, 0) packs 2.0f over -2.0f.
     */
    @Override
    public long packClamped(float f, float f2, float f3) {
        float f4 = -2.0f;
        float f5 = f < -2.0f ? -2.0f : f;
        float f6 = 2.0f;
        if (f5 > 2.0f) {
            f5 = 2.0f;
        }
        if (!(f2 < -2.0f)) {
            f4 = f2;
        }
        if (!(f4 > 2.0f)) {
            f6 = f4;
        }
        return (((long) Float.floatToRawIntBits(f5)) << 32) | (Float.floatToRawIntBits(f6) & 4294967295L);
    }

    /**
     * Clamps only the third value; the first two are ignored.
     */
    @Override
    public float clampValue(float f, float f2, float f3) {
        if (f3 < -2.0f) {
            f3 = -2.0f;
        }
        if (f3 > 2.0f) {
            return 2.0f;
        }
        return f3;
    }

    @Override
    public long interpolateClamped(float f, float f2, float f3, float f4, ComponentSpace space) {
        float f5 = -2.0f;
        float f6 = f < -2.0f ? -2.0f : f;
        float f7 = 2.0f;
        if (f6 > 2.0f) {
            f6 = 2.0f;
        }
        if (!(f2 < -2.0f)) {
            f5 = f2;
        }
        if (!(f5 > 2.0f)) {
            f7 = f5;
        }
        if (f3 < -2.0f) {
            f3 = -2.0f;
        }
        if (f3 > 2.0f) {
            f3 = 2.0f;
        }
        return PackedValues.pack(f6, f7, f3, f4, space);
    }
}
