package app.library.core.component;

/** What a ComponentFactory builds from. */
public interface ComponentContainer {
}
