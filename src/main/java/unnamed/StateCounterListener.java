/*
 * Counts onFinished calls until they equal the host's animator count, then calls the listener's
 * end and resets the counter and both started flags so a later run notifies again. onStarted calls
 * begin only while started is false, so many animators starting together produce a single begin.
 */
package unnamed;

// Notifies the set's listener once, on the first start, and again when every animator has finished.
public final class StateCounterListener extends BaseAnimationCallback
{
    public final ViewAnimatorSet host;
    public boolean started;
    public int count;

    public StateCounterListener(ViewAnimatorSet host)
    {
        super(0);
        this.host = host;
        started = false;
        count = 0;
    }

    @Override
    public final void onFinished()
    {
        int i = ++count;
        ViewAnimatorSet host = this.host;
        
        if(i == host.animators.size())
        {
            StateCallback listener = host.listener;
            if(listener != null)
                listener.end();
            count = 0;
            started = false;
            host.started = false;
        }
    }

    @Override
    public final void onStarted()
    {
        if(!started)
        {
            started = true;
            StateCallback listener = host.listener;
            if(listener != null)
                listener.begin();
        }
    }
}
