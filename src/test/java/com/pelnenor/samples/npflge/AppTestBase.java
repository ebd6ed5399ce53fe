/*
 * Base for the Robolectric tests. Before each test it deletes any database file at the app's fixed
 * path, starts a new MisServer and points WelcomeActivity.serverUrl at it. After each test it
 * stops the server and deletes the file again. Static helpers write and count rows through
 * DatabaseHelper, run the main looper until a condition holds, and check which activity was
 * started.
 */
package com.pelnenor.samples.npflge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import mis.MisServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test starts from a fresh device database and its own stand-in MIS server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    MisServer server;

    @Before
    public void startServer() throws Exception {
        // Creates the directories above the database's folder at its fixed path.
        new File(DatabaseHelper.DATABASE_PATH).getParentFile().getParentFile().mkdirs();
        SQLiteDatabase.deleteDatabase(new File(DatabaseHelper.DATABASE_PATH));
        server = new MisServer();
        // download() reads this static field, so every request in the test reaches this server.
        WelcomeActivity.serverUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
        SQLiteDatabase.deleteDatabase(new File(DatabaseHelper.DATABASE_PATH));
    }

    /* Runs SQL on the device database, made with its tables first */
    static void sql(String sql, Object... args) {
        // Each call opens and closes its own helper. On a new file, getWritableDatabase runs
        // onCreate first, so the tables exist even when no activity has run.
        try (DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication())) {
            helper.getWritableDatabase().execSQL(sql, args);
        }
    }

    static long count(String table, String where, String... args) {
        try (DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication())) {
            return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), table, where, args);
        }
    }

    /* Runs the main looper until the condition holds, while the AsyncTasks work on their own threads */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 seconds. Idling the main looper runs the toast
        // runnables the tasks posted with runOnUiThread.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    static void assertStarted(Activity from, Class<? extends Activity> expected) {
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
