/*
 * Checks CrashHandler's chain: installed as the default uncaught-exception handler, it writes an
 * uncaught throwable to AppLogStore's log file and then hands it to the handler it replaced, held
 * in its field previous.
 */
package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.storage.AppLogStore;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void aCrashIsWrittenToTheCrashLogAndHandedOn() throws Exception {
        assertSame(CrashHandler.INSTANCE, Thread.getDefaultUncaughtExceptionHandler());
        List<Throwable> handedOn = new ArrayList<>();
        // previous is read and replaced by reflection; the saved value is put back in finally, so
        // later tests see the handler unchanged even if the worker step fails.
        Field previous = CrashHandler.class.getField("previous");
        previous.setAccessible(true);
        Object platform = previous.get(CrashHandler.INSTANCE);
        // The handler kept from before CQApplication installed this one (none under the test
        // runner; the platform's, which ends the process, on a device) is swapped for a recorder.
        previous.set(CrashHandler.INSTANCE, (Thread.UncaughtExceptionHandler) (t, e) -> handedOn.add(e));
        try {
            // The exception escapes run() on its own thread, so the default handler receives it;
            // join() returns only after that handling ends, before the checks.
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("boom in worker");
            }, "worker");
            worker.start();
            worker.join();
        } finally {
            previous.set(CrashHandler.INSTANCE, platform);
        }

        // Exactly one throwable reached the recorder, the one thrown.
        assertEquals(1, handedOn.size());
        assertEquals("boom in worker", handedOn.get(0).getMessage());
        // The log file is read whole as UTF-8 and must contain the exception's class name followed
        // by its message.
        String log = new String(Files.readAllBytes(new File(AppLogStore.logDir, AppLogStore.logFileName).toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("java.lang.IllegalStateException: boom in worker"));
    }
}
