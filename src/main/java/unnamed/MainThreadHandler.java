/*
 * A Handler that reports a background task's outcome on the looper it is built with. Messages
 * carry a ResultMessage. For what 1, results[0] is passed to the task's TaskRunner; if the task
 * was cancelled and is still current, the runner clears it and calls onTaskDone instead. Either
 * way the task's doneLatch is counted down and state is set to 3.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

public final class MainThreadHandler extends Handler {
    public MainThreadHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        ResultMessage resultMessage = (ResultMessage) message.obj;
        int what = message.what;
        BackgroundTask task;
        // Any value other than 1 or 2 is ignored, and 2 only reads the task before returning.
        if (what != 1) {
            if (what != 2) {
                return;
            }
            task = resultMessage.backgroundTask;
            return;
        }
        task = resultMessage.backgroundTask;
        Object result = resultMessage.results[0];
        boolean cancelled = task.cancelled.get();
        CountDownLatch countDownLatch = task.doneLatch;
        TaskRunner taskRunner = task.task;
        if (cancelled) {
            try {
                // A cancelled task that is no longer the runner's current task is not reported at
                // all.
                if (taskRunner.currentTask == task) {
                    SystemClock.uptimeMillis();
                    taskRunner.currentTask = null;
                    taskRunner.onTaskDone();
                }
            } finally {
                // The countDown sits in finally, so a thread waiting on the latch is released even
                // if the callback throws.
                countDownLatch.countDown();
            }
        } else {
            try {
                taskRunner.finishTask(task, result);
            } finally {
                countDownLatch.countDown();
            }
        }
        // Runs after the latch is released, and is skipped if a callback threw.
        task.state = 3;
    }
}
