package app.library.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import app.library.core.component.Component;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

public class LibraryVersionRegistrarTest {

    @Test
    public void buildsVersionComponentFromTheLibraryKeysWithOneSharedDetector() {
        LibraryVersion glide = new LibraryVersion("glide", "4.11.0");
        LibraryVersion lottie = new LibraryVersion("lottie", "3.4.0");
        Component container = new Component(glide, "not a key", lottie);

        VersionComponent first = (VersionComponent) LibraryVersionRegistrar.instance.create(container);
        VersionComponent second = (VersionComponent) LibraryVersionRegistrar.instance.create(container);

        assertEquals(new HashSet<LibraryKey>(Arrays.asList(glide, lottie)), first.libraryKeys);
        assertSame(first.detector, second.detector);
        assertNotNull(first.detector);
    }
}
