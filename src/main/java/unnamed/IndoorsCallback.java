/*
 * The target is stored as an Object and cast on each call, so it must be an
 * IndoorsLocationDataSource; start time and list go through unchanged to reportTimedBeacons.
 */
package unnamed;

import com.esri.arcgisruntime.location.IndoorsLocationDataSource;

import java.util.Calendar;
import java.util.List;

/**
 * Forwards results to an IndoorsLocationDataSource.
 */
public final class IndoorsCallback implements com.esri.arcgisruntime.internal.location.indoors.d.c {
    public final Object target;

    public IndoorsCallback(Object target) {
        this.target = target;
    }

    @Override
    public void a(Calendar start, List response) {
        IndoorsLocationDataSource.reportTimedBeacons((IndoorsLocationDataSource) target, start, response);
    }
}
