package app.library.core.component;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A container of objects, looked up by type. */
public final class Component implements ComponentContainer {
  private final List<Object> objects;

  public Component(Object... objects) {
    this.objects = Arrays.asList(objects);
  }

  /** The objects held that are of the given type. */
  public <T> Set<T> getAll(Class<T> type) {
    Set<T> all = new HashSet<>();
    for (Object object : objects) {
      if (type.isInstance(object)) {
        all.add(type.cast(object));
      }
    }
    return all;
  }
}
