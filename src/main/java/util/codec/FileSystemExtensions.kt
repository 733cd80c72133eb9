package util.codec

import java.io.FileNotFoundException
import java.io.IOException
import app.io.T_2
import app.io.k_2
import app.io.l_2

/**
 * Creates [dir] and any required ancestors. If [mustCreate] is true this throws an [IOException] if
 * [dir] already exists.
 */
internal fun l_2.createDirectories(dir: T_2, mustCreate: Boolean) {
  // Compute the list of directories we need to create, from leaf to root.
  val directories = ArrayDeque<T_2>()
  var path: T_2? = dir
  while (path != null && !j(path)) {
    // Prepending makes ancestors come before descendants, so parents are created first.
    directories.addFirst(path)
    path = path.n()
  }

  // An empty list means the loop stopped at dir itself.
  if (mustCreate && directories.isEmpty()) {
    throw IOException("$dir already exists.")
  }

  for (toCreate in directories) {
    f(toCreate)
  }
}

/** Returns true if [path] resolves to a file or directory in this file system. */
internal fun l_2.exists(path: T_2) = m(path) != null

internal fun l_2.getMetadataOrThrow(path: T_2): k_2 {
  // Null metadata becomes a FileNotFoundException instead of a null result.
  return m(path) ?: throw FileNotFoundException("no such file: $path")
}
