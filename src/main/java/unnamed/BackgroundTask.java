/*
 * Runs a TaskRunner as a Runnable and carries per-task state: cancel and running flags, a
 * one-count latch, a state that starts at 1, and a TaskCallable and TaskResultHandler bound to
 * this task. postResult sends results to the main looper through one handler that all tasks share.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTask implements Runnable {
    public final TaskRunner task;
    public final AtomicBoolean cancelled;
    public final AtomicBoolean running;
    public final TaskCallable callable;
    public final TaskResultHandler resultHandler;
    public final CountDownLatch doneLatch;
    public volatile int state;
    public static MainThreadHandler mainHandler;
    public static final ThreadPoolExecutor executor;

    public BackgroundTask(TaskRunner task) {
        this.task = task;
        this.state = 1;
        this.cancelled = new AtomicBoolean();
        this.running = new AtomicBoolean();
        this.callable = new TaskCallable(this);
        this.resultHandler = new TaskResultHandler(this, this.callable);
        this.doneLatch = new CountDownLatch(1);
    }

    @Override
    public final void run() {
        this.task.execute();
    }

    public final void postResult(Object result) {
        Handler handler;
        // Locking on the class makes concurrent first calls create only one MainThreadHandler.
        synchronized(BackgroundTask.class) {
            if (mainHandler == null) {
                mainHandler = new MainThreadHandler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }

        handler.obtainMessage(1, new ResultMessage(this, result)).sendToTarget();
    }

    static {
        // Five core threads; once they are busy, up to 10 tasks queue, then extra threads start up
        // to 128 and stop after 1 second idle; beyond that, RejectionHandler gets the task.
        executor = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue(10), new RejectionHandler());
    }
}
