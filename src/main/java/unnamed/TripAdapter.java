/*
 * Binds trip records to list rows. Each row shows the trip's timestamp formatted with the
 * application's server time zone, the person count and load through numberFormat, the remarks, a
 * direction icon and a trip-type icon. Count and items come from the trips field rather than the
 * list handed to the constructor. trips, context, numberFormat, dateHelper and app must all be set
 * before the list asks for rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.BetriebsbuchFahrt;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class TripAdapter extends ArrayAdapter
{
    public ArrayList trips;
    public Context context;
    public DecimalFormat numberFormat;
    public TeilgebietRepository dateHelper;
    public SambesiMobile app;

    @Override
    public final int getCount()
    {
        return trips.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // The cast means trips must hold only BetriebsbuchFahrt records, or null.
        return (BetriebsbuchFahrt) trips.get(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        Object contextRef = context;
        Object formatRef = numberFormat;

        View view = convertView;
        View itemView;

        // Reuses a recycled row when one is passed; otherwise it inflates a new one without
        // attaching it, since the list attaches it.
        if (view == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = layoutInflater.inflate(R.layout.betriebsbuch_de_item, parent, false);
        } else
        {
            itemView = convertView;
        }
        Object fahrtObj = trips.get(position);

        // A null entry returns the row without binding anything.
        if (fahrtObj != null)
        {
            BetriebsbuchFahrt fahrt = (BetriebsbuchFahrt) fahrtObj;
            ImageView direction = (ImageView) itemView.findViewById(R.id.betriebsbuchRichtung);
            ImageView icon = (ImageView) itemView.findViewById(R.id.betriebsbuchIcon);
            TextView zeitText = (TextView) itemView.findViewById(R.id.betriebsbuchZeitstempel);
            TextView personenText = (TextView) itemView.findViewById(R.id.betriebsbuchAnzahlPersonen);
            TextView lastText = (TextView) itemView.findViewById(R.id.betriebsbuchTransportierteLast);
            TextView bemerkText = (TextView) itemView.findViewById(R.id.betriebsbuchBemerkungen);

            String dateText = dateHelper.lockState.getDateString(fahrt.getZeitstempel(), app.serverTimeZone);

            zeitText.setText(dateText);
            personenText.setText(((DecimalFormat)formatRef).format(fahrt.getAnzahlPersonen()));
            lastText.setText(((DecimalFormat)formatRef).format(fahrt.getTransportierteLast()));
            bemerkText.setText(fahrt.getBemerkungen());

            int directionIcon;
            // The direction and extra-entry flags choose among four icons: gondel_berg or
            // bergfahrt uphill, gondel_tal or talfahrt downhill. For example, isBergfahrt false
            // with isZusatzeintrag true gives gondel_tal.
            if (fahrt.isBergfahrt())
            {
                if (fahrt.isZusatzeintrag())
                    directionIcon = R.drawable.gondel_berg;
                else
                    directionIcon = R.drawable.bergfahrt;
            } else
            if (fahrt.isZusatzeintrag())
                directionIcon = R.drawable.gondel_tal;
            else
                directionIcon = R.drawable.talfahrt;

            Bitmap bitmap = BitmapFactory.decodeResource(((Context)contextRef).getResources(), directionIcon);
            direction.setImageBitmap(bitmap);

            // Types 2 to 8 each have their own icon. Any other value, including 0 and 1, falls
            // back to the betriebslift icon.
            int fahrtenTyp = fahrt.getFahrtenTyp();
            int resId;
            switch (fahrtenTyp) {

                case 2:
                    resId = R.drawable.symbole_people_lift_setup_human48_4c;
                    break;
                case 3:
                    resId = R.drawable.symbole_durchstarten_iconfinder_start_4c;
                    break;
                case 4:
                    resId = R.drawable.symbole_futter_forage48_4c;
                    break;
                case 5:
                    resId = R.drawable.symbole_vorbereitung_preparation48_4c;
                    break;
                case 6:
                    resId = R.drawable.symbole_fuetterung_feeding_4c;
                    break;
                case 7:
                    resId = R.drawable.symbole_post_post_48_4c;
                    break;

                case 8:
                    resId = R.drawable.kanister_bis_canister_to_white_48;
                    break;

                default:
                    resId = R.drawable.symbole_betriebslift_elevator_48_4c;
                    break;
            }

            Bitmap bitmap2 = BitmapFactory.decodeResource(((Context)contextRef).getResources(), resId);
            icon.setImageBitmap(bitmap2);
        }
        return itemView;
    }

    /**
     * Passes the list to ArrayAdapter, but getCount and getItem read trips instead.
     */
    public TripAdapter(Context context, int textViewResourceId, List objects)
    {
        super(context, textViewResourceId, objects);
    }
}
