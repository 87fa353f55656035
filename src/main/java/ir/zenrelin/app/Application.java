/*
 * Application subclass whose only startup step is the default one.
 */
package ir.zenrelin.app;

public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
