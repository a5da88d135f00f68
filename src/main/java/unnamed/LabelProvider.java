/*
 * Builds the localized choice lists the screens show in spinners and turns stored ids back into
 * labels. Each list is made of SpinnerListItem id/label pairs, read either from single string
 * resources or from string arrays whose entries read "id|label". A label is found by rebuilding
 * the matching list and taking the first item with an equal id. Due-date labels and relative-date
 * buckets for tasks and checklists are formatted in the server time zone kept on the SambesiMobile
 * app object. The class also drives the logout question, the logout itself, and the help, info,
 * log, database-repair and export menu actions. The three Object fields are cast only when used,
 * so instance methods that read them need the three-argument constructor.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import ch.zenvovan.R;
import ch.zenvovan.azure.MsalHelper;
import ch.zenvovan.azure.MsalHelper$5;
import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.view.Login;

import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Checkliste;
import ch.zenvovan.model.helper.SpinnerListItem;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.FormatStyle;
import org.threeten.bp.temporal.TemporalAdjusters;

public final class LabelProvider {
    /**
     * Cast to Context wherever text or resources are read. Every build* method, every get*Label
     * getter, lookupItems, logout, both describe methods and formatRelativeDate depend on it
     * holding a Context.
     */
    public Object context;
    /**
     * Cast to the SambesiMobile app object. Its serverTimeZone drives the dates of describeTask,
     * describeChecklist, formatRelativeDate and getTagName, and its getSyncEnabled picks which
     * logout dialog is shown.
     */
    public Object data;
    /**
     * Cast to DateFactory in the date methods. Only getClass is called on the instance; the
     * formatting itself goes through static DateFactory calls.
     */
    public Object target;

    /**
     * The parameter order differs from the field order: target comes first, then the Context, then
     * the app object. All three are plain Object, so a swapped argument is not caught here but
     * only later, as a ClassCastException at the first cast in a method that reads the field.
     */
    public LabelProvider(Object target, Object context, Object data) {
        this.target = target;
        this.context = context;
        this.data = data;
    }

    /**
     * Guard for code limited to older platforms: on API level 29 or higher it throws.
     * UnsupportedClassVersionError is an Error, not an Exception, so a catch (Exception) around
     * the call does not stop it.
     */
    public static void requireLegacyApi() {
        if (Build.VERSION.SDK_INT >= 29) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }

    /**
     * Hashes the UTF-16LE bytes of the string, not its UTF-8 bytes, so the same text gives a
     * different digest than a UTF-8 based hasher would. The 32-byte SHA-256 result becomes 64
     * lowercase hex characters. A null input throws NullPointerException at getBytes before
     * anything is hashed.
     */
    public static String sha256Hex(String input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(input.getBytes(StandardCharsets.UTF_16LE));
            // For SHA-256 the digest is always 32 bytes long, so after the loop below the builder
            // holds exactly 64 characters.
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte value : digest) {
                // Masking with 255 first turns the signed byte into 0–255. Without the mask, byte
                // -1 would be widened to the int -1 and printed as "ffffffff" instead of "ff".
                String hexString = Integer.toHexString(value & 255);
                // Values below 16 give only one hex digit, so a leading zero keeps every byte at
                // two characters: byte 10 becomes "0a", not "a". Without it the output would be
                // shorter than 64 characters and ambiguous.
                if (hexString.length() == 1) {
                    sb.append('0');
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Reached only when the platform has no SHA-256 provider. Callers then get an empty
            // string instead of an exception, and an empty string is never a real 64-character
            // digest.
            return "";
        }
    }

    /**
     * Maps a date-kind id to a datumsart_* text: 0 ohne, 1 am, 2 woche, 3 monat, 6 ab, 7 bis, 8
     * ca. Any other id, including 4 and 5 and negative values, yields an empty string.
     * describeTask and describeChecklist use this for the text in front of a date.
     */
    public String getKindLabel(int id) {
        Context context = (Context) this.context;
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    if (id != 3) {
                        if (id != 6) {
                            if (id != 7) {
                                if (id != 8) {
                                    return "";
                                }
                                return context.getString(R.string.datumsart_ca);
                            }
                            return context.getString(R.string.datumsart_bis);
                        }
                        return context.getString(R.string.datumsart_ab);
                    }
                    return context.getString(R.string.datumsart_monat);
                }
                return context.getString(R.string.datumsart_woche);
            }
            return context.getString(R.string.datumsart_am);
        }
        return context.getString(R.string.datumsart_ohne);
    }

    /**
     * Each get*Label getter rebuilds its whole list from resources on every call, scans it in
     * order and returns the name of the first item with an equal id, or an empty string when none
     * matches. This one scans buildTypeItems, so for example id 4 yields the
     * unfallstatus_uebermittelt text, though that item sits before id 3 in the list.
     */
    public String getTypeLabel(int id) {
        for (Object element : buildTypeItems()) {
            SpinnerListItem item = (SpinnerListItem) element;
            if (item.getId() == id) {
                return item.getName();
            }
        }
        // An unknown id and id 0 give the same result here, because id 0 matches the blank first
        // entry whose name is also an empty string.
        return "";
    }

    /**
     * Scans buildPriorityItems, which builds 259 items from resources on every call. Seven ids
     * appear twice in that list, but both copies carry the same resource text, so the result does
     * not depend on which copy comes first.
     */
    public String getPriorityLabel(int id) {
        for (Object element : buildPriorityItems()) {
            SpinnerListItem item = (SpinnerListItem) element;
            if (item.getId() == id) {
                return item.getName();
            }
        }
        return "";
    }

    /**
     * Scans buildStatusItems, where ids 0 to 7 are in order. Id 0 hits the blank entry and, like
     * an unknown id, yields "".
     */
    public String getStatusLabel(int id) {
        for (Object element : buildStatusItems()) {
            SpinnerListItem item = (SpinnerListItem) element;
            if (item.getId() == id) {
                return item.getName();
            }
        }
        return "";
    }

    /**
     * Scans buildCategoryItems, whose ids 1 to 21 are not listed in id order. The lookup compares
     * ids only, so that order does not matter here.
     */
    public String getCategoryLabel(int id) {
        for (Object element : buildCategoryItems()) {
            SpinnerListItem item = (SpinnerListItem) element;
            if (item.getId() == id) {
                return item.getName();
            }
        }
        return "";
    }

    /**
     * Scans buildMonthItems, ids 0 to 23 in order. An id above 23 falls through to "".
     */
    public String getMonthLabel(int id) {
        for (Object element : buildMonthItems()) {
            SpinnerListItem item = (SpinnerListItem) element;
            if (item.getId() == id) {
                return item.getName();
            }
        }
        return "";
    }

    /**
     * Scans buildWeekdayItems, ids 0 to 13 in order. An id above 13 falls through to "".
     */
    public String getWeekdayLabel(int id) {
        for (Object element : buildWeekdayItems()) {
            SpinnerListItem item = (SpinnerListItem) element;
            if (item.getId() == id) {
                return item.getName();
            }
        }
        return "";
    }

    /**
     * Scans buildLevelItems, ids 0 to 9 in order. An id above 9 falls through to "".
     */
    public String getLevelLabel(int id) {
        for (Object element : buildLevelItems()) {
            SpinnerListItem item = (SpinnerListItem) element;
            if (item.getId() == id) {
                return item.getName();
            }
        }
        return "";
    }

    /**
     * Each build* method returns a new ArrayList on every call, so a caller may change it without
     * affecting later calls. This one has blank id 0, then 1 with R.string.ja and 2 with
     * R.string.nein, the same two strings the logout dialogs put on their buttons.
     */
    public ArrayList buildOkCancelItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(R.string.ja)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(R.string.nein)));
        return arrayList;
    }

    /**
     * The logout question: with data not yet uploaded it warns that the data is lost, otherwise it
     * only asks. The positive buttons log out (performLogout).
     */
    public void logout(AppCompatActivity appCompatActivity) {
        Context context = (Context) this.context;
        // Only the sync flag on the app object picks the dialog. When it is false, the
        // sync_deaktiviert title and question are shown; when it is true, the plain abmelden
        // question is shown.
        if (!((SambesiMobile) this.data).getSyncEnabled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity);
            builder.setTitle(context.getString(R.string.sync_deaktiviert_titel));
            builder.setMessage(context.getString(R.string.sync_deaktiviert_frage));
            // The button listeners are built from this provider and, except for the very last one
            // in this method, the activity. The small integers passed to them are read inside
            // those listener classes.
            builder.setPositiveButton(context.getString(R.string.ja), new ActivityChoiceListener(this, appCompatActivity, 1));
            builder.setNegativeButton(context.getString(R.string.nein), new ActivityIndexListener(1, this, appCompatActivity));
            // show() only displays the dialog and returns at once. The return keeps the second
            // dialog from being built as well, and nothing in this method waits for a button
            // press.
            builder.show();
            return;
        }
        AlertDialog.Builder builder2 = new AlertDialog.Builder(appCompatActivity);
        builder2.setTitle(context.getString(R.string.abmelden_titel));
        builder2.setMessage(context.getString(R.string.abmelden_frage));
        builder2.setPositiveButton(context.getString(R.string.ja), new ActivityConfirmListener(this, appCompatActivity));
        // Unlike the other three listeners built in this method, this negative listener gets only
        // this provider and no activity.
        builder2.setNegativeButton(context.getString(R.string.nein), new ProviderChoiceListener(3, this));
        builder2.show();
    }

    /**
     * Blank id 0, then ids 1 and 2 from the geschlecht_* strings, so here each position equals its
     * id.
     */
    public ArrayList buildRecurrenceItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(R.string.geschlecht_maennlich)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(R.string.geschlecht_weiblich)));
        return arrayList;
    }

    /**
     * Unlike every other builder here, this list has no blank id 0 entry. Position 0 therefore
     * holds id 1, and there is no nothing-chosen item; ids 1 to 3 come from the koerperseite_*
     * strings.
     */
    public ArrayList buildReminderItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(R.string.koerperseite_links)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(R.string.koerperseite_rechts)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(R.string.koerperseite_mitte)));
        return arrayList;
    }

    /**
     * The list order is 0, 2, 1, 3, so for the two middle entries the spinner position differs
     * from the id. Callers have to map a position through getId rather than use the index as the
     * id.
     */
    public ArrayList buildFilterItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(R.string.genauigkeit_geschaetzt)));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(R.string.genauigkeit_gps)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(R.string.genauigkeit_karte)));
        return arrayList;
    }

    /**
     * Builds the blank entry plus ids 1 to 250 from the land_* strings, 251 items in all. It then
     * sorts them and inserts eight more items at positions 1 to 8, returning 259 items.
     */
    public ArrayList buildPriorityItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(R.string.land_ad)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(R.string.land_ae)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(R.string.land_af)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(R.string.land_ag)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(R.string.land_ai)));
        arrayList.add(new SpinnerListItem(6, ((Context) this.context).getResources().getString(R.string.land_al)));
        arrayList.add(new SpinnerListItem(7, ((Context) this.context).getResources().getString(R.string.land_am)));
        arrayList.add(new SpinnerListItem(8, ((Context) this.context).getResources().getString(R.string.land_an)));
        arrayList.add(new SpinnerListItem(9, ((Context) this.context).getResources().getString(R.string.land_ao)));
        arrayList.add(new SpinnerListItem(10, ((Context) this.context).getResources().getString(R.string.land_aq)));
        arrayList.add(new SpinnerListItem(11, ((Context) this.context).getResources().getString(R.string.land_ar)));
        arrayList.add(new SpinnerListItem(12, ((Context) this.context).getResources().getString(R.string.land_as)));
        arrayList.add(new SpinnerListItem(13, ((Context) this.context).getResources().getString(R.string.land_at)));
        arrayList.add(new SpinnerListItem(14, ((Context) this.context).getResources().getString(R.string.land_au)));
        arrayList.add(new SpinnerListItem(15, ((Context) this.context).getResources().getString(R.string.land_aw)));
        arrayList.add(new SpinnerListItem(16, ((Context) this.context).getResources().getString(R.string.land_ax)));
        arrayList.add(new SpinnerListItem(17, ((Context) this.context).getResources().getString(R.string.land_az)));
        arrayList.add(new SpinnerListItem(18, ((Context) this.context).getResources().getString(R.string.land_ba)));
        arrayList.add(new SpinnerListItem(19, ((Context) this.context).getResources().getString(R.string.land_bb)));
        arrayList.add(new SpinnerListItem(20, ((Context) this.context).getResources().getString(R.string.land_bd)));
        arrayList.add(new SpinnerListItem(21, ((Context) this.context).getResources().getString(R.string.land_be)));
        arrayList.add(new SpinnerListItem(22, ((Context) this.context).getResources().getString(R.string.land_bf)));
        arrayList.add(new SpinnerListItem(23, ((Context) this.context).getResources().getString(R.string.land_bg)));
        arrayList.add(new SpinnerListItem(24, ((Context) this.context).getResources().getString(R.string.land_bh)));
        arrayList.add(new SpinnerListItem(25, ((Context) this.context).getResources().getString(R.string.land_bi)));
        arrayList.add(new SpinnerListItem(26, ((Context) this.context).getResources().getString(R.string.land_bj)));
        arrayList.add(new SpinnerListItem(27, ((Context) this.context).getResources().getString(R.string.land_bl)));
        arrayList.add(new SpinnerListItem(28, ((Context) this.context).getResources().getString(R.string.land_bm)));
        arrayList.add(new SpinnerListItem(29, ((Context) this.context).getResources().getString(R.string.land_bn)));
        arrayList.add(new SpinnerListItem(30, ((Context) this.context).getResources().getString(R.string.land_bo)));
        arrayList.add(new SpinnerListItem(31, ((Context) this.context).getResources().getString(R.string.land_bq)));
        arrayList.add(new SpinnerListItem(32, ((Context) this.context).getResources().getString(R.string.land_br)));
        arrayList.add(new SpinnerListItem(33, ((Context) this.context).getResources().getString(R.string.land_bs)));
        arrayList.add(new SpinnerListItem(34, ((Context) this.context).getResources().getString(R.string.land_bt)));
        arrayList.add(new SpinnerListItem(35, ((Context) this.context).getResources().getString(R.string.land_bv)));
        arrayList.add(new SpinnerListItem(36, ((Context) this.context).getResources().getString(R.string.land_bw)));
        arrayList.add(new SpinnerListItem(37, ((Context) this.context).getResources().getString(R.string.land_by)));
        arrayList.add(new SpinnerListItem(38, ((Context) this.context).getResources().getString(R.string.land_bz)));
        arrayList.add(new SpinnerListItem(39, ((Context) this.context).getResources().getString(R.string.land_ca)));
        arrayList.add(new SpinnerListItem(40, ((Context) this.context).getResources().getString(R.string.land_cc)));
        arrayList.add(new SpinnerListItem(41, ((Context) this.context).getResources().getString(R.string.land_cd)));
        arrayList.add(new SpinnerListItem(42, ((Context) this.context).getResources().getString(R.string.land_cf)));
        arrayList.add(new SpinnerListItem(43, ((Context) this.context).getResources().getString(R.string.land_cg)));
        arrayList.add(new SpinnerListItem(44, ((Context) this.context).getResources().getString(R.string.land_ch)));
        arrayList.add(new SpinnerListItem(45, ((Context) this.context).getResources().getString(R.string.land_ci)));
        arrayList.add(new SpinnerListItem(46, ((Context) this.context).getResources().getString(R.string.land_ck)));
        arrayList.add(new SpinnerListItem(47, ((Context) this.context).getResources().getString(R.string.land_cl)));
        arrayList.add(new SpinnerListItem(48, ((Context) this.context).getResources().getString(R.string.land_cm)));
        arrayList.add(new SpinnerListItem(49, ((Context) this.context).getResources().getString(R.string.land_cn)));
        arrayList.add(new SpinnerListItem(50, ((Context) this.context).getResources().getString(R.string.land_co)));
        arrayList.add(new SpinnerListItem(51, ((Context) this.context).getResources().getString(R.string.land_cr)));
        arrayList.add(new SpinnerListItem(52, ((Context) this.context).getResources().getString(R.string.land_cu)));
        arrayList.add(new SpinnerListItem(53, ((Context) this.context).getResources().getString(R.string.land_cv)));
        arrayList.add(new SpinnerListItem(54, ((Context) this.context).getResources().getString(R.string.land_cw)));
        arrayList.add(new SpinnerListItem(55, ((Context) this.context).getResources().getString(R.string.land_cx)));
        arrayList.add(new SpinnerListItem(56, ((Context) this.context).getResources().getString(R.string.land_cy)));
        arrayList.add(new SpinnerListItem(57, ((Context) this.context).getResources().getString(R.string.land_cz)));
        arrayList.add(new SpinnerListItem(58, ((Context) this.context).getResources().getString(R.string.land_de)));
        arrayList.add(new SpinnerListItem(59, ((Context) this.context).getResources().getString(R.string.land_dj)));
        arrayList.add(new SpinnerListItem(60, ((Context) this.context).getResources().getString(R.string.land_dk)));
        arrayList.add(new SpinnerListItem(61, ((Context) this.context).getResources().getString(R.string.land_dm)));
        arrayList.add(new SpinnerListItem(62, ((Context) this.context).getResources().getString(R.string.land_do)));
        arrayList.add(new SpinnerListItem(63, ((Context) this.context).getResources().getString(R.string.land_dz)));
        arrayList.add(new SpinnerListItem(64, ((Context) this.context).getResources().getString(R.string.land_ec)));
        arrayList.add(new SpinnerListItem(65, ((Context) this.context).getResources().getString(R.string.land_ee)));
        arrayList.add(new SpinnerListItem(66, ((Context) this.context).getResources().getString(R.string.land_eg)));
        arrayList.add(new SpinnerListItem(67, ((Context) this.context).getResources().getString(R.string.land_eh)));
        arrayList.add(new SpinnerListItem(68, ((Context) this.context).getResources().getString(R.string.land_er)));
        arrayList.add(new SpinnerListItem(69, ((Context) this.context).getResources().getString(R.string.land_es)));
        arrayList.add(new SpinnerListItem(70, ((Context) this.context).getResources().getString(R.string.land_et)));
        arrayList.add(new SpinnerListItem(71, ((Context) this.context).getResources().getString(R.string.land_fi)));
        arrayList.add(new SpinnerListItem(72, ((Context) this.context).getResources().getString(R.string.land_fj)));
        arrayList.add(new SpinnerListItem(73, ((Context) this.context).getResources().getString(R.string.land_fk)));
        arrayList.add(new SpinnerListItem(74, ((Context) this.context).getResources().getString(R.string.land_fm)));
        arrayList.add(new SpinnerListItem(75, ((Context) this.context).getResources().getString(R.string.land_fo)));
        arrayList.add(new SpinnerListItem(76, ((Context) this.context).getResources().getString(R.string.land_fr)));
        arrayList.add(new SpinnerListItem(77, ((Context) this.context).getResources().getString(R.string.land_ga)));
        arrayList.add(new SpinnerListItem(78, ((Context) this.context).getResources().getString(R.string.land_gb)));
        arrayList.add(new SpinnerListItem(79, ((Context) this.context).getResources().getString(R.string.land_gd)));
        arrayList.add(new SpinnerListItem(80, ((Context) this.context).getResources().getString(R.string.land_ge)));
        arrayList.add(new SpinnerListItem(81, ((Context) this.context).getResources().getString(R.string.land_gf)));
        arrayList.add(new SpinnerListItem(82, ((Context) this.context).getResources().getString(R.string.land_gg)));
        arrayList.add(new SpinnerListItem(83, ((Context) this.context).getResources().getString(R.string.land_gh)));
        arrayList.add(new SpinnerListItem(84, ((Context) this.context).getResources().getString(R.string.land_gi)));
        arrayList.add(new SpinnerListItem(85, ((Context) this.context).getResources().getString(R.string.land_gl)));
        arrayList.add(new SpinnerListItem(86, ((Context) this.context).getResources().getString(R.string.land_gm)));
        arrayList.add(new SpinnerListItem(87, ((Context) this.context).getResources().getString(R.string.land_gn)));
        arrayList.add(new SpinnerListItem(88, ((Context) this.context).getResources().getString(R.string.land_gp)));
        arrayList.add(new SpinnerListItem(89, ((Context) this.context).getResources().getString(R.string.land_gq)));
        arrayList.add(new SpinnerListItem(90, ((Context) this.context).getResources().getString(R.string.land_gr)));
        arrayList.add(new SpinnerListItem(91, ((Context) this.context).getResources().getString(R.string.land_gs)));
        arrayList.add(new SpinnerListItem(92, ((Context) this.context).getResources().getString(R.string.land_gt)));
        arrayList.add(new SpinnerListItem(93, ((Context) this.context).getResources().getString(R.string.land_gu)));
        arrayList.add(new SpinnerListItem(94, ((Context) this.context).getResources().getString(R.string.land_gw)));
        arrayList.add(new SpinnerListItem(95, ((Context) this.context).getResources().getString(R.string.land_gy)));
        arrayList.add(new SpinnerListItem(96, ((Context) this.context).getResources().getString(R.string.land_hk)));
        arrayList.add(new SpinnerListItem(97, ((Context) this.context).getResources().getString(R.string.land_hm)));
        arrayList.add(new SpinnerListItem(98, ((Context) this.context).getResources().getString(R.string.land_hn)));
        arrayList.add(new SpinnerListItem(99, ((Context) this.context).getResources().getString(R.string.land_hr)));
        arrayList.add(new SpinnerListItem(100, ((Context) this.context).getResources().getString(R.string.land_ht)));
        arrayList.add(new SpinnerListItem(101, ((Context) this.context).getResources().getString(R.string.land_hu)));
        arrayList.add(new SpinnerListItem(102, ((Context) this.context).getResources().getString(R.string.land_id)));
        arrayList.add(new SpinnerListItem(103, ((Context) this.context).getResources().getString(R.string.land_ie)));
        arrayList.add(new SpinnerListItem(104, ((Context) this.context).getResources().getString(R.string.land_il)));
        arrayList.add(new SpinnerListItem(105, ((Context) this.context).getResources().getString(R.string.land_im)));
        arrayList.add(new SpinnerListItem(106, ((Context) this.context).getResources().getString(R.string.land_in)));
        arrayList.add(new SpinnerListItem(107, ((Context) this.context).getResources().getString(R.string.land_io)));
        arrayList.add(new SpinnerListItem(108, ((Context) this.context).getResources().getString(R.string.land_iq)));
        arrayList.add(new SpinnerListItem(109, ((Context) this.context).getResources().getString(R.string.land_ir)));
        arrayList.add(new SpinnerListItem(110, ((Context) this.context).getResources().getString(R.string.land_is)));
        arrayList.add(new SpinnerListItem(111, ((Context) this.context).getResources().getString(R.string.land_it)));
        arrayList.add(new SpinnerListItem(112, ((Context) this.context).getResources().getString(R.string.land_je)));
        arrayList.add(new SpinnerListItem(113, ((Context) this.context).getResources().getString(R.string.land_jm)));
        arrayList.add(new SpinnerListItem(114, ((Context) this.context).getResources().getString(R.string.land_jo)));
        arrayList.add(new SpinnerListItem(115, ((Context) this.context).getResources().getString(R.string.land_jp)));
        arrayList.add(new SpinnerListItem(116, ((Context) this.context).getResources().getString(R.string.land_ke)));
        arrayList.add(new SpinnerListItem(117, ((Context) this.context).getResources().getString(R.string.land_kg)));
        arrayList.add(new SpinnerListItem(118, ((Context) this.context).getResources().getString(R.string.land_kh)));
        arrayList.add(new SpinnerListItem(119, ((Context) this.context).getResources().getString(R.string.land_ki)));
        arrayList.add(new SpinnerListItem(120, ((Context) this.context).getResources().getString(R.string.land_km)));
        arrayList.add(new SpinnerListItem(121, ((Context) this.context).getResources().getString(R.string.land_kn)));
        arrayList.add(new SpinnerListItem(122, ((Context) this.context).getResources().getString(R.string.land_kp)));
        arrayList.add(new SpinnerListItem(123, ((Context) this.context).getResources().getString(R.string.land_kr)));
        arrayList.add(new SpinnerListItem(124, ((Context) this.context).getResources().getString(R.string.land_kw)));
        arrayList.add(new SpinnerListItem(125, ((Context) this.context).getResources().getString(R.string.land_ky)));
        arrayList.add(new SpinnerListItem(126, ((Context) this.context).getResources().getString(R.string.land_kz)));
        arrayList.add(new SpinnerListItem(127, ((Context) this.context).getResources().getString(R.string.land_la)));
        arrayList.add(new SpinnerListItem(128, ((Context) this.context).getResources().getString(R.string.land_lb)));
        arrayList.add(new SpinnerListItem(129, ((Context) this.context).getResources().getString(R.string.land_lc)));
        arrayList.add(new SpinnerListItem(130, ((Context) this.context).getResources().getString(R.string.land_li)));
        arrayList.add(new SpinnerListItem(131, ((Context) this.context).getResources().getString(R.string.land_lk)));
        arrayList.add(new SpinnerListItem(132, ((Context) this.context).getResources().getString(R.string.land_lr)));
        arrayList.add(new SpinnerListItem(133, ((Context) this.context).getResources().getString(R.string.land_ls)));
        arrayList.add(new SpinnerListItem(134, ((Context) this.context).getResources().getString(R.string.land_lt)));
        arrayList.add(new SpinnerListItem(135, ((Context) this.context).getResources().getString(R.string.land_lu)));
        arrayList.add(new SpinnerListItem(136, ((Context) this.context).getResources().getString(R.string.land_lv)));
        arrayList.add(new SpinnerListItem(137, ((Context) this.context).getResources().getString(R.string.land_ly)));
        arrayList.add(new SpinnerListItem(138, ((Context) this.context).getResources().getString(R.string.land_ma)));
        arrayList.add(new SpinnerListItem(139, ((Context) this.context).getResources().getString(R.string.land_mc)));
        arrayList.add(new SpinnerListItem(140, ((Context) this.context).getResources().getString(R.string.land_md)));
        arrayList.add(new SpinnerListItem(141, ((Context) this.context).getResources().getString(R.string.land_me)));
        arrayList.add(new SpinnerListItem(142, ((Context) this.context).getResources().getString(R.string.land_mf)));
        arrayList.add(new SpinnerListItem(143, ((Context) this.context).getResources().getString(R.string.land_mg)));
        arrayList.add(new SpinnerListItem(144, ((Context) this.context).getResources().getString(R.string.land_mh)));
        arrayList.add(new SpinnerListItem(145, ((Context) this.context).getResources().getString(R.string.land_mk)));
        arrayList.add(new SpinnerListItem(146, ((Context) this.context).getResources().getString(R.string.land_ml)));
        arrayList.add(new SpinnerListItem(147, ((Context) this.context).getResources().getString(R.string.land_mm)));
        arrayList.add(new SpinnerListItem(148, ((Context) this.context).getResources().getString(R.string.land_mn)));
        arrayList.add(new SpinnerListItem(149, ((Context) this.context).getResources().getString(R.string.land_mo)));
        arrayList.add(new SpinnerListItem(150, ((Context) this.context).getResources().getString(R.string.land_mp)));
        arrayList.add(new SpinnerListItem(151, ((Context) this.context).getResources().getString(R.string.land_mq)));
        arrayList.add(new SpinnerListItem(152, ((Context) this.context).getResources().getString(R.string.land_mr)));
        arrayList.add(new SpinnerListItem(153, ((Context) this.context).getResources().getString(R.string.land_ms)));
        arrayList.add(new SpinnerListItem(154, ((Context) this.context).getResources().getString(R.string.land_mt)));
        arrayList.add(new SpinnerListItem(155, ((Context) this.context).getResources().getString(R.string.land_mu)));
        arrayList.add(new SpinnerListItem(156, ((Context) this.context).getResources().getString(R.string.land_mv)));
        arrayList.add(new SpinnerListItem(157, ((Context) this.context).getResources().getString(R.string.land_mw)));
        arrayList.add(new SpinnerListItem(158, ((Context) this.context).getResources().getString(R.string.land_mx)));
        arrayList.add(new SpinnerListItem(159, ((Context) this.context).getResources().getString(R.string.land_my)));
        arrayList.add(new SpinnerListItem(160, ((Context) this.context).getResources().getString(R.string.land_mz)));
        arrayList.add(new SpinnerListItem(161, ((Context) this.context).getResources().getString(R.string.land_na)));
        arrayList.add(new SpinnerListItem(162, ((Context) this.context).getResources().getString(R.string.land_nc)));
        arrayList.add(new SpinnerListItem(163, ((Context) this.context).getResources().getString(R.string.land_ne)));
        arrayList.add(new SpinnerListItem(164, ((Context) this.context).getResources().getString(R.string.land_nf)));
        arrayList.add(new SpinnerListItem(165, ((Context) this.context).getResources().getString(R.string.land_ng)));
        arrayList.add(new SpinnerListItem(166, ((Context) this.context).getResources().getString(R.string.land_ni)));
        arrayList.add(new SpinnerListItem(167, ((Context) this.context).getResources().getString(R.string.land_nl)));
        arrayList.add(new SpinnerListItem(168, ((Context) this.context).getResources().getString(R.string.land_no)));
        arrayList.add(new SpinnerListItem(169, ((Context) this.context).getResources().getString(R.string.land_np)));
        arrayList.add(new SpinnerListItem(170, ((Context) this.context).getResources().getString(R.string.land_nr)));
        arrayList.add(new SpinnerListItem(171, ((Context) this.context).getResources().getString(R.string.land_nu)));
        arrayList.add(new SpinnerListItem(172, ((Context) this.context).getResources().getString(R.string.land_nz)));
        arrayList.add(new SpinnerListItem(173, ((Context) this.context).getResources().getString(R.string.land_om)));
        arrayList.add(new SpinnerListItem(174, ((Context) this.context).getResources().getString(R.string.land_pa)));
        arrayList.add(new SpinnerListItem(175, ((Context) this.context).getResources().getString(R.string.land_pe)));
        arrayList.add(new SpinnerListItem(176, ((Context) this.context).getResources().getString(R.string.land_pf)));
        arrayList.add(new SpinnerListItem(177, ((Context) this.context).getResources().getString(R.string.land_pg)));
        arrayList.add(new SpinnerListItem(178, ((Context) this.context).getResources().getString(R.string.land_ph)));
        arrayList.add(new SpinnerListItem(179, ((Context) this.context).getResources().getString(R.string.land_pk)));
        arrayList.add(new SpinnerListItem(180, ((Context) this.context).getResources().getString(R.string.land_pl)));
        arrayList.add(new SpinnerListItem(181, ((Context) this.context).getResources().getString(R.string.land_pm)));
        arrayList.add(new SpinnerListItem(182, ((Context) this.context).getResources().getString(R.string.land_pn)));
        arrayList.add(new SpinnerListItem(183, ((Context) this.context).getResources().getString(R.string.land_pr)));
        arrayList.add(new SpinnerListItem(184, ((Context) this.context).getResources().getString(R.string.land_ps)));
        arrayList.add(new SpinnerListItem(185, ((Context) this.context).getResources().getString(R.string.land_pt)));
        arrayList.add(new SpinnerListItem(186, ((Context) this.context).getResources().getString(R.string.land_pw)));
        arrayList.add(new SpinnerListItem(187, ((Context) this.context).getResources().getString(R.string.land_py)));
        arrayList.add(new SpinnerListItem(188, ((Context) this.context).getResources().getString(R.string.land_qa)));
        arrayList.add(new SpinnerListItem(189, ((Context) this.context).getResources().getString(R.string.land_re)));
        arrayList.add(new SpinnerListItem(190, ((Context) this.context).getResources().getString(R.string.land_ro)));
        arrayList.add(new SpinnerListItem(191, ((Context) this.context).getResources().getString(R.string.land_rs)));
        arrayList.add(new SpinnerListItem(192, ((Context) this.context).getResources().getString(R.string.land_ru)));
        arrayList.add(new SpinnerListItem(193, ((Context) this.context).getResources().getString(R.string.land_rw)));
        arrayList.add(new SpinnerListItem(194, ((Context) this.context).getResources().getString(R.string.land_sa)));
        arrayList.add(new SpinnerListItem(195, ((Context) this.context).getResources().getString(R.string.land_sb)));
        arrayList.add(new SpinnerListItem(196, ((Context) this.context).getResources().getString(R.string.land_sc)));
        arrayList.add(new SpinnerListItem(197, ((Context) this.context).getResources().getString(R.string.land_sd)));
        arrayList.add(new SpinnerListItem(198, ((Context) this.context).getResources().getString(R.string.land_se)));
        arrayList.add(new SpinnerListItem(199, ((Context) this.context).getResources().getString(R.string.land_sg)));
        arrayList.add(new SpinnerListItem(200, ((Context) this.context).getResources().getString(R.string.land_sh)));
        arrayList.add(new SpinnerListItem(201, ((Context) this.context).getResources().getString(R.string.land_si)));
        arrayList.add(new SpinnerListItem(202, ((Context) this.context).getResources().getString(R.string.land_sj)));
        arrayList.add(new SpinnerListItem(203, ((Context) this.context).getResources().getString(R.string.land_sk)));
        arrayList.add(new SpinnerListItem(204, ((Context) this.context).getResources().getString(R.string.land_sl)));
        arrayList.add(new SpinnerListItem(205, ((Context) this.context).getResources().getString(R.string.land_sm)));
        arrayList.add(new SpinnerListItem(206, ((Context) this.context).getResources().getString(R.string.land_sn)));
        arrayList.add(new SpinnerListItem(207, ((Context) this.context).getResources().getString(R.string.land_so)));
        arrayList.add(new SpinnerListItem(208, ((Context) this.context).getResources().getString(R.string.land_sr)));
        arrayList.add(new SpinnerListItem(209, ((Context) this.context).getResources().getString(R.string.land_ss)));
        arrayList.add(new SpinnerListItem(210, ((Context) this.context).getResources().getString(R.string.land_st)));
        arrayList.add(new SpinnerListItem(211, ((Context) this.context).getResources().getString(R.string.land_sv)));
        arrayList.add(new SpinnerListItem(212, ((Context) this.context).getResources().getString(R.string.land_sx)));
        arrayList.add(new SpinnerListItem(213, ((Context) this.context).getResources().getString(R.string.land_sy)));
        arrayList.add(new SpinnerListItem(214, ((Context) this.context).getResources().getString(R.string.land_sz)));
        arrayList.add(new SpinnerListItem(215, ((Context) this.context).getResources().getString(R.string.land_tc)));
        arrayList.add(new SpinnerListItem(216, ((Context) this.context).getResources().getString(R.string.land_td)));
        arrayList.add(new SpinnerListItem(217, ((Context) this.context).getResources().getString(R.string.land_tf)));
        arrayList.add(new SpinnerListItem(218, ((Context) this.context).getResources().getString(R.string.land_tg)));
        arrayList.add(new SpinnerListItem(219, ((Context) this.context).getResources().getString(R.string.land_th)));
        arrayList.add(new SpinnerListItem(220, ((Context) this.context).getResources().getString(R.string.land_tj)));
        arrayList.add(new SpinnerListItem(221, ((Context) this.context).getResources().getString(R.string.land_tk)));
        arrayList.add(new SpinnerListItem(222, ((Context) this.context).getResources().getString(R.string.land_tl)));
        arrayList.add(new SpinnerListItem(223, ((Context) this.context).getResources().getString(R.string.land_tm)));
        arrayList.add(new SpinnerListItem(224, ((Context) this.context).getResources().getString(R.string.land_tn)));
        arrayList.add(new SpinnerListItem(225, ((Context) this.context).getResources().getString(R.string.land_to)));
        arrayList.add(new SpinnerListItem(226, ((Context) this.context).getResources().getString(R.string.land_tr)));
        arrayList.add(new SpinnerListItem(227, ((Context) this.context).getResources().getString(R.string.land_tt)));
        arrayList.add(new SpinnerListItem(228, ((Context) this.context).getResources().getString(R.string.land_tv)));
        arrayList.add(new SpinnerListItem(229, ((Context) this.context).getResources().getString(R.string.land_tw)));
        arrayList.add(new SpinnerListItem(230, ((Context) this.context).getResources().getString(R.string.land_tz)));
        arrayList.add(new SpinnerListItem(231, ((Context) this.context).getResources().getString(R.string.land_ua)));
        arrayList.add(new SpinnerListItem(232, ((Context) this.context).getResources().getString(R.string.land_ug)));
        arrayList.add(new SpinnerListItem(233, ((Context) this.context).getResources().getString(R.string.land_um)));
        arrayList.add(new SpinnerListItem(234, ((Context) this.context).getResources().getString(R.string.land_us)));
        arrayList.add(new SpinnerListItem(235, ((Context) this.context).getResources().getString(R.string.land_uy)));
        arrayList.add(new SpinnerListItem(236, ((Context) this.context).getResources().getString(R.string.land_uz)));
        arrayList.add(new SpinnerListItem(237, ((Context) this.context).getResources().getString(R.string.land_va)));
        arrayList.add(new SpinnerListItem(238, ((Context) this.context).getResources().getString(R.string.land_vc)));
        arrayList.add(new SpinnerListItem(239, ((Context) this.context).getResources().getString(R.string.land_ve)));
        arrayList.add(new SpinnerListItem(240, ((Context) this.context).getResources().getString(R.string.land_vg)));
        arrayList.add(new SpinnerListItem(241, ((Context) this.context).getResources().getString(R.string.land_vi)));
        arrayList.add(new SpinnerListItem(242, ((Context) this.context).getResources().getString(R.string.land_vn)));
        arrayList.add(new SpinnerListItem(243, ((Context) this.context).getResources().getString(R.string.land_vu)));
        arrayList.add(new SpinnerListItem(244, ((Context) this.context).getResources().getString(R.string.land_wf)));
        arrayList.add(new SpinnerListItem(245, ((Context) this.context).getResources().getString(R.string.land_ws)));
        arrayList.add(new SpinnerListItem(246, ((Context) this.context).getResources().getString(R.string.land_ye)));
        arrayList.add(new SpinnerListItem(247, ((Context) this.context).getResources().getString(R.string.land_yt)));
        arrayList.add(new SpinnerListItem(248, ((Context) this.context).getResources().getString(R.string.land_za)));
        arrayList.add(new SpinnerListItem(249, ((Context) this.context).getResources().getString(R.string.land_zm)));
        arrayList.add(new SpinnerListItem(250, ((Context) this.context).getResources().getString(R.string.land_zw)));
        // The sort also covers the leading blank, so where that blank ends up depends on
        // SortComparator(1). The inserts below only need some item at index 0, which the 251
        // sorted entries guarantee.
        Collections.sort(arrayList, new SortComparator(1));
        // The seven ids pinned at positions 1 to 7 (58, 76, 78, 111, 167, 13, 44) also stay in the
        // sorted body, so each occurs twice. A search by id finds whichever copy comes first; both
        // copies use the same resource string.
        arrayList.add(1, new SpinnerListItem(58, ((Context) this.context).getResources().getString(R.string.land_de)));
        arrayList.add(2, new SpinnerListItem(76, ((Context) this.context).getResources().getString(R.string.land_fr)));
        arrayList.add(3, new SpinnerListItem(78, ((Context) this.context).getResources().getString(R.string.land_gb)));
        arrayList.add(4, new SpinnerListItem(111, ((Context) this.context).getResources().getString(R.string.land_it)));
        arrayList.add(5, new SpinnerListItem(167, ((Context) this.context).getResources().getString(R.string.land_nl)));
        arrayList.add(6, new SpinnerListItem(13, ((Context) this.context).getResources().getString(R.string.land_at)));
        arrayList.add(7, new SpinnerListItem(44, ((Context) this.context).getResources().getString(R.string.land_ch)));
        // This second blank sits after the pinned block and before the rest of the sorted entries.
        // It shares id 0 with the first blank, so id 0 occurs twice as well.
        arrayList.add(8, new SpinnerListItem(0, ""));
        return arrayList;
    }

    /**
     * Blank, then ids 1 to 17 from the sportart_* strings in a fixed order that is not id order.
     * Positions and ids differ: for example, position 1 holds id 10 and position 10 holds id 1.
     */
    public ArrayList buildColorItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(10, ((Context) this.context).getResources().getString(R.string.sportart_airboard)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(R.string.sportart_andere)));
        arrayList.add(new SpinnerListItem(13, ((Context) this.context).getResources().getString(R.string.sportart_bike)));
        arrayList.add(new SpinnerListItem(17, ((Context) this.context).getResources().getString(R.string.sportart_fussgaenger)));
        arrayList.add(new SpinnerListItem(7, ((Context) this.context).getResources().getString(R.string.sportart_langlauf)));
        arrayList.add(new SpinnerListItem(12, ((Context) this.context).getResources().getString(R.string.sportart_monoski)));
        arrayList.add(new SpinnerListItem(16, ((Context) this.context).getResources().getString(R.string.sportart_schlitteln)));
        arrayList.add(new SpinnerListItem(6, ((Context) this.context).getResources().getString(R.string.sportart_ski_alpin)));
        arrayList.add(new SpinnerListItem(9, ((Context) this.context).getResources().getString(R.string.sportart_skitouren)));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(R.string.sportart_snowbike)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(R.string.sportart_snowblade)));
        arrayList.add(new SpinnerListItem(15, ((Context) this.context).getResources().getString(R.string.sportart_snowboard)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(R.string.sportart_snowkite)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(R.string.sportart_telemark)));
        arrayList.add(new SpinnerListItem(14, ((Context) this.context).getResources().getString(R.string.sportart_tubing)));
        arrayList.add(new SpinnerListItem(11, ((Context) this.context).getResources().getString(R.string.sportart_unbekannt)));
        arrayList.add(new SpinnerListItem(8, ((Context) this.context).getResources().getString(R.string.sportart_winterwandern)));
        return arrayList;
    }

    /**
     * Blank, then ids 4, 1, 5, 2, 3 from the taetigkeit_* strings. Position 1 holds id 4, so
     * spinner positions must be mapped through getId.
     */
    public ArrayList buildSortItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(R.string.taetigkeit_abfahrt)));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(R.string.taetigkeit_aufstieg)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(R.string.taetigkeit_liftfahrt)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(R.string.taetigkeit_sonstige)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(R.string.taetigkeit_unbekannt)));
        return arrayList;
    }

    /**
     * Ids 0 to 7 in order from the unfallstatus-free unfalltyp_* strings, so here position equals
     * id; getStatusLabel reads this list.
     */
    public ArrayList buildStatusItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(R.string.unfalltyp_selbstunfall_sprung)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(R.string.unfalltyp_selbstunfall)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(R.string.unfalltyp_kollision_person)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(R.string.unfalltyp_kollision_objekt)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(R.string.unfalltyp_absturz)));
        arrayList.add(new SpinnerListItem(6, ((Context) this.context).getResources().getString(R.string.unfalltyp_anderer)));
        arrayList.add(new SpinnerListItem(7, ((Context) this.context).getResources().getString(R.string.unfalltyp_unbekannt)));
        return arrayList;
    }

    /**
     * Same id layout as buildOkCancelItems (0 blank, 1, 2), but with the auswahl_ja and
     * auswahl_nein strings instead of ja and nein.
     */
    public ArrayList buildChoiceItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(R.string.auswahl_ja)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(R.string.auswahl_nein)));
        return arrayList;
    }

    /**
     * Blank, then every id from 1 to 21 from the unfallstelle_* strings, not in id order. For
     * example, position 1 holds id 6 and position 12 holds id 1. getCategoryLabel reads this list.
     */
    public ArrayList buildCategoryItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(6, ((Context) this.context).getResources().getString(R.string.unfallstelle_abseits)));
        arrayList.add(new SpinnerListItem(12, ((Context) this.context).getResources().getString(R.string.unfallstelle_anlage)));
        arrayList.add(new SpinnerListItem(17, ((Context) this.context).getResources().getString(R.string.unfallstelle_bergstation)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(R.string.unfallstelle_buckelpiste)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(R.string.unfallstelle_funpark)));
        arrayList.add(new SpinnerListItem(8, ((Context) this.context).getResources().getString(R.string.unfallstelle_gebaeude)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(R.string.unfallstelle_kinderland)));
        arrayList.add(new SpinnerListItem(20, ((Context) this.context).getResources().getString(R.string.unfallstelle_loipe)));
        arrayList.add(new SpinnerListItem(18, ((Context) this.context).getResources().getString(R.string.unfallstelle_parkplatz)));
        arrayList.add(new SpinnerListItem(19, ((Context) this.context).getResources().getString(R.string.unfallstelle_piste_blau)));
        arrayList.add(new SpinnerListItem(14, ((Context) this.context).getResources().getString(R.string.unfallstelle_piste_rot)));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(R.string.unfallstelle_piste_schwarz)));
        arrayList.add(new SpinnerListItem(11, ((Context) this.context).getResources().getString(R.string.unfallstelle_schlittelweg)));
        arrayList.add(new SpinnerListItem(16, ((Context) this.context).getResources().getString(R.string.unfallstelle_skiroute)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(R.string.unfallstelle_skiweg)));
        arrayList.add(new SpinnerListItem(10, ((Context) this.context).getResources().getString(R.string.unfallstelle_sprungschanze)));
        arrayList.add(new SpinnerListItem(7, ((Context) this.context).getResources().getString(R.string.unfallstelle_talstation)));
        arrayList.add(new SpinnerListItem(21, ((Context) this.context).getResources().getString(R.string.unfallstelle_uebungsgelaende)));
        arrayList.add(new SpinnerListItem(9, ((Context) this.context).getResources().getString(R.string.unfallstelle_unbekannt)));
        arrayList.add(new SpinnerListItem(15, ((Context) this.context).getResources().getString(R.string.unfallstelle_wanderweg)));
        arrayList.add(new SpinnerListItem(13, ((Context) this.context).getResources().getString(R.string.unfallstelle_zufahrt)));
        return arrayList;
    }

    /**
     * Ids 0 to 23 in order from the koerperteil_* strings. getMonthLabel reads this list.
     */
    public ArrayList buildMonthItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(R.string.koerperteil_oberarm)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(R.string.koerperteil_fuss)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(R.string.koerperteil_gesicht)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(R.string.koerperteil_mehrere)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(R.string.koerperteil_brustkorb)));
        arrayList.add(new SpinnerListItem(6, ((Context) this.context).getResources().getString(R.string.koerperteil_brustwirbelsaeule)));
        arrayList.add(new SpinnerListItem(7, ((Context) this.context).getResources().getString(R.string.koerperteil_daumen)));
        arrayList.add(new SpinnerListItem(8, ((Context) this.context).getResources().getString(R.string.koerperteil_huefte)));
        arrayList.add(new SpinnerListItem(9, ((Context) this.context).getResources().getString(R.string.koerperteil_schluesselbein)));
        arrayList.add(new SpinnerListItem(10, ((Context) this.context).getResources().getString(R.string.koerperteil_kopf)));
        arrayList.add(new SpinnerListItem(11, ((Context) this.context).getResources().getString(R.string.koerperteil_oberschenkel)));
        arrayList.add(new SpinnerListItem(12, ((Context) this.context).getResources().getString(R.string.koerperteil_unterarm)));
        arrayList.add(new SpinnerListItem(13, ((Context) this.context).getResources().getString(R.string.koerperteil_hand)));
        arrayList.add(new SpinnerListItem(14, ((Context) this.context).getResources().getString(R.string.koerperteil_halswirbelsaeule)));
        arrayList.add(new SpinnerListItem(15, ((Context) this.context).getResources().getString(R.string.koerperteil_handgelenk)));
        arrayList.add(new SpinnerListItem(16, ((Context) this.context).getResources().getString(R.string.koerperteil_lendenwirbelsaeule)));
        arrayList.add(new SpinnerListItem(17, ((Context) this.context).getResources().getString(R.string.koerperteil_knie)));
        arrayList.add(new SpinnerListItem(18, ((Context) this.context).getResources().getString(R.string.koerperteil_unterschenkel)));
        arrayList.add(new SpinnerListItem(19, ((Context) this.context).getResources().getString(R.string.koerperteil_schulter)));
        arrayList.add(new SpinnerListItem(20, ((Context) this.context).getResources().getString(R.string.koerperteil_ellbogen)));
        arrayList.add(new SpinnerListItem(21, ((Context) this.context).getResources().getString(R.string.koerperteil_finger)));
        arrayList.add(new SpinnerListItem(22, ((Context) this.context).getResources().getString(R.string.koerperteil_becken)));
        arrayList.add(new SpinnerListItem(23, ((Context) this.context).getResources().getString(R.string.koerperteil_sprunggelenk)));
        return arrayList;
    }

    /**
     * Ids 0 to 13 in order from the verletzungsart_* strings. getWeekdayLabel reads this list.
     */
    public ArrayList buildWeekdayItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(R.string.verletzungsart_verstauchung)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(R.string.verletzungsart_zerrung)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(R.string.verletzungsart_bruch)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(R.string.verletzungsart_unbekannt)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(R.string.verletzungsart_quetschung)));
        arrayList.add(new SpinnerListItem(6, ((Context) this.context).getResources().getString(R.string.verletzungsart_prellung)));
        arrayList.add(new SpinnerListItem(7, ((Context) this.context).getResources().getString(R.string.verletzungsart_erfrierung)));
        arrayList.add(new SpinnerListItem(8, ((Context) this.context).getResources().getString(R.string.verletzungsart_schuerfung)));
        arrayList.add(new SpinnerListItem(9, ((Context) this.context).getResources().getString(R.string.verletzungsart_gehirnerschuetterung)));
        arrayList.add(new SpinnerListItem(10, ((Context) this.context).getResources().getString(R.string.verletzungsart_baender)));
        arrayList.add(new SpinnerListItem(11, ((Context) this.context).getResources().getString(R.string.verletzungsart_luxation)));
        arrayList.add(new SpinnerListItem(12, ((Context) this.context).getResources().getString(R.string.verletzungsart_amputation)));
        arrayList.add(new SpinnerListItem(13, ((Context) this.context).getResources().getString(R.string.verletzungsart_schnittwunde)));
        return arrayList;
    }

    /**
     * Ids 0, 1, 2, 4, 3 from the unfallstatus_* strings. Id 4 is placed before id 3, so position 3
     * holds id 4 and position 4 holds id 3. getTypeLabel reads this list.
     */
    public ArrayList buildTypeItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(R.string.unfallstatus_ersterfassung)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(R.string.unfallstatus_in_bearbeitung)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(R.string.unfallstatus_uebermittelt)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(R.string.unfallstatus_bereit)));
        return arrayList;
    }

    /**
     * Blank, then ids 6, 2, 3, 4, 8, 5, 7, 1 from the verletzungsgrad_* strings. Positions 2, 3, 4
     * and 7 match their ids and the others do not, so positions must be mapped through getId.
     */
    public ArrayList buildIntervalItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(6, ((Context) this.context).getResources().getString(R.string.verletzungsgrad_keine)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(R.string.verletzungsgrad_lebensgefaehrlich)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(R.string.verletzungsgrad_leicht)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(R.string.verletzungsgrad_mittel)));
        arrayList.add(new SpinnerListItem(8, ((Context) this.context).getResources().getString(R.string.verletzungsgrad_schwer)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(R.string.verletzungsgrad_sehr_schwer)));
        arrayList.add(new SpinnerListItem(7, ((Context) this.context).getResources().getString(R.string.verletzungsgrad_toedlich)));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(R.string.verletzungsgrad_unbekannt)));
        return arrayList;
    }

    /**
     * Ids 0 to 9 in order from the wetter_* strings. getLevelLabel reads this list.
     */
    public ArrayList buildLevelItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(R.string.wetter_schneeregen)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(R.string.wetter_sonnig)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(R.string.wetter_bedeckt)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(R.string.wetter_bewoelkt)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(R.string.wetter_gewitter)));
        arrayList.add(new SpinnerListItem(6, ((Context) this.context).getResources().getString(R.string.wetter_regen)));
        arrayList.add(new SpinnerListItem(7, ((Context) this.context).getResources().getString(R.string.wetter_schnee)));
        arrayList.add(new SpinnerListItem(8, ((Context) this.context).getResources().getString(R.string.wetter_leicht_bewoelkt)));
        arrayList.add(new SpinnerListItem(9, ((Context) this.context).getResources().getString(R.string.wetter_nebel)));
        return arrayList;
    }

    /**
     * Builds a date label for a task from its due date (getChecklisteFaelligAm) and its type id
     * (getChecklistenTypID), in the server time zone. Type 0 gives the datumsart_ohne text, 2 a
     * range from Monday to the due date, and 3 the month and year. Type 4 gives the revision
     * checklist name with the medium date, and any other type the getKindLabel text with the
     * medium date.
     */
    public String describeTask(Aufgabe task) {
        Context context = (Context) this.context;
        DateFactory dateFactory = (DateFactory) this.target;
        long date = task.getChecklisteFaelligAm();
        SambesiMobile controlDataSource = (SambesiMobile) this.data;
        ZoneId timeZone = controlDataSource.serverTimeZone;
        // getClass is called only to dereference the target. A null target throws
        // NullPointerException here, before any formatting, even though DateFactory.format itself
        // is static.
        dateFactory.getClass();
        String medium = DateFactory.format(FormatStyle.MEDIUM, date, timeZone);
        // For type 4, getKindLabel returns an empty string; that branch puts the revision
        // checklist name where the kind text would go.
        String kindLabel = getKindLabel(task.getChecklistenTypID());
        int dateType = task.getChecklistenTypID();
        if (dateType != 0) {
            if (dateType != 2) {
                if (dateType != 3) {
                    if (dateType != 4) {
                        // Types 1, 6, 7 and 8 reach here with their datumsart text in front of the
                        // medium date. A type that getKindLabel does not know, such as 5, gets an
                        // empty text in front of the date.
                        return context.getString(R.string.format_datum_label, kindLabel, medium);
                    }
                    return context.getString(R.string.format_datum_label, task.getRevisionsChecklisteBezeichnung(), medium);
                }
                // The month label reads the due date again and converts it with LocalDateTime in
                // the server zone. A due moment near midnight therefore falls into the server's
                // calendar month, not the device's.
                LocalDateTime dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(task.getChecklisteFaelligAm()), controlDataSource.serverTimeZone);
                DateTimeFormatterBuilder formatBuilder = new DateTimeFormatterBuilder();
                // MMMM gives the full month name and yyyy the year. Since toFormatter gets no
                // locale, the month name follows the default locale of the JVM.
                formatBuilder.appendPattern("MMMM yyyy");
                return context.getString(R.string.format_datum_label, kindLabel, dateTime.format(formatBuilder.toFormatter()));
            }
            // Moves the due date back to the Monday of its week and keeps its time of day. A due
            // Monday stays as it is, a due Thursday goes back three days, and a due Sunday goes
            // back six.
            long weekStart = DateFactory.toDateHolder(task.getChecklisteFaelligAm(), controlDataSource.serverTimeZone).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toInstant().toEpochMilli();
            // Both ends use the short date style. format_zeitraum receives the Monday first and
            // the due date second, so the range ends on the due day itself, not on the end of the
            // week.
            String weekRange = context.getString(R.string.format_zeitraum, DateFactory.format(FormatStyle.SHORT, weekStart, controlDataSource.serverTimeZone), DateFactory.format(FormatStyle.SHORT, task.getChecklisteFaelligAm(), controlDataSource.serverTimeZone));
            return context.getString(R.string.format_datum_label, kindLabel, weekRange);
        }
        // Type 0 returns the same text as getKindLabel(0), without any date.
        return context.getString(R.string.datumsart_ohne);
    }

    /**
     * Uses the same scheme for a checklist, with getFaelligAm and getTyp. Type 0 gives
     * datumsart_ohne, type 4 a label built from the checklist and season names, and any other type
     * the getKindLabel text with the medium date.
     */
    public String describeChecklist(Checkliste checklist) {
        Context context = (Context) this.context;
        DateFactory dateFactory = (DateFactory) this.target;
        long date = checklist.getFaelligAm();
        ZoneId controlDataSource = ((SambesiMobile) this.data).serverTimeZone;
        dateFactory.getClass();
        // This medium-style server-zone date is computed before the type check. Every branch
        // except type 0 shows it.
        String medium = DateFactory.format(FormatStyle.MEDIUM, date, controlDataSource);
        int dateType = checklist.getTyp();
        if (dateType != 0) {
            if (dateType != 4) {
                // A type that getKindLabel does not know, such as 4 or 5 in the kind table, would
                // give an empty prefix; type 4 never gets here because it is handled below.
                return context.getString(R.string.format_datum_label, getKindLabel(checklist.getTyp()), medium);
            }
            // The season name is added only when it is non-null, not empty and different from the
            // checklist name. For example, checklist "A" with season "B" uses the detail format
            // with both names, while season "A", "" or null falls back to the checklist name
            // alone. equals is called on the checklist name first, so that name has to be
            // non-null.
            if (!checklist.getChecklistenBezeichnung().equals(checklist.getSaisonBezeichnung()) && checklist.getSaisonBezeichnung() != null && !checklist.getSaisonBezeichnung().equals("")) {
                // format_datum_label_detail receives three arguments in order: checklist name,
                // season name, medium date.
                return context.getString(R.string.format_datum_label_detail, checklist.getChecklistenBezeichnung(), checklist.getSaisonBezeichnung(), medium);
            }
            return context.getString(R.string.format_datum_label, checklist.getChecklistenBezeichnung(), medium);
        }
        return context.getString(R.string.datumsart_ohne);
    }

    /**
     * Puts a timestamp into a due-window label relative to DateFactory.today in the server zone.
     * Each window includes its upper end and excludes its lower end. Non-positive input returns
     * null rather than a label, so callers must handle null.
     */
    public String formatRelativeDate(long dateMillis) {
        Context context = (Context) this.context;
        SambesiMobile controlDataSource = (SambesiMobile) this.data;
        DateFactory dateFactory = (DateFactory) this.target;
        // Zero and negative values are treated as "no date" and stop before any time-zone work.
        if (dateMillis <= 0) {
            return null;
        }
        ZoneId timeZone = controlDataSource.serverTimeZone;
        dateFactory.getClass();
        // The stored moment in the server zone. Every check below uses isEqual, isBefore or
        // isAfter, which compare instants, so the zone offset itself does not change any outcome.
        ZonedDateTime element = DateFactory.toDateHolder(dateMillis, timeZone);
        ZonedDateTime today = DateFactory.today(controlDataSource.serverTimeZone);
        // The window ends are each derived from a fresh call to today: +1 day, +7 days, +30 days
        // and +6 months.
        ZonedDateTime todayNext = DateFactory.today(controlDataSource.serverTimeZone).plusDays(7L);
        ZonedDateTime todayNext2 = DateFactory.today(controlDataSource.serverTimeZone).plusDays(30L);
        // Six months ahead of today, made with plusMonths, so this window's length in days depends
        // on the months it crosses.
        ZonedDateTime todayPrev = DateFactory.today(controlDataSource.serverTimeZone).plusMonths(6L);
        ZonedDateTime thisWeekStart = DateFactory.today(controlDataSource.serverTimeZone);
        LocalDateTime nowDateTime = thisWeekStart.toLocalDateTime();
        // A copy of today's value with the same time and zone, whose date is moved back by one day
        // through a LocalDate adjuster.
        ZonedDateTime thisWeekStart2 = thisWeekStart.with(nowDateTime.toLocalDate().plusDays(-1L));
        ZonedDateTime todayNext3 = DateFactory.today(controlDataSource.serverTimeZone).plusDays(1L);
        // Anything at or before today's value counts as due, including long-past dates. For
        // example, a timestamp one hour before it returns zeitraum_faellig.
        if (element.isEqual(today) || element.isBefore(today)) {
            return context.getString(R.string.zeitraum_faellig);
        }
        // The upper end is inclusive, so a timestamp exactly one day after today's value still
        // gets zeitraum_ein_tag.
        if (element.isAfter(today) && (element.isEqual(todayNext3) || element.isBefore(todayNext3))) {
            return context.getString(R.string.zeitraum_ein_tag);
        }
        // For example, a timestamp three days after today's value lies after +1 day and not after
        // +7 days, so it gets zeitraum_7_tage.
        if (element.isAfter(todayNext3) && (element.isEqual(todayNext) || element.isBefore(todayNext))) {
            return context.getString(R.string.zeitraum_7_tage);
        }
        // Beyond 7 days, up to and including 30 days ahead, gives zeitraum_30_tage; exactly 30
        // days ahead still belongs here.
        if (element.isAfter(todayNext) && (element.isEqual(todayNext2) || element.isBefore(todayNext2))) {
            return context.getString(R.string.zeitraum_30_tage);
        }
        // Beyond 30 days, up to and including six months ahead, gives zeitraum_6_monate.
        if (element.isAfter(todayNext2) && (element.isEqual(todayPrev) || element.isBefore(todayPrev))) {
            return context.getString(R.string.zeitraum_6_monate);
        }
        if (element.isAfter(todayPrev) && (element.isEqual(thisWeekStart2) || element.isBefore(thisWeekStart2))) {
            return context.getString(R.string.zeitraum_mehr_als_6_monate);
        }
        // Any timestamp not matched above is labeled with its calendar year in the server zone.
        // String concatenation turns that year number into plain digits.
        return "" + DateFactory.toDateHolder(dateMillis, controlDataSource.serverTimeZone).getYear();
    }

    /** The accident list's header of a protocol: the day of its date. */
    public String getTagName(long dateMillis) {
        // Passes FormatStyle.FULL and the app's server time zone to DateFactory.formatDate, the
        // same zone the describe and relative-date methods use.
        return DateFactory.formatDate(FormatStyle.FULL, dateMillis, ((SambesiMobile) this.data).serverTimeZone);
    }

    /**
     * Leaves all three fields null. Such an instance can use only the methods that take their
     * Context or Activity as a parameter and never read this.context (help, info, repair, log,
     * export). The list builders, lookups and logout would fail on the first call through a null
     * field.
     */
    public LabelProvider() {}

    /**
     * Logs out: the automatic sync stops, the Azure account is signed out, the session (token,
     * chosen Anlage, Dienst and module) is cleared and the login screen comes back to the front,
     * closing every screen above it.
     */
    public static void performLogout(Activity activity) {
        // Requires the application object to be SambesiMobile. Any other Application class makes
        // this cast throw ClassCastException before anything is cleared.
        SambesiMobile app = (SambesiMobile) activity.getApplicationContext();
        // stopService on a service that is not running does nothing and returns false, so this
        // line needs no prior check.
        activity.stopService(new Intent(activity, AutomaticSyncService.class));
        MsalHelper msal = app.msalHelper;
        // isAzureLogin is read here and reset further down, so this check has to stay ahead of the
        // reset. The null check skips the sign-out whenever authClient is null.
        if (app.isAzureLogin && msal.authClient != null) {
            // MSAL's signOut with a callback runs asynchronously. The session fields below are
            // cleared and the login screen is started without waiting for either callback.
            msal.authClient.signOut(new ISingleAccountPublicClientApplication.SignOutCallback() {
                @Override
                public void onSignOut() {
                    // Drops the helper's database reference only once MSAL reports a successful
                    // sign-out.
                    msal.database = null;
                }

                @Override
                public void onError(MsalException exception) {
                    // Errors are handed to a new MsalHelper$5 built from the helper and the
                    // activity. Because finish() is called without waiting for this callback, that
                    // activity may already be finishing when the callback runs.
                    new MsalHelper$5(msal, activity).onError(exception);
                }
            });
        }
        // After this block, a logged-out session holds token "0", no Azure result, Anlage ids and
        // type 0, empty names and server URL, a null Dienst id and currentModule -1.
        app.token = "0";
        app.azureAuthResult = null;
        app.isAzureLogin = false;
        app.selectedDienstId = null;
        app.dienstName = "";
        app.selectedAnlageId = 0;
        app.selectedAnlageName = "";
        app.selectedAnlagenTypId = 0;
        app.currentModule = -1;
        app.lastServerUrl = "";
        Intent intent = new Intent(activity, Login.class);
        // CLEAR_TOP finishes every activity above an existing Login in the task. SINGLE_TOP then
        // reuses that Login, which gets the intent through onNewIntent, instead of creating a new
        // one. If no Login is in the task, a new one is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // The calling activity is finished in every case, including when no Login was in the task
        // to clear above.
        activity.finish();
    }

    /** The help of the screens (menu "Hilfe"). */
    public void showDialog(Context activity) {
        // The neutral button has no listener. AlertDialog dismisses itself on any button click, so
        // that button just closes the help.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.menu_titel_hilfe))
                .setMessage(activity.getString(R.string.hilfe_text))
                .setNeutralButton(activity.getString(R.string.sts_close_button_text), null)
                .show();
    }

    /** The info of the app (menu "Info"): version, device, server and user. */
    public void showInfoDialog(Context activity) {
        SambesiMobile app = (SambesiMobile) activity.getApplicationContext();
        String version = "";
        try {
            // versionName comes from the package manager. If that lookup throws, the version stays
            // an empty string and the dialog still opens.
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
            // stays empty
        }
        // info_text receives four arguments in this order: version, device id, service URL, user
        // name, and the placeholders of that string resource follow this order. String.valueOf
        // turns the device id into text whatever its type.
        String text = activity.getString(R.string.info_text, version, String.valueOf(app.deviceId), app.serviceUrl,
                app.userName);
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.pref_info_titel))
                .setMessage(text)
                .setNeutralButton(activity.getString(R.string.sts_close_button_text), null)
                .show();
    }

    /**
     * Menu "Datenbank reparieren": checks the local database and rebuilds its indexes; the result is
     * shown as a toast.
     */
    public void repairDatabase(Context activity) {
        // Uses the open database of the singleton helper. When it is null, no check or reindex
        // runs and the toast shows the initial "ok".
        android.database.sqlite.SQLiteDatabase db = DatabaseHelper.getInstance(activity).database;
        String result = "ok";
        if (db != null) {
            // integrity_check returns a single row "ok" when it finds no problem, otherwise one
            // row per problem. Only the first row is read and shown. The try-with-resources block
            // closes the cursor before REINDEX runs.
            try (android.database.Cursor cursor = db.rawQuery("PRAGMA integrity_check", null)) {
                if (cursor.moveToFirst()) {
                    result = cursor.getString(0);
                }
            }
            // REINDEX with no argument rebuilds every index in the database. It runs whatever the
            // integrity result was, and an SQLException from it is not caught in this method.
            db.execSQL("REINDEX");
        }
        // The toast shows SQLite's raw text, for example "ok" for a database that passes the
        // check.
        android.widget.Toast.makeText(activity, result, android.widget.Toast.LENGTH_LONG).show();
    }

    /** The log (menu "Protokoll"): the last messages of the sync, newest first. */
    public void showLog(Context activity) {
        // Reads the event table through the helper's session. The query asks for
        // session.ereignisColumns and then reads column 1 as epoch milliseconds and column 2 as
        // the message, so that column array has to keep this order.
        DatabaseQueries session = DatabaseHelper.getInstance(activity).getSession();
        StringBuilder text = new StringBuilder();
        // Without an open database the text stays empty, and the dialog falls back to the
        // protokoll_leer string.
        if (session.database != null) {
            // Ordering by ereignisdatum descending puts the newest entry at the top of the dialog
            // text; no row limit is applied.
            android.database.Cursor cursor = session.database.query("ereignismeldungen", session.ereignisColumns, null, null,
                    null, null, "ereignisdatum DESC");
            while (cursor.moveToNext()) {
                // A blank line separates entries. Checking for existing text keeps the separator
                // away from the very start.
                if (text.length() > 0) {
                    text.append("\n\n");
                }
                // Times are shown in the device's default zone with the short localized style,
                // unlike the server-zone dates of the other methods in this class.
                text.append(org.threeten.bp.Instant.ofEpochMilli(cursor.getLong(1)).atZone(ZoneId.systemDefault())
                        .format(org.threeten.bp.format.DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)));
                text.append("\n").append(cursor.getString(2));
            }
            // Closed after the loop has read every row.
            cursor.close();
        }
        // An empty text, whether from no rows or from no database, is replaced by the
        // protokoll_leer string.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.menu_titel_protokoll))
                .setMessage(text.length() == 0 ? activity.getString(R.string.protokoll_leer) : text.toString())
                .setNeutralButton(activity.getString(R.string.sts_close_button_text), null)
                .show();
    }

    // Choice lists of the accident protocol (Pistenrettung). Each list starts with the blank entry
    // id 0 ("nothing chosen"); the entries of the string arrays read "id|label".
    public ArrayList lookupItems(int arrayRes) {
        // Each array entry is split at its first bar only: "4|a|b" gives id 4 and label "a|b". An
        // entry without a bar makes indexOf return -1 and substring(0, -1) throw, and a
        // non-numeric id throws NumberFormatException. Either failure aborts the whole list.
        Context ctx = (Context) this.context;
        ArrayList items = new ArrayList();
        // The blank goes in before the array entries. An array entry with id 0 would become a
        // second item with that id, after the blank.
        items.add(new SpinnerListItem(0, ""));
        for (String entry : ctx.getResources().getStringArray(arrayRes)) {
            int bar = entry.indexOf('|');
            items.add(new SpinnerListItem(Integer.parseInt(entry.substring(0, bar)), entry.substring(bar + 1)));
        }
        return items;
    }

    /** The label of one id in a choice list; "" for an unknown id. */
    public String lookupLabel(int arrayRes, int id) {
        // Rebuilds the whole list from the resource array on every call and returns the first
        // match. Id 0 matches the leading blank and gives "", the same as an unknown id.
        for (Object element : lookupItems(arrayRes)) {
            if (((SpinnerListItem) element).getId() == id)
                return ((SpinnerListItem) element).getName();
        }
        return "";
    }

    /**
     * These wrappers bind lookupItems and lookupLabel to one string array each. Where a list
     * getter has a label getter, both use the same array, so an id chosen from the list resolves
     * in the label getter.
     */
    public ArrayList getNationalities() { return lookupItems(R.array.pr_laender); }
    public String getLandLabel(int id) { return lookupLabel(R.array.pr_laender, id); }
    public ArrayList getGenders() { return lookupItems(R.array.pr_geschlechter); }
    public ArrayList getUnfallStatusItems() { return lookupItems(R.array.pr_unfall_status); }
    public ArrayList getUnfallTypItems() { return lookupItems(R.array.pr_unfall_typen); }
    public String getUnfallTypLabel(int id) { return lookupLabel(R.array.pr_unfall_typen, id); }
    public ArrayList getSchutzartikelItems() {
        ArrayList items = lookupItems(R.array.pr_schutzartikel);
        // Removes the leading blank that lookupItems added. This list starts with the array's
        // first entry and has no nothing-chosen item.
        items.remove(0);
        return items;
    }
    public ArrayList getVerletzungsgradItems() { return lookupItems(R.array.pr_verletzungsgrade); }
    public ArrayList getKoerperteilItems() { return lookupItems(R.array.pr_koerperteile); }
    public String getKoerperteilLabel(int id) { return lookupLabel(R.array.pr_koerperteile, id); }
    public ArrayList getVerletzungsartItems() { return lookupItems(R.array.pr_verletzungsarten); }
    public String getVerletzungsartLabel(int id) { return lookupLabel(R.array.pr_verletzungsarten, id); }
    public ArrayList getKoerperseiteItems() { return lookupItems(R.array.pr_koerperseiten); }
    public String getKoerperseiteLabel(int id) { return lookupLabel(R.array.pr_koerperseiten, id); }
    public ArrayList getUnfallstelleItems() { return lookupItems(R.array.pr_unfallstellen); }
    public String getUnfallstelleLabel(int id) { return lookupLabel(R.array.pr_unfallstellen, id); }
    /**
     * Reads pr_unfallstelle_status, the same array as getUnfallstelleStatusLabel, not
     * pr_unfall_status.
     */
    public ArrayList getStatusItems() { return lookupItems(R.array.pr_unfallstelle_status); }
    public String getUnfallstelleStatusLabel(int id) { return lookupLabel(R.array.pr_unfallstelle_status, id); }
    public ArrayList getSportartItems() { return lookupItems(R.array.pr_sportarten); }
    public ArrayList getTaetigkeitItems() { return lookupItems(R.array.pr_taetigkeiten); }
    /** Yes/no choice (ids 1 yes, 2 no), used for Knotenpunkt and Mietmaterial. */
    public ArrayList getKnotenpunktItems() { return lookupItems(R.array.pr_ja_nein); }
    public ArrayList getAccuracyItems() { return lookupItems(R.array.pr_koordinaten_genauigkeit); }

    /** Menu "Export" of the accident protocol: its text report goes to the share chooser. */
    public void exportData(Activity activity) {
        // Only an UnfallDetail carries a report. Any other activity, or an UnfallDetail whose
        // report is null, makes the method return without any feedback.
        ch.zenvovan.model.Unfallprotokoll report = activity instanceof ch.zenvovan.view.pistenrettung.UnfallDetail
                ? ((ch.zenvovan.view.pistenrettung.UnfallDetail) activity).report : null;
        if (report == null)
            return;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The report text is built with the application context rather than the activity.
        send.putExtra(Intent.EXTRA_TEXT, report.buildReportText(activity.getApplicationContext()));
        // createChooser shows the picker every time, titled with pr_export, instead of handing the
        // text straight to a remembered default app.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.pr_export)));
    }
}
