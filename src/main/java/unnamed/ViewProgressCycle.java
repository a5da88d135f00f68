/*
 * Each update computes a value from position and time and applies it to a MotionLayout directly
 * or, for other views, through a reflected setProgress(float) call. The return value is the
 * changing flag of the base class.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Cycles the progress of a MotionLayout, or of any other view through a setProgress(float)
 * method looked up by reflection.
 */
public final class ViewProgressCycle extends TimeCycleBase {
    /**
     * Set once no setProgress(float) method is found, so later updates skip the lookup and return
     * false.
     */
    public boolean noMethod = false;

    @Override
    public boolean updateValues(float position, long time, ViewActionHandler handler, View view) {
        if (view instanceof MotionLayout) {
            ((MotionLayout) view).setProgress(this.computeValue(position, time, handler, view));
        } else {
            if (this.noMethod) {
                return false;
            }

            Method method = null;
            try {
                // getMethod finds only public methods, including inherited ones, so a non-public
                // setProgress counts as missing.
                method = view.getClass().getMethod("setProgress", new Class[] {float.class});
            } catch (NoSuchMethodException ignore) {
                this.noMethod = true;
            }

            if (method != null) {
                try {
                    method.invoke(view, this.computeValue(position, time, handler, view));
                } catch (IllegalAccessException e) {
                    Log.e("ViewTimeCycle", "unable to setProgress", e);
                } catch (InvocationTargetException e) {
                    Log.e("ViewTimeCycle", "unable to setProgress", e);
                }
            }
        }

        return this.changing;
    }
}
