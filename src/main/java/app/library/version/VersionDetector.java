package app.library.version;

/** The detector that every VersionComponent shares; LibraryVersionRegistrar creates it once. */
public final class VersionDetector {
  public static VersionDetector instance;
}
