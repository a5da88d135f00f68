/*
 * Executor that runs each submitted Runnable by posting it to a Handler, so tasks run on that
 * handler's thread and not inline on the caller's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(HandlerHolder handlerHolder) {
        this.handler = handlerHolder;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
