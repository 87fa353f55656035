/*
 * Starts the app in Robolectric as Android's launcher would and prints what it showed and handed
 * off with: mvn -B test -Dtest=Start
 */
package ir.zenrelin.app;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() runs create, start and resume, as a launcher start would.
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        // The cast assumes the shown view is a group of layers such as the splash; a plain view
        // here would throw ClassCastException.
        ViewGroup shown = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Shown: " + shown.getClass().getName() + ", " + shown.getChildCount() + " layers");
        // 2000 ms is past the 1450 ms that LauncherActivityTest shows is enough for the delayed
        // hand-off.
        ShadowLooper.idleMainLooper(2000, MILLISECONDS);
        // This is null if nothing was started, and then the print below throws a
        // NullPointerException.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("Handed off: " + next.getAction() + " " + next.getData()
                + ", finishing: " + activity.isFinishing());
    }
}
