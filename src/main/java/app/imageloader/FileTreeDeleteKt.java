/*
 * Deletes file system entries through a passed-in file system object. deleteRecursively walks
 * depth first, deleting each child after its own children, and reports the first I/O failure only
 * after trying every child. The path passed in is listed but not itself deleted.
 */
package app.imageloader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public abstract class FileTreeDeleteKt {
    /**
     * Only when j reports false is the result of o closed, quietly.
     */
    public static final void deleteIfExists(uc.l_2 fileSystem, app.io.T_2 path) {
        if (!fileSystem.j(path)) {
            DispatcherProvider.closeQuietly(fileSystem.o(path));
        }
    }

    public static final void deleteRecursively(uc.l_2 fileSystem, app.io.T_2 path) {
        List<app.io.T_2> children;
        IOException exception;
        // The file system calls declare no checked exceptions, so they are caught broadly and filtered.
        try {
            children = fileSystem.k(path);
        } catch (Exception e) {
            // A missing directory counts as nothing to delete.
            if (e instanceof FileNotFoundException) {
                return;
            }
            throw sneakyThrow(e);
        }
        IOException ioException = null;
        for (app.io.T_2 it : children) {
            try {
                if (fileSystem.l(it).f()) {
                    deleteRecursively(fileSystem, it);
                }
                fileSystem.h(it);
                exception = null;
            } catch (Exception e) {
                // Non-I/O errors abort at once; I/O errors are recorded so the remaining siblings
                // are still tried, and only the first is rethrown after the loop.
                if (!(e instanceof IOException)) {
                    throw sneakyThrow(e);
                }
                exception = (IOException) e;
            }
            if (exception != null && ioException == null) {
                ioException = exception;
            }
        }
        if (ioException != null) {
            throw sneakyThrow(ioException);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the original checked exception
        // propagates; the declared return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
