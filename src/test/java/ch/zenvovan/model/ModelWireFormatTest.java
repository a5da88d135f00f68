package ch.zenvovan.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A model read from the server's wrapped GET answer and handed on through a Parcel, as the sync broadcasts do. */
@RunWith(RobolectricTestRunner.class)
public class ModelWireFormatTest {

    @Test
    public void anlageKnotenFromServerJsonSurvivesTheBroadcastParcel() {
        String answer = "{\"GetAnlageKnotenResult\":[{\"AnlageKnoten_ID\":17,\"Bezeichnung\":\"Antrieb\","
                + "\"KnotenNummer\":3,\"Parent_ID\":null,\"RootAnlageID\":5,\"NfcTag\":\"04A1\","
                + "\"Attribute\":[{\"AnlageKnoten_ID\":17,\"AnlageKnotenAttribut_ID\":2,"
                + "\"KeyBezeichnung\":\"Leistung\",\"Wert\":\"55 kW\",\"SortNr\":1}]}]}";
        Gson gson = new Gson();
        JsonObject wrapped = gson.fromJson(answer, JsonObject.class);
        AnlageKnoten[] knoten = gson.fromJson(wrapped.get("GetAnlageKnotenResult"), AnlageKnoten[].class);

        Bundle extras = new Bundle();
        extras.putParcelableArrayList("list", new ArrayList<>(Arrays.asList(knoten)));
        Parcel parcel = Parcel.obtain();
        extras.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle received = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        AnlageKnoten k = received.<AnlageKnoten>getParcelableArrayList("list").get(0);

        assertEquals(17, k.getIdAnlageknotenSambesi());
        assertEquals("Antrieb", k.getBezeichnung());
        assertEquals(Integer.valueOf(3), k.getKnotenNummer());
        assertNull(k.getParentID());
        assertEquals(5, k.getRootAnlageID());
        assertEquals("04A1", k.getNfcTag());
        assertEquals("55 kW", ((AnlageKnotenAttribut) k.getAttribute().get(0)).getWert());
    }
}
