package com.selmevio.android.cleaner.services;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;

/**
 * Deep Clean: opens the app-info screen of each package in packageNames in turn, presses
 * "Force stop" there and "OK" in the confirmation, then goes on to the next package.
 */
public class AccessibilityAutomation extends AccessibilityService {
    private static AccessibilityAutomation sharedInstance;

    public boolean automationActive = false;
    /** The packages still to stop; MainActivity hands over its own list. */
    public ArrayList<String> packageNames = new ArrayList<>();

    /** The connected service, or null while the system has not connected it. */
    public static AccessibilityAutomation getSharedInstance() {
        return sharedInstance;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        sharedInstance = this;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        sharedInstance = null;
        return super.onUnbind(intent);
    }

    /** Opens the app-info screen of the next package, or ends the automation when none is left. */
    public void advanceToNextApp() {
        if (packageNames.isEmpty()) {
            automationActive = false;
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + packageNames.remove(0)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (!automationActive) {
            return;
        }
        AccessibilityNodeInfo source = event.getSource();
        if (!click(source, "Force stop") && click(source, "OK")) {
            advanceToNextApp();
        }
    }

    /** Clicks the first enabled node at or below node that reads text; false when there is none. */
    private boolean click(AccessibilityNodeInfo node, String text) {
        if (node == null) {
            return false;
        }
        if (node.isEnabled() && text.equalsIgnoreCase(String.valueOf(node.getText()))) {
            return node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            if (click(node.getChild(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onInterrupt() {
    }
}
