/*
 * Receives window layout info, converts it for the activity through LayoutInfoTranslator, caches
 * the result, and forwards it to every registered listener. One ReentrantLock guards both the
 * cached snapshot and the listener set, so registration and dispatch never interleave across
 * threads.
 */
package unnamed;

import android.app.Activity;

import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

public final class WindowLayoutConsumer implements Consumer {
    public WindowLayoutSnapshot layoutInfo;
    public final Activity activity;
    public final ReentrantLock lock;
    public final LinkedHashSet listeners;

    public WindowLayoutConsumer(Activity activity) {
        this.activity = activity;
        this.lock = new ReentrantLock();
        this.listeners = new LinkedHashSet();
    }

    public final void addListener(LayoutInfoListener listener) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        WindowLayoutSnapshot current;
        try {
            // A listener added after a layout has arrived gets the cached snapshot at once; before
            // the first layout arrives it receives nothing until accept runs.
            if (this.layoutInfo != null) {
                current = this.layoutInfo;
                listener.accept(current);
            }
            // The LinkedHashSet keeps registration order for dispatch and stores a repeated
            // listener only once, although that listener still receives the cached snapshot again.
            this.listeners.add(listener);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void accept(Object o) {
        WindowLayoutInfo info = (WindowLayoutInfo) o;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.layoutInfo = LayoutInfoTranslator.translate(this.activity, info);
            // Listeners are called with the lock held, so other threads calling addListener wait
            // until dispatch ends.
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                ((LayoutConsumer) iterator.next()).accept(this.layoutInfo);
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
