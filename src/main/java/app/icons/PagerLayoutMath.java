package app.icons;

import Mb.n_2;
import Mb.u_2;

import app.range.h_2;

/*-
 * <pre>
 * <p>
 * 提供一个轮播控件的布局大小等的计算方法
 * </p>
 * </pre>
 */
public abstract class PagerLayoutMath {
    /**
     * For example, page 2, fraction 0.25 and pageSize 100 give 225.
     */
    public final static float scaledPosition(int page, float fraction, int pageSize) {
        return pageSize * (page + fraction);
    }
    public static final int clampedIndex(int index, int minIndex, int maxIndex) {
        return h_2.l(Math.max(index, minIndex), 0, maxIndex);
    }

    /**
     * The cast truncates toward zero before h_2.l. For example, page 1, fraction 0.5 and pageSize
     * 3 give (int) 4.5 = 4.
     */
    public static final int clampedScaledIndex(int page, float fraction, int pageSize, int maxIndex) {
        return h_2.l((int) ((page + fraction) * pageSize), 0, maxIndex);
    }

    public static final int atLeastOne(int value, int other) {
        return h_2.d(Math.max(value, other), 1);
    }

    public static final int offsetOfPage(int count, int pageSize) {
        return pageSize * h_2.d(count - 1, 0);
    }

    /**
     * Adding half a page before dividing rounds to the nearest page. Offset 149 with pageSize 100
     * gives 1, and 150 gives 2. A page count of zero or less returns 0, and a page size of zero or
     * less picks page 0.
     */
    public static final int nearestPage(int offset, int pageSize, int pageCount) {
        if (pageCount <= 0) {
            return 0;
        }
        final int page;
        if(pageSize > 0) {
            page = (offset + (pageSize / 2)) / pageSize;
        } else {
            page = 0;
        }
        return h_2.l(page, 0, pageCount - 1);
    }

     /*
       * Returns `page` if the absolute value of `offset` is below the given
       * `threshold`. Otherwise, returns -1.
       */
    public static final int snapIfWithin(int page, float offset, float threshold) {
        if (Math.abs(offset) < threshold) {
            return page;
        }
        return -1;
    }

    /**
     * When mask has bit value 4 set, threshold is replaced with 0.05. Other bits are ignored.
     */
    public static int snapIfWithinDefault(int page, float offset, float threshold, int mask, Object obj) {
        if ((mask & 4) != 0) {
            threshold = 0.05f;
        }
        return snapIfWithin(page, offset, threshold);
    }

    /**
     * Checks if the absolute difference between [value] and [target] is greater
     * than [threshold]. Returns true if it is, otherwise false.
     */
    public static final boolean isOutsideThreshold(float value, int target, float threshold) {
        return Math.abs(value - target) > threshold;
    }
    /**
     * When mask has bit value 4 set, threshold is replaced with 2.0 before comparing.
     */
    public static boolean isOutsideThresholdDefault(float value, int target, float threshold, int mask, Object obj) {
        if ((mask & 4) != 0) {
            threshold = 2.0f;
        }
        return isOutsideThreshold(value, target, threshold);
    }
    /*
     * Compute nearest page and fraction from an offset and a page size.
     */
    public static final n_2 computeOffsetState(int offset, int pageSize, int pageCount) {
        // A count or size of zero or less returns page 0 with fraction 0, without dividing.
        if (pageCount <= 0 || pageSize <= 0) {
            n_2 empty = u_2.a( 0, 0f);
            return empty;
        }
        int lastPage = pageCount - 1;
        // For example, offset 170 with pageSize 100 gives position 1.7 and floored 1.
        float position = (float)offset / (float)pageSize;
        int floored = (int)(float) Math.floor(position);
        int page = h_2.l(floored, 0, lastPage);
        // Measured from page, not floored, so if the two differ the fraction can fall outside [0,
        // 1).
        float fraction = position - page;

        // Move to the neighbouring page once the fraction passes half a page
        if (fraction > 0.5f) {
            page = h_2.l(page + 1, 0, lastPage);
            fraction -= 1f;
        }
        if (fraction < -0.5f) {
            page = h_2.l(page - 1, 0, lastPage);
            fraction += 1f;
        }
        fraction = h_2.k(fraction, -0.5f, 0.5f);
        n_2 result = u_2.a(page, fraction);
        return result;
    }

}
