/*
 * Component factory that builds a VersionComponent from every LibraryKey registered in the
 * container. Each create call makes a new component, but every component shares one
 * VersionDetector, which is created lazily the first time it is needed.
 */
package app.library.version;

import app.library.core.component.Component;
import app.library.core.component.ComponentContainer;
import app.library.core.component.ComponentFactory;

import java.util.Set;

public final class LibraryVersionRegistrar implements ComponentFactory {

  public static final LibraryVersionRegistrar instance = new LibraryVersionRegistrar();

  @Override
  public Object create(ComponentContainer container) {
    // The container is cast to Component so that getAll can gather every registered LibraryKey,
    // including LibraryVersion values.
    Set<LibraryKey> libraryKeyCollection = ((Component) container).getAll(LibraryKey.class);
    // Lazily create the shared detector (double-checked locking).
    VersionDetector versionDetector = VersionDetector.instance;
    if (versionDetector == null) {
      synchronized (VersionDetector.class) {
        // The value is read again inside the lock, because another thread may have stored a
        // detector between the first check and taking the lock.
        versionDetector = VersionDetector.instance;
        if (versionDetector == null) {
          versionDetector = new VersionDetector();
          VersionDetector.instance = versionDetector;
        }
      }
    }
    // A new component is returned on each call, but the detector passed in is the shared one.
    return new VersionComponent(libraryKeyCollection, versionDetector);
  }
}
