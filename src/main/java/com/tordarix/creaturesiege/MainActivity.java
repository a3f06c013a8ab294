package com.tordarix.creaturesiege;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep the screen on while the app is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Hardware back: let the web app handle it first.
        // Move the app to the background unless the web layer reports "handled".
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getBridge().getWebView()
                    .evaluateJavascript("(function(){try{return window.__lsBack?window.__lsBack():'exit'}catch(e){return 'exit'}})()", result -> {
                        // The result arrives JSON-encoded, e.g. "\"handled\"" with quotes, so
                        // contains() is used; null or any other value falls through to
                        // backgrounding.
                        if (result == null || !result.contains("handled")) {
                            // Backgrounds the task instead of finishing, so the activity and web
                            // state survive.
                            moveTaskToBack(true);
                        }
                    });
            }
        });
    }
}
