package app.library.version;

/** What identifies a library; LibraryVersion is the one kind. */
public abstract class LibraryKey {
}
