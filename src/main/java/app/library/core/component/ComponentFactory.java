package app.library.core.component;

/** Builds a component from what a container holds. */
public interface ComponentFactory {
  Object create(ComponentContainer container);
}
