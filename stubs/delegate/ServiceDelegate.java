/*
 * Stand-in for the outside ServiceDelegate, which no registry serves: a bound client's binder that
 * shows a notification (tag, id, Notification, channel name) or cancels one (tag, id).
 */
package delegate;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceDelegate {
    public static final int NOTIFY = IBinder.FIRST_CALL_TRANSACTION;
    public static final int CANCEL = NOTIFY + 1;

    public IBinder onBind(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                    throws RemoteException {
                if (code != NOTIFY && code != CANCEL) return super.onTransact(code, data, reply, flags);
                String tag = data.readString();
                int id = data.readInt();
                if (code == CANCEL) {
                    manager.cancel(tag, id);
                    return true;
                }
                Notification notification = data.readTypedObject(Notification.CREATOR);
                String channelName = data.readString();
                if (manager.getNotificationChannel(notification.getChannelId()) == null) {
                    manager.createNotificationChannel(new NotificationChannel(
                            notification.getChannelId(), channelName,
                            NotificationManager.IMPORTANCE_DEFAULT));
                }
                manager.notify(tag, id, notification);
                return true;
            }
        };
    }
}
