/*
 * Launches the activity under Robolectric, checks that its bridge web view loaded the local URL
 * and that the window keeps the screen on, then answers two back presses through the JavaScript
 * callback. The first back press is answered with "handled", which must leave the task in front.
 * The second is answered with "exit", which must move the task to the back.
 */
package com.tordarix.creaturesiege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchKeepsScreenOnAndLeavesBackToWeb() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "webview";
        installed.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(installed);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowWebView webView = shadowOf(activity.getBridge().getWebView());
        assertEquals("https://localhost", webView.getLastLoadedUrl());
        assertTrue(shadowOf(activity.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));

        activity.onBackPressed();
        // Each reply is a JSON-quoted string, the form evaluateJavascript hands to its callback.
        webView.getLastEvaluatedJavascriptCallback().onReceiveValue("\"handled\"");
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        activity.onBackPressed();
        webView.getLastEvaluatedJavascriptCallback().onReceiveValue("\"exit\"");
        assertTrue(shadowOf(activity).isTaskMovedToBack());

        // Makes no assertion, so this second launch only has to finish without throwing.
        Robolectric.setupActivity(MainActivity.class); // starts again
    }
}
