/*
 * Runnable that performs one of three actions, chosen by kind. Kind 0 works on an
 * ActionBarOverlayLayout, kind 1 on a ClientConnection, and any other value on a ViewPager.
 */
package unnamed;

import android.os.Messenger;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.viewpager.widget.ViewPager;

public final class RunnableTask
    implements Runnable
{
    public final int kind;
    public final Object target;

    public RunnableTask(int i, Object obj)
    {
        this.kind = i;
        this.target = obj;
    }

    public final void run()
    {
        int k = this.kind;
        Object obj = this.target;
        switch (k)
        {
        // Sets the idle scroll state 0 before q() runs.
        default:
            ((ViewPager)obj).setScrollState(0);
            ((ViewPager)obj).q();
            break;

        case 0: // '\0'
            obj = (ActionBarOverlayLayout)obj;
            ((ActionBarOverlayLayout) (obj)).d();
            ((ActionBarOverlayLayout) (obj)).w = ((ActionBarOverlayLayout) (obj)).d.animate().translationY(-((ActionBarOverlayLayout) (obj)).d.getHeight()).setListener(((ActionBarOverlayLayout) (obj)).x);
            break;

        case 1: // '\001'
            obj = (ClientConnection)obj;
            ((ClientConnection) (obj)).service.clients.remove(((Messenger) (((ClientConnection) (obj)).client.messenger)).getBinder());
            break;
        }
    }
}
