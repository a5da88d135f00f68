/*
 * Holds one operating-log entry as a plain data object whose annotated fields map to JSON keys
 * through Gson; four fields (id, sync, syncOK, erfasstVon) carry no explicit key. Apart from
 * getters and setters, the only logic is buildReport, which turns the entry into a multi-line
 * plain-text report of "label: value" lines. Which lines appear depends partly on the entry itself
 * (keinBetrieb, null weather IDs, the measurement list) and partly on the Anlage passed in, whose
 * visibility flags and ten custom-text labels switch optional lines on or off. Labels come from
 * Android string resources, and timestamps are formatted through DateFactory, mostly in the
 * application's server time zone.
 */
package ch.zenvovan.model;

import android.content.Context;
import android.os.Build;

import ch.zenvovan.R;
import ch.zenvovan.control.SambesiMobile;

import java.util.ArrayList;
import java.util.List;

import unnamed.DatabaseHelper;
import unnamed.DateFactory;
import org.threeten.bp.format.FormatStyle;
import com.google.gson.annotations.SerializedName;
import unnamed.LabelProvider;
import unnamed.MessageFormatter;
import unnamed.RemoteApi;
import org.threeten.bp.ZoneId;
import unnamed.UserService;
import unnamed.UserStore;

/**
 * Instances are filled by setters or by Gson and read back through getters; the class checks no
 * field against any other, so consistency between values such as keinBetrieb and the operating
 * times is up to the caller.
 */
public class Betriebsbuch {
    /**
     * The ten weather codes cover 0 to 9 with no gaps and are listed alphabetically rather than by
     * value; WetterTypKeinAngabe is 0, the same value an uninitialised int takes.
     */
    public static final int WetterTypBedeckt = 3;
    public static final int WetterTypBedecktWechselndBewoelktMitRegen = 4;
    public static final int WetterTypGewitterhaft = 5;
    public static final int WetterTypHochnebel = 8;
    public static final int WetterTypKeinAngabe = 0;
    public static final int WetterTypNebel = 9;
    public static final int WetterTypRegen = 6;
    public static final int WetterTypSchneefall = 7;
    public static final int WetterTypSonnig = 1;
    public static final int WetterTypTeilweiseSonnig = 2;

    // region Members

    @SerializedName(value="Betriebsaufnahme")
    private long betriebsaufnahme;
    /**
     * Like betriebsaufnahme, this long has no initializer and stays 0 until set; buildReport
     * prints the two times only when keinBetrieb is false and the Anlage has its operating-time
     * flag on.
     */
    @SerializedName(value="Betriebsende")
    private long betriebsende;
    /**
     * Has no initializer, so it is null until setDokumente or Gson assigns it, unlike
     * betriebsbuchMesswerte, which starts as an empty list.
     */
    @SerializedName(value = "Dokumente")
    private List<Dokument> dokumente;
    /**
     * Printed as the report's date line, formatted with FormatStyle.SHORT in the application's
     * serverTimeZone.
     */
    @SerializedName(value="Eintragsdatum")
    private long eintragsdatum;
    private long id = 0;
    /**
     * The only timestamp the report formats in the device's default zone rather than the server
     * zone.
     */
    @SerializedName(value = "LastModified")
    private long lastModified;

    /**
     * Defaults to 0, so an entry whose server ID was never set reports an ID of 0.
     */
    @SerializedName(value="Betriebsbuch_ID")
    private int id_betriebsbuch_sambesi = 0;
    @SerializedName(value="DiensthabendePerson")
    private String diensthabendePerson = "";
    /**
     * The counters, the load and the temperatures use wrapper types that start as null, so a value
     * that was never entered stays distinct from an entered 0.
     */
    @SerializedName(value="AnzahlFahrten")
    private Integer anzahlFahrten = null;
    @SerializedName(value="AnzahlPersonenHinauf")
    private Integer anzahlPersonenHinauf = null;
    @SerializedName(value="AnzahlPersonenHinab")
    private Integer anzahlPersonenHinab = null;
    @SerializedName(value="TransportierteLast")
    private Double transportierteLast = null;
    @SerializedName(value="WetterBemerkung")
    private String wetterBemerkung = "";
    @SerializedName(value="Bemerkungen")
    private String bemerkungen = "";
    /**
     * Only stored and exposed here; buildReport takes the Anlage as a parameter and does not look
     * it up by this ID.
     */
    @SerializedName(value="AnlageKnoten_ID")
    private int id_anlage_sambesi = 0;
    /**
     * customText1 to customText10 are paired by number with the Anlage's customText labels:
     * buildReport prints slot n only when the Anlage's label n is non-empty, using that label and
     * this value.
     */
    @SerializedName(value="CustomText1")
    private String customText1 = "";
    @SerializedName(value="CustomText2")
    private String customText2 = "";
    @SerializedName(value="CustomText3")
    private String customText3 = "";
    @SerializedName(value="CustomText4")
    private String customText4 = "";
    @SerializedName(value="CustomText5")
    private String customText5 = "";
    @SerializedName(value="CustomText6")
    private String customText6 = "";
    @SerializedName(value="CustomText7")
    private String customText7 = "";
    @SerializedName(value="CustomText8")
    private String customText8 = "";
    @SerializedName(value="CustomText9")
    private String customText9 = "";
    @SerializedName(value="CustomText10")
    private String customText10 = "";

    // Sync
    private int sync = 0;
    /**
     * sync and syncOK are plain ints with no JSON key, read and written only through their getters
     * and setters here; nothing in this class changes them.
     */
    private int syncOK = 0;

    // Additional
    private String erfasstVon = "";
    /**
     * Both weather IDs start as null rather than 0; buildReport prints a null ID as an empty value
     * after the label, while any non-null ID goes through LabelProvider.getLevelLabel.
     */
    @SerializedName(value="WetterVormittag_ID")
    private Integer wetterVormittag_ID = null;
    @SerializedName(value="WetterNachmittag_ID")
    private Integer wetterNachmittag_ID = null;
    @SerializedName(value="TemperaturVormittag")
    private Double temperaturVormittag = null;
    @SerializedName(value = "TemperaturNachmittag")
    private Double temperaturNachmittag = null;
    /**
     * When true, buildReport leaves out the operating start and end lines even if the Anlage would
     * show them.
     */
    @SerializedName(value = "KeinBetrieb")
    private boolean keinBetrieb = false;
    /**
     * Starts as an empty list so the report loop finds nothing to print by default; buildReport
     * still checks for null because setBetriebsbuchMesswerte accepts null.
     */
    @SerializedName(value = "BetriebsbuchMesswerte")
    private List<Messwert> betriebsbuchMesswerte = new ArrayList<>();
    /**
     * The three time-zone strings are stored and exposed but not read by buildReport, which
     * formats every timestamp with the application's serverTimeZone or, for lastModified, the
     * device zone.
     */
    @SerializedName(value = "EintragsdatumZeitzone")
    private String eintragsdatumZeitzone = "";
    @SerializedName(value = "BetriebsaufnahmeZeitzone")
    private String betriebsaufnahmeZeitzone = "";
    @SerializedName(value = "BetriebsendeZeitzone")
    private String betriebsendeZeitzone = "";
    // endregion


    public final int getIdBetriebsbuchSambesi() {
        return this.id_betriebsbuch_sambesi;
    }

    /**
     * Shown in the report as "last changed" with a short date and medium time in
     * ZoneId.systemDefault().
     */
    public final long getLastModified() {
        return lastModified;
    }

    public final int getSync() {
        return sync;
    }

    public final int getSyncOK() {
        return syncOK;
    }

    public final Double getTemperaturNachmittag() {
        return this.temperaturNachmittag;
    }

    public final Double getTemperaturVormittag() {
        return this.temperaturVormittag;
    }

    public final Double getTransportierteLast() {
        return this.transportierteLast;
    }

    public final String getWetterBemerkung() {
        return this.wetterBemerkung;
    }

    public final Integer getWetterNachmittagId() {
        return this.wetterNachmittag_ID;
    }

    public final Integer getWetterVormittagId() {
        return this.wetterVormittag_ID;
    }

    /**
     * When true, buildReport skips the operating-time lines regardless of the Anlage's settings.
     */
    public final boolean isKeinBetrieb() {
        return this.keinBetrieb;
    }

    public final void setAnzahlFahrten(Integer anzahlFahrten) {
        this.anzahlFahrten = anzahlFahrten;
    }

    public final void setAnzahlPersonenHinab(Integer anzahlPersonenHinab) {
        this.anzahlPersonenHinab = anzahlPersonenHinab;
    }

    public final void setAnzahlPersonenHinauf(Integer anzahlPersonenHinauf) {
        this.anzahlPersonenHinauf = anzahlPersonenHinauf;
    }

    public final void setBemerkungen(String bemerkungen) {
        this.bemerkungen = bemerkungen;
    }

    public final void setBetriebsaufnahme(long betriebsaufnahme) {
        this.betriebsaufnahme = betriebsaufnahme;
    }

    public final void setBetriebsaufnahmeZeitzone(String betriebsaufnahmeZeitzone) {
        this.betriebsaufnahmeZeitzone = betriebsaufnahmeZeitzone;
    }

    /**
     * Takes a raw ArrayList and assigns it unchecked; every element must be a Messwert, or the
     * for-each loop in buildReport throws ClassCastException when it reaches it.
     */
    public final void setBetriebsbuchMesswerte(ArrayList betriebsbuchMesswerte) {
        this.betriebsbuchMesswerte = betriebsbuchMesswerte;
    }

    public final void setBetriebsende(long betriebsende) {
        this.betriebsende = betriebsende;
    }

    public final void setBetriebsendeZeitzone(String betriebsendeZeitzone) {
        this.betriebsendeZeitzone = betriebsendeZeitzone;
    }

    public final void setCustomText1(String customText1) {
        this.customText1 = customText1;
    }

    public final void setCustomText10(String customText10) {
        this.customText10 = customText10;
    }

    public final void setCustomText2(String customText2) {
        this.customText2 = customText2;
    }

    public final void setCustomText3(String customText3) {
        this.customText3 = customText3;
    }

    public final void setCustomText4(String customText4) {
        this.customText4 = customText4;
    }

    public final void setCustomText5(String customText5) {
        this.customText5 = customText5;
    }

    public final Integer getAnzahlFahrten() {
        return this.anzahlFahrten;
    }

    public final void setCustomText6(String customText6) {
        this.customText6 = customText6;
    }

    public final Integer getAnzahlPersonenHinab() {
        return this.anzahlPersonenHinab;
    }

    public final void setCustomText7(String customText7) {
        this.customText7 = customText7;
    }

    public final Integer getAnzahlPersonenHinauf() {
        return this.anzahlPersonenHinauf;
    }

    public final void setCustomText8(String customText8) {
        this.customText8 = customText8;
    }

    public final String getBemerkungen() {
        return this.bemerkungen;
    }

    public final void setCustomText9(String customText9) {
        this.customText9 = customText9;
    }

    public final long getBetriebsaufnahme() {
        return this.betriebsaufnahme;
    }

    public final void setDiensthabendePerson(String diensthabendePerson) {
        this.diensthabendePerson = diensthabendePerson;
    }

    public final String getBetriebsaufnahmeZeitzone() {
        return this.betriebsaufnahmeZeitzone;
    }

    /**
     * Raw and unchecked like setBetriebsbuchMesswerte; passing null puts the field back into its
     * initial state.
     */
    public final void setDokumente(ArrayList dokumente) {
        this.dokumente = dokumente;
    }

    /**
     * Returns the field itself, so a caller that changes the list changes this entry and the
     * measurement lines of the next report.
     */
    public final List getBetriebsbuchMesswerte() {
        return this.betriebsbuchMesswerte;
    }

    public final void setEintragsdatum(long eintragsdatum) {
        this.eintragsdatum = eintragsdatum;
    }

    public final long getBetriebsende() {
        return this.betriebsende;
    }

    public final void setEintragsdatumZeitzone(String eintragsdatumZeitzone) {
        this.eintragsdatumZeitzone = eintragsdatumZeitzone;
    }

    public final String getBetriebsendeZeitzone() {
        return this.betriebsendeZeitzone;
    }

    public final void setErfasstVon(String erfasstVon) {
        this.erfasstVon = erfasstVon;
    }

    public final String getCustomText1() {
        return this.customText1;
    }

    /**
     * Sets only the key without a JSON name; the server-side ID shown in the report is set through
     * setIdBetriebsbuchSambesi.
     */
    public final void setId(long id) {
        this.id = id;
    }

    public final String getCustomText10() {
        return this.customText10;
    }

    public final void setIdAnlageSambesi(int id_anlage_sambesi) {
        this.id_anlage_sambesi = id_anlage_sambesi;
    }

    public final String getCustomText2() {
        return this.customText2;
    }

    /**
     * This value becomes the first line of the report, written through
     * MessageFormatter.appendIntAndBuild.
     */
    public final void setIdBetriebsbuchSambesi(int id_betriebsbuch_sambesi) {
        this.id_betriebsbuch_sambesi = id_betriebsbuch_sambesi;
    }

    public final String getCustomText3() {
        return this.customText3;
    }

    /**
     * Flipping this to true removes the two operating-time lines from the report; the stored times
     * themselves are kept.
     */
    public final void setKeinBetrieb(boolean keinBetrieb) {
        this.keinBetrieb = keinBetrieb;
    }

    public final String getCustomText4() {
        return this.customText4;
    }

    public final void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public final String getCustomText5() {
        return this.customText5;
    }

    public final void setSync(int sync) {
        this.sync = sync;
    }

    public final String getCustomText6() {
        return this.customText6;
    }

    public final void setSyncOK(int syncOK) {
        this.syncOK = syncOK;
    }

    public final String getCustomText7() {
        return this.customText7;
    }

    public final void setTemperaturNachmittag(Double temperaturNachmittag) {
        this.temperaturNachmittag = temperaturNachmittag;
    }

    public final String getCustomText8() {
        return this.customText8;
    }

    public final void setTemperaturVormittag(Double temperaturVormittag) {
        this.temperaturVormittag = temperaturVormittag;
    }

    public final String getCustomText9() {
        return this.customText9;
    }

    public final void setTransportierteLast(Double transportierteLast) {
        this.transportierteLast = transportierteLast;
    }

    public final String getDiensthabendePerson() {
        return this.diensthabendePerson;
    }

    public final void setWetterBemerkung(String wetterBemerkung) {
        this.wetterBemerkung = wetterBemerkung;
    }

    /**
     * Returns the field itself, which is null until a list is assigned.
     */
    public final List getDokumente() {
        return this.dokumente;
    }

    public final void setWetterNachmittagId(Integer wetterNachmittag_ID) {
        this.wetterNachmittag_ID = wetterNachmittag_ID;
    }

    public final long getEintragsdatum() {
        return this.eintragsdatum;
    }

    public final void setWetterVormittagId(Integer wetterVormittag_ID) {
        this.wetterVormittag_ID = wetterVormittag_ID;
    }

    public final String getEintragsdatumZeitzone() {
        return this.eintragsdatumZeitzone;
    }



    /**
     * Builds the report as one String: returns "" at once when context or anlage is null, and
     * otherwise appends one label line after another in a fixed order. The returned text always
     * contains at least the ID, date, kein-Betrieb, duty-person, forenoon-weather,
     * forenoon-temperature, weather-remark, remarks, recorded-by and last-changed lines.
     */
    public final String buildReport(Context context, Anlage anlage) {
        if (context == null || anlage == null)
            return "";
        // The cast requires context itself to be a SambesiMobile; any other Context throws
        // ClassCastException before any text is built.
        SambesiMobile data = (SambesiMobile) context;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            RemoteApi.capitalize(model);
        } else {
            RemoteApi.capitalize(manufacturer);
        }
        new RemoteApi(context);
        new UserStore(context);
        DatabaseHelper.getInstance(context);

        LabelProvider lv = new LabelProvider();
        lv.context = context;
        // The LabelProvider gets the application context cast to SambesiMobile plus a DateFactory,
        // and is used further down to turn weather IDs into text.
        lv.data = (SambesiMobile) context.getApplicationContext();
        lv.target = new DateFactory();

        SambesiMobile data1 = (SambesiMobile) context;
        MessageFormatter.bindContext(context, context, context);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            RemoteApi.capitalize(model);
        } else {
            RemoteApi.capitalize(manufacturer);
        }
        MessageFormatter.unbindContext(context, context, context);
        SambesiMobile data2 = (SambesiMobile) context;
        MessageFormatter.bindContext(context, context, context);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            RemoteApi.capitalize(model);
        } else {
            RemoteApi.capitalize(manufacturer);
        }
        MessageFormatter.unbindContext(context, context, context);
        SambesiMobile data3 = (SambesiMobile) context;
        MessageFormatter.bindContext(context, context, context);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            RemoteApi.capitalize(model);
        } else {
            RemoteApi.capitalize(manufacturer);
        }
        MessageFormatter.unbindContext(context, context, context);
        SambesiMobile data4 = (SambesiMobile) context;
        MessageFormatter.bindContext(context, context, context);
        SambesiMobile data5 = (SambesiMobile) context;
        MessageFormatter.refreshContext(context, context, context, context);
        SambesiMobile data6 = (SambesiMobile) context;
        MessageFormatter.refreshContext(context, context, context, context);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            RemoteApi.capitalize(model);
        } else {
            RemoteApi.capitalize(manufacturer);
        }
        MessageFormatter.unbindContext(context, context, context);
        SambesiMobile data7 = (SambesiMobile) context;
        MessageFormatter.bindContext(context, context, context);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            RemoteApi.capitalize(model);
        } else {
            RemoteApi.capitalize(manufacturer);
        }
        MessageFormatter.unbindContext(context, context, context);
        SambesiMobile data8 = (SambesiMobile) context;
        MessageFormatter.bindContext(context, context, context);
        SambesiMobile data9 = (SambesiMobile) context;
        MessageFormatter.refreshContext(context, context, context, context);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            RemoteApi.capitalize(model);
        } else {
            RemoteApi.capitalize(manufacturer);
        }
        MessageFormatter.unbindContext(context, context, context);
        SambesiMobile data10 = (SambesiMobile) context;
        MessageFormatter.bindContext(context, context, context);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            RemoteApi.capitalize(model);
        } else {
            RemoteApi.capitalize(manufacturer);
        }
        MessageFormatter.unbindContext(context, context, context);
        SambesiMobile data11 = (SambesiMobile) context;
        MessageFormatter.bindContext(context, context, context);
        SambesiMobile data12 = (SambesiMobile) context;
        MessageFormatter.refreshContext(context, context, context, context);
        SambesiMobile data13 = (SambesiMobile) context;
        MessageFormatter.refreshContext(context, context, context, context);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            RemoteApi.capitalize(model);
        } else {
            RemoteApi.capitalize(manufacturer);
        }
        MessageFormatter.unbindContext(context, context, context);
        SambesiMobile data14 = (SambesiMobile) context;
        MessageFormatter.bindContext(context, context, context);
        SambesiMobile data15 = (SambesiMobile) context;
        MessageFormatter.refreshContext(context, context, context, context);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            RemoteApi.capitalize(model);
        } else {
            RemoteApi.capitalize(manufacturer);
        }
        MessageFormatter.unbindContext(context, context, context);
        SambesiMobile data16 = (SambesiMobile) context;
        MessageFormatter.bindContext(context, context, context);
        SambesiMobile data17 = (SambesiMobile) context;

        new RemoteApi(context);
        new UserStore(context);
        DatabaseHelper.getInstance(context);
        new UserService(context);

        // Assemble the report line by line
        SambesiMobile data0 = (SambesiMobile) context.getApplicationContext();
        // Every step wraps the current report in a fresh builder from MessageFormatter.newBuilder,
        // appends one line and turns it back into a String, so report holds the full text written
        // so far and the order of the steps is the order of the lines.
        StringBuilder sysnani = new StringBuilder();
        MessageFormatter.appendLabel(context, R.string.label_id, sysnani, ": ");
        // Example: with id_betriebsbuch_sambesi 42 the text so far becomes the ID label, ": ",
        // "42" and a newline.
        String report = MessageFormatter.appendIntAndBuild(sysnani, id_betriebsbuch_sambesi, "\n");
        // data0 is the application object; its serverTimeZone is the zone used for the date here
        // and for the operating times below.
        report = MessageFormatter.newBuilder(report).append(context.getString(R.string.label_datum)).append(": ").append(DateFactory.formatDate(FormatStyle.SHORT, eintragsdatum, data0.serverTimeZone)).append("\n").toString();
        sysnani = MessageFormatter.newBuilder(report);
        MessageFormatter.appendLabel(context, R.string.status_kein_betrieb, sysnani, ": ");
        // The boolean is appended as the literal text true or false, not as a localised word.
        report = sysnani.append(keinBetrieb).append("\n").toString();
        // Both conditions must hold: with keinBetrieb true the start and end lines are skipped
        // even if getBetriebszeitenVisible returns true, and with it false they still need that
        // flag.
        if (!keinBetrieb) {
            if (anlage.getBetriebszeitenVisible()) {
                report = MessageFormatter.newBuilder(report).append(context.getString(R.string.label_betriebsaufnahme)).append(": ").append(DateFactory.formatTime(betriebsaufnahme, data0.serverTimeZone)).append("\n").toString();
                report = MessageFormatter.newBuilder(report).append(context.getString(R.string.label_betriebsende)).append(": ").append(DateFactory.formatTime(betriebsende, data0.serverTimeZone)).append("\n").toString();
            }
        }
        sysnani = MessageFormatter.newBuilder(report);
        MessageFormatter.appendLabel(context, R.string.label_diensthabende_person, sysnani, ": ");
        report = MessageFormatter.appendAndBuild(sysnani, diensthabendePerson, "\n");
        // Each counter line and the load line below is gated only by its own Anlage flag; a hidden
        // field produces no line at all, not an empty label.
        if (anlage.getAnzahlFahrtenVisible()) {
            sysnani = MessageFormatter.newBuilder(report);
            MessageFormatter.appendLabel(context, R.string.label_anzahl_fahrten, sysnani, ": ");
            report = sysnani.append(anzahlFahrten).append("\n").toString();
        }
        if (anlage.getAnzahlPersonenHinaufVisible()) {
            sysnani = MessageFormatter.newBuilder(report);
            MessageFormatter.appendLabel(context, R.string.label_personen_hinauf, sysnani, ": ");
            report = sysnani.append(anzahlPersonenHinauf).append("\n").toString();
        }
        if (anlage.getAnzahlPersonenHinabVisible()) {
            sysnani = MessageFormatter.newBuilder(report);
            MessageFormatter.appendLabel(context, R.string.label_personen_hinab, sysnani, ": ");
            report = sysnani.append(anzahlPersonenHinab).append("\n").toString();
        }
        if (anlage.getTransportierteLastVisible()) {
            sysnani = MessageFormatter.newBuilder(report);
            MessageFormatter.appendLabel(context, R.string.label_transportierte_last, sysnani, ": ");
            report = sysnani.append(transportierteLast).append("\n").toString();
        }
        // The forenoon weather line is always written: a null ID leaves nothing after ": ", while
        // any other ID is passed to lv.getLevelLabel for its text.
        if (wetterVormittag_ID != null) {
            sysnani = MessageFormatter.newBuilder(report);
            MessageFormatter.appendLabel(context, R.string.label_wetter_vormittag, sysnani, ": ");
            report = sysnani.append(lv.getLevelLabel(wetterVormittag_ID)).append("\n").toString();
        } else
            report = MessageFormatter.newBuilder(report).append(context.getString(R.string.label_wetter_vormittag)).append(": \n").toString();
        sysnani = MessageFormatter.newBuilder(report);
        MessageFormatter.appendLabel(context, R.string.label_temperatur_vormittag, sysnani, ": ");
        // The forenoon temperature line has no visibility flag and is written for every entry.
        report = sysnani.append(temperaturVormittag).append("\n").toString();
        // The whole afternoon block depends on getSecondWeatherVisible; when it is false neither
        // the afternoon weather nor its temperature appears, even if both are set.
        if (anlage.getSecondWeatherVisible()) {
            if (wetterNachmittag_ID != null) {
                sysnani = MessageFormatter.newBuilder(report);
                MessageFormatter.appendLabel(context, R.string.label_wetter_nachmittag, sysnani, ": ");
                report = sysnani.append(lv.getLevelLabel(wetterNachmittag_ID)).append("\n").toString();
            } else
                report = MessageFormatter.newBuilder(report).append(context.getString(R.string.label_wetter_nachmittag)).append(": \n").toString();
            sysnani = MessageFormatter.newBuilder(report);
            MessageFormatter.appendLabel(context, R.string.label_temperatur_nachmittag, sysnani, ": ");
            report = sysnani.append(temperaturNachmittag).append("\n").toString();
        }
        // The weather remark, general remarks and recorded-by lines are unconditional and pass
        // their strings, "" by default, through appendAndBuild with a newline suffix.
        sysnani = MessageFormatter.newBuilder(report);
        MessageFormatter.appendLabel(context, R.string.label_bemerkung_wetter, sysnani, ": ");
        report = MessageFormatter.appendAndBuild(sysnani, wetterBemerkung, "\n");
        sysnani = MessageFormatter.newBuilder(report);
        MessageFormatter.appendLabel(context, R.string.label_bemerkungen, sysnani, ": ");
        report = MessageFormatter.appendAndBuild(sysnani, bemerkungen, "\n");
        sysnani = MessageFormatter.newBuilder(report);
        MessageFormatter.appendLabel(context, R.string.label_erfasst_von, sysnani, ": ");
        report = MessageFormatter.appendAndBuild(sysnani, erfasstVon, "\n");
        // Unlike every other timestamp, this uses ZoneId.systemDefault(), so on a device set to a
        // zone other than serverTimeZone the last-changed time and the entry date are shown in
        // different zones.
        report = MessageFormatter.newBuilder(report).append(context.getString(R.string.label_zuletzt_geaendert)).append(": ").append(DateFactory.formatDateTime(FormatStyle.SHORT, FormatStyle.MEDIUM, lastModified, ZoneId.systemDefault())).append("\n").toString();
        // A null list and an empty list both add nothing; otherwise each Messwert adds one line,
        // e.g. Bezeichnung "A", value 12 and Einheit "u" give "A: 12 u".
        if (betriebsbuchMesswerte != null) {
            if (betriebsbuchMesswerte.size() > 0) {
                for (Messwert messvat : betriebsbuchMesswerte)
                    report = MessageFormatter.newBuilder(report).append(messvat.getBezeichnung()).append(": ").append(messvat.getMesswertValue()).append(" ").append(messvat.getEinheit()).append("\n").toString();
            }
        }
        // Slots 1 to 10 are handled in numeric order: the label comes from the Anlage and the
        // value from this entry, and a slot is skipped when the Anlage's label is "", e.g. an
        // empty anlage.getCustomText2() hides customText2 even when it holds text.
        if (!anlage.getCustomText1().equals("")) {
            report = MessageFormatter.appendAndBuild(MessageFormatter.newBuilder(report).append(anlage.getCustomText1()).append(": "), customText1, "\n");
        }
        if (!anlage.getCustomText2().equals("")) {
            report = MessageFormatter.appendAndBuild(MessageFormatter.newBuilder(report).append(anlage.getCustomText2()).append(": "), customText2, "\n");
        }
        if (!anlage.getCustomText3().equals("")) {
            report = MessageFormatter.appendAndBuild(MessageFormatter.newBuilder(report).append(anlage.getCustomText3()).append(": "), customText3, "\n");
        }
        if (!anlage.getCustomText4().equals("")) {
            report = MessageFormatter.appendAndBuild(MessageFormatter.newBuilder(report).append(anlage.getCustomText4()).append(": "), customText4, "\n");
        }
        if (!anlage.getCustomText5().equals("")) {
            report = MessageFormatter.appendAndBuild(MessageFormatter.newBuilder(report).append(anlage.getCustomText5()).append(": "), customText5, "\n");
        }
        if (!anlage.getCustomText6().equals("")) {
            report = MessageFormatter.appendAndBuild(MessageFormatter.newBuilder(report).append(anlage.getCustomText6()).append(": "), customText6, "\n");
        }
        if (!anlage.getCustomText7().equals("")) {
            report = MessageFormatter.appendAndBuild(MessageFormatter.newBuilder(report).append(anlage.getCustomText7()).append(": "), customText7, "\n");
        }
        if (!anlage.getCustomText8().equals("")) {
            report = MessageFormatter.appendAndBuild(MessageFormatter.newBuilder(report).append(anlage.getCustomText8()).append(": "), customText8, "\n");
        }
        if (!anlage.getCustomText9().equals("")) {
            report = MessageFormatter.appendAndBuild(MessageFormatter.newBuilder(report).append(anlage.getCustomText9()).append(": "), customText9, "\n");
        }
        if (!anlage.getCustomText10().equals("")) {
            report = MessageFormatter.appendAndBuild(MessageFormatter.newBuilder(report).append(anlage.getCustomText10()).append(": "), customText10, "\n");
        }


        // Because the ID line is always written, any non-null call that gets this far returns
        // non-empty text.
        return report;
    }

    public final String getErfasstVon() {
        return this.erfasstVon;
    }

    public final long getId() {
        return this.id;
    }

    /**
     * Returned as stored; buildReport relies on the Anlage argument rather than on this ID.
     */
    public final int getIdAnlageSambesi() {
        return this.id_anlage_sambesi;
    }
}
