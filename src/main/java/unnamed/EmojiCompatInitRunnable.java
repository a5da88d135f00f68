/*
 * Calls into x50 inside a named trace section, only when x50.k is non-null; finally always ends
 * the section.
 */
package unnamed;

import android.os.Trace;

public final class EmojiCompatInitRunnable implements Runnable {

    @Override
    public void run() {
        try {
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (x50.k != null) {
                x50.a().c();
            }
        } finally {
            Trace.endSection();
        }
    }
}
