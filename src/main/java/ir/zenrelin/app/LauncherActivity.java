/*
 * Decides once per launch whether to show the splash, draws it as the content view, and after a
 * fixed delay calls the inherited s(); v() returns the inverse of that decision.
 */
package ir.zenrelin.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.androidbrowserhelper.trusted.a_2;

import splash.SplashView;

/**
 * Shows a directly-drawn splash on a fresh launch, then hands off to the launcher.
 */
public class LauncherActivity extends a_2 {

    /**
     * Static, so it outlives this activity instance and limits the splash to the first qualifying
     * launch in the process.
     */
    private static boolean launchedOnce;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean showSplash;
    private boolean splashVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Splash only for a fresh, plain launch: no restored state, task root, MAIN action, no
        // data URI.
        showSplash = savedInstanceState == null
                && !launchedOnce
                && isTaskRoot()
                && Intent.ACTION_MAIN.equals(getIntent().getAction())
                && getIntent().getData() == null;

        super.onCreate(savedInstanceState);
        if (!showSplash || isFinishing()) return;

        launchedOnce = true;
        SplashView splash = new SplashView(this);
        setContentView(splash);
        splashVisible = true;

        // Posting waits until the splash is attached before animating.
        splash.post(() -> {
            if (isFinishing() || isDestroyed()) return;
            splash.startAnimation();
            // 1450 ms leaves room for the splash's last pulse, which ends near 1320 ms.
            handler.postDelayed(() -> {
                // onDestroy clears splashVisible, so a late callback does nothing.
                if (!splashVisible || isFinishing() || isDestroyed()) return;
                splashVisible = false;
                s();
            }, 1450L);
        });
    }

    @Override
    protected void onDestroy() {
        splashVisible = false;
        // Drops the pending delayed callback so s() is never called after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected boolean v() {
        return !showSplash;
    }
}
