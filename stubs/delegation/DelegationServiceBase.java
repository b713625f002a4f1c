// Stand-in for the delegation service base class of the Trusted Web Activity helper library,
// which no registry here serves. It keeps the registered command handlers; the browser that
// binds the service and sends commands is not rebuilt, so onBind returns a plain Binder.
package delegation;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import handlers.CommandHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DelegationServiceBase extends Service {

    private final List<CommandHandler> handlers = new ArrayList<>();

    public void registerHandler(CommandHandler handler) {
        handlers.add(handler);
    }

    public List<CommandHandler> getHandlers() {
        return Collections.unmodifiableList(handlers);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
