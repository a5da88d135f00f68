package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ch.zenvovan.model.GisLayerListItem;

import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeHandler;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.UserCredential;

/**
 * Answers the map's authentication challenges from the layer configuration (konfigurationgis):
 * a secured layer whose path starts the challenged URL signs in with its user name and password,
 * or, when it names a token URL, with an OAuth client-credentials token fetched there
 * (MapFragment.fetchAccessToken, user name and password as client id and secret). Otherwise the
 * challenge is cancelled.
 */
public final class AuthChallengeHandler implements AuthenticationChallengeHandler {
    public final MapFragment fragment;
    public final Activity activity;

    public AuthChallengeHandler(MapFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    /** The secured layer whose path is the start of the URL, or null. */
    public GisLayerListItem findLayer(String url) {
        // No URL or no session: no layer, so the challenge is cancelled.
        if (url == null || fragment.appSession == null)
            return null;
        GisLayerQuery query = fragment.appSession.getGisLayerQuery();
        SQLiteDatabase db = (SQLiteDatabase) query.source;
        // Without an open database no layer can match.
        if (db == null)
            return null;
        GisLayerListItem found = null;
        // Secured layers in reihenfolge order; the first whose path starts the URL wins, so order
        // decides overlapping paths.
        Cursor cursor = db.query("konfigurationgis", (String[]) query.holder, "issecure = 1", null, null, null, "reihenfolge ASC");
        while (cursor.moveToNext()) {
            GisLayerListItem item = GisLayerQuery.fromCursor(cursor);
            // Layers without a path never match.
            if (item.getPath() != null && url.startsWith(item.getPath())) {
                found = item;
                break;
            }
        }
        cursor.close();
        return found;
    }

    @Override
    public AuthenticationChallengeResponse handleChallenge(AuthenticationChallenge challenge) {
        GisLayerListItem layer = findLayer(challenge.getRemoteResource() == null ? null : challenge.getRemoteResource().getUri());
        // A matching layer without a user name is treated like no match: the challenge is
        // cancelled.
        if (layer != null && layer.getUsername() != null) {
            // A non-empty token URL takes precedence over plain user name and password sign-in.
            if (layer.getTokenURL() != null && !layer.getTokenURL().isEmpty()) {
                // Blocks until fetchAccessToken returns; user name and password serve as client id
                // and secret.
                String token = MapFragment.fetchAccessToken(fragment, layer.getUsername(), layer.getPassword(), layer.getTokenURL());
                return new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL,
                        UserCredential.createFromToken(token, null));
            }
            return new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL,
                    new UserCredential(layer.getUsername(), layer.getPassword()));
        }
        return new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CANCEL, null);
    }
}
