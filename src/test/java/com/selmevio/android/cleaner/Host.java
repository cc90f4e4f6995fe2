package com.selmevio.android.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays Android's part under Robolectric, where startService only records the Intent: starts each
 * service the app asks for and runs the main looper while the app's threads work.
 */
public final class Host {
    private static final List<ServiceController<? extends Service>> services = new ArrayList<>();

    /** Runs the main looper and starts the asked-for services until done holds, 30 s at most. */
    public static void runUntil(BooleanSupplier done) throws Exception {
        if (!runUntil(30_000, done)) {
            throw new AssertionError("timed out");
        }
    }

    /** Runs the main looper and starts the asked-for services until done holds; false on timeout. */
    public static boolean runUntil(long millis, BooleanSupplier done) throws Exception {
        long deadline = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            startAskedForServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        return true;
    }

    /** Creates and starts each service that the app has asked for since the last call. */
    @SuppressWarnings("unchecked")
    private static void startAskedForServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type =
                    (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            services.add(Robolectric.buildService(type, intent).create().startCommand(0, services.size() + 1));
        }
    }

    /** The started service of the given type, or null. */
    public static <T extends Service> T service(Class<T> type) {
        for (ServiceController<? extends Service> controller : services) {
            if (type.isInstance(controller.get())) {
                return type.cast(controller.get());
            }
        }
        return null;
    }

    /** Destroys the services started so far, as Android does when the app ends. */
    public static void stopServices() {
        for (ServiceController<? extends Service> controller : services) {
            controller.destroy();
        }
        services.clear();
    }
}
