/*
 * Immutable value that pairs a library name with a version string and serves as a LibraryKey. The
 * constructor rejects nulls, and equality and hashing both use both fields, so equal pairs
 * collapse into one entry in hash-based sets.
 */
package app.library.version;

public final class LibraryVersion extends LibraryKey {
  public final String libraryName;

  public final String version;

  public LibraryVersion(String libraryName, String version) {
    // Null is rejected up front, so equals and hashCode can call methods on both fields without
    // checks.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryKey) {
      LibraryVersion that = (LibraryVersion) o;
      return libraryName.equals(that.libraryName) && version.equals(that.version);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The name hash is mixed with the prime 1000003 before the version hash is XORed in, so
    // swapping the two values usually changes the result.
    return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
  }

  @Override
  public String toString() {
    return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
  }
}
