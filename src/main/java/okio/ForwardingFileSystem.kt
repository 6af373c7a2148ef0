/*
 * Wraps another FileSystem and forwards each call to delegate, with hooks n and o that here return
 * their path unchanged: n is applied to paths passed into metadataOrNull and openReadOnly, o to
 * paths coming back from list, listOrNull and the metadata's c field. List results are copied into
 * new ArrayLists and sorted before they are returned.
 */
package okio

import java.io.IOException

public abstract class ForwardingFileSystem(
  public val delegate: FileSystem,
) : FileSystem() {

  @Throws(IOException::class)
  final override fun a(file: Path): g0_2 = delegate.a(file)

  @Throws(IOException::class)
  final override fun b(source: Path, target: Path): Unit {
    delegate.b(source, target)
  }

  @Throws(IOException::class)
  final override fun c(dir: Path): Unit {
    delegate.c(dir)
  }

  @Throws(IOException::class)
  final override fun d(path: Path): Unit {
    delegate.d(path)
  }

  @Throws(IOException::class)
  final override fun list(dir: Path): List<Path> {
    // Sorting happens after mapping, so the order follows the paths o returns, not the delegate's
    // order.
    val result = delegate.list(dir).mapTo(ArrayList()) { o(it, "list") }
    result.sort()
    return result
  }

  final override fun listOrNull(dir: Path): List<Path>? {
    val result = delegate.listOrNull(dir)?.mapTo(ArrayList()) { o(it, "listOrNull") } ?: return null
    result.sort()
    return result
  }

  @Throws(IOException::class)
  final override fun metadataOrNull(path: Path): FileMetadata? {
    n(path, "metadataOrNull", "path")
    val metadata = delegate.metadataOrNull(path) ?: return null
    // Without c the delegate's metadata is returned as is; otherwise it is rebuilt with c passed
    // through o and every other field copied.
    val symlinkTarget = metadata.c ?: return metadata
    o(symlinkTarget, "metadataOrNull")
    return FileMetadata(
      metadata.a,
      metadata.b,
      symlinkTarget,
      metadata.d,
      metadata.e,
      metadata.f,
      metadata.g,
      metadata.h,
    )
  }

  @Throws(IOException::class)
  final override fun openReadOnly(file: Path): FileHandle {
    n(file, "openReadOnly", "file")
    return delegate.openReadOnly(file)
  }

  @Throws(IOException::class)
  final override fun m(file: Path): i0_2 = delegate.m(file)

  public fun n(path: Path, functionName: String, parameterName: String): Path = path

  public fun o(path: Path, functionName: String): Path = path

  override fun toString(): String = "${this::class.simpleName}($delegate)"
}
