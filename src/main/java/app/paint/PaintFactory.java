/*
 * Builds RangePaint objects from a DateRange. create constructs one and passes its last argument
 * to setDirection. The $default variant replaces any argument whose bit is set in defaultsMask and
 * then delegates to create.
 */
package app.paint;

import app.graphics.DateRange;
import app.graphics.DefaultDirection;
import app.units.DefaultTimeSource;
import app.units.RangeUtils;

public abstract class PaintFactory {

    public static final RangePaint create(DateRange from, long startX, long stopX, int stopStartPadding) {
        RangePaint paint = new RangePaint(from, startX, stopX, null);
        paint.setDirection(stopStartPadding);
        return paint;
    }

    // Bits 2, 4 and 8 of defaultsMask select the default for startX, stopX and stopStartPadding.
    public static RangePaint createWithDefaults$default(DateRange from, long startX, long stopX, int stopStartPadding, int defaultsMask, Object marker) {
        long defaultStartX = (defaultsMask & 2) != 0 ?
                DefaultTimeSource.Companion.getDefault() : startX;
        // Example: defaultsMask 6 sets bits 2 and 4, so startX comes from DefaultTimeSource and
        // stopX from packing the range's end and start, while stopStartPadding is kept as given.
        long defaultStopX = (defaultsMask & 4) != 0 ?
                RangeUtils.pack(from.getEnd(), from.getStart()) : stopX;
        int defaultStopStartPadding = (defaultsMask & 8) != 0 ?
                DefaultDirection.Companion.getDefault() : stopStartPadding;

        return create(from, defaultStartX, defaultStopX, defaultStopStartPadding);
    }
}
