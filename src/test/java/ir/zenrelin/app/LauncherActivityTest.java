/*
 * Drives LauncherActivity through Robolectric to pin down when it shows a splash before handing
 * off to the site, and when it hands off at once. A plain launcher start, the first in the
 * process, shows a SplashView and starts nothing until the main looper has run 1450 ms; then a
 * VIEW intent for SITE has been started and the activity is finishing. A saved state, a VIEW
 * intent, an intent carrying data, or a task where it is not root each skip the splash. Leaving
 * during the splash must drop the hand-off.
 */
package ir.zenrelin.app;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import splash.SplashView;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private static final Uri SITE = Uri.parse("https://zenrelin.ir/");

    @Before
    public void firstLaunchInProcess() throws Exception {
        // The field is private, so it is reached by reflection, and a rename makes this throw
        // NoSuchFieldException. It is static, hence the null target. Resetting it makes every test
        // start as the first launch; secondLaunchHandsOffAtOnce relies on its own first launch
        // setting it again.
        java.lang.reflect.Field launchedOnce = LauncherActivity.class.getDeclaredField("launchedOnce");
        launchedOnce.setAccessible(true);
        launchedOnce.setBoolean(null, false);
    }

    private static ActivityController<LauncherActivity> launch(Intent intent) {
        return Robolectric.buildActivity(LauncherActivity.class, intent);
    }

    private static Intent main() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static void assertHandedOff(LauncherActivity activity) {
        // This is null when nothing was started, so a missing hand-off fails with a
        // NullPointerException on the next line rather than a failed assertion.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(SITE, next.getData());
        assertTrue(activity.isFinishing());
    }

    private static Object shown(LauncherActivity activity) {
        // Child 0 of the content frame is the view the activity passed to setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void freshLaunchShowsSplashThenHandsOff() {
        LauncherActivity activity = launch(main()).setup().get();
        SplashView splash = (SplashView) shown(activity);
        // Seven layers, the first fully opaque at start, pin the splash's initial state.
        assertEquals(7, splash.getChildCount());
        assertEquals(1f, splash.getChildAt(0).getAlpha(), 0f);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1450, MILLISECONDS);
        assertHandedOff(activity);
    }

    @Test
    public void secondLaunchHandsOffAtOnce() {
        launch(main()).setup();
        LauncherActivity second = launch(main()).setup().get();
        assertFalse(shown(second) instanceof SplashView);
        assertHandedOff(second);
    }

    @Test
    public void leavingDuringSplashDropsHandOff() {
        // The activity is destroyed before the looper runs, so even 2000 ms later nothing may have
        // been started.
        ActivityController<LauncherActivity> controller = launch(main()).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(2000, MILLISECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void splashOnlyForPlainFreshLaunch() {
        // Passing a Bundle makes onCreate see a saved state, as on recreation.
        assertHandedOff(launch(main()).setup(new Bundle()).get());
        assertHandedOff(launch(new Intent(Intent.ACTION_VIEW)).setup().get());
        assertHandedOff(launch(main().setData(SITE)).setup().get());
        ActivityController<LauncherActivity> notRoot = launch(main());
        // Set before setup so that onCreate already sees the activity as not the task root.
        shadowOf(notRoot.get()).setIsTaskRoot(false);
        assertHandedOff(notRoot.setup().get());
    }
}
