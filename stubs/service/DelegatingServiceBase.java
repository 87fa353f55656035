/*
 * Stand-in for the outside service base class DelegatingServiceBase, which no registry serves: a
 * Service that answers a client's bind with the binder of the delegate given to setDelegate.
 */
package service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import delegate.ServiceDelegate;

public class DelegatingServiceBase extends Service {
    private ServiceDelegate delegate;

    protected void setDelegate(ServiceDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return delegate.onBind(this);
    }
}
