package app.imageloader;

/**
 * checkSize answers for a given size, and isOriginalSize answers once for the checker.
 */
public interface SizeChecker {
    boolean checkSize(h3.h_2 dimensions);

    boolean isOriginalSize();
}
