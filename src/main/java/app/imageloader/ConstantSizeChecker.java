/*
 * Answers both the size query and the original-size query with the one flag given at construction,
 * ignoring the size argument.
 */
package app.imageloader;

import coil.size.Size;

public final class ConstantSizeChecker implements SizeChecker {
    public final boolean value;

    public ConstantSizeChecker(boolean value) {
        this.value = value;
    }

    @Override // app.imageloader.SizeChecker
    public boolean isOriginalSize() {
        return this.value;
    }

    @Override // app.imageloader.SizeChecker
    public boolean checkSize(Size size) {
        return this.value;
    }
}
