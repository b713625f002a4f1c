/*
 * Runs under Robolectric to check that the app object is the manifest's Application subclass with
 * package com.brivitor.twa, and that a created DelegationService holds exactly one handler.
 */
package com.brivitor.twa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import handlers.CommandHandler;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void hostCreatesTheManifestsApplication() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Application);
        assertEquals("com.brivitor.twa", app.getPackageName());
    }

    @Test
    public void delegationServiceRegistersItsCommandHandler() {
        // create() runs the service's onCreate, so handlers registered there are included in the
        // count.
        DelegationService service = Robolectric.buildService(DelegationService.class).create().get();
        List<CommandHandler> handlers = service.getHandlers();
        assertEquals(1, handlers.size());
        // Compares exact classes, so a subclass of CommandHandler would fail this check.
        assertEquals(CommandHandler.class, handlers.get(0).getClass());
    }
}
