/*
 * Paint subclass that clamps alpha to 0–255 and, below Android R, sets alpha by rewriting the
 * color's top byte.
 */
package app.paint.compat;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.math.MathUtils;

public class CompatPaint extends Paint {
    public CompatPaint() {
    }

    @Override
    public void setAlpha(int alpha) {
        // The 0xFFFFFF mask keeps RGB and alpha fills bits 24–31, so color 0xFF336699 with alpha
        // 128 gives 0x80336699; the clamp stops 256 << 24 from wrapping to 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int color = getColor();
            int clamped = MathUtils.clamp(alpha, 0, 255);
            setColor(((color & 16777215) | clamped << 24));
        } else {
            super.setAlpha(MathUtils.clamp(alpha, 0, 255));
        }
    }

    /**
     * Empty body, so locale lists passed here are not applied to this paint.
     */
    @Override
    public void setTextLocales(LocaleList localeList) {
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    public CompatPaint(PorterDuff.Mode mode) {
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        this.setXfermode(new PorterDuffXfermode(mode));
    }
}
