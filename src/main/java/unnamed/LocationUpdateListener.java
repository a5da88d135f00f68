/*
 * Location listener that pushes each new fix into the UnfallDetail's first page, an
 * UnfallprotokollEditFragment. It stores the coordinates there and shows them formatted in two
 * labels. Provider and status callbacks are ignored.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.widget.TextView;

import ch.zenvovan.view.pistenrettung.UnfallDetail;

import java.text.NumberFormat;

public final class LocationUpdateListener
    implements LocationListener
{
    public final UnfallDetail fragment;

    public LocationUpdateListener(UnfallDetail unfalldetail)
    {
        fragment = unfalldetail;
    }

    public final void onLocationChanged(Location location)
    {
        int i = UnfallDetail.DEFAULT_VALUE;
        UnfallprotokollEditFragment editfragment = (UnfallprotokollEditFragment)fragment.getPageFragment(0);
        // Nothing is updated while page 0 is absent, and a page of any other type would fail the
        // cast.
        if (editfragment != null)
        {
            double d = location.getLongitude();
            double d1 = location.getLatitude();
            // The raw values are stored before the label check, so they are kept even when the
            // labels are not set yet.
            editfragment.initLongitude = d;
            editfragment.initLatitude = d1;
            NumberFormat numberformat = editfragment.coordinateFormat;
            String s = numberformat.format(d);
            String s1 = numberformat.format(d1);
            TextView textview = editfragment.longitudeLabel;
            // Both labels must exist before either is written, so the two never show values from
            // different fixes.
            if (textview != null && editfragment.latitudeLabel != null)
            {
                textview.setText(editfragment.getString(R.string.format_x_koordinate, new Object[] {
                    s
                }));
                editfragment.latitudeLabel.setText(editfragment.getString(R.string.format_y_koordinate, new Object[] {
                    s1
                }));
            }
        }
    }

    public final void onProviderDisabled(String s)
    {
    }

    public final void onProviderEnabled(String s)
    {
    }

    public final void onStatusChanged(String s, int i, Bundle bundle)
    {
    }
}
