package app.imageloader;

/**
 * Both methods return the constructor value. The size passed to checkSize is ignored.
 */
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
    public boolean checkSize(h3.h_2 size) {
        return this.value;
    }
}
