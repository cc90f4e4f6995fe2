/*
 * Drives the deep-clean flow under Robolectric from both ends. The first test installs fake
 * packages with chosen installers, marks the accessibility service enabled in secure settings,
 * connects it, clicks the activity's button and checks which packages reach the service. The
 * second test skips the activity and sets the service's packageNames and automationActive fields
 * directly. It then feeds synthetic window events and checks that each app's details page opens,
 * that "Force stop" and then "OK" are clicked, and that the run stops after the last app.
 */
package com.selmevio.android.cleaner.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.selmevio.android.cleaner.MainActivity;
import com.selmevio.android.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class DeepCleanTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deepCleanHandsPlayStoreAppsToTheService() {
        ShadowBuild.setManufacturer("Acme");
        // Of all the packages installed here, only game and notes are expected to reach the
        // service; the rest are left out even when their installer is the same store.
        install("com.example.game", "com.android.vending");
        install("com.example.notes", "com.android.vending");
        install("com.example.sideloaded", "com.example.store");
        install("com.google.maps", "com.android.vending");
        install("org.telegram.messenger", "com.android.vending");
        install("nic.goi.aarogyasetu", "com.android.vending");
        install("com.acme.launcher", "com.android.vending");
        install("com.android.chrome", "com.android.vending");
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        // The app's component is listed second, after a colon, so it is treated as enabled only if
        // the whole list is read rather than matched as one value.
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                "com.example/.Other:" + new ComponentName(app, AccessibilityAutomation.class).flattenToString());
        AccessibilityAutomation service = Robolectric.buildService(AccessibilityAutomation.class).create().get();
        // The service is connected before the click so that a running instance exists to receive
        // the list.
        service.onServiceConnected();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.activate_deep_cleaner).performClick();

        // assertSame means the activity hands over its own list instance, not a copy.
        assertSame(activity.packageNames, service.packageNames);
        assertTrue(service.automationActive);
        // By the time the click returns, one package has already been opened and is no longer in
        // the service's list, so it is joined back before comparing; which of the two came first
        // is not checked.
        String first = shadowOf(app).getNextStartedActivity().getData().getSchemeSpecificPart();
        HashSet<String> handedOver = new HashSet<>(service.packageNames);
        handedOver.add(first);
        assertEquals(new HashSet<>(Arrays.asList("com.example.game", "com.example.notes")), handedOver);
    }

    @Test
    public void serviceForceStopsEachAppInTurn() {
        AccessibilityAutomation service = Robolectric.buildService(AccessibilityAutomation.class).create().get();
        // The list is mutable because the service takes packages off it as it goes.
        service.packageNames = new ArrayList<>(Arrays.asList("com.example.a", "com.example.b"));
        service.automationActive = true;
        // This opens the first app; each later app is opened only after the previous OK press.
        service.advanceToNextApp();
        for (String packageName : new String[]{"com.example.a", "com.example.b"}) {
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
            assertEquals("package:" + packageName, opened.getDataString());
            // NEW_TASK is required because the activity is started from a service context, not an
            // activity.
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

            AccessibilityNodeInfo forceStop = press(service, "Force stop");
            assertEquals(Arrays.asList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(forceStop).getPerformedActions());
            // Nothing opens between the two presses; the next app waits for the confirmation.
            assertEquals(null, shadowOf(app).peekNextStartedActivity());
            AccessibilityNodeInfo ok = press(service, "OK");
            assertEquals(Arrays.asList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(ok).getPerformedActions());
        }
        assertFalse(service.automationActive);
        // After the last OK, automation turns off and no further page is opened.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Registers a minimal package with the shadow package manager and records its installer, which
     * is what separates store installs from the sideloaded one.
     */
    private void install(String packageName, String installer) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        app.getPackageManager().setInstallerPackageName(packageName, installer);
    }

    /** Sends the service a window event whose screen holds a button reading text; returns the button. */
    private static AccessibilityNodeInfo press(AccessibilityAutomation service, String text) {
        // Each screen places an enabled "App info" label before the button, so a service that
        // clicked the first node would hit the label instead of the button.
        AccessibilityNodeInfo screen = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo label = AccessibilityNodeInfo.obtain();
        label.setText("App info");
        label.setEnabled(true);
        AccessibilityNodeInfo button = AccessibilityNodeInfo.obtain();
        button.setText(text);
        button.setEnabled(true);
        shadowOf(screen).addChild(label);
        shadowOf(screen).addChild(button);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        shadowOf(event).setSourceNode(screen);
        service.onAccessibilityEvent(event);
        return button;
    }
}
