package app.library.version;

import java.util.Set;

/** The library keys of a container, with the shared detector. */
public final class VersionComponent {
  public final Set<LibraryKey> libraryKeys;

  public final VersionDetector detector;

  public VersionComponent(Set<LibraryKey> libraryKeys, VersionDetector detector) {
    this.libraryKeys = libraryKeys;
    this.detector = detector;
  }
}
