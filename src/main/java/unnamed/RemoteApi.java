/*
 * Fetches and sends the mobile app's data over HTTP to its JSON service and turns the replies into
 * model objects. Most readers append a path to app.serviceUrl plus the current app.token, open it
 * with openReader, and let Gson parse the one named Result property of the reply, often
 * multiplying second-based timestamps by 1000. Writes go through postJson, which wraps the reply
 * or the error in a ServiceResult. postJsonWithTokenRetry, resetAufgabe and the delete helpers
 * call requestToken and retry once when a reply looks empty, so app.token is shared state that
 * these calls rewrite. Most failures end as null, an empty string, 0 or ServiceResult error fields
 * rather than exceptions, while readVersionResult lets IOException reach its caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Anlage;
import ch.zenvovan.model.AnlageKnoten;
import ch.zenvovan.model.AnlageKnotenHistorie;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Auftraggeber;
import ch.zenvovan.model.BenutzerListItem;
import ch.zenvovan.model.Betriebsbuch;
import ch.zenvovan.model.BetriebsbuchFahrt;
import ch.zenvovan.model.BetriebsbuchPersonal;
import ch.zenvovan.model.Checkliste;
import ch.zenvovan.model.Dienst;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.EreignisGruppe;
import ch.zenvovan.model.Ereignisliste;
import ch.zenvovan.model.ErsatzteilDefinition;
import ch.zenvovan.model.ErsatzteilDefinitionMinimal;
import ch.zenvovan.model.ErsatzteilEinzelteil;
import ch.zenvovan.model.ErsatzteilLager;
import ch.zenvovan.model.ErsatzteilMinimal;
import ch.zenvovan.model.GisLayerListItem;
import ch.zenvovan.model.GisVerknuepfterAnlageknoten;
import ch.zenvovan.model.Grunddaten;
import ch.zenvovan.model.Kontakt;
import ch.zenvovan.model.Lager;
import ch.zenvovan.model.LetzteAenderung;
import ch.zenvovan.model.Material;
import ch.zenvovan.model.MesswertDelta;
import ch.zenvovan.model.PistenStatus;
import ch.zenvovan.model.ProzessKnoten;
import ch.zenvovan.model.Unfallprotokoll;
import ch.zenvovan.model.helper.ServiceResult;
import ch.zenvovan.model.helper.TokenResult;
import ch.zenvovan.model.helper.VersionResult;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

public final class RemoteApi {

    /**
     * Charset name passed to URLEncoder.encode in uploadFile, whose overload used there takes a
     * name string rather than a Charset object; it resolves to "UTF-8".
     */
    public static final String ENCODING_NAME = StandardCharsets.UTF_8.name();

    /**
     * The application object the context is cast to; every request reads serviceUrl, token and
     * settings from it, and token refreshes write back into its token field, so all callers share
     * one current token.
     */
    public final SambesiMobile app;

    /**
     * Built from the same context; requestToken reads its secondary value as the device type text
     * and its primary value as the Context whose content resolver yields the Android ID.
     */
    public final UserStore deviceInfo;

    public final Context context;

    public final RequestPaths guard;

    /**
     * contextIn must be the SambesiMobile instance: the cast runs first and throws
     * ClassCastException for any other Context, before any other field is set.
     */
    public RemoteApi(Context contextIn) {
        app = (SambesiMobile) contextIn;
        deviceInfo = new UserStore(contextIn);

        context = contextIn;
        guard = new RequestPaths();
    }

    /**
     * The device-name helper: the text with its first letter in upper case ("" for null).
     */
    public static String capitalize(String text) {
        return UserStore.capitalize(text);
    }

    /**
     * Opens a GET request and hands back a reader over the body only for HTTP 200; any other
     * status, a malformed URL or an I/O failure yields null, which each caller here treats as no
     * data. The reader decodes with the platform default charset, and the caller owns it and must
     * close it; the connection itself is not disconnected here.
     */
    public static InputStreamReader openReader(int timeout, String url) {
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            ((HttpURLConnection) conn).setRequestMethod("GET");
            conn.setDoInput(true);
            // Connecting may take at most ten seconds whatever the caller passes; the timeout
            // argument only bounds each read of the body, so a slow but reachable server can still
            // stall a caller for that long per read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(timeout);
            conn.connect();
            // getResponseCode waits for the status line; for 200 the body is not read here but
            // later and lazily through the returned reader, so the read timeout applies while the
            // caller parses.
            if (((HttpURLConnection) conn).getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                return new InputStreamReader(is);
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Downloads a whole body as UTF-8 text for the JSONObject-based helpers. readLine drops line
     * breaks, so a body of an opening brace, a newline and a closing brace comes back as "{}",
     * which is harmless for JSON but would merge lines of plain text. Any non-200 status or
     * exception leaves the result at "", and the callers' new JSONObject("") then throws, which
     * they treat as failure.
     */
    public static String fetchText(int timeout, String url) {
        String result = "";
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            // The outer try covers URL parsing and openConnection, the inner one the exchange
            // itself; the finally disconnects once a connection object exists, on success and on
            // failure alike.
            try {
                ((HttpURLConnection) conn).setRequestMethod("GET");
                conn.setDoInput(true);
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(timeout);
                conn.connect();
                if (((HttpURLConnection) conn).getResponseCode() == 200) {
                    InputStream is = conn.getInputStream();
                    BufferedReader sbr;
                    sbr = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
                    String line;
                    StringBuilder sb = new StringBuilder();
                    // Lines are appended without separators; see the note on the method for what
                    // that does to multi-line bodies.
                    while ((line = sbr.readLine()) != null) {
                        sb.append(line);
                    }
                    result = sb.toString();
                    sbr.close();
                    is.close();
                }
            } catch (Exception ignored) {
            } finally {
                ((HttpURLConnection) conn).disconnect();
            }

        } catch (Exception ignored) {
        }

        return (result);
    }

    /**
     * Marks every document of a task with isDownload 1 and sets hatDokumente when the task has not
     * been executed yet (ausgefuehrtAm 0) and at least one document has type 2. The flag is only
     * ever set, never cleared. Example: ausgefuehrtAm 0 with document types 1 and 2 marks both and
     * sets the flag; ausgefuehrtAm 5 marks both and leaves the flag as it was. A null or empty
     * document list leaves the task untouched.
     */
    public static void prepareAufgabeDocuments(Aufgabe aufgabe) {
        if (aufgabe.getDokumente() != null && aufgabe.getDokumente().size() > 0) {
            for (Dokument dokument : aufgabe.getDokumente()) {
                dokument.setIsDownload(1);

                // Checked per document, so the flag is set by the first type-2 document found;
                // later documents only repeat the same assignment and do not change the outcome.
                if (aufgabe.getAusgefuehrtAm() == 0L && dokument.getDokumenttyp() == 2) {
                    aufgabe.setHatDokumente(true);
                }
            }
        }
    }

    /**
     * The template for the list readers below: it requests serviceUrl + token + url, with url
     * appended directly after the token and no separator added. The reply must be one object whose
     * first property is GetErsatzteilDefinitionenResult; its array value becomes the list.
     * Example: a reply holding that key with two objects gives a list of two, an empty array gives
     * an empty list, while a missing reader, another first name, a null value or any parse error
     * gives null.
     */
    public final ArrayList<ErsatzteilDefinitionMinimal> getErsatzteilDefinitionen(int timeout, String url) {
        ArrayList<ErsatzteilDefinitionMinimal> list = null;
        ErsatzteilDefinitionMinimal[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                // The streaming reader enters the outer object so Gson can parse only the value of
                // its first property, without building a tree of the whole reply first.
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetErsatzteilDefinitionenResult".equals(name)) {
                        // gson.fromJson on the JsonReader consumes exactly the array value and
                        // leaves the reader positioned after it, ready for endObject.
                        items = gson.fromJson(reader, ErsatzteilDefinitionMinimal[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            // Collections.addAll copies the array elements in order into a fresh
                            // ArrayList, so callers may add to or remove from the returned list.
                            Collections.addAll(list, items);
                        }
                    }
                }
                // endObject needs the object to be fully consumed: a second property after the
                // result, or an unread value after a non-matching name, makes it throw, and the
                // catch then returns null even when the list was already built.
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            // Any exception, Gson's parse errors as well as stream errors, discards partial
            // results and reports null, the same value as no data at all.
            return null;
        }

        return list;
    }

    /**
     * Same pattern as getErsatzteilDefinitionen for the parts of one store, keyed by
     * GetErsatzteileFromLagerResult; items are copied unchanged, and null means failure rather
     * than an empty store.
     */
    public final ArrayList<ErsatzteilMinimal> getErsatzteileFromLager(int timeout, String url) {
        ArrayList<ErsatzteilMinimal> list = null;
        ErsatzteilMinimal[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetErsatzteileFromLagerResult".equals(name)) {
                        items = gson.fromJson(reader, ErsatzteilMinimal[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            Collections.addAll(list, items);
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Reads the GIS layer configuration from a fixed path; the leading "" only forces string
     * concatenation. The reply key is GetGISLayerKonfigurationResult with capital GIS, which
     * equals compares case-sensitively.
     */
    public final ArrayList<GisLayerListItem> getGisLayerKonfiguration(int timeout) {
        ArrayList<GisLayerListItem> list = null;
        GisLayerListItem[] items;
        try {
            InputStreamReader sr = openReader(timeout, ("" + app.serviceUrl + app.token + "/json/GISLayerKonfiguration"));
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetGISLayerKonfigurationResult".equals(name)) {
                        items = gson.fromJson(reader, GisLayerListItem[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            Collections.addAll(list, items);
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Parses a single object, not an array, from GetGisVerknuepfterAnlageKnotenResult; the key has
     * a capital K that the class name lacks, and it must match the reply exactly. A JSON null
     * value returns null.
     */
    public final GisVerknuepfterAnlageknoten getGisVerknuepfterAnlageknoten(int timeout, String url) {
        GisVerknuepfterAnlageknoten item = null;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetGisVerknuepfterAnlageKnotenResult".equals(name)) {
                        item = gson.fromJson(reader, GisVerknuepfterAnlageknoten.class);
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return item;
    }

    /**
     * Fixed-path reader for Grunddaten with no post-processing; an empty array from the server
     * gives an empty list, distinct from the null returned on failure, so callers can tell the two
     * apart.
     */
    public final ArrayList<Grunddaten> getGrunddaten(int timeout) {
        ArrayList<Grunddaten> list = null;
        Grunddaten[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + "/json/Grunddaten");
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetGrunddatenResult".equals(name)) {
                        items = gson.fromJson(reader, Grunddaten[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            Collections.addAll(list, items);
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Fixed-path reader for the contact list, with the same null and empty-list rules as
     * getGrunddaten.
     */
    public final ArrayList<Kontakt> getKontakte(int timeout) {
        ArrayList<Kontakt> list = null;
        Kontakt[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + "/json/Kontakte");
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetKontakteResult".equals(name)) {
                        items = gson.fromJson(reader, Kontakt[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            Collections.addAll(list, items);
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Fixed-path reader for the Lager list; items are returned exactly as Gson built them.
     */
    public final ArrayList<Lager> getLager(int timeout) {
        ArrayList<Lager> list = null;
        Lager[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + "/json/Lager");
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetLagerResult".equals(name)) {
                        items = gson.fromJson(reader, Lager[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            Collections.addAll(list, items);
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Reads LetzteAenderung records for the query in url; unlike the plain readers it adds the
     * items one by one so that each Datum can be multiplied on the way, e.g. 60 becomes 60000.
     */
    public final ArrayList<LetzteAenderung> getLetzteAenderungen(int timeout, String url) {
        ArrayList<LetzteAenderung> list = null;
        LetzteAenderung[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetLetzteAenderungenResult".equals(name)) {
                        items = gson.fromJson(reader, LetzteAenderung[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            for (LetzteAenderung item : items) {
                                // server sends seconds, the app works with milliseconds
                                item.setDatum(1000 * item.getDatum());
                                list.add(item);
                            }
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Fixed-path reader for materials; the path is /json/Material while the reply key is
     * GetMaterialienResult, and both must stay in step with the server.
     */
    public final ArrayList<Material> getMaterialien(int timeout) {
        ArrayList<Material> list = null;
        Material[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + "/json/Material");
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetMaterialienResult".equals(name)) {
                        items = gson.fromJson(reader, Material[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            Collections.addAll(list, items);
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Reader for MesswertDelta items under the caller's url; values are passed through without any
     * time conversion.
     */
    public final ArrayList<MesswertDelta> getMesswertDeltas(int timeout, String url) {
        ArrayList<MesswertDelta> list = null;
        MesswertDelta[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetMesswertDeltasResult".equals(name)) {
                        items = gson.fromJson(reader, MesswertDelta[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            Collections.addAll(list, items);
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Looks up the newest mobile version for the installed major.minor line from a fixed update
     * manifest, fetched outside serviceUrl and without the token. Example: "4.12.3" gives the key
     * "4.12", and the first SambesiVersionen entry whose SambesiHauptversion is "4.12" supplies
     * AktuelleMobileVersion. Null comes back for a null or empty input, a failed download, a
     * missing array, no matching entry, or an entry lacking either key before the match is
     * reached.
     */
    public final String getLatestVersion(int timeout, String currentVersion) {
        String version = null;
        if (currentVersion != null && currentVersion.length() > 0) {
            try {
                String shortVersion = "";
                // split takes a regular expression, so the dot is escaped; an unescaped "." would
                // match every character and leave no parts. A version with a single part such as
                // "4" leaves shortVersion empty, and only an entry with an empty main version
                // would then match.
                String[] versionParts = currentVersion.split("\\.");
                if (versionParts.length >= 2) {
                    shortVersion = versionParts[0] + "." + versionParts[1];
                }

                // Fetched with the caller's read timeout through fetchText, so an unreachable host
                // shows up as an empty string, which the JSONObject constructor rejects and the
                // catch turns into null.
                String result = fetchText(timeout, "https://updates.example/downloads/sambesi_mobile/SambesiVersion.json");

                JSONObject rootObject = new JSONObject(result);
                // isNull treats both an absent key and an explicit JSON null as missing, so
                // neither case reaches getJSONArray.
                if (!rootObject.isNull("SambesiVersionen")) {
                    JSONArray sambesiVersions = rootObject.getJSONArray("SambesiVersionen");

                    // The loop stops at the first matching entry, so with duplicate main versions
                    // the earlier entry in the manifest wins.
                    for (int i = 0; i < sambesiVersions.length(); i++) {
                        JSONObject versionObject = sambesiVersions.getJSONObject(i);
                        String hauptversion = versionObject.getString("SambesiHauptversion");
                        if (shortVersion.equals(hauptversion)) {
                            version = versionObject.getString("AktuelleMobileVersion");
                            break;
                        }
                    }
                }

            } catch (Exception ignored) {
            }
        }
        return version;
    }

    /**
     * Reads the open tasks and derives the summary flags kept on each task: hatMesswerte when the
     * measurement list is non-empty, the document flag through prepareAufgabeDocuments,
     * hatErsatzteile when the parts list is non-empty. Each flag is only set to true here, never
     * reset.
     */
    public final ArrayList<Aufgabe> getAktuellePendenzen(int timeout, String url) {
        ArrayList<Aufgabe> list = null;
        Aufgabe[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetAktuellePendenzenResult".equals(name)) {
                        items = gson.fromJson(reader, Aufgabe[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            for (Aufgabe item : items) {
                                if (item.getMesswerte() != null && item.getMesswerte().size() > 0) {
                                    item.setHatMesswerte(true);
                                }

                                prepareAufgabeDocuments(item);

                                // Only the size of the parts list matters here, so it is read as
                                // List<?> without assuming its element type.
                                List<?> subTaskList = item.getErsatzteile();
                                if (subTaskList != null && subTaskList.size() > 0) {
                                    item.setHatErsatzteile(true);
                                }

                                list.add(item);
                            }
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Reads the current PistenStatus items; the reply key is GetAktuellePistenzustaendeResult, not
     * named after this method, and each erfasstAm is multiplied by 1000, e.g. 90 becomes 90000.
     */
    public final ArrayList<PistenStatus> getPistenZustaende(int timeout, String url) {
        ArrayList<PistenStatus> list = null;
        PistenStatus[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetAktuellePistenzustaendeResult".equals(name)) {
                        items = gson.fromJson(reader, PistenStatus[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            for (PistenStatus item : items) {
                                item.setErfasstAm(1000 * item.getErfasstAm());
                                list.add(item);
                            }
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Reader for ProzessKnoten under the caller's url, copied unchanged.
     */
    public final ArrayList<ProzessKnoten> getProzessKnoten(int timeout, String url) {
        ArrayList<ProzessKnoten> list = null;
        ProzessKnoten[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetProzessKnotenResult".equals(name)) {
                        items = gson.fromJson(reader, ProzessKnoten[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            Collections.addAll(list, items);
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Logs in and fetches a fresh session token. The isAzureLogin branch posts the held access
     * token to /json/AzureToken, otherwise user name and password hash go to /json/Token; both
     * URLs are built on serviceUrl alone because no token is in use yet. The reply is parsed only
     * when postJson reported no error, and the TokenResult returned is never null: after a
     * JSONException it holds whatever was filled in before, such as the copied error fields.
     */
    public final TokenResult requestToken() {
        TokenResult tokenResult = new TokenResult();

        JSONObject jObject = new JSONObject();
        ServiceResult processResult;
        String url;

        try {
            if (app.isAzureLogin) {
                jObject.put("AccessToken", app.azureAuthResult.getAccessToken());
                url = app.serviceUrl + "/json/AzureToken";
            } else {
                jObject.put("User", app.userName);
                jObject.put("PasswordHash", app.passwordHash);
                url = app.serviceUrl + "/json/Token";
            }
            // The remaining fields describe the device and app build and are sent in both login
            // modes.
            jObject.put("IdDevice", app.deviceId);
            String version = "";

            // Looking up the own package normally succeeds; if it does not, SambesiVersion goes
            // out as an empty string instead of the login being aborted.
            try {
                PackageInfo info;
                info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                version = info.versionName;
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }
            jObject.put("SambesiVersion", version);
            String osName = (String) deviceInfo.secondary;
            // A missing device type is sent as "Unknown", so the Typ key is present in every body.
            jObject.put("Typ", (osName == null) ? "Unknown" : osName);
            // The value stored under MAC is the Android ID from Settings.Secure, read through the
            // Context held as deviceInfo.primary.
            jObject.put("MAC", Settings.Secure.getString(((Context) deviceInfo.primary).getContentResolver(), Settings.Secure.ANDROID_ID));
            jObject.put("AndroidVersion", Build.VERSION.RELEASE);

            // The login uses app.serverTimeout rather than any caller's timeout, so retries inside
            // other methods wait on that setting for the login step.
            processResult = postJson(url, app.serverTimeout, jObject.toString());
            tokenResult.setError(processResult.getError());
            tokenResult.setErrorDescription(processResult.getErrorDescription());

            // Success means postJson left both error fields empty, i.e. a 200 reply was read in
            // full; the result text must then be a JSON object with all six keys, or the getter
            // for the first missing one throws and later fields, the token among them if it comes
            // later, stay unset.
            if (processResult.getError().equals("") && processResult.getErrorDescription().equals("")) {
                JSONObject tokenObject = new JSONObject(processResult.getResult());
                tokenResult.setToken(tokenObject.getString("Token"));
                tokenResult.setIdDevice(tokenObject.getInt("IdDevice"));
                tokenResult.setServiceVersion(tokenObject.getString("ServiceVersion"));
                tokenResult.setServerTime(tokenObject.getLong("ServerTime"));
                tokenResult.setServerTimeZone(tokenObject.getString("ServerTimeZone"));
                tokenResult.setUsername(tokenObject.getString("Username"));
            }

        } catch (JSONException ignored) {
        }

        return tokenResult;
    }

    /**
     * Reads Unfallprotokoll entries and multiplies their dates by 1000: Unfalldatum always,
     * Geburtsdatum only when present, since it is a reference value and arithmetic on a null would
     * throw while unboxing. Example: Geburtsdatum 86400 becomes 86400000, null stays null.
     */
    public final ArrayList<Unfallprotokoll> getUnfallprotokollEintraege(int timeout, String url) {
        ArrayList<Unfallprotokoll> list = null;
        Unfallprotokoll[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetUnfallprotokollEintraegeResult".equals(name)) {
                        items = gson.fromJson(reader, Unfallprotokoll[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            for (Unfallprotokoll item : items) {
                                item.setUnfalldatum(1000 * item.getUnfalldatum());

                                if (item.getGeburtsdatum() != null) {
                                    item.setGeburtsdatum(1000 * item.getGeburtsdatum());
                                }
                                list.add(item);
                            }
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Parses a GetVersionResult reply from a connection the caller opened and still owns; the
     * streams are closed here but the connection is not disconnected. Unlike the other readers it
     * lets IOException propagate, including the one getInputStream throws for an error status. A
     * first property with another name leaves its value unread, so endObject throws an
     * IllegalStateException to the caller; null is returned only when the value itself is JSON
     * null.
     */
    public final VersionResult readVersionResult(HttpURLConnection conn) throws IOException {
        VersionResult result = null;
        InputStream is = conn.getInputStream();
        InputStreamReader sr = new InputStreamReader(is);
        Gson gson = new GsonBuilder().create();

        JsonReader reader = new JsonReader(sr);
        reader.beginObject();
        String name;
        if (reader.hasNext()) {
            name = reader.nextName();
            if ("GetVersionResult".equals(name)) {
                result = gson.fromJson(reader, VersionResult.class);
            }
        }
        reader.endObject();
        reader.close();

        sr.close();
        is.close();

        return (result);
    }

    /**
     * Sends postString as a UTF-8 JSON body with POST and packs the outcome into a ServiceResult,
     * never null. A 200 reply becomes the result text, 404 puts the app's text_error_404_racer
     * string into error, any other status its number as text (500 gives "500"), and an exception
     * its message into errorDescription, left unset when the message is null. The reply is decoded
     * as ISO-8859-1, one char per byte, with line breaks dropped.
     */
    public final ServiceResult postJson(String url, int timeOut, String postString) {
        ServiceResult result = new ServiceResult();

        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            try {
                ((HttpURLConnection) conn).setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(timeOut);
                conn.setRequestProperty("Content-Type", "application/json");

                // connect opens the connection before the body is written; the exchange only
                // completes when getResponseCode asks for the status below.
                conn.connect();

                OutputStream os = conn.getOutputStream();
                os.write(postString.getBytes(StandardCharsets.UTF_8));
                os.flush();
                // The output stream is closed before the status is read, so the whole body has
                // been handed over when the reply is awaited.
                os.close();
                int statusCode = ((HttpURLConnection) conn).getResponseCode();

                if (statusCode == 200) {
                    InputStream is = conn.getInputStream();
                    BufferedReader sbr;
                    sbr = new BufferedReader(new InputStreamReader(is, StandardCharsets.ISO_8859_1));
                    String line;
                    StringBuilder sb = new StringBuilder();
                    while ((line = sbr.readLine()) != null) {
                        sb.append(line);
                    }
                    String response = sb.toString();
                    // Strips one pair of enclosing quotes, so a reply of ok in quotes is stored as
                    // ok, while inner escapes are kept as sent. A reply of one lone quote
                    // character passes both tests and makes substring throw, which ends in
                    // errorDescription.
                    if (response.startsWith("\"") && response.endsWith("\"")) {
                        response = response.substring(1, response.length() - 1);
                    }
                    result.setResult(response);
                    sbr.close();
                    is.close();
                } else if (statusCode == 404) {
                    result.setError(app.getString(R.string.text_error_404_racer));
                } else {
                    result.setError("" + statusCode);
                }
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    result.setErrorDescription(e.getMessage());
                }
            } finally {
                ((HttpURLConnection) conn).disconnect();
            }
        } catch (Exception e) {
            // Reached for failures before a connection object exists, such as a malformed URL; the
            // finally above does not run in that case.
            if (e.getMessage() != null) {
                result.setErrorDescription(e.getMessage());
            }
        }

        return (result);
    }

    /**
     * Posts to apiUrl on the current session; the full URL is assembled by MessageFormatter.format
     * from serviceUrl, token and apiUrl. After one token refresh the second result is returned as
     * it is, even if it is empty again, so the method makes at most three server calls, the login
     * included.
     */
    public final ServiceResult postJsonWithTokenRetry(String apiUrl, int timeout, String postString) {
        String url = MessageFormatter.format(new StringBuilder().append(app.serviceUrl), app.token, apiUrl);
        ServiceResult serviceResult = postJson(url, timeout, postString);

        // an entirely empty result means the token expired: fetch a new one and retry once
        if (serviceResult.getResult().equals("") && serviceResult.getError().equals("") && serviceResult.getErrorDescription().equals("")) {
            // app.token takes whatever requestToken returned, and all later requests then use it;
            // the URL is rebuilt afterwards because the token is part of it.
            app.token = requestToken().getToken();
            url = MessageFormatter.format(new StringBuilder().append(app.serviceUrl), app.token, apiUrl);
            return postJson(url, timeout, postString);
        }

        return serviceResult;
    }

    /**
     * Resets a task on the server by GET and returns the ResetAufgabeResult object. When the first
     * reply lacks that property or holds null, a new token is requested and the same path fetched
     * once more. Null is returned when either fetch fails, since fetchText then gives "" and
     * JSONObject rejects it, or when the second reply still has no object under that key.
     */
    public final JSONObject resetAufgabe(int timeout, String url) {
        JSONObject arbeitsrapportObject = null;

        try {
            JSONObject rootObject = new JSONObject(fetchText(timeout, app.serviceUrl + app.token + url));
            // isNull is true both for an absent key and for an explicit JSON null, so either
            // triggers the token refresh.
            if (rootObject.isNull("ResetAufgabeResult")) {
                app.token = requestToken().getToken();
                rootObject = new JSONObject(fetchText(timeout, app.serviceUrl + app.token + url));
            }
            arbeitsrapportObject = rootObject.getJSONObject("ResetAufgabeResult");
        } catch (Exception e) {
            // The object is assigned only as the last step of the try, so any exception returns
            // null here.
            return arbeitsrapportObject;
        }

        return (arbeitsrapportObject);
    }

    /**
     * Uploads one local file as the raw body of a POST to /json/UploadFile, with name, label,
     * document type and linked id in the query. A path that is not a regular file gives the
     * fileOpenFailed text as error without any network call. JPEG files are re-encoded into a
     * cache file first and that copy is sent instead. The reply text becomes the result; any
     * exception ends in errorDescription with the exception message, which may be null.
     */
    public final ServiceResult uploadFile(int docType, int verknuepfteID, String path, String fileLabel) {
        ServiceResult result = new ServiceResult();

        HttpURLConnection conn;
        File uploadFile;
        File scaledFile = null;
        String fileName;

        try {
            uploadFile = new File(path);
            if (!uploadFile.isFile()) {
                result.setError(app.getString(R.string.text_notification_fileOpenFailed));
                return (result);
            }

            fileName = uploadFile.getName();

            // strip the $$yyyyMMdd_HHmmss$$ marker from the file name
            fileName = fileName.replaceAll("\\$\\$\\d{8}\\_\\d{6}\\$\\$", "");

            // Eleven %s slots match the eleven arguments in order; name, label and both numbers
            // are URL-encoded as UTF-8, so a file named Foto 1.jpg is sent as Foto+1.jpg.
            URL file = new URL(String.format("%s%s%s%s%s%s%s%s%s%s%s",
                    app.serviceUrl,
                    app.token,
                    "/json/UploadFile",
                    "?filename=",
                    URLEncoder.encode(fileName, ENCODING_NAME),
                    "&fileBezeichnung=",
                    URLEncoder.encode(fileLabel, ENCODING_NAME),
                    "&dokumentTyp=",
                    URLEncoder.encode(String.valueOf(docType), ENCODING_NAME),
                    "&verknuepfteID=",
                    URLEncoder.encode(String.valueOf(verknuepfteID), ENCODING_NAME)));

            // The extension comes from the full path after its last dot and is lower-cased, so
            // /x/IMG.JPG gives jpg; a path without any dot yields the whole path, which matches
            // neither jpg nor jpeg.
            String ext = path.substring(path.lastIndexOf('.') + 1);
            ext = ext.toLowerCase();
            if ("jpg".equals(ext) || "jpeg".equals(ext)) {
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                bmOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(uploadFile.getPath(), bmOptions);

                File outputDir = app.getCacheDir();
                // The copy lives in the app's cache directory; the suffix has no leading dot, so
                // the temp name simply ends in jpg.
                scaledFile = File.createTempFile("scaledImage", "jpg", outputDir);
                Uri uri = Uri.fromFile(uploadFile);
                Bitmap scaled = BitmapLoader.load(context, uri);

                // The bitmap from BitmapLoader.load is compressed to JPEG at quality 80 into the
                // temp file; try-with-resources closes the stream before the file's length is read
                // below.
                try (FileOutputStream out = new FileOutputStream(scaledFile)) {
                    scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                // From here on uploadFile is the temp copy, so the Content-Length, the body and
                // the later deletion check all refer to it.
                uploadFile = scaledFile;
            }

            try (InputStream fileInputStream = new FileInputStream(uploadFile)) {
                conn = (HttpURLConnection) file.openConnection();
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                // Fixed-length streaming sends Content-Length up front and streams without holding
                // the body in memory; the bytes written must equal this length exactly, which is
                // why it is taken from the file actually sent.
                conn.setFixedLengthStreamingMode((int) uploadFile.length());
                conn.setRequestProperty("Connection", "Keep-Alive");
                // The body is the file's raw bytes, with no multipart wrapping; the metadata
                // travels only in the query string.
                conn.setRequestProperty("Content-Type", "application/stream");

                try (DataOutputStream dos = new DataOutputStream(conn.getOutputStream())) {
                    int bytesRead;
                    // The copy buffer is at most 60 KiB; for a 200000-byte file it is 61440 bytes,
                    // and reads typically return 61440, 61440, 61440 and 15680 bytes.
                    byte[] buffer = new byte[Math.min(fileInputStream.available(), 60 * 1024)];
                    while ((bytesRead = fileInputStream.read(buffer)) > 0) {
                        dos.write(buffer, 0, bytesRead);
                    }

                    dos.writeBytes("");
                    dos.flush();
                }

                // Only the temp copy is deleted, once its bytes are written and before the reply
                // is read; the original file at path is never removed here.
                if (scaledFile != null && scaledFile.exists()) {
                    scaledFile.delete();
                }

                // Reading the reply is what waits for the server; an error status makes
                // getInputStream throw, and the catch below turns that into errorDescription.
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder sb = new StringBuilder("");
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();

                result.setResult(sb.toString());
            }
        } catch (Exception e) {
            result.setErrorDescription(e.getMessage());
        }

        return (result);
    }

    /**
     * Deletes an AnlageKnoten attribute by GET, with the same single token refresh as resetAufgabe
     * when DeleteAnlageKnotenAttributResult is absent or null. The returned number is the server's
     * integer, or 0 for any failure, so a server reply of 0 looks the same as a failed call.
     */
    public final int deleteAnlageKnotenAttribut(int timeout, String url) {
        int result = 0;

        try {
            JSONObject rootObject = new JSONObject(fetchText(timeout, app.serviceUrl + app.token + url));
            if (rootObject.isNull("DeleteAnlageKnotenAttributResult")) {
                app.token = requestToken().getToken();
                rootObject = new JSONObject(fetchText(timeout, app.serviceUrl + app.token + url));
            }
            // getInt also accepts a numeric string such as "3" and throws for anything it cannot
            // convert, which the catch maps to 0.
            result = rootObject.getInt("DeleteAnlageKnotenAttributResult");
        } catch (Exception e) {
            return result;
        }

        return (result);
    }

    /**
     * Same GET-with-one-refresh pattern for deleting a BetriebsbuchFahrt entry, returning the
     * DeleteBetriebsbuchFahrtResult integer or 0 on any failure.
     */
    public final int deleteBetriebsbuchFahrt(int timeout, String url) {
        int result = 0;

        try {
            JSONObject rootObject = new JSONObject(fetchText(timeout, app.serviceUrl + app.token + url));
            if (rootObject.isNull("DeleteBetriebsbuchFahrtResult")) {
                app.token = requestToken().getToken();
                rootObject = new JSONObject(fetchText(timeout, app.serviceUrl + app.token + url));
            }
            result = rootObject.getInt("DeleteBetriebsbuchFahrtResult");
        } catch (Exception e) {
            return result;
        }

        return (result);
    }

    /**
     * Same GET-with-one-refresh pattern for deleting a BetriebsbuchPersonal entry, returning the
     * DeleteBetriebsbuchPersonalResult integer or 0 on any failure.
     */
    public final int deleteBetriebsbuchPersonal(int timeout, String url) {
        int result = 0;

        try {
            JSONObject rootObject = new JSONObject(fetchText(timeout, app.serviceUrl + app.token + url));
            if (rootObject.isNull("DeleteBetriebsbuchPersonalResult")) {
                app.token = requestToken().getToken();
                rootObject = new JSONObject(fetchText(timeout, app.serviceUrl + app.token + url));
            }
            result = rootObject.getInt("DeleteBetriebsbuchPersonalResult");
        } catch (Exception e) {
            return result;
        }

        return (result);
    }

    /**
     * Reads AnlageKnoten items for the caller's url; nfcTagBeschriebenAm is multiplied by 1000
     * only when positive, so 0 stays 0 while 1200 becomes 1200000.
     */
    public final ArrayList<AnlageKnoten> getAnlageKnoten(int timeout, String url) {
        ArrayList<AnlageKnoten> list = null;
        AnlageKnoten[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetAnlageKnotenResult".equals(name)) {
                        items = gson.fromJson(reader, AnlageKnoten[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            for (AnlageKnoten item : items) {
                                if (item.getNfcTagBeschriebenAm() > 0) {
                                    item.setNfcTagBeschriebenAm(1000 * item.getNfcTagBeschriebenAm());
                                }
                                list.add(item);
                            }
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Single-object variant of getAnlageKnoten with the same positive-only conversion; a JSON null
     * value skips the conversion and returns null.
     */
    public final AnlageKnoten getAnlageKnotenDetail(int timeout, String url) {
        AnlageKnoten item = null;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetAnlageKnotenDetailResult".equals(name)) {
                        item = gson.fromJson(reader, AnlageKnoten.class);
                        if (item != null) {
                            if (item.getNfcTagBeschriebenAm() > 0) {
                                item.setNfcTagBeschriebenAm(1000 * item.getNfcTagBeschriebenAm());
                            }
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return item;
    }

    /**
     * Reads the Dokument list of an AnlageKnoten; unlike task documents these are not marked with
     * isDownload 1 here.
     */
    public final ArrayList<Dokument> getAnlageKnotenDokumente(int timeout, String url) {
        ArrayList<Dokument> list = null;
        Dokument[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetAnlageKnotenDokumenteResult".equals(name)) {
                        items = gson.fromJson(reader, Dokument[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            Collections.addAll(list, items);
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Reads the history of an AnlageKnoten, multiplying each ausgefuehrtAm by 1000, e.g. 30
     * becomes 30000.
     */
    public final ArrayList<AnlageKnotenHistorie> getAnlageKnotenHistorie(int timeout, String url) {
        ArrayList<AnlageKnotenHistorie> list = null;
        AnlageKnotenHistorie[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetAnlageKnotenHistorieResult".equals(name)) {
                        items = gson.fromJson(reader, AnlageKnotenHistorie[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            for (AnlageKnotenHistorie item : items) {
                                item.setAusgefuehrtAm(1000 * item.getAusgefuehrtAm());
                                list.add(item);
                            }
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Reads all Anlagen from a fixed path and fills gaps with placeholders: a null or empty name
     * becomes "-", and a null KnotenNummer becomes 999999, so neither field is null in the
     * returned list.
     */
    public final ArrayList<Anlage> getAnlagen(int timeout) {
        ArrayList<Anlage> list = null;
        Anlage[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + "/json/Anlagen");
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetAnlagenResult".equals(name)) {
                        items = gson.fromJson(reader, Anlage[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            for (Anlage item : items) {
                                if (item.getName() == null || item.getName().equals("")) {
                                    item.setName("-");
                                }
                                if (item.getKnotenNummer() == null) {
                                    item.setKnotenNummer(999999);
                                }
                                list.add(item);
                            }
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Reads one executed task: ausgefuehrtAm is multiplied by 1000 and every document gets
     * isDownload 1. It does not go through prepareAufgabeDocuments, so hatDokumente is not
     * touched. The null check sits outside the name test, but item can only be non-null after a
     * matching name, so the effect is the same.
     */
    public final Aufgabe getAufgabenHistorie(int timeout, String url) {
        Aufgabe item = null;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetAufgabenHistorieResult".equals(name)) {
                        item = gson.fromJson(reader, Aufgabe.class);
                    }
                    if (item != null) {
                        item.setAusgefuehrtAm(1000 * item.getAusgefuehrtAm());
                        if (item.getDokumente() != null && item.getDokumente().size() > 0) {
                            for (Dokument dokument : (ArrayList<Dokument>) item.getDokumente()) {
                                dokument.setIsDownload(1);
                            }
                        }
                    }
                }

                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return item;
    }

    /**
     * Reads the current tasks; which reply key is accepted depends on
     * app.showPrevAndNextChecklists, so url must address the endpoint whose reply carries the
     * matching name, or null comes back. Documents are prepared per task and no timestamp is
     * converted.
     */
    public final ArrayList<Aufgabe> getAufgabenAktuelle(int timeout, String url) {
        ArrayList<Aufgabe> list = null;
        Aufgabe[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                String callName = "GetAufgabenAktuelleResult";
                // The key is chosen before parsing, from the app setting at call time; changing
                // the setting between building url and this call makes the names disagree.
                if (app.showPrevAndNextChecklists) {
                    callName = "GetAufgabenAktuelleInklPrevAndNextResult";
                }

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if (callName.equals(name)) {
                        items = gson.fromJson(reader, Aufgabe[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            // prepareAufgabeDocuments changes the tasks in place, so copying the
                            // array into the list afterwards keeps those changes.
                            for (Aufgabe item : items) {
                                prepareAufgabeDocuments(item);
                            }
                            Collections.addAll(list, items);
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Reads the current tasks of one AnlageKnoten and derives hatMesswerte, the document flag and
     * hatErsatzteile per task, as getAktuellePendenzen does.
     */
    public final ArrayList<Aufgabe> getAufgabenAktuelleFromAnlageKnoten(int timeout, String url) {
        ArrayList<Aufgabe> list = null;
        Aufgabe[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetAufgabenAktuelleFromAnlageKnotenResult".equals(name)) {
                        items = gson.fromJson(reader, Aufgabe[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            for (Aufgabe item : items) {
                                // The checklist's due time arrives in seconds and is converted to
                                // milliseconds. The tasks in getAktuellePendenzen are not
                                // converted this way.
                                item.setChecklisteFaelligAm(item.getChecklisteFaelligAm() * 1000);

                                if (item.getMesswerte() != null && item.getMesswerte().size() > 0) {
                                    item.setHatMesswerte(true);
                                }

                                prepareAufgabeDocuments(item);

                                List<?> subTaskList = item.getErsatzteile();
                                if (subTaskList != null && subTaskList.size() > 0) {
                                    item.setHatErsatzteile(true);
                                }

                                list.add(item);
                            }
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Same processing as getAufgabenAktuelleFromAnlageKnoten, including checklisteFaelligAm times
     * 1000 and the three derived flags; only the reply key GetAufgabenAktuelleWithNfcTagResult
     * differs.
     */
    public final ArrayList<Aufgabe> getAufgabenAktuelleWithNfcTag(int timeout, String url) {
        ArrayList<Aufgabe> list = null;
        Aufgabe[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetAufgabenAktuelleWithNfcTagResult".equals(name)) {
                        items = gson.fromJson(reader, Aufgabe[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            for (Aufgabe item : items) {
                                item.setChecklisteFaelligAm(item.getChecklisteFaelligAm() * 1000);

                                if (item.getMesswerte() != null && item.getMesswerte().size() > 0) {
                                    item.setHatMesswerte(true);
                                }

                                prepareAufgabeDocuments(item);

                                List<?> subTaskList = item.getErsatzteile();
                                if (subTaskList != null && subTaskList.size() > 0) {
                                    item.setHatErsatzteile(true);
                                }

                                list.add(item);
                            }
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Fixed-path reader for Auftraggeber, copied unchanged.
     */
    public final ArrayList<Auftraggeber> getAuftraggeber(int timeout) {
        ArrayList<Auftraggeber> list = null;
        Auftraggeber[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + "/json/Auftraggeber");
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetAuftraggeberResult".equals(name)) {
                        items = gson.fromJson(reader, Auftraggeber[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            Collections.addAll(list, items);
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Reader for BenutzerListItem entries under the caller's url, returned as parsed.
     */
    public final ArrayList<BenutzerListItem> getBenutzerliste(int timeout, String url) {
        ArrayList<BenutzerListItem> list = null;
        BenutzerListItem[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetBenutzerlisteResult".equals(name)) {
                        items = gson.fromJson(reader, BenutzerListItem[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            Collections.addAll(list, items);
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Reads Betriebsbuch entries and multiplies all four time fields by 1000: eintragsdatum,
     * lastModified, betriebsaufnahme and betriebsende; a zero stays zero.
     */
    public final ArrayList<Betriebsbuch> getBetriebsbuchEintraege(int timeout, String url) {
        ArrayList<Betriebsbuch> list = null;
        Betriebsbuch[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetBetriebsbuchEintraegeResult".equals(name)) {
                        items = gson.fromJson(reader, Betriebsbuch[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            for (Betriebsbuch item : items) {
                                item.setEintragsdatum(1000 * item.getEintragsdatum());
                                item.setLastModified(1000 * item.getLastModified());
                                item.setBetriebsaufnahme(1000 * item.getBetriebsaufnahme());
                                item.setBetriebsende(1000 * item.getBetriebsende());
                                list.add(item);
                            }
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Reads BetriebsbuchFahrt entries, multiplying each zeitstempel by 1000, e.g. 45 becomes
     * 45000.
     */
    public final ArrayList<BetriebsbuchFahrt> getBetriebsbuchFahrten(int timeout, String url) {
        ArrayList<BetriebsbuchFahrt> list = null;
        BetriebsbuchFahrt[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetBetriebsbuchFahrtenResult".equals(name)) {
                        items = gson.fromJson(reader, BetriebsbuchFahrt[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            for (BetriebsbuchFahrt item : items) {
                                item.setZeitstempel(1000 * item.getZeitstempel());
                                list.add(item);
                            }
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Reads BetriebsbuchPersonal entries; eintragsdatum, dienstbeginn and dienstende are each
     * multiplied by 1000.
     */
    public final ArrayList<BetriebsbuchPersonal> getBetriebsbuchPersonal(int timeout, String url) {
        ArrayList<BetriebsbuchPersonal> list = null;
        BetriebsbuchPersonal[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetBetriebsbuchPersonalResult".equals(name)) {
                        items = gson.fromJson(reader, BetriebsbuchPersonal[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            for (BetriebsbuchPersonal item : items) {
                                item.setEintragsdatum(1000 * item.getEintragsdatum());
                                item.setDienstbeginn(1000 * item.getDienstbeginn());

                                item.setDienstende(item.getDienstende() * 1000);
                                list.add(item);
                            }
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Reads the current checklists with the same showPrevAndNextChecklists choice of reply key as
     * getAufgabenAktuelle; faelligAm, saisonStartdatum and saisonEnddatum are multiplied by 1000.
     */
    public final ArrayList<Checkliste> getChecklistenAktuelle(int timeout, String url) {
        ArrayList<Checkliste> list = null;
        Checkliste[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                String callName = "GetChecklistenAktuelleResult";
                if (app.showPrevAndNextChecklists) {
                    callName = "GetChecklistenAktuelleInklPrevAndNextResult";
                }

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if (callName.equals(name)) {
                        items = gson.fromJson(reader, Checkliste[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            for (Checkliste item : items) {
                                item.setFaelligAm(1000 * item.getFaelligAm());
                                item.setSaisonStartdatum(1000 * item.getSaisonStartdatum());
                                item.setSaisonEnddatum(1000 * item.getSaisonEnddatum());
                                list.add(item);
                            }
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Fixed-path reader for Dienst items, copied unchanged.
     */
    public final ArrayList<Dienst> getDienste(int timeout) {
        ArrayList<Dienst> list = null;
        Dienst[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + "/json/Dienste");
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetDiensteResult".equals(name)) {
                        items = gson.fromJson(reader, Dienst[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            Collections.addAll(list, items);
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Reads executed tasks as AnlageKnotenHistorie items rather than Aufgabe, multiplying
     * ausgefuehrtAm by 1000 as getAnlageKnotenHistorie does.
     */
    public final ArrayList<AnlageKnotenHistorie> getDurchgefuehrtePendenzen(int timeout, String url) {
        ArrayList<AnlageKnotenHistorie> list = null;
        AnlageKnotenHistorie[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetDurchgefuehrtePendenzenResult".equals(name)) {
                        items = gson.fromJson(reader, AnlageKnotenHistorie[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            for (AnlageKnotenHistorie item : items) {
                                item.setAusgefuehrtAm(1000 * item.getAusgefuehrtAm());
                                list.add(item);
                            }
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Reads ErsatzteilEinzelteil items under GetEinzelteileFromErsatzteilDefinitionResult, copied
     * unchanged.
     */
    public final ArrayList<ErsatzteilEinzelteil> getEinzelteileFromErsatzteilDefinition(int timeout, String url) {
        ArrayList<ErsatzteilEinzelteil> list = null;
        ErsatzteilEinzelteil[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetEinzelteileFromErsatzteilDefinitionResult".equals(name)) {
                        items = gson.fromJson(reader, ErsatzteilEinzelteil[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            Collections.addAll(list, items);
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Fixed path /json/EreignisGruppenListe, while the reply key is GetEreignisGruppenResult; both
     * must stay in step with the server.
     */
    public final ArrayList<EreignisGruppe> getEreignisGruppen(int timeout) {
        ArrayList<EreignisGruppe> list = null;
        EreignisGruppe[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + "/json/EreignisGruppenListe");
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetEreignisGruppenResult".equals(name)) {
                        items = gson.fromJson(reader, EreignisGruppe[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            Collections.addAll(list, items);
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Reads Ereignisliste entries; ereignisdatum, betriebsunterbruchVon and betriebsunterbruchBis
     * are multiplied by 1000.
     */
    public final ArrayList<Ereignisliste> getEreignislisteEintraege(int timeout, String url) {
        ArrayList<Ereignisliste> list = null;
        Ereignisliste[] items;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetEreignislisteEintraegeResult".equals(name)) {
                        items = gson.fromJson(reader, Ereignisliste[].class);
                        if (items != null) {
                            list = new ArrayList<>();
                            for (Ereignisliste item : items) {
                                item.setEreignisdatum(1000 * item.getEreignisdatum());
                                item.setBetriebsunterbruchVon(1000 * item.getBetriebsunterbruchVon());
                                item.setBetriebsunterbruchBis(1000 * item.getBetriebsunterbruchBis());
                                list.add(item);
                            }
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return list;
    }

    /**
     * Single-entry version of getEreignislisteEintraege with the same three conversions. No null
     * check follows the parse, so a JSON null value throws at the first setter and ends as null
     * through the catch, the same result as a missing entry.
     */
    public final Ereignisliste getEreignislistenEintrag(int timeout, String url) {
        Ereignisliste item = null;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetEreignislistenEintragResult".equals(name)) {
                        item = gson.fromJson(reader, Ereignisliste.class);
                        item.setEreignisdatum(1000 * item.getEreignisdatum());
                        item.setBetriebsunterbruchVon(1000 * item.getBetriebsunterbruchVon());
                        item.setBetriebsunterbruchBis(1000 * item.getBetriebsunterbruchBis());
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return item;
    }

    /**
     * Reads one ErsatzteilDefinition: each ErsatzteilLager entry's lagerdatum is multiplied by
     * 1000, and each document gets isDownload 1 and sync 1. The store list is walked whenever it
     * is non-null, the documents only when the list is non-empty.
     */
    public final ErsatzteilDefinition getErsatzteilDefinition(int timeout, String url) {
        ErsatzteilDefinition item = null;
        try {
            InputStreamReader sr = openReader(timeout, app.serviceUrl + app.token + url);
            if (sr != null) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(sr);
                reader.beginObject();
                String name;
                if (reader.hasNext()) {
                    name = reader.nextName();
                    if ("GetErsatzteilDefinitionResult".equals(name)) {
                        item = gson.fromJson(reader, ErsatzteilDefinition.class);
                        if (item != null) {
                            if (item.getErsatzteilLager() != null) {
                                for (ErsatzteilLager ersatzteilLager : (ArrayList<ErsatzteilLager>) item.getErsatzteilLager()) {
                                    ersatzteilLager.setLagerdatum(ersatzteilLager.getLagerdatum() * 1000);
                                }
                            }
                            if (item.getDokumente() != null && item.getDokumente().size() > 0) {
                                for (Dokument dokument : (ArrayList<Dokument>) item.getDokumente()) {
                                    // The documents of a spare part definition are marked with
                                    // status 1, as task documents are; sync 1 too, so that
                                    // ErsatzteileDetail's save does not store them as new.
                                    dokument.setIsDownload(1);
                                    dokument.setSync(1);
                                }
                            }
                        }
                    }
                }
                reader.endObject();
                reader.close();

                sr.close();
            }
        } catch (Exception ignore) {
            return null;
        }

        return item;
    }


}
