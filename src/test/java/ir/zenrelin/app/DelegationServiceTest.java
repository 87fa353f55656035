/*
 * Checks under Robolectric that the app runs with its own Application subclass, and that a trusted
 * web activity bind reaches DelegationService, whose binder posts and then cancels a notification.
 * The second test builds one Parcel in the order tag, id, Notification, channel name and sends it
 * as NOTIFY. It then rewinds and sends the same parcel again as CANCEL, so the tag and id come
 * first again. Every assertion reads from Robolectric's shadow of the NotificationManager.
 */
package ir.zenrelin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import delegate.ServiceDelegate;

@RunWith(RobolectricTestRunner.class)
public class DelegationServiceTest {

    @Test
    public void appStartsWithItsApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
    }

    @Test
    public void boundClientShowsAndCancelsNotification() throws Exception {
        // The action and package must match the service's manifest filter. Checking the resolved
        // class name catches a manifest that sends this bind to some other service.
        Intent bind = new Intent("android.support.customtabs.trusted.TRUSTED_WEB_ACTIVITY_SERVICE")
                .setPackage("ir.zenrelin.app");
        assertEquals(DelegationService.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveService(bind, 0).serviceInfo.name);
        // create() runs the service's onCreate before onBind is called directly below.
        DelegationService service = Robolectric.buildService(DelegationService.class, bind).create().get();
        IBinder binder = service.onBind(bind);
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        ShadowNotificationManager notifications = shadowOf(manager);

        Parcel data = Parcel.obtain();
        data.writeString("site");
        data.writeInt(7);
        data.writeTypedObject(new Notification.Builder(service, "news").setContentTitle("Hi").build(), 0);
        data.writeString("News");
        // Rewind so the binder reads from the first field rather than the end.
        data.setDataPosition(0);
        assertTrue(binder.transact(ServiceDelegate.NOTIFY, data, null, 0));
        assertEquals("Hi", notifications.getNotification("site", 7).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("News", manager.getNotificationChannel("news").getName());

        // Rewinding again lets CANCEL reuse tag "site" and id 7 without building a new parcel.
        data.setDataPosition(0);
        assertTrue(binder.transact(ServiceDelegate.CANCEL, data, null, 0));
        assertNull(notifications.getNotification("site", 7));
    }
}
