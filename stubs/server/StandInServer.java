// Stand-in for the company's business server: the JSON web service (token login, downloads, uploads, files) the app syncs with.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small HTTP server on loopback that does the work of the app's server API (notes/server-api.md) on an in-memory
 * copy of a seed file. Every data set is a JSON array of objects under the app's wire names; keys starting with "_"
 * are internal. Base URL shape: {@code http://127.0.0.1:<port>/service/}; the app calls
 * {@code <base><token>/json/<Method>} and {@code <base>/json/Token}. GIS GeoJSON is served at {@code /gis/<layerId>}.
 */
public final class StandInServer {
    public static final String PREFIX = "/service/";
    public static final String DEFAULT_AUDIENCE = "api://00000000-0000-0000-0000-000000000000";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Map<String, String> KEYS = Map.of("AnlageKnotenWithNfcTag", "GetAnlageKnotenNfcResult",
            "AufgabeHistorie", "GetAufgabenHistorieResult", "EreignisGruppenListe", "GetEreignisGruppenResult",
            "Material", "GetMaterialienResult", "Einzelteile", "GetEinzelteileFromErsatzteilDefinitionResult");
    static final Pattern REL = Pattern.compile("@([+-]?\\d+)([dh])(?:T(\\d{1,2})(?::(\\d{2}))?)?");
    static final String[] STATUS_FILTERS = {"OK:3", "NichtOK:6", "OKMassnahme:9", "KeinBetrieb:4", "OKBemerkung:10",
            "NichtOKMassnahme:11", "NichtAusgefuehrt:7"};
    static final String[] STRATEGY_FILTERS = {"Zeitorientiert:1", "Zustandsorientiert:2", "Ereignisorientiert:3",
            "Einmalig:4", "Massnahme:5", "ZeitUndZustandsorientiert:6", "Rollend:7"};
    // Hergang types 1-7 as the app's Unfallprotokoll numbers them (5 Unbekannt, 6 Absturz, 7 Anderer).
    static final String[] HERGANG = {"SelbstunfallNachSprung", "SelbstunfallOhneSprung", "KollisionMitPerson",
            "KollisionMitObjekt", "Unbekannt", "Absturz", "Anderer"};
    static final String[] UNFALL_STATUS = {"Ersterfassung", "InBearbeitung", "BereitZurUebermittlung", "UebermittlungAbgeschlossen"};

    record Session(JsonObject user, long device, long until) {}

    record Reply(int code, String type, byte[] body) {}

    private final JsonObject db;
    private final Map<Integer, byte[]> files = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Long> seq = new HashMap<>();
    private final Map<String, String> nextPostAnswers = new HashMap<>();
    private final ZoneId zone;
    private long stamp = System.currentTimeMillis();
    private HttpServer http;
    private ExecutorService pool;

    private StandInServer(JsonObject seed) {
        db = seed;
        zone = ZoneId.of(str(cfg(), "ServerTimeZone").isEmpty() ? "Europe/Zurich" : str(cfg(), "ServerTimeZone"));
        resolveTimes(db);
        for (JsonObject u : all("Benutzer"))
            if (u.has("Passwort")) u.addProperty("PasswordHash", passwordHash(str(u, "Passwort")));
        for (JsonObject d : all("Dokumente")) {
            byte[] b = d.has("_Inhalt") ? str(d, "_Inhalt").getBytes(StandardCharsets.UTF_8)
                    : d.has("_Base64") ? Base64.getDecoder().decode(str(d, "_Base64")) : null;
            d.remove("_Inhalt");
            d.remove("_Base64");
            if (b != null) storeFile(d, b);
        }
    }

    // ---------------------------------------------------------------- public API

    /** Starts on 127.0.0.1:port (0 = a free port) with the data of the given seed file. */
    public static StandInServer start(int port, Path seed) throws IOException {
        try (InputStream in = Files.newInputStream(seed)) {
            return start(port, in);
        }
    }

    public static StandInServer start(int port, InputStream seed) throws IOException {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        StandInServer s = new StandInServer(data);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    /** Starts with the bundled seed: class-path resource server/seed.json, else stubs/server/seed.json. */
    public static StandInServer start(int port) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("seed.json");
        if (in == null) return start(port, Paths.get("stubs", "server", "seed.json"));
        try (in) {
            return start(port, in);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's server URL setting (ends with '/'). */
    public String baseUrl() {
        return rootUrl() + PREFIX.substring(1);
    }

    /** http://127.0.0.1:port/ (GIS layer paths hang below it). */
    public String rootUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The live data (data sets by name). Synchronize on this server while reading or changing it. */
    public JsonObject data() {
        return db;
    }

    /** Stored bytes of a document, or null. */
    public synchronized byte[] file(int dokumentId) {
        return files.get(dokumentId);
    }

    /** Makes every issued token unknown, so the next call gets the app's "token expired" answer. */
    public synchronized void expireTokens() {
        sessions.clear();
    }

    /** The next POST to json/{method} (e.g. "Pendenz") is answered with this text instead of being handled. */
    public synchronized void answerNextPost(String method, String text) {
        nextPostAnswers.put(method, text);
    }

    /** SHA-256 over the UTF-16LE password, lower-case hex (the app's password hash). */
    public static String passwordHash(String password) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_16LE)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An access token the AzureToken login accepts for the user whose AzureKonto (or user name) is {@code account}:
     * an unsigned JWT with aud, preferred_username and exp (one hour). The server checks aud against
     * Einstellungen.AzureAudience (prefix match) and exp; the signature part is not checked.
     */
    public static String azureAccessToken(String account) {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        JsonObject claims = new JsonObject();
        claims.addProperty("aud", DEFAULT_AUDIENCE);
        claims.addProperty("preferred_username", account);
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + 3600);
        return enc.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + enc.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: server.StandInServer <port> <seed-file>");
            System.exit(2);
        }
        StandInServer s = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Stand-in server running; server URL setting: " + s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            boolean post = "POST".equalsIgnoreCase(ex.getRequestMethod());
            int j = path.indexOf("json/");
            synchronized (this) {
                if (path.startsWith("/gis/")) r = geoJson(path);
                else if (!path.startsWith(PREFIX) || j < 0) r = new Reply(404, "text/plain", new byte[0]);
                else {
                    String token = path.substring(PREFIX.length(), j).replace("/", "");
                    r = dispatch(path.substring(j + 5), token, q, body, post);
                }
            }
        } catch (NoSuchElementException e) {
            r = new Reply(404, "text/plain", new byte[0]);
        } catch (Exception e) {
            r = new Reply(400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.code(), r.body().length == 0 ? -1 : r.body().length);
        if (r.body().length > 0) ex.getResponseBody().write(r.body());
        ex.close();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e), v = e < 0 ? "" : kv.substring(e + 1);
            try {
                v = URLDecoder.decode(v, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException ignored) {
            }
            m.put(k.toLowerCase(), v);
        }
        return m;
    }

    static Reply json(JsonElement e, boolean ascii) {
        String s = GSON.toJson(e);
        if (ascii) {
            StringBuilder sb = new StringBuilder();
            for (char c : s.toCharArray()) sb.append(c > 126 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            s = sb.toString();
        }
        return new Reply(200, "application/json; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    static Reply text(Object o) {
        return new Reply(200, "application/json; charset=utf-8", String.valueOf(o).getBytes(StandardCharsets.UTF_8));
    }

    private Reply dispatch(String m, String token, Map<String, String> q, byte[] body, boolean post) {
        if (m.equals("Token") || m.equals("AzureToken"))
            return json(login(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject(),
                    m.equals("AzureToken")), true);
        Session s = sessions.get(token);
        if (s != null && s.until() < now()) {
            sessions.remove(token);
            s = null;
        }
        if (m.equals("Version")) return wrap("GetVersionResult", version());
        if (post) {
            if (s == null) return text("");  // empty 200 = "token expired" for POSTs and UploadFile
            if (nextPostAnswers.containsKey(m)) return text(nextPostAnswers.remove(m));
            if (m.equals("UploadFile")) return text(upload(q, body));
            JsonElement in = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            Object r = post(m, in, s);
            return r instanceof JsonElement e ? json(e, true) : text(r);
        }
        if (m.equals("DownloadFile")) {
            if (s == null) return new Reply(401, "text/plain", new byte[0]);
            byte[] b = files.get((int) ql(q, "dokumentid"));
            if (b == null) throw new NoSuchElementException();
            return new Reply(200, "application/octet-stream", b);
        }
        String key = m.startsWith("Delete") || m.equals("ResetAufgabe") ? m + "Result"
                : KEYS.getOrDefault(m, "Get" + m + "Result");
        return wrap(key, s == null ? JsonNull.INSTANCE : get(m, q, s));
    }

    static Reply wrap(String key, JsonElement v) {
        JsonObject o = new JsonObject();
        o.add(key, v == null ? JsonNull.INSTANCE : v);
        return json(o, false);
    }

    // ---------------------------------------------------------------- GET calls

    private JsonElement get(String m, Map<String, String> q, Session s) {
        long now = qtime(q);
        boolean prevNext = m.contains("InklPrevAndNext");
        switch (m) {
            case "UserData": {
                JsonObject u = s.user(), r = new JsonObject();
                r.addProperty("StartModul_ID", lng(u, "StartModul_ID"));
                r.addProperty("BenutzerRolle", lng(u, "BenutzerRolle"));
                r.addProperty("SichtbareModule", u.has("SichtbareModule") ? u.get("SichtbareModule").toString() : "[]");
                r.addProperty("IsModuluebersichtOnMobileActive", bool(u, "IsModuluebersichtOnMobileActive"));
                r.addProperty("IsUnfalldatenSichtbar", bool(u, "IsUnfalldatenSichtbar"));
                r.add("StartTeilgebiet_ID", lng(u, "StartTeilgebiet_ID") > 0 ? u.get("StartTeilgebiet_ID") : JsonNull.INSTANCE);
                return r;
            }
            case "Konfiguration": return clean(obj(db, "Konfiguration"));
            case "Anlagen": {
                JsonArray ids = s.user().has("Anlagen") ? s.user().getAsJsonArray("Anlagen") : new JsonArray();
                return list("Anlagen", a -> ids.isEmpty() || contains(ids, lng(a, "ID")), a -> {
                    JsonObject o = clean(a);
                    o.addProperty("GrunddatenBezeichnung", str(find("Grunddaten", "ID", lng(a, "Grunddaten_ID")), "Bezeichnung"));
                    return o;
                });
            }
            case "Grunddaten", "Dienste", "Lager", "Kontakte", "Material", "Auftraggeber":
                return list(m, x -> true, StandInServer::clean);
            case "EreignisGruppenListe": return list("EreignisGruppen", x -> true, StandInServer::clean);
            case "AnlageKnoten": {
                boolean attr = qb(q, "inklattribute", true);
                return list("AnlageKnoten", n -> lng(n, "RootAnlageID") == ql(q, "anlageid"), n -> {
                    JsonObject o = clean(n);
                    if (!attr) o.add("Attribute", new JsonArray());
                    return o;
                });
            }
            case "AnlageKnotenDetail": return cleanOrNull(node(ql(q, "anlageknotenid")));
            case "AnlageKnotenWithNfcTag": {
                String tag = q.getOrDefault("nfctag", "");
                JsonObject n = all("AnlageKnoten").stream().filter(k -> !tag.isEmpty() && str(k, "NfcTag").equalsIgnoreCase(tag))
                        .min(Comparator.comparingInt((JsonObject k) -> lng(k, "RootAnlageID") == ql(q, "anlageid") ? 0 : 1)).orElse(null);
                if (n == null) return JsonNull.INSTANCE;
                JsonObject o = clean(n);
                for (Map.Entry<String, JsonElement> e : gisNode(n).entrySet()) o.add(e.getKey(), e.getValue());
                return o;
            }
            case "AnlageKnotenHistorie": {
                long id = ql(q, "anlageknotenid");
                Set<Long> nodes = qb(q, "inklunterknoten", false) ? subtree(id) : Set.of(id);
                return page(all("Ausfuehrungen").stream().filter(e -> nodes.contains(lng(e, "AnlageKnoten_ID"))
                        && inRange(lng(e, "AusgefuehrtAm"), ql(q, "filterdatumvon"), ql(q, "filterdatumbis"))
                        && historyFilter(e, q)).toList(), q);
            }
            case "AufgabeHistorie": {
                long id = ql(q, "jobausgefuehrtid");
                JsonObject e = find("Ausfuehrungen", "JobAusgefuehrt_ID", id);
                if (e == null) e = find("Aufgaben", "JobAusgefuehrt_ID", id);
                return e == null ? JsonNull.INSTANCE : task(e);
            }
            case "DeleteAnlageKnotenAttribut": {
                for (JsonObject n : all("AnlageKnoten"))
                    for (JsonObject a : objs(n.getAsJsonArray("Attribute")))
                        if (lng(a, "AnlageKnotenAttribut_ID") == ql(q, "anlageknotenattributid")) {
                            n.getAsJsonArray("Attribute").remove(a);
                            return new JsonPrimitive(1);
                        }
                return new JsonPrimitive(-1);
            }
            case "AufgabenAktuelle", "AufgabenAktuelleInklPrevAndNext":
                return currentTasks(j -> anlageOf(j) == ql(q, "anlageid"), ql(q, "dienstid"), now, prevNext);
            case "AufgabenAktuelleFromAnlageKnoten": {
                Set<Long> nodes = subtree(ql(q, "anlageknotenid"));
                return currentTasks(j -> nodes.contains(lng(j, "AnlageKnoten_ID")), ql(q, "dienstid"), now, false);
            }
            case "AufgabenAktuelleWithNfcTag": {
                String tag = q.getOrDefault("nfctag", "");
                Set<Long> nodes = new HashSet<>();
                for (JsonObject n : all("AnlageKnoten"))
                    if (!tag.isEmpty() && str(n, "NfcTag").equalsIgnoreCase(tag)) nodes.addAll(subtree(lng(n, "AnlageKnoten_ID")));
                return currentTasks(j -> nodes.contains(lng(j, "AnlageKnoten_ID")), ql(q, "dienstid"), now, false);
            }
            case "AktuellePendenzen": {
                JsonArray r = new JsonArray();
                for (JsonObject j : all("Aufgaben")) {
                    int st = (int) lng(j, "JobStrategieTyp_ID");
                    boolean due = lng(j, "FaelligAm") <= now, ok = switch (st) {
                        case 2 -> due || qb(q, "inklnichtfaelligezustandsorientierte", false);
                        case 6 -> due || qb(q, "inklnichtfaelligezeitzustandsorientierte", false);
                        case 3 -> qb(q, "inklereignisorientierte", false);
                        case 4, 5 -> true;
                        default -> lng(j, "BeginntAm") <= now;
                    };
                    if (ok && lng(j, "Checkliste_ID") == 0 && lng(j, "Status") == 2 && area(j, q) && dienst(j, ql(q, "dienstid")))
                        r.add(task(j));
                }
                return r;
            }
            case "DurchgefuehrtePendenzen":
                return page(all("Ausfuehrungen").stream().filter(e -> lng(e, "Checkliste_ID") == 0 && area(e, q)
                        && dienst(e, ql(q, "dienstid")) && inRange(lng(e, "AusgefuehrtAm"), ql(q, "datumvon"), ql(q, "datumbis"))
                        && (lng(e, "JobStrategieTyp_ID") != 3 || qb(q, "inklereignisorientierte", false))).toList(), q);
            case "MesswertDeltas": {
                JsonArray r = new JsonArray();
                JsonObject job = all("Aufgaben").stream().filter(j -> lng(j, "Job_ID") == ql(q, "jobid")).findFirst().orElse(null);
                if (job != null)
                    for (JsonObject mw : objs(job.getAsJsonArray("Messwerte"))) {
                        // the readings of this value in the job's executions; delta = latest minus the one before
                        List<JsonObject> readings = new ArrayList<>();
                        for (JsonObject e : all("Ausfuehrungen")) {
                            JsonObject reading = lng(e, "Job_ID") == lng(job, "Job_ID")
                                    ? findIn(e.getAsJsonArray("Messwerte"), "Messwert_ID", lng(mw, "Messwert_ID")) : null;
                            if (reading != null && num(reading, "Value") != null) readings.add(reading);
                        }
                        readings.sort(Comparator.comparingLong(reading -> lng(reading, "Messdatum")));
                        int n = readings.size();
                        JsonObject d = new JsonObject();
                        d.addProperty("Messwert_ID", lng(mw, "Messwert_ID"));
                        if (n > 1) d.addProperty("Delta", num(readings.get(n - 1), "Value") - num(readings.get(n - 2), "Value"));
                        else d.add("Delta", JsonNull.INSTANCE);
                        r.add(d);
                    }
                return r;
            }
            case "ResetAufgabe": return resetTask(ql(q, "jobausgefuehrtid"));
            case "ChecklistenAktuelle", "ChecklistenAktuelleInklPrevAndNext": {
                JsonArray r = new JsonArray();
                for (JsonObject c : all("Checklisten")) {
                    boolean seen = c.has("_Geraete") && contains(c.getAsJsonArray("_Geraete"), s.device());
                    boolean open = lng(c, "Status") == 0;
                    // "current": open checklists due by the end of today; "incl. previous and next" also the later ones
                    boolean due = lng(c, "FaelligAm") < Instant.ofEpochSecond(now).atZone(zone).toLocalDate()
                            .plusDays(1).atStartOfDay(zone).toEpochSecond();
                    if (lng(c, "AnlageKnoten_ID") == ql(q, "anlageid")
                            && (open ? !seen && (prevNext || due) : seen && lng(c, "_GeschlossenAm") > now() - 7 * 86400)) r.add(clean(c));
                }
                return r;
            }
            case "AnlageKnotenDokumente":
                return list("Dokumente", d -> lng(d, "DokumentTyp") >= 1 && lng(d, "DokumentTyp") <= 3
                        && lng(d, "AnlageKnoten_ID") > 0 && anlageOf(d) == ql(q, "anlageid"), this::doc);
            case "EreignislisteEintraege":
                return list("Ereignisse", e -> anlageOf(e) == ql(q, "anlageid")
                        && inRange(lng(e, "Ereignisdatum"), ql(q, "datumvon"), ql(q, "datumbis"))
                        && qb(q, "statusfilter" + new String[]{"", "neu", "inbearbeitung", "erledigt", ""}
                        [(int) Math.min(4, Math.max(0, lng(e, "EreignisStatus_ID")))], true), this::event);
            case "EreignislistenEintrag": {
                JsonObject e = find("Ereignisse", "Ereignisliste_ID", ql(q, "ereignislisteid"));
                return e == null ? JsonNull.INSTANCE : event(e);
            }
            case "Benutzerliste":
                return list("Benutzer", u -> !bool(u, "IstWebservice") && (!u.has("Anlagen")
                        || contains(u.getAsJsonArray("Anlagen"), ql(q, "anlageid"))), u -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("FullBenutzername", str(u, "FullBenutzername"));
                    return o;
                });
            case "LetzteAenderungen":
                return list("LetzteAenderungen", c -> (ql(q, "grunddatenid") == 0 || lng(c, "Grunddaten_ID") == ql(q, "grunddatenid"))
                        && (ql(q, "anlageid") == 0 || lng(c, "RootAnlageID") == ql(q, "anlageid")), StandInServer::clean);
            case "ErsatzteilDefinitionen": {
                long filter = ql(q, "filter"), k = ql(q, "knotenid");
                Set<Long> defs = new HashSet<>();
                for (JsonObject z : all("ErsatzteilZuordnungen")) {
                    JsonObject n = node(lng(z, "AnlageKnoten_ID"));
                    if (filter == 2 ? lng(z, "AnlageKnoten_ID") == k : n != null && lng(n, "RootAnlageID") == k)
                        defs.add(lng(z, "ErsatzteilDefinition_ID"));
                }
                return list("ErsatzteilDefinitionen", d -> filter == 0 || defs.contains(lng(d, "ErsatzteilDefinition_ID")), d -> {
                    JsonObject o = partBase(d, null);
                    List<JsonObject> rec = objs(d.getAsJsonArray("ErsatzteilLager"));
                    o.add("Ersatzteil_ID", !bool(d, "IsEinzelteil") && !rec.isEmpty() ? rec.get(0).get("Ersatzteil_ID") : JsonNull.INSTANCE);
                    return o;
                });
            }
            case "ErsatzteilDefinition": {
                JsonObject d = find("ErsatzteilDefinitionen", "ErsatzteilDefinition_ID", ql(q, "ersatzteildefinitionid"));
                if (d == null) return JsonNull.INSTANCE;
                JsonObject o = clean(d);
                o.addProperty("HerstellerName", str(find("Kontakte", "Kontakt_ID", lng(d, "Hersteller_ID")), "Name"));
                o.addProperty("LieferantName", str(find("Kontakte", "Kontakt_ID", lng(d, "Lieferant_ID")), "Name"));
                for (JsonObject r : objs(o.getAsJsonArray("ErsatzteilLager")))
                    r.addProperty("LagerBezeichnung", str(find("Lager", "ID", lng(r, "Lager_ID")), "Bezeichnung"));
                o.add("Dokumente", docs(7, lng(d, "ErsatzteilDefinition_ID")));
                return o;
            }
            case "Einzelteile": {
                JsonArray r = new JsonArray();
                JsonObject d = find("ErsatzteilDefinitionen", "ErsatzteilDefinition_ID", ql(q, "ersatzteildefinitionid"));
                if (d != null)
                    for (JsonObject rec : objs(d.getAsJsonArray("ErsatzteilLager"))) {
                        if (qb(q, "verwendeteausblenden", false) && str(rec, "Status").equalsIgnoreCase("Verwendet")) continue;
                        JsonObject o = new JsonObject();
                        for (String k : new String[]{"Ersatzteil_ID", "Seriennummer", "Version", "Status", "Beschreibung", "Lager_ID"})
                            o.add(k, rec.has(k) ? rec.get(k) : JsonNull.INSTANCE);
                        o.addProperty("ErsatzteilDefinition_ID", lng(d, "ErsatzteilDefinition_ID"));
                        o.addProperty("LagerBezeichnung", str(find("Lager", "ID", lng(rec, "Lager_ID")), "Bezeichnung"));
                        r.add(o);
                    }
                return r;
            }
            case "ErsatzteileFromLager": {
                JsonArray r = new JsonArray();
                for (JsonObject d : all("ErsatzteilDefinitionen"))
                    for (JsonObject rec : objs(d.getAsJsonArray("ErsatzteilLager")))
                        if (lng(rec, "Lager_ID") == ql(q, "lagerid")) r.add(partBase(d, rec));
                return r;
            }
            case "AktuellePistenzustaende": {
                Map<Long, JsonObject> latest = new HashMap<>();
                for (JsonObject p : all("Pistenstatus")) {
                    JsonObject cur = latest.get(lng(p, "AnlageKnoten_ID"));
                    if (anlageOf(p) == ql(q, "anlageid") && (cur == null || lng(p, "ErfasstAm") > lng(cur, "ErfasstAm")
                            || lng(p, "ErfasstAm") == lng(cur, "ErfasstAm") && lng(p, "PistenstatusLog_ID") > lng(cur, "PistenstatusLog_ID")))
                        latest.put(lng(p, "AnlageKnoten_ID"), p);
                }
                return list("Pistenstatus", latest::containsValue, p -> {
                    JsonObject o = clean(p), n = node(lng(p, "AnlageKnoten_ID"));
                    o.addProperty("RootAnlageID", lng(n, "RootAnlageID"));
                    o.addProperty("AnlageKnotenBezeichnung", str(n, "Bezeichnung"));
                    for (String k : new String[]{"KomponentenTyp_ID", "KnotenNummer", "CalculatedKnotenNummer", "SortKnotenNummer", "CalculatedAKSCode"})
                        o.add(k, n.has(k) ? n.get(k) : JsonNull.INSTANCE);
                    o.add("Dokumente", docs(11, lng(p, "PistenstatusLog_ID")));
                    return o;
                });
            }
            case "UnfallprotokollEintraege":
                return list("Unfallprotokolle", u -> anlageOf(u) == ql(q, "anlageid")
                        && inRange(lng(u, "Unfalldatum"), ql(q, "filterdatumvon"), ql(q, "filterdatumbis"))
                        && qb(q, "hergangfilter" + HERGANG[(int) (lng(u, "UnfallTyp_ID") < 1 || lng(u, "UnfallTyp_ID") > 7 ? 5 : lng(u, "UnfallTyp_ID")) - 1].toLowerCase(), true)
                        && (lng(u, "UnfallStatusTyp_ID") < 1 || lng(u, "UnfallStatusTyp_ID") > 4
                        || qb(q, "statusfilter" + UNFALL_STATUS[(int) lng(u, "UnfallStatusTyp_ID") - 1].toLowerCase(), true)), u -> {
                    JsonObject o = clean(u), n = node(lng(u, "AnlageKnoten_ID"));
                    o.addProperty("RootAnlageID", lng(n, "RootAnlageID"));
                    o.addProperty("AnlageKnotenName", str(n, "Bezeichnung"));
                    o.add("Dokumente", docs(9, lng(u, "Unfallprotokoll_ID")));
                    return o;
                });
            case "GISLayerKonfiguration":
                return list("GisLayer", x -> true, l -> {
                    JsonObject o = clean(l);
                    for (String k : new String[]{"Path", "TokenURL"}) o.addProperty(k, str(l, k).replace("{server}", rootUrl()));
                    return o;
                });
            case "GisVerknuepfterAnlageKnoten": {
                String layer = "", objekt = "";
                for (Map.Entry<String, String> e : q.entrySet()) {
                    if (e.getKey().contains("layer")) layer = e.getValue();
                    else if (e.getKey().contains("objekt") || e.getKey().contains("object")) objekt = e.getValue();
                }
                JsonObject l = find("GisLayer", "ID", parse(layer));
                for (JsonObject f : all("GisFeatures"))
                    if (l != null && lng(f, "_Layer") == lng(l, "ID") && objekt.equals(str(obj(f, "properties"), str(l, "AttributeKeyName"))))
                        return node(lng(f, "_Knoten")) == null ? JsonNull.INSTANCE : gisNode(node(lng(f, "_Knoten")));
                return JsonNull.INSTANCE;
            }
            case "ProzessKnoten":
                return list("ProzessKnoten", p -> ql(q, "grunddatenid") == 0 || lng(p, "Grunddaten_ID") == ql(q, "grunddatenid"), p -> {
                    JsonObject o = clean(p), d = find("Dokumente", "Dokument_ID", lng(p, "Dokument_ID"));
                    if (d != null) {
                        o.addProperty("DokumentBezeichnung", str(d, "Bezeichnung"));
                        o.addProperty("Filename", str(d, "Filename"));
                    }
                    return o;
                });
            case "BetriebsbuchEintraege":
                return list("Betriebsbuch", b -> lng(b, "AnlageKnoten_ID") == ql(q, "anlageid")
                        && !date(lng(b, "Eintragsdatum")).isBefore(date(ql(q, "datumvon")))
                        && (ql(q, "datumbis") == 0 || !date(lng(b, "Eintragsdatum")).isAfter(date(ql(q, "datumbis")))), this::logDay);
            case "BetriebsbuchFahrten":
                return list("BetriebsbuchFahrten", f -> lng(f, "AnlageKnoten_ID") == ql(q, "anlageid")
                        && opDate(lng(f, "Zeitstempel")).equals(date(ql(q, "datum"))), StandInServer::clean);
            case "BetriebsbuchPersonal":
                return list("BetriebsbuchPersonal", p -> lng(p, "AnlageKnoten_ID") == ql(q, "anlageid")
                        && (lng(p, "Eintragsdatum") > 0 ? date(lng(p, "Eintragsdatum")) : opDate(lng(p, "Dienstbeginn")))
                        .equals(date(ql(q, "datum"))), StandInServer::clean);
            case "DeleteBetriebsbuchFahrt": return new JsonPrimitive(delete("BetriebsbuchFahrten", "BetriebsbuchFahrt_ID", ql(q, "betriebsbuchfahrtid")));
            case "DeleteBetriebsbuchPersonal": return new JsonPrimitive(delete("BetriebsbuchPersonal", "BetriebsbuchPersonal_ID", ql(q, "betriebsbuchpersonalid")));
            default: throw new NoSuchElementException(m);
        }
    }

    private JsonArray currentTasks(Predicate<JsonObject> where, long dienst, long now, boolean prevNext) {
        JsonArray r = new JsonArray();
        for (JsonObject j : all("Aufgaben")) {
            if (!where.test(j) || !dienst(j, dienst)) continue;
            JsonObject c = find("Checklisten", "Checklisten_ID", lng(j, "Checkliste_ID"));
            if (lng(j, "Checkliste_ID") > 0 ? c != null && lng(c, "Status") == 0
                    : lng(j, "Status") == 2 && (prevNext || lng(j, "BeginntAm") <= now)) r.add(task(j));
        }
        return r;
    }

    private boolean historyFilter(JsonObject e, Map<String, String> q) {
        int st = (int) lng(e, "Status"), strat = (int) lng(e, "JobStrategieTyp_ID");
        boolean statusOk = true, strategyOk = true;
        for (String f : STATUS_FILTERS) {
            String[] p = f.split(":");
            if (q.containsKey("statusfilter" + p[0].toLowerCase()) && st == Integer.parseInt(p[1]))
                statusOk = qb(q, "statusfilter" + p[0].toLowerCase(), true);
        }
        if (strat == 4 && qb(q, "statusfiltereinmaligeimmer", false) || strat == 3 && qb(q, "statusfilterereignisorientierteimmer", false))
            statusOk = true;
        for (String f : STRATEGY_FILTERS) {
            String[] p = f.split(":");
            if (strat == Integer.parseInt(p[1])) strategyOk = qb(q, "strategiefilter" + p[0].toLowerCase(), true);
        }
        return statusOk && strategyOk;
    }

    private JsonArray page(List<JsonObject> execs, Map<String, String> q) {
        List<JsonObject> l = new ArrayList<>(execs);
        l.sort(Comparator.comparingLong((JsonObject e) -> lng(e, "AusgefuehrtAm")).reversed());
        long rows = ql(q, "rowsperpage"), first = rows <= 0 ? 0 : (Math.max(1, ql(q, "pagenumber")) - 1) * rows;
        JsonArray r = new JsonArray();
        for (int i = (int) first; i < l.size() && (rows <= 0 || i < first + rows); i++) r.add(history(l.get(i)));
        return r;
    }

    private JsonObject resetTask(long ja) {
        JsonObject r = new JsonObject(), t = all("Aufgaben").stream()
                .filter(j -> lng(j, "Checkliste_ID") > 0 && lng(j, "JobAusgefuehrt_ID") == ja).findFirst().orElse(null);
        JsonObject c = t == null ? null : find("Checklisten", "Checklisten_ID", lng(t, "Checkliste_ID"));
        int code = t == null ? 3 : c == null || lng(c, "Status") != 0 ? 4 : lng(t, "Status") == 2 ? 2 : 1;
        if (code == 1) {
            t.addProperty("Status", 2);
            for (String k : new String[]{"AusgefuehrtAm", "AusgefuehrtDurch", "Bemerkungen"}) t.remove(k);
            for (JsonObject mw : objs(t.getAsJsonArray("Messwerte"))) mw.add("Value", JsonNull.INSTANCE);
            t.addProperty("LastModified", ++stamp);
            set("Ausfuehrungen").remove(find("Ausfuehrungen", "JobAusgefuehrt_ID", ja));
        }
        r.addProperty("ResetJobDurchfuehrungFehler", code);
        r.addProperty("AufgabeLastModified", t == null ? 0 : lng(t, "LastModified"));
        return r;
    }

    // ---------------------------------------------------------------- POST calls

    private Object post(String m, JsonElement body, Session s) {
        String who = str(s.user(), "Benutzername");
        if (m.startsWith("Bestatigung")) {  // [[Job_ID, JobAusgefuehrt_ID, Checkliste_ID], ...] or [Checklisten_ID, ...]
            for (JsonElement e : body.getAsJsonArray())
                if (m.endsWith("Checklisten")) {
                    JsonObject c = find("Checklisten", "Checklisten_ID", e.getAsLong());
                    if (c != null) {
                        if (!c.has("_Geraete")) c.add("_Geraete", new JsonArray());
                        c.getAsJsonArray("_Geraete").add(s.device());
                    }
                }
            return "true";
        }
        JsonObject in = body.getAsJsonObject();
        switch (m) {
            case "Passwort": {
                JsonObject u = user(in.has("User") ? str(in, "User") : who);
                if (u == null || !str(u, "PasswordHash").equalsIgnoreCase(str(in, "PasswordHashAlt"))) return -1;
                if (!str(in, "PasswordHashNeu").equalsIgnoreCase(str(in, "PasswordHashNeuValidierung"))) return -2;
                if (str(in, "PasswordHashNeu").length() != 64 || str(in, "PasswordHashNeu").equalsIgnoreCase(str(in, "PasswordHashAlt"))) return -3;
                u.addProperty("PasswordHash", str(in, "PasswordHashNeu").toLowerCase());
                return 1;
            }
            case "Aufgabe": return executeUpload(in, who);
            case "Pendenz": return newJob(in);
            case "Checkliste": {
                JsonObject c = find("Checklisten", "Checklisten_ID", lng(in, "Checklisten_ID"));
                if (c == null || lng(c, "Status") != 0) return "2";
                int st = (int) lng(in, "Status");
                c.addProperty("Status", st == 0 ? 1 : st);
                c.addProperty("AusgefuehrtAm", lng(in, "AusgefuehrtAm") > 0 ? lng(in, "AusgefuehrtAm") : now());
                c.addProperty("AusgefuehrtDurch", str(in, "AusgefuehrtDurch"));
                c.addProperty("Bemerkungen", str(in, "Bemerkungen"));
                c.addProperty("_GeschlossenAm", now());
                for (JsonObject t : all("Aufgaben"))  // tasks left open are closed with the checklist
                    if (lng(t, "Checkliste_ID") == lng(c, "Checklisten_ID") && lng(t, "Status") == 2) {
                        JsonObject x = new JsonObject();
                        x.addProperty("Status", st == 2 ? 4 : 7);
                        x.addProperty("AusgefuehrtAm", lng(c, "AusgefuehrtAm"));
                        x.addProperty("AusgefuehrtDurch", str(in, "AusgefuehrtDurch"));
                        execute(t, x, lng(t, "JobAusgefuehrt_ID") > 0 ? lng(t, "JobAusgefuehrt_ID") : next("JobAusgefuehrt_ID"), who);
                    }
                return "1";
            }
            case "Ereignisliste": {
                if (node(lng(in, "AnlageKnoten_ID")) == null) return -3;
                if (lng(in, "EreignisGruppe_ID") > 0 && find("EreignisGruppen", "ID", lng(in, "EreignisGruppe_ID")) == null) return -5;
                JsonObject e = upsert("Ereignisse", "Ereignisliste_ID", in);
                if (e == null) return -4;
                e.addProperty("GeaendertVon", who);
                return lng(e, "Ereignisliste_ID");
            }
            case "AnlageKnotenUpdate": {
                JsonObject n = node(lng(in, "AnlageKnoten_ID"));
                if (n == null) return -2;
                String tag = str(in, "NfcTag");
                for (JsonObject o : all("AnlageKnoten")) if (!tag.isEmpty() && tag.equalsIgnoreCase(str(o, "NfcTag"))) o.addProperty("NfcTag", "");
                for (String k : new String[]{"NfcTag", "NfcTagBezeichnung", "NfcTagBeschriebenAm", "NfcTagBeschriebenVon"})
                    if (in.has(k)) n.add(k, in.get(k));
                return 1;
            }
            case "AnlageKnotenAttribut": {
                JsonObject n = node(lng(in, "AnlageKnoten_ID"));
                if (n == null) return -4;
                long id = lng(in, "AnlageKnotenAttribut_ID");
                JsonObject a = null;
                for (JsonObject o : all("AnlageKnoten"))
                    for (JsonObject x : objs(o.getAsJsonArray("Attribute")))
                        if (id > 0 && lng(x, "AnlageKnotenAttribut_ID") == id) {
                            a = x;
                            o.getAsJsonArray("Attribute").remove(x);
                        }
                if (a == null) a = new JsonObject();
                if (!n.has("Attribute")) n.add("Attribute", new JsonArray());
                n.getAsJsonArray("Attribute").add(a);
                for (String k : new String[]{"AnlageKnoten_ID", "KeyBezeichnung", "Wert", "Hidden", "SortNr"}) if (in.has(k)) a.add(k, in.get(k));
                a.addProperty("AnlageKnotenAttribut_ID", lng(a, "AnlageKnotenAttribut_ID") > 0 ? lng(a, "AnlageKnotenAttribut_ID") : next("AnlageKnotenAttribut_ID"));
                return lng(a, "AnlageKnotenAttribut_ID");
            }
            case "UpdateErsatzteilDefinition": {
                JsonObject d = upsert("ErsatzteilDefinitionen", "ErsatzteilDefinition_ID", in);
                if (d == null) return -1;
                boolean single = bool(d, "IsEinzelteil");
                long shared = 0;
                for (JsonObject r : objs(d.getAsJsonArray("ErsatzteilLager"))) {
                    if (lng(r, "Ersatzteil_ID") <= 0) r.addProperty("Ersatzteil_ID", single || shared == 0 ? next("Ersatzteil_ID") : shared);
                    if (!single && shared == 0) shared = lng(r, "Ersatzteil_ID");
                    if (lng(r, "ErsatzteilLager_ID") <= 0) r.addProperty("ErsatzteilLager_ID", next("ErsatzteilLager_ID"));
                }
                d.addProperty("Mutationsdatum", now());
                return lng(d, "ErsatzteilDefinition_ID");
            }
            case "Pistenstatus": {
                if (node(lng(in, "AnlageKnoten_ID")) == null) return -3;
                JsonObject p = new JsonObject();
                for (String k : new String[]{"Bemerkung", "ErfasstAm", "ErfasstAmZeitzone", "ErfasstVon", "AnlageKnoten_ID"}) p.add(k, in.get(k));
                p.add("Pistenstatus_ID", in.get("PistenstatusTyp_ID"));
                p.addProperty("PistenstatusLog_ID", next("PistenstatusLog_ID"));
                set("Pistenstatus").add(p);
                return lng(p, "PistenstatusLog_ID");
            }
            case "Unfallprotokoll": {
                if (node(lng(in, "AnlageKnoten_ID")) == null) return -3;
                JsonObject u = upsert("Unfallprotokolle", "Unfallprotokoll_ID", in);
                return u == null ? -4 : lng(u, "Unfallprotokoll_ID");
            }
            case "Betriebsbuch": {
                if (lng(in, "Betriebsbuch_ID") <= 0)  // one day entry per Anlage and day
                    for (JsonObject b : all("Betriebsbuch"))
                        if (lng(b, "AnlageKnoten_ID") == lng(in, "AnlageKnoten_ID") && date(lng(b, "Eintragsdatum")).equals(date(lng(in, "Eintragsdatum"))))
                            in.addProperty("Betriebsbuch_ID", lng(b, "Betriebsbuch_ID"));
                JsonObject b = upsert("Betriebsbuch", "Betriebsbuch_ID", in);
                if (b == null) return -4;
                b.addProperty("LastModified", ++stamp);
                JsonObject a = anlage(lng(b, "AnlageKnoten_ID"));
                for (JsonObject mw : objs(b.getAsJsonArray("BetriebsbuchMesswerte"))) {
                    if (!mw.has("Value") && mw.has("Messwert_Value")) mw.add("Value", mw.get("Messwert_Value"));
                    JsonObject def = a == null ? null : findIn(a.getAsJsonArray("BetriebsbuchMesswerte"), "Messwert_ID", lng(mw, "Messwert_ID"));
                    if (def != null && num(mw, "Value") != null) def.add("LetzterMesswert", mw.get("Value"));
                }
                return lng(b, "Betriebsbuch_ID");
            }
            case "BetriebsbuchFahrt", "BetriebsbuchPersonal": {
                String key = m + "_ID", set = m.equals("BetriebsbuchFahrt") ? "BetriebsbuchFahrten" : m;
                JsonObject o = upsert(set, key, in);
                return o == null ? -4 : lng(o, key);
            }
            default: throw new NoSuchElementException(m);
        }
    }

    /** POST /json/Aufgabe: a task execution; answers {PostAufgabeResult, PostChecklisteResult, AufgabeLastModified}. */
    private JsonObject executeUpload(JsonObject in, String who) {
        long cl = lng(in, "Checkliste_ID");
        JsonObject job = all("Aufgaben").stream().filter(j -> lng(j, "Job_ID") == lng(in, "Job_ID")
                && lng(j, "Checkliste_ID") == cl).findFirst().orElse(null);
        long res, clRes = 0;
        if (job == null) res = -2;
        else if (cl > 0) {
            JsonObject c = find("Checklisten", "Checklisten_ID", cl);
            if (c == null || lng(c, "Status") != 0) {
                res = -2;
                clRes = 1;
            } else if (lng(in, "LastModified") > 0 && lng(job, "LastModified") > 0 && lng(in, "LastModified") != lng(job, "LastModified"))
                res = -12;
            else {
                res = lng(job, "JobAusgefuehrt_ID") > 0 ? lng(job, "JobAusgefuehrt_ID") : next("JobAusgefuehrt_ID");
                execute(job, in, res, who);
            }
        } else if (lng(job, "Status") != 2) res = -7;
        else {
            long ja = lng(in, "JobAusgefuehrt_ID");
            res = ja > 0 && find("Ausfuehrungen", "JobAusgefuehrt_ID", ja) != null ? ja : next("JobAusgefuehrt_ID");
            execute(job, in, res, who);
        }
        JsonObject r = new JsonObject();
        r.addProperty("PostAufgabeResult", res);
        r.addProperty("PostChecklisteResult", clRes);
        r.addProperty("AufgabeLastModified", lng(job, "LastModified"));
        return r;
    }

    /** Records an execution of job (history entry ja), updates measured values, stock and the job itself. */
    private void execute(JsonObject job, JsonObject in, long ja, String who) {
        boolean checklist = lng(job, "Checkliste_ID") > 0;
        int status = (int) lng(in, "Status"), strat = (int) lng(job, "JobStrategieTyp_ID");
        long at = lng(in, "AusgefuehrtAm") > 0 ? lng(in, "AusgefuehrtAm") : now();
        JsonObject e = job.deepCopy();
        e.addProperty("JobAusgefuehrt_ID", ja);
        e.addProperty("Status", status);
        e.addProperty("AusgefuehrtAm", at);
        e.addProperty("AusgefuehrtDurch", in.has("AusgefuehrtDurch") ? str(in, "AusgefuehrtDurch") : who);
        e.addProperty("Bemerkungen", str(in, "Bemerkungen"));
        e.addProperty("AusgefuehrtAmZeitzone", in.has("AusgefuehrtAmZeitzone") ? str(in, "AusgefuehrtAmZeitzone") : zone.getId());
        e.add("InternerAufwandEffektiv", or(in.get("Aufwandeffektiv")));
        e.add("MaterialkostenEffektiv", or(in.get("Materialkosten")));
        e.add("ExterneKostenEffektiv", or(in.get("ExterneKostenEffektiv")));
        for (JsonObject mv : objs(in.getAsJsonArray("Messwerte"))) {
            JsonObject def = findIn(job.getAsJsonArray("Messwerte"), "Messwert_ID", lng(mv, "Messwert_ID"));
            JsonObject copy = findIn(e.getAsJsonArray("Messwerte"), "Messwert_ID", lng(mv, "Messwert_ID"));
            Double v = num(mv, "Messwert_Value");
            if (copy == null) continue;
            copy.add("Value", or(mv.get("Messwert_Value")));
            copy.addProperty("Messdatum", lng(mv, "Messdatum") > 0 ? lng(mv, "Messdatum") : at);
            copy.addProperty("Bemerkung", str(mv, "Bemerkung"));
            if (v == null) continue;
            def.addProperty("LetzterMesswert", v);
            def.addProperty("LetzteMesswertBemerkung", str(mv, "Bemerkung"));
            if (checklist) def.add("Value", copy.get("Value"));
        }
        if (!e.has("Ersatzteile")) e.add("Ersatzteile", new JsonArray());
        for (JsonObject p : objs(in.getAsJsonArray("Ersatzteile"))) {
            JsonObject[] rec = stockRecord(lng(p, "Ersatzteil_ID"), lng(p, "Lager_ID"));
            JsonObject used = findIn(e.getAsJsonArray("Ersatzteile"), "Ersatzteil_ID", lng(p, "Ersatzteil_ID"));
            if (used == null && rec != null) {
                used = partBase(rec[0], rec[1]);
                used.remove("ErsatzteilDefinition_ID");
                e.getAsJsonArray("Ersatzteile").add(used);
            }
            if (used == null) continue;
            used.add("EffektiveMenge", or(p.get("EffektiveMenge")));
            used.add("Lager_ID", or(p.get("Lager_ID")));
            if (rec != null && num(p, "EffektiveMenge") != null) {
                double left = Math.max(0, (num(rec[1], "Lagerbestand") == null ? 0 : num(rec[1], "Lagerbestand")) - num(p, "EffektiveMenge"));
                rec[1].addProperty("Lagerbestand", left);
                if (bool(rec[0], "IsEinzelteil")) rec[1].addProperty("Status", "Verwendet");
            }
        }
        long lm = ++stamp;
        e.addProperty("LastModified", lm);
        job.addProperty("LastModified", lm);
        if (checklist) {
            for (String k : new String[]{"Status", "AusgefuehrtAm", "AusgefuehrtDurch", "Bemerkungen"}) job.add(k, e.get(k));
            job.addProperty("JobAusgefuehrt_ID", ja);
        } else {
            job.addProperty("LetzteAusfuehrung", at);
            if (strat == 4 || strat == 5) job.addProperty("Status", status);
            else if (lng(job, "_IntervallTage") > 0) {
                long span = lng(job, "FaelligAm") - lng(job, "BeginntAm"), due = at + lng(job, "_IntervallTage") * 86400;
                job.addProperty("FaelligAm", due);
                job.addProperty("BeginntAm", due - Math.max(0, span));
            }
        }
        set("Ausfuehrungen").remove(find("Ausfuehrungen", "JobAusgefuehrt_ID", ja));
        set("Ausfuehrungen").add(e);
        int typ = status == 4 ? 4 : status == 6 || status == 11 ? 6 : status == 7 ? 7 : strat == 4 ? 1 : strat == 5 ? 2 : 0;
        if (typ > 0) change("J-" + ja, typ, lng(job, "AnlageKnoten_ID"), str(job, "Bezeichnung"), str(e, "AusgefuehrtDurch"), str(e, "Bemerkungen"), at);
    }

    /** POST /json/Pendenz: creates (Job_ID 0) or updates a job; answers its Job_ID or a negative code. */
    private long newJob(JsonObject in) {
        JsonObject a = anlage(lng(in, "Anlage_ID"));
        if (a == null) return -7;
        long nodeId = lng(in, "AnlageKnoten_ID") > 0 ? lng(in, "AnlageKnoten_ID") : lng(a, "ID");
        if (node(nodeId) == null) return -4;
        for (JsonObject prev : all("Aufgaben"))
            if (lng(in, "FolgeaufgabeVon_ID") > 0 && lng(prev, "Job_ID") == lng(in, "FolgeaufgabeVon_ID"))
                for (JsonObject p : objs(prev.getAsJsonArray("AufgabenEigenschaften")))
                    if (str(p, "KeyBezeichnung").equals("Meldung neue Massnahme blockieren") && str(p, "Wert").matches("(?i)true|1|ja")) return -8;
        JsonObject job = all("Aufgaben").stream().filter(j -> lng(in, "Job_ID") > 0 && lng(j, "Job_ID") == lng(in, "Job_ID")
                && lng(j, "Checkliste_ID") == 0).findFirst().orElse(null);
        boolean created = job == null;
        if (created) {
            if (lng(in, "Job_ID") > 0) return -9;
            job = new JsonObject();
            job.addProperty("Job_ID", next("Job_ID"));
            job.addProperty("Checkliste_ID", 0);
            job.add("JobAusgefuehrt_ID", JsonNull.INSTANCE);
            job.addProperty("Status", 2);
            for (String k : new String[]{"Messwerte", "Ersatzteile", "JobProzesse", "AufgabenEigenschaften"}) job.add(k, new JsonArray());
            set("Aufgaben").add(job);
        }
        for (Map.Entry<String, JsonElement> e : in.entrySet())
            if (!e.getKey().equals("Job_ID") && !e.getKey().equals("Anlage_ID")) job.add(e.getKey(), e.getValue());
        job.addProperty("AnlageKnoten_ID", nodeId);
        job.addProperty("CalculatedJobNumber", "P-" + lng(job, "Job_ID"));
        job.addProperty("SortJobNumber", String.format("%06d", lng(job, "Job_ID")));
        job.addProperty("LastModified", ++stamp);
        if (created) change("P-" + lng(job, "Job_ID"), lng(job, "JobStrategieTyp_ID") == 5 ? 2 : 1, nodeId,
                str(job, "Bezeichnung"), str(job, "AusfuehrenDurch"), "", now());
        return lng(job, "Job_ID");
    }

    /** POST /json/UploadFile: stores the bytes as a new document linked to (dokumentTyp, verknuepfteID). */
    private String upload(Map<String, String> q, byte[] body) {
        int typ = (int) ql(q, "dokumenttyp");
        long ref = ql(q, "verknuepfteid");
        JsonObject owner = switch (typ) {
            case 1 -> node(ref);
            case 2 -> all("Aufgaben").stream().filter(j -> lng(j, "Job_ID") == ref).findFirst().orElse(null);
            case 3 -> find("Ausfuehrungen", "JobAusgefuehrt_ID", ref) != null ? find("Ausfuehrungen", "JobAusgefuehrt_ID", ref)
                    : find("Aufgaben", "JobAusgefuehrt_ID", ref);
            case 5 -> find("Betriebsbuch", "Betriebsbuch_ID", ref);
            case 6 -> find("Ereignisse", "Ereignisliste_ID", ref);
            case 7 -> find("ErsatzteilDefinitionen", "ErsatzteilDefinition_ID", ref);
            case 9 -> find("Unfallprotokolle", "Unfallprotokoll_ID", ref);
            case 11 -> find("Pistenstatus", "PistenstatusLog_ID", ref);
            default -> null;
        };
        if (owner == null) return "-1";
        String name = q.getOrDefault("filename", "").replaceAll(".*[/\\\\]", "");
        if (name.isEmpty() || name.equals(".") || name.equals("..")) name = "datei";
        long id = next("Dokument_ID");
        final String fn = name;
        if (all("Dokumente").stream().anyMatch(d -> str(d, "Filename").equals(fn))) name = id + "_" + name;
        JsonObject d = new JsonObject();
        d.addProperty("Dokument_ID", id);
        d.addProperty("DokumentTyp", typ);
        d.addProperty("_Ref", ref);
        d.addProperty("AnlageKnoten_ID", typ == 7 ? 0 : typ == 1 ? ref : lng(owner, "AnlageKnoten_ID"));
        d.addProperty("Bezeichnung", q.getOrDefault("filebezeichnung", "").isEmpty() ? name : q.get("filebezeichnung"));
        d.addProperty("Filename", name);
        d.addProperty("Dokumentquelle", 1);
        d.addProperty("IsExternalExport", false);
        storeFile(d, body);
        set("Dokumente").add(d);
        if (typ == 3 || typ == 1) change("D-" + id, 3, lng(d, "AnlageKnoten_ID"), str(d, "Bezeichnung"), "", "", now());
        return String.valueOf(id);
    }

    private JsonObject login(JsonObject in, boolean azure) {
        JsonObject cfg = cfg(), u, dev = null;
        long lt = lng(cfg, "MobileLoginType");
        String err = null;
        if (azure) {
            String acc = azureAccount(str(in, "AccessToken"));
            u = acc == null ? null : all("Benutzer").stream().filter(x -> acc.equalsIgnoreCase(str(x, "AzureKonto"))
                    || acc.equalsIgnoreCase(str(x, "Benutzername"))).findFirst().orElse(null);
            if (u == null) err = "InvalidAzureAccessToken";
            else if (lt < 2 || lng(u, "LoginTyp") < 2) err = "InvalidLoginType";
        } else {
            u = user(str(in, "User"));
            if (u == null) err = "NotRegistered";
            else if (!str(u, "PasswordHash").equalsIgnoreCase(str(in, "PasswordHash"))) err = "LoginDataIncorrect";
            else if (lt == 3 || lng(u, "LoginTyp") == 3) err = "InvalidLoginType";
        }
        if (err == null && bool(u, "IstWebservice")) err = "BenutzerIsWebservice";
        if (err == null) {
            String version = in.keySet().stream().filter(k -> k.endsWith("Version") && !k.startsWith("Android"))
                    .map(k -> str(in, k)).findFirst().orElse("");
            if (!version.isEmpty() && compareVersions(version, str(cfg, "MinMobileVersion")) < 0) err = "VersionNotCompatible";
        }
        if (err == null) {
            String mac = str(in, "MAC");
            dev = find("Geraete", "IdDevice", lng(in, "IdDevice"));
            if (dev == null && !mac.isEmpty()) dev = all("Geraete").stream().filter(d -> mac.equals(str(d, "MAC"))).findFirst().orElse(null);
            if (dev == null) {
                dev = new JsonObject();
                dev.addProperty("IdDevice", next("IdDevice"));
                dev.addProperty("MAC", mac);
                dev.addProperty("Freigegeben", bool(cfg, "NeueGeraeteFreigeben"));
                set("Geraete").add(dev);
            }
            for (String k : new String[]{"Typ", "AndroidVersion"}) if (in.has(k)) dev.add(k, in.get(k));
            dev.addProperty("_Benutzer", str(u, "Benutzername"));
            if (!bool(dev, "Freigegeben")) err = "DeviceNotApproved";
        }
        String token = err;
        if (err == null) {
            token = UUID.randomUUID().toString();
            long minutes = lng(cfg, "TokenMinuten") > 0 ? lng(cfg, "TokenMinuten") : 60;
            sessions.put(token, new Session(u, lng(dev, "IdDevice"), now() + minutes * 60));
        }
        JsonObject r = new JsonObject();
        r.addProperty("Token", token);
        r.addProperty("IdDevice", lng(dev, "IdDevice"));
        r.addProperty("ServiceVersion", str(cfg, "ServiceVersion"));
        r.addProperty("ServerTime", now());
        r.addProperty("ServerTimeZone", zone.getId());
        r.addProperty("Username", err == null ? str(u, "Benutzername") : "");
        return r;
    }

    private String azureAccount(String token) {
        try {
            String[] p = token.split("\\.");
            JsonObject c = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            String want = str(cfg(), "AzureAudience").isEmpty() ? DEFAULT_AUDIENCE : str(cfg(), "AzureAudience");
            if (!str(c, "aud").startsWith(want) || c.has("exp") && lng(c, "exp") < now()) return null;
            for (String k : new String[]{"preferred_username", "upn", "unique_name", "email"}) if (!str(c, k).isEmpty()) return str(c, k);
        } catch (Exception ignored) {
        }
        return null;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < 2; i++) {
            long d = parse(i < x.length ? x[i] : "0") - parse(i < y.length ? y[i] : "0");
            if (d != 0) return d < 0 ? -1 : 1;
        }
        return 0;
    }

    private JsonObject version() {
        JsonObject r = new JsonObject(), c = cfg();
        for (String k : new String[]{"DbVersion", "WebserviceImportExportVersion", "WebserviceVersion"}) r.addProperty(k, str(c, k));
        r.addProperty("MobileLoginType", lng(c, "MobileLoginType"));
        return r;
    }

    private Reply geoJson(String path) {
        String[] p = path.split("/");
        long layer = p.length > 2 ? parse(p[2]) : 0;
        if (find("GisLayer", "ID", layer) == null) throw new NoSuchElementException(path);
        JsonObject fc = new JsonObject();
        fc.addProperty("type", "FeatureCollection");
        fc.add("features", list("GisFeatures", f -> lng(f, "_Layer") == layer, StandInServer::clean));
        return json(fc, false);
    }

    // ---------------------------------------------------------------- DTO builders

    /** A job or execution as the app's Aufgabe, with node/Anlage names, checklist data, Dienste and documents. */
    private JsonObject task(JsonObject j) {
        JsonObject t = clean(j), n = node(lng(j, "AnlageKnoten_ID"));
        if (n != null) {
            JsonObject a = anlage(lng(n, "RootAnlageID"));
            t.addProperty("RootAnlageID", lng(n, "RootAnlageID"));
            t.addProperty("AnlageKnotenName", str(n, "Bezeichnung"));
            t.addProperty("CalculatedKnotenAKSCode", str(n, "CalculatedAKSCode"));
            t.addProperty("CalculatedKnotenNumber", str(n, "CalculatedKnotenNummer"));
            t.addProperty("SortKnotenNummer", str(n, "SortKnotenNummer"));
            t.addProperty("NfcTag", str(n, "NfcTag"));
            t.addProperty("NfcTagBezeichnung", str(n, "NfcTagBezeichnung"));
            levels(t, n, "Level");
            t.addProperty("AnlageName", str(a, "Bezeichnung"));
            t.addProperty("AnlagenTyp_ID", lng(a, "AnlagenTyp_ID"));
            t.addProperty("ShowAnlagenbaumByAKS", bool(a, "ShowAnlagenbaumByAKS"));
        }
        JsonObject c = find("Checklisten", "Checklisten_ID", lng(j, "Checkliste_ID"));
        if (c != null) {
            t.addProperty("ChecklisteFaelligAm", lng(c, "FaelligAm"));
            t.addProperty("ChecklistenTyp_ID", lng(c, "ChecklistenTypID"));
            t.addProperty("ChecklistenTypSortNr", lng(c, "ChecklistenTypSortNr"));
            t.addProperty("RevisionsChecklisteBezeichnung", str(c, "ChecklistenBezeichnung"));
        }
        JsonArray dienste = new JsonArray();
        for (JsonElement d : t.has("Dienste") && t.get("Dienste").isJsonArray() ? t.getAsJsonArray("Dienste") : new JsonArray())
            dienste.add(d.isJsonPrimitive() ? cleanOrNull(find("Dienste", "ID", d.getAsLong())) : d);
        t.add("Dienste", dienste);
        JsonArray docs = docs(2, lng(j, "Job_ID"));
        if (lng(j, "JobAusgefuehrt_ID") > 0) docs.addAll(docs(3, lng(j, "JobAusgefuehrt_ID")));
        t.add("Dokumente", docs);
        return t;
    }

    /** An execution as AnlageKnotenHistorie. */
    private JsonObject history(JsonObject e) {
        JsonObject t = task(e), h = new JsonObject();
        for (String k : new String[]{"AnlageKnoten_ID", "JobAusgefuehrt_ID", "Job_ID", "Status", "CalculatedJobNumber", "SortKnotenNummer",
                "SortJobNumber", "AusgefuehrtDurch", "AusgefuehrtAm", "JobStrategieTyp_ID", "Bemerkungen", "CalculatedKnotenAKSCode",
                "AnlageName", "AnlagenTyp_ID", "Level1Bezeichnung", "Level2Bezeichnung", "Level3Bezeichnung", "Level4Bezeichnung", "Level5Bezeichnung"})
            h.add(k, t.has(k) ? t.get(k) : JsonNull.INSTANCE);
        h.add("JobBezeichnung", t.get("Bezeichnung"));
        h.add("CalculatedKnotenNumber", t.get("CalculatedKnotenNumber"));
        h.add("KomponentenBezeichnung", t.get("AnlageKnotenName"));
        h.addProperty("HatDurchfuehrungsdokumente", !docs(3, lng(e, "JobAusgefuehrt_ID")).isEmpty());
        h.addProperty("HatMesswerte", objs(e.getAsJsonArray("Messwerte")).stream().anyMatch(m -> num(m, "Value") != null));
        h.addProperty("HatErsatzteile", objs(e.getAsJsonArray("Ersatzteile")).stream().anyMatch(p -> num(p, "EffektiveMenge") != null));
        return h;
    }

    private JsonObject doc(JsonObject d) {
        JsonObject o = clean(d), n = node(lng(d, "AnlageKnoten_ID"));
        o.addProperty("Anlage_ID", lng(n, "RootAnlageID"));
        o.addProperty("AnlageKnotenName", str(n, "Bezeichnung"));
        o.addProperty("CalculatedKnotenNummer", str(n, "CalculatedKnotenNummer"));
        o.addProperty("CalculatedKnotenAKSCode", str(n, "CalculatedAKSCode"));
        o.addProperty("SortKnotenNummer", str(n, "SortKnotenNummer"));
        if (n != null) levels(o, n, "KnotenLevel");
        return o;
    }

    private JsonArray docs(int typ, long ref) {
        return list("Dokumente", d -> lng(d, "DokumentTyp") == typ && lng(d, "_Ref") == ref, this::doc);
    }

    private JsonObject event(JsonObject e) {
        JsonObject o = clean(e), n = node(lng(e, "AnlageKnoten_ID"));
        o.addProperty("Root_Anlage_Sambesi", lng(n, "RootAnlageID"));  // wire name from the app's model (Ereignisliste)
        o.addProperty("KomponentenName", str(n, "Bezeichnung"));
        o.add("Dokumente", docs(6, lng(e, "Ereignisliste_ID")));
        return o;
    }

    private JsonObject logDay(JsonObject b) {
        JsonObject o = clean(b), a = anlage(lng(b, "AnlageKnoten_ID"));
        JsonArray mws = new JsonArray();
        for (JsonObject mw : objs(b.getAsJsonArray("BetriebsbuchMesswerte"))) {
            JsonObject def = a == null ? null : findIn(a.getAsJsonArray("BetriebsbuchMesswerte"), "Messwert_ID", lng(mw, "Messwert_ID"));
            JsonObject m = def == null ? new JsonObject() : clean(def);
            for (String k : new String[]{"Messwert_ID", "Value", "Messdatum", "Bemerkung"}) if (mw.has(k)) m.add(k, mw.get(k));
            mws.add(m);
        }
        o.add("BetriebsbuchMesswerte", mws);
        o.add("Dokumente", docs(5, lng(b, "Betriebsbuch_ID")));
        return o;
    }

    /** ErsatzteilMinimal / ErsatzteilDefinitionMinimal / Ersatzteil fields of a definition and (optionally) a stock record. */
    private JsonObject partBase(JsonObject d, JsonObject rec) {
        JsonObject o = new JsonObject();
        o.addProperty("ErsatzteilDefinition_ID", lng(d, "ErsatzteilDefinition_ID"));
        for (String k : new String[]{"Bezeichnung", "Typ", "Einheit"}) o.addProperty(k, str(d, k));
        o.addProperty("IsEinzelteil", bool(d, "IsEinzelteil"));
        o.addProperty("HatDokumente", !docs(7, lng(d, "ErsatzteilDefinition_ID")).isEmpty());
        if (rec != null) {
            o.addProperty("Ersatzteil_ID", lng(rec, "Ersatzteil_ID"));
            o.addProperty("Seriennummer", str(rec, "Seriennummer"));
            o.add("Lagerbestand", or(rec.get("Lagerbestand")));
            o.add("Lager_ID", or(rec.get("Lager_ID")));
        }
        return o;
    }

    private JsonObject[] stockRecord(long ersatzteil, long lager) {
        JsonObject[] best = null;
        for (JsonObject d : all("ErsatzteilDefinitionen"))
            for (JsonObject r : objs(d.getAsJsonArray("ErsatzteilLager")))
                if (lng(r, "Ersatzteil_ID") == ersatzteil && (best == null || lng(r, "Lager_ID") == lager)) best = new JsonObject[]{d, r};
        return best;
    }

    private JsonObject gisNode(JsonObject n) {
        JsonObject o = new JsonObject(), a = anlage(lng(n, "RootAnlageID"));
        o.addProperty("AnlageknotenId", lng(n, "AnlageKnoten_ID"));
        o.addProperty("Anlageknotenname", str(n, "Bezeichnung"));
        o.addProperty("AnlageId", lng(n, "RootAnlageID"));
        o.addProperty("Anlagenname", str(a, "Bezeichnung"));
        o.addProperty("AnlagenTypId", lng(a, "AnlagenTyp_ID"));
        o.addProperty("CalculatedKnotennummer", str(n, "CalculatedKnotenNummer"));
        o.addProperty("ShowAnlagenbaumByAks", bool(a, "ShowAnlagenbaumByAKS"));
        o.addProperty("IsPersonalVisible", bool(a, "IsPersonalVisible"));
        o.addProperty("IsFahrtenlogAktiv", bool(a, "IsFahrtenLogAktiv"));
        o.addProperty("IsTabletNurOnlineUndUeberKomponentenauswahl", bool(a, "TabletNurOnlineUndUeberKomponentenauswahl"));
        return o;
    }

    /** Level1..5 names: the path below the Anlage root down to the node. */
    private void levels(JsonObject t, JsonObject n, String prefix) {
        LinkedList<JsonObject> path = new LinkedList<>();
        for (JsonObject x = n; x != null && path.size() < 50; x = lng(x, "Parent_ID") > 0 ? node(lng(x, "Parent_ID")) : null) path.addFirst(x);
        for (int i = 1; i <= 5; i++) t.addProperty(prefix + i + "Bezeichnung", i < path.size() ? str(path.get(i), "Bezeichnung") : "");
    }

    private void change(String id, int typ, long nodeId, String job, String person, String ext, long at) {
        JsonObject c = new JsonObject(), n = node(nodeId), a = anlage(lng(n, "RootAnlageID"));
        c.addProperty("ZusammengesetzteID", id);
        c.addProperty("RootAnlageID", lng(n, "RootAnlageID"));
        c.addProperty("LetzteAenderungTyp", typ);
        c.addProperty("AnlageTyp_ID", lng(a, "AnlagenTyp_ID"));
        c.addProperty("AnlageKuerzel", str(n, "AnlageKuerzel"));
        c.addProperty("AnlageBezeichnung", str(a, "Bezeichnung"));
        c.addProperty("AnlageKnotenBezeichnung", str(n, "Bezeichnung"));
        c.addProperty("JobBezeichnung", job);
        c.addProperty("Datum", at);
        c.addProperty("ZustaendigePerson", person);
        c.addProperty("Erweiterung1", ext);
        c.addProperty("Gelesen", false);
        c.addProperty("Grunddaten_ID", lng(a, "Grunddaten_ID"));
        set("LetzteAenderungen").remove(find("LetzteAenderungen", "ZusammengesetzteID", id));
        set("LetzteAenderungen").add(c);
    }

    // ---------------------------------------------------------------- store helpers

    private JsonObject cfg() {
        return obj(db, "Einstellungen");
    }

    private JsonArray set(String name) {
        if (!db.has(name) || !db.get(name).isJsonArray()) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> all(String name) {
        return objs(set(name));
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    /** The first object whose key equals id (numbers compared numerically; a null key never matches). */
    private JsonObject find(String set, String key, Object id) {
        for (JsonObject o : all(set))
            if (o.has(key) && o.get(key).isJsonPrimitive()
                    && (id instanceof Number n ? lng(o, key) == n.longValue() : str(o, key).equals(String.valueOf(id)))) return o;
        return null;
    }

    static boolean contains(JsonArray a, long v) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && parse(e.getAsString()) == v) return true;
        return false;
    }

    static JsonObject findIn(JsonArray a, String key, long id) {
        for (JsonObject o : objs(a)) if (lng(o, key) == id) return o;
        return null;
    }

    private JsonArray list(String set, Predicate<JsonObject> where, java.util.function.Function<JsonObject, JsonObject> map) {
        JsonArray r = new JsonArray();
        for (JsonObject o : all(set)) if (where.test(o)) r.add(map.apply(o));
        return r;
    }

    /** Inserts (key 0 or missing: new id) or updates (existing id) an object; null if the id is unknown. */
    private JsonObject upsert(String set, String key, JsonObject in) {
        long id = lng(in, key);
        JsonObject o = id > 0 ? find(set, key, id) : new JsonObject();
        if (o == null) return null;
        if (id <= 0) {
            set(set).add(o);
            id = next(key);
        }
        for (Map.Entry<String, JsonElement> e : in.entrySet()) if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue());
        o.addProperty(key, id);
        return o;
    }

    private int delete(String set, String key, long id) {
        JsonObject o = find(set, key, id);
        return o != null && set(set).remove(o) ? 1 : -1;
    }

    private JsonObject node(long id) {
        return find("AnlageKnoten", "AnlageKnoten_ID", id);
    }

    private JsonObject anlage(long id) {
        return find("Anlagen", "ID", id);
    }

    private long anlageOf(JsonObject o) {
        JsonObject n = node(lng(o, "AnlageKnoten_ID"));
        return n != null ? lng(n, "RootAnlageID") : lng(o, "RootAnlageID");
    }

    /** Pendenzen area filter: anlageid if given, else grunddatenid if given. */
    private boolean area(JsonObject j, Map<String, String> q) {
        if (ql(q, "anlageid") > 0) return anlageOf(j) == ql(q, "anlageid");
        return ql(q, "grunddatenid") <= 0 || lng(anlage(anlageOf(j)), "Grunddaten_ID") == ql(q, "grunddatenid");
    }

    private boolean dienst(JsonObject j, long dienst) {
        JsonArray d = j.has("Dienste") && j.get("Dienste").isJsonArray() ? j.getAsJsonArray("Dienste") : new JsonArray();
        if (dienst == 0) return true;
        for (JsonElement e : d) if (dienst < 0 || (e.isJsonObject() ? lng(e.getAsJsonObject(), "ID") : e.getAsLong()) == dienst) return true;
        return false;
    }

    private Set<Long> subtree(long id) {
        Set<Long> r = new HashSet<>(List.of(id));
        ArrayDeque<Long> todo = new ArrayDeque<>(r);
        while (!todo.isEmpty()) {
            long p = todo.pop();
            for (JsonObject n : all("AnlageKnoten"))
                if (lng(n, "Parent_ID") == p && r.add(lng(n, "AnlageKnoten_ID"))) todo.push(lng(n, "AnlageKnoten_ID"));
        }
        return r;
    }

    private JsonObject user(String name) {
        return all("Benutzer").stream().filter(u -> str(u, "Benutzername").equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    private void storeFile(JsonObject d, byte[] b) {
        files.put((int) lng(d, "Dokument_ID"), b);
        d.addProperty("FileSize", String.valueOf(b.length));
    }

    /** Next free id for a key: one above the largest value of that key anywhere in the data. */
    private long next(String key) {
        long v = Math.max(seq.getOrDefault(key, 0L), maxOf(db, key)) + 1;
        seq.put(key, v);
        return v;
    }

    static long maxOf(JsonElement e, String key) {
        long m = 0;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) m = Math.max(m, maxOf(x, key));
        if (e.isJsonObject())
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
                m = Math.max(m, x.getKey().equals(key) && x.getValue().isJsonPrimitive() ? lng(e.getAsJsonObject(), key) : maxOf(x.getValue(), key));
        return m;
    }

    /** Resolves the seed's relative times ("@-1dT08:30", "@2h") to Unix seconds. */
    private void resolveTimes(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                Long t = relTime(a.get(i));
                if (t != null) a.set(i, new JsonPrimitive(t));
                else resolveTimes(a.get(i));
            }
        } else if (e.isJsonObject())
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                Long t = relTime(x.getValue());
                if (t != null) x.setValue(new JsonPrimitive(t));
                else resolveTimes(x.getValue());
            }
    }

    private Long relTime(JsonElement v) {
        if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) return null;
        Matcher m = REL.matcher(v.getAsString());
        if (!m.matches()) return null;
        long n = Long.parseLong(m.group(1));
        if (m.group(2).equals("h")) return now() + n * 3600;
        return LocalDate.now(zone).plusDays(n).atStartOfDay(zone).toEpochSecond()
                + (m.group(3) == null ? 0 : Long.parseLong(m.group(3)) * 3600) + (m.group(4) == null ? 0 : Long.parseLong(m.group(4)) * 60);
    }

    // ---------------------------------------------------------------- value helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private LocalDate date(long sec) {
        return Instant.ofEpochSecond(sec).atZone(zone).toLocalDate();
    }

    /** The operating day of a time stamp: the day changes at Konfiguration.Tageswechsel o'clock. */
    private LocalDate opDate(long sec) {
        return date(sec - lng(obj(db, "Konfiguration"), "Tageswechsel") * 3600);
    }

    static boolean inRange(long t, long from, long to) {
        return t >= from && (to <= 0 || t <= to);
    }

    /** The currentDateTime parameter (Unix seconds, milliseconds or yyyyMMddHHmmss), else the server clock. */
    private long qtime(Map<String, String> q) {
        String v = q.getOrDefault("currentdatetime", "").trim();
        try {
            long x = Long.parseLong(v);
            if (x >= 10_000_000_000_000L)
                return LocalDateTime.parse(v, DateTimeFormatter.ofPattern("yyyyMMddHHmmss")).atZone(zone).toEpochSecond();
            return x >= 100_000_000_000L ? x / 1000 : x;
        } catch (Exception e) {
            return now();
        }
    }

    static long ql(Map<String, String> q, String k) {
        return parse(q.getOrDefault(k, ""));
    }

    static boolean qb(Map<String, String> q, String k, boolean dflt) {
        String v = q.get(k);
        return v == null || v.isEmpty() ? dflt : v.equalsIgnoreCase("true") || v.equals("1");
    }

    static long parse(String s) {
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static JsonObject obj(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    static long lng(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsJsonPrimitive().isBoolean() ? (e.getAsBoolean() ? 1 : 0) : parse(e.getAsString());
    }

    static Double num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || !e.isJsonPrimitive() ? null : e.getAsDouble();
        } catch (Exception x) {
            return null;
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonPrimitive()) return false;
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : e.getAsString().equalsIgnoreCase("true") || lng(o, k) != 0;
    }

    static JsonElement or(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }

    /** Deep copy without internal ("_") keys. */
    static JsonObject clean(JsonObject o) {
        return (JsonObject) strip(o);
    }

    static JsonElement cleanOrNull(JsonObject o) {
        return o == null ? JsonNull.INSTANCE : clean(o);
    }

    static JsonElement strip(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(strip(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
            if (!x.getKey().startsWith("_")) o.add(x.getKey(), strip(x.getValue()));
        return o;
    }
}
