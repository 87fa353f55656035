/*
 * Service whose work is handed to a new ServiceDelegate as soon as it is created.
 */
package ir.zenrelin.app;

import delegate.ServiceDelegate;

import service.DelegatingServiceBase;

public class DelegationService extends DelegatingServiceBase {
    @Override
    public void onCreate() {
        super.onCreate();
        setDelegate(new ServiceDelegate());
    }
}
