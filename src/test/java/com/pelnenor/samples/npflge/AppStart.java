package com.pelnenor.samples.npflge;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, the host here: the stand-in MIS server from stubs/ runs, the
 * server setting points at it, and the launcher activity that the manifest names opens.
 * Run: mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppTestBase {

    static Activity launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelnenor.samples.npflge");
        return Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Started " + activity.getClass().getName() + " against the MIS server at " + WelcomeActivity.serverUrl);
    }
}
