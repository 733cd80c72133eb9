/*
 * Loads the androidx.graphics.path native library when the companion object is first initialized.
 */
package app.nativelib

public abstract class NativePathLoader {
    companion object {
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
