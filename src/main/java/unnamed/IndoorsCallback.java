package unnamed;

import androidx.credentials.playservices.HiddenActivity;

import com.esri.arcgisruntime.location.IndoorsLocationDataSource;

import java.util.Calendar;
import java.util.List;

/**
 * Forwards results to an IndoorsLocationDataSource and failures to a HiddenActivity.
 */
public final class IndoorsCallback implements FailureListener, com.esri.arcgisruntime.internal.location.indoors.d.c {
    public final Object target;

    public IndoorsCallback(Object target) {
        this.target = target;
    }

    @Override
    public void a(Calendar start, List response) {
        // Expects target to be the data source; any other target throws ClassCastException.
        IndoorsLocationDataSource.reportTimedBeacons((IndoorsLocationDataSource) target, start, response);
    }

    @Override
    public void onFailure(Exception e) {
        // Expects target to be the HiddenActivity; any other target throws ClassCastException.
        HiddenActivity.$r8$lambda$qMAU_l0G9_KRn_fItO3T9FPPDo4((HiddenActivity) target, e);
    }
}
