/*
 * Answers whether a size is acceptable and whether the original size applies.
 */
package app.imageloader;

import coil.size.Size;

public interface SizeChecker {
    boolean checkSize(Size dimensions);

    boolean isOriginalSize();
}
