/*
 * Event loop whose getThread simply returns the thread given at construction.
 */
package unnamed;

public final class ThreadWrapper extends EventLoopBase{

    public final Thread thread;

    public ThreadWrapper(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return thread;
    }
    
}
