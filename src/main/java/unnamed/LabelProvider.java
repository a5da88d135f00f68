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

/**
 * Adapter whose three untyped fields hold different objects depending on the caller, so every
 * method casts them to the types it expects. Calling a method on an instance built for another
 * purpose fails with a ClassCastException.
 */
public final class LabelProvider {
    public Object context;
    public Object data;
    public Object target;

    public LabelProvider(Object target, Object context, Object data) {
        this.target = target;
        this.context = context;
        this.data = data;
    }

    /**
     * Throws on API level 29 and above, so guarded legacy calls stop there.
     */
    public static void requireLegacyApi() {
        if (Build.VERSION.SDK_INT >= 29) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }

    /**
     * Hashes the UTF-16LE bytes of the input, so the result differs from a hash of its UTF-8
     * bytes. Each byte becomes two lowercase hex digits, for example 0x0A gives "0a", so the
     * result is always 64 characters. Returns "" if SHA-256 is unavailable.
     */
    public static String sha256Hex(String input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(input.getBytes(StandardCharsets.UTF_16LE));
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte value : digest) {
                String hexString = Integer.toHexString(value & 255);
                if (hexString.length() == 1) {
                    sb.append('0');
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * Ids 0 to 3 and 6 to 8 have labels. Any other id, including 4 and 5, returns "".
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
                                return context.getString(2131755169);
                            }
                            return context.getString(2131755172);
                        }
                        return context.getString(2131755171);
                    }
                    return context.getString(2131755168);
                }
                return context.getString(2131755173);
            }
            return context.getString(2131755170);
        }
        return context.getString(2131755797);
    }

    /**
     * Linear lookup in a freshly built list. Unknown ids and id 0 (the blank entry) both return
     * "".
     */
    public String getTypeLabel(int id) {
        for (Object element : buildTypeItems()) {
            SpinnerListItem item = (SpinnerListItem) element;
            if (item.getId() == id) {
                return item.getName();
            }
        }
        return "";
    }

    public String getPriorityLabel(int id) {
        for (Object element : buildPriorityItems()) {
            SpinnerListItem item = (SpinnerListItem) element;
            if (item.getId() == id) {
                return item.getName();
            }
        }
        return "";
    }

    public String getStatusLabel(int id) {
        for (Object element : buildStatusItems()) {
            SpinnerListItem item = (SpinnerListItem) element;
            if (item.getId() == id) {
                return item.getName();
            }
        }
        return "";
    }

    public String getCategoryLabel(int id) {
        for (Object element : buildCategoryItems()) {
            SpinnerListItem item = (SpinnerListItem) element;
            if (item.getId() == id) {
                return item.getName();
            }
        }
        return "";
    }

    public String getMonthLabel(int id) {
        for (Object element : buildMonthItems()) {
            SpinnerListItem item = (SpinnerListItem) element;
            if (item.getId() == id) {
                return item.getName();
            }
        }
        return "";
    }

    public String getWeekdayLabel(int id) {
        for (Object element : buildWeekdayItems()) {
            SpinnerListItem item = (SpinnerListItem) element;
            if (item.getId() == id) {
                return item.getName();
            }
        }
        return "";
    }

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
     * Entry 0 is the blank "nothing selected" item; the other lists that start with it follow the
     * same rule.
     */
    public ArrayList buildOkCancelItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(2131755373)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(2131755753)));
        return arrayList;
    }

    /**
     * The logout question: with data not yet uploaded it warns that the data is lost, otherwise it
     * only asks. The positive buttons log out (performLogout).
     */
    public void logout(AppCompatActivity appCompatActivity) {
        Context context = (Context) this.context;
        if (!((SambesiMobile) this.data).getSyncEnabled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity);
            builder.setTitle(context.getString(2131755919));
            builder.setMessage(context.getString(2131755918));
            builder.setPositiveButton(context.getString(2131755373), new ActivityChoiceListener(this, appCompatActivity, 1));
            builder.setNegativeButton(context.getString(2131755753), new ActivityIndexListener(1, this, appCompatActivity));
            builder.show();
            return;
        }
        AlertDialog.Builder builder2 = new AlertDialog.Builder(appCompatActivity);
        builder2.setTitle(context.getString(2131755715));
        builder2.setMessage(context.getString(2131755713));
        builder2.setPositiveButton(context.getString(2131755373), new ActivityConfirmListener(this, appCompatActivity));
        builder2.setNegativeButton(context.getString(2131755753), new ProviderChoiceListener(3, this));
        builder2.show();
    }

    public ArrayList buildRecurrenceItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(2131755307)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(2131755308)));
        return arrayList;
    }

    /**
     * This list has no blank entry, so a selection always maps to ids 1 to 3.
     */
    public ArrayList buildReminderItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(2131755377)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(2131755379)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(2131755378)));
        return arrayList;
    }

    /**
     * List order differs from id order, so positions must not be used as ids.
     */
    public ArrayList buildFilterItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(2131755403)));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(2131755404)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(2131755405)));
        return arrayList;
    }

    /**
     * Builds ids 0 to 250, sorts them, then inserts seven entries at positions 1 to 7, followed by
     * a blank separator at 8. Those seven ids appear twice, giving 259 entries. A label lookup
     * returns the first copy.
     */
    public ArrayList buildPriorityItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(2131755420)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(2131755421)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(2131755422)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(2131755423)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(2131755424)));
        arrayList.add(new SpinnerListItem(6, ((Context) this.context).getResources().getString(2131755425)));
        arrayList.add(new SpinnerListItem(7, ((Context) this.context).getResources().getString(2131755426)));
        arrayList.add(new SpinnerListItem(8, ((Context) this.context).getResources().getString(2131755427)));
        arrayList.add(new SpinnerListItem(9, ((Context) this.context).getResources().getString(2131755428)));
        arrayList.add(new SpinnerListItem(10, ((Context) this.context).getResources().getString(2131755429)));
        arrayList.add(new SpinnerListItem(11, ((Context) this.context).getResources().getString(2131755430)));
        arrayList.add(new SpinnerListItem(12, ((Context) this.context).getResources().getString(2131755431)));
        arrayList.add(new SpinnerListItem(13, ((Context) this.context).getResources().getString(2131755432)));
        arrayList.add(new SpinnerListItem(14, ((Context) this.context).getResources().getString(2131755433)));
        arrayList.add(new SpinnerListItem(15, ((Context) this.context).getResources().getString(2131755434)));
        arrayList.add(new SpinnerListItem(16, ((Context) this.context).getResources().getString(2131755435)));
        arrayList.add(new SpinnerListItem(17, ((Context) this.context).getResources().getString(2131755436)));
        arrayList.add(new SpinnerListItem(18, ((Context) this.context).getResources().getString(2131755437)));
        arrayList.add(new SpinnerListItem(19, ((Context) this.context).getResources().getString(2131755438)));
        arrayList.add(new SpinnerListItem(20, ((Context) this.context).getResources().getString(2131755439)));
        arrayList.add(new SpinnerListItem(21, ((Context) this.context).getResources().getString(2131755440)));
        arrayList.add(new SpinnerListItem(22, ((Context) this.context).getResources().getString(2131755441)));
        arrayList.add(new SpinnerListItem(23, ((Context) this.context).getResources().getString(2131755442)));
        arrayList.add(new SpinnerListItem(24, ((Context) this.context).getResources().getString(2131755443)));
        arrayList.add(new SpinnerListItem(25, ((Context) this.context).getResources().getString(2131755444)));
        arrayList.add(new SpinnerListItem(26, ((Context) this.context).getResources().getString(2131755445)));
        arrayList.add(new SpinnerListItem(27, ((Context) this.context).getResources().getString(2131755446)));
        arrayList.add(new SpinnerListItem(28, ((Context) this.context).getResources().getString(2131755447)));
        arrayList.add(new SpinnerListItem(29, ((Context) this.context).getResources().getString(2131755448)));
        arrayList.add(new SpinnerListItem(30, ((Context) this.context).getResources().getString(2131755449)));
        arrayList.add(new SpinnerListItem(31, ((Context) this.context).getResources().getString(2131755450)));
        arrayList.add(new SpinnerListItem(32, ((Context) this.context).getResources().getString(2131755451)));
        arrayList.add(new SpinnerListItem(33, ((Context) this.context).getResources().getString(2131755452)));
        arrayList.add(new SpinnerListItem(34, ((Context) this.context).getResources().getString(2131755453)));
        arrayList.add(new SpinnerListItem(35, ((Context) this.context).getResources().getString(2131755454)));
        arrayList.add(new SpinnerListItem(36, ((Context) this.context).getResources().getString(2131755455)));
        arrayList.add(new SpinnerListItem(37, ((Context) this.context).getResources().getString(2131755456)));
        arrayList.add(new SpinnerListItem(38, ((Context) this.context).getResources().getString(2131755457)));
        arrayList.add(new SpinnerListItem(39, ((Context) this.context).getResources().getString(2131755458)));
        arrayList.add(new SpinnerListItem(40, ((Context) this.context).getResources().getString(2131755459)));
        arrayList.add(new SpinnerListItem(41, ((Context) this.context).getResources().getString(2131755460)));
        arrayList.add(new SpinnerListItem(42, ((Context) this.context).getResources().getString(2131755461)));
        arrayList.add(new SpinnerListItem(43, ((Context) this.context).getResources().getString(2131755462)));
        arrayList.add(new SpinnerListItem(44, ((Context) this.context).getResources().getString(2131755463)));
        arrayList.add(new SpinnerListItem(45, ((Context) this.context).getResources().getString(2131755464)));
        arrayList.add(new SpinnerListItem(46, ((Context) this.context).getResources().getString(2131755465)));
        arrayList.add(new SpinnerListItem(47, ((Context) this.context).getResources().getString(2131755466)));
        arrayList.add(new SpinnerListItem(48, ((Context) this.context).getResources().getString(2131755467)));
        arrayList.add(new SpinnerListItem(49, ((Context) this.context).getResources().getString(2131755468)));
        arrayList.add(new SpinnerListItem(50, ((Context) this.context).getResources().getString(2131755469)));
        arrayList.add(new SpinnerListItem(51, ((Context) this.context).getResources().getString(2131755470)));
        arrayList.add(new SpinnerListItem(52, ((Context) this.context).getResources().getString(2131755471)));
        arrayList.add(new SpinnerListItem(53, ((Context) this.context).getResources().getString(2131755472)));
        arrayList.add(new SpinnerListItem(54, ((Context) this.context).getResources().getString(2131755473)));
        arrayList.add(new SpinnerListItem(55, ((Context) this.context).getResources().getString(2131755474)));
        arrayList.add(new SpinnerListItem(56, ((Context) this.context).getResources().getString(2131755475)));
        arrayList.add(new SpinnerListItem(57, ((Context) this.context).getResources().getString(2131755476)));
        arrayList.add(new SpinnerListItem(58, ((Context) this.context).getResources().getString(2131755477)));
        arrayList.add(new SpinnerListItem(59, ((Context) this.context).getResources().getString(2131755478)));
        arrayList.add(new SpinnerListItem(60, ((Context) this.context).getResources().getString(2131755479)));
        arrayList.add(new SpinnerListItem(61, ((Context) this.context).getResources().getString(2131755480)));
        arrayList.add(new SpinnerListItem(62, ((Context) this.context).getResources().getString(2131755481)));
        arrayList.add(new SpinnerListItem(63, ((Context) this.context).getResources().getString(2131755482)));
        arrayList.add(new SpinnerListItem(64, ((Context) this.context).getResources().getString(2131755483)));
        arrayList.add(new SpinnerListItem(65, ((Context) this.context).getResources().getString(2131755484)));
        arrayList.add(new SpinnerListItem(66, ((Context) this.context).getResources().getString(2131755485)));
        arrayList.add(new SpinnerListItem(67, ((Context) this.context).getResources().getString(2131755486)));
        arrayList.add(new SpinnerListItem(68, ((Context) this.context).getResources().getString(2131755487)));
        arrayList.add(new SpinnerListItem(69, ((Context) this.context).getResources().getString(2131755488)));
        arrayList.add(new SpinnerListItem(70, ((Context) this.context).getResources().getString(2131755489)));
        arrayList.add(new SpinnerListItem(71, ((Context) this.context).getResources().getString(2131755490)));
        arrayList.add(new SpinnerListItem(72, ((Context) this.context).getResources().getString(2131755491)));
        arrayList.add(new SpinnerListItem(73, ((Context) this.context).getResources().getString(2131755492)));
        arrayList.add(new SpinnerListItem(74, ((Context) this.context).getResources().getString(2131755493)));
        arrayList.add(new SpinnerListItem(75, ((Context) this.context).getResources().getString(2131755494)));
        arrayList.add(new SpinnerListItem(76, ((Context) this.context).getResources().getString(2131755495)));
        arrayList.add(new SpinnerListItem(77, ((Context) this.context).getResources().getString(2131755496)));
        arrayList.add(new SpinnerListItem(78, ((Context) this.context).getResources().getString(2131755497)));
        arrayList.add(new SpinnerListItem(79, ((Context) this.context).getResources().getString(2131755498)));
        arrayList.add(new SpinnerListItem(80, ((Context) this.context).getResources().getString(2131755499)));
        arrayList.add(new SpinnerListItem(81, ((Context) this.context).getResources().getString(2131755500)));
        arrayList.add(new SpinnerListItem(82, ((Context) this.context).getResources().getString(2131755501)));
        arrayList.add(new SpinnerListItem(83, ((Context) this.context).getResources().getString(2131755502)));
        arrayList.add(new SpinnerListItem(84, ((Context) this.context).getResources().getString(2131755503)));
        arrayList.add(new SpinnerListItem(85, ((Context) this.context).getResources().getString(2131755504)));
        arrayList.add(new SpinnerListItem(86, ((Context) this.context).getResources().getString(2131755505)));
        arrayList.add(new SpinnerListItem(87, ((Context) this.context).getResources().getString(2131755506)));
        arrayList.add(new SpinnerListItem(88, ((Context) this.context).getResources().getString(2131755507)));
        arrayList.add(new SpinnerListItem(89, ((Context) this.context).getResources().getString(2131755508)));
        arrayList.add(new SpinnerListItem(90, ((Context) this.context).getResources().getString(2131755509)));
        arrayList.add(new SpinnerListItem(91, ((Context) this.context).getResources().getString(2131755510)));
        arrayList.add(new SpinnerListItem(92, ((Context) this.context).getResources().getString(2131755511)));
        arrayList.add(new SpinnerListItem(93, ((Context) this.context).getResources().getString(2131755512)));
        arrayList.add(new SpinnerListItem(94, ((Context) this.context).getResources().getString(2131755513)));
        arrayList.add(new SpinnerListItem(95, ((Context) this.context).getResources().getString(2131755514)));
        arrayList.add(new SpinnerListItem(96, ((Context) this.context).getResources().getString(2131755515)));
        arrayList.add(new SpinnerListItem(97, ((Context) this.context).getResources().getString(2131755516)));
        arrayList.add(new SpinnerListItem(98, ((Context) this.context).getResources().getString(2131755517)));
        arrayList.add(new SpinnerListItem(99, ((Context) this.context).getResources().getString(2131755518)));
        arrayList.add(new SpinnerListItem(100, ((Context) this.context).getResources().getString(2131755519)));
        arrayList.add(new SpinnerListItem(101, ((Context) this.context).getResources().getString(2131755520)));
        arrayList.add(new SpinnerListItem(102, ((Context) this.context).getResources().getString(2131755521)));
        arrayList.add(new SpinnerListItem(103, ((Context) this.context).getResources().getString(2131755522)));
        arrayList.add(new SpinnerListItem(104, ((Context) this.context).getResources().getString(2131755523)));
        arrayList.add(new SpinnerListItem(105, ((Context) this.context).getResources().getString(2131755524)));
        arrayList.add(new SpinnerListItem(106, ((Context) this.context).getResources().getString(2131755525)));
        arrayList.add(new SpinnerListItem(107, ((Context) this.context).getResources().getString(2131755526)));
        arrayList.add(new SpinnerListItem(108, ((Context) this.context).getResources().getString(2131755527)));
        arrayList.add(new SpinnerListItem(109, ((Context) this.context).getResources().getString(2131755528)));
        arrayList.add(new SpinnerListItem(110, ((Context) this.context).getResources().getString(2131755529)));
        arrayList.add(new SpinnerListItem(111, ((Context) this.context).getResources().getString(2131755530)));
        arrayList.add(new SpinnerListItem(112, ((Context) this.context).getResources().getString(2131755531)));
        arrayList.add(new SpinnerListItem(113, ((Context) this.context).getResources().getString(2131755532)));
        arrayList.add(new SpinnerListItem(114, ((Context) this.context).getResources().getString(2131755533)));
        arrayList.add(new SpinnerListItem(115, ((Context) this.context).getResources().getString(2131755534)));
        arrayList.add(new SpinnerListItem(116, ((Context) this.context).getResources().getString(2131755535)));
        arrayList.add(new SpinnerListItem(117, ((Context) this.context).getResources().getString(2131755536)));
        arrayList.add(new SpinnerListItem(118, ((Context) this.context).getResources().getString(2131755537)));
        arrayList.add(new SpinnerListItem(119, ((Context) this.context).getResources().getString(2131755538)));
        arrayList.add(new SpinnerListItem(120, ((Context) this.context).getResources().getString(2131755539)));
        arrayList.add(new SpinnerListItem(121, ((Context) this.context).getResources().getString(2131755540)));
        arrayList.add(new SpinnerListItem(122, ((Context) this.context).getResources().getString(2131755541)));
        arrayList.add(new SpinnerListItem(123, ((Context) this.context).getResources().getString(2131755542)));
        arrayList.add(new SpinnerListItem(124, ((Context) this.context).getResources().getString(2131755543)));
        arrayList.add(new SpinnerListItem(125, ((Context) this.context).getResources().getString(2131755544)));
        arrayList.add(new SpinnerListItem(126, ((Context) this.context).getResources().getString(2131755545)));
        arrayList.add(new SpinnerListItem(127, ((Context) this.context).getResources().getString(2131755546)));
        arrayList.add(new SpinnerListItem(128, ((Context) this.context).getResources().getString(2131755547)));
        arrayList.add(new SpinnerListItem(129, ((Context) this.context).getResources().getString(2131755548)));
        arrayList.add(new SpinnerListItem(130, ((Context) this.context).getResources().getString(2131755549)));
        arrayList.add(new SpinnerListItem(131, ((Context) this.context).getResources().getString(2131755550)));
        arrayList.add(new SpinnerListItem(132, ((Context) this.context).getResources().getString(2131755551)));
        arrayList.add(new SpinnerListItem(133, ((Context) this.context).getResources().getString(2131755552)));
        arrayList.add(new SpinnerListItem(134, ((Context) this.context).getResources().getString(2131755553)));
        arrayList.add(new SpinnerListItem(135, ((Context) this.context).getResources().getString(2131755554)));
        arrayList.add(new SpinnerListItem(136, ((Context) this.context).getResources().getString(2131755555)));
        arrayList.add(new SpinnerListItem(137, ((Context) this.context).getResources().getString(2131755556)));
        arrayList.add(new SpinnerListItem(138, ((Context) this.context).getResources().getString(2131755557)));
        arrayList.add(new SpinnerListItem(139, ((Context) this.context).getResources().getString(2131755558)));
        arrayList.add(new SpinnerListItem(140, ((Context) this.context).getResources().getString(2131755559)));
        arrayList.add(new SpinnerListItem(141, ((Context) this.context).getResources().getString(2131755560)));
        arrayList.add(new SpinnerListItem(142, ((Context) this.context).getResources().getString(2131755561)));
        arrayList.add(new SpinnerListItem(143, ((Context) this.context).getResources().getString(2131755562)));
        arrayList.add(new SpinnerListItem(144, ((Context) this.context).getResources().getString(2131755563)));
        arrayList.add(new SpinnerListItem(145, ((Context) this.context).getResources().getString(2131755564)));
        arrayList.add(new SpinnerListItem(146, ((Context) this.context).getResources().getString(2131755565)));
        arrayList.add(new SpinnerListItem(147, ((Context) this.context).getResources().getString(2131755566)));
        arrayList.add(new SpinnerListItem(148, ((Context) this.context).getResources().getString(2131755567)));
        arrayList.add(new SpinnerListItem(149, ((Context) this.context).getResources().getString(2131755568)));
        arrayList.add(new SpinnerListItem(150, ((Context) this.context).getResources().getString(2131755569)));
        arrayList.add(new SpinnerListItem(151, ((Context) this.context).getResources().getString(2131755570)));
        arrayList.add(new SpinnerListItem(152, ((Context) this.context).getResources().getString(2131755571)));
        arrayList.add(new SpinnerListItem(153, ((Context) this.context).getResources().getString(2131755572)));
        arrayList.add(new SpinnerListItem(154, ((Context) this.context).getResources().getString(2131755573)));
        arrayList.add(new SpinnerListItem(155, ((Context) this.context).getResources().getString(2131755574)));
        arrayList.add(new SpinnerListItem(156, ((Context) this.context).getResources().getString(2131755575)));
        arrayList.add(new SpinnerListItem(157, ((Context) this.context).getResources().getString(2131755576)));
        arrayList.add(new SpinnerListItem(158, ((Context) this.context).getResources().getString(2131755577)));
        arrayList.add(new SpinnerListItem(159, ((Context) this.context).getResources().getString(2131755578)));
        arrayList.add(new SpinnerListItem(160, ((Context) this.context).getResources().getString(2131755579)));
        arrayList.add(new SpinnerListItem(161, ((Context) this.context).getResources().getString(2131755580)));
        arrayList.add(new SpinnerListItem(162, ((Context) this.context).getResources().getString(2131755581)));
        arrayList.add(new SpinnerListItem(163, ((Context) this.context).getResources().getString(2131755582)));
        arrayList.add(new SpinnerListItem(164, ((Context) this.context).getResources().getString(2131755583)));
        arrayList.add(new SpinnerListItem(165, ((Context) this.context).getResources().getString(2131755584)));
        arrayList.add(new SpinnerListItem(166, ((Context) this.context).getResources().getString(2131755585)));
        arrayList.add(new SpinnerListItem(167, ((Context) this.context).getResources().getString(2131755586)));
        arrayList.add(new SpinnerListItem(168, ((Context) this.context).getResources().getString(2131755587)));
        arrayList.add(new SpinnerListItem(169, ((Context) this.context).getResources().getString(2131755588)));
        arrayList.add(new SpinnerListItem(170, ((Context) this.context).getResources().getString(2131755589)));
        arrayList.add(new SpinnerListItem(171, ((Context) this.context).getResources().getString(2131755590)));
        arrayList.add(new SpinnerListItem(172, ((Context) this.context).getResources().getString(2131755591)));
        arrayList.add(new SpinnerListItem(173, ((Context) this.context).getResources().getString(2131755592)));
        arrayList.add(new SpinnerListItem(174, ((Context) this.context).getResources().getString(2131755593)));
        arrayList.add(new SpinnerListItem(175, ((Context) this.context).getResources().getString(2131755594)));
        arrayList.add(new SpinnerListItem(176, ((Context) this.context).getResources().getString(2131755595)));
        arrayList.add(new SpinnerListItem(177, ((Context) this.context).getResources().getString(2131755596)));
        arrayList.add(new SpinnerListItem(178, ((Context) this.context).getResources().getString(2131755597)));
        arrayList.add(new SpinnerListItem(179, ((Context) this.context).getResources().getString(2131755598)));
        arrayList.add(new SpinnerListItem(180, ((Context) this.context).getResources().getString(2131755599)));
        arrayList.add(new SpinnerListItem(181, ((Context) this.context).getResources().getString(2131755600)));
        arrayList.add(new SpinnerListItem(182, ((Context) this.context).getResources().getString(2131755601)));
        arrayList.add(new SpinnerListItem(183, ((Context) this.context).getResources().getString(2131755602)));
        arrayList.add(new SpinnerListItem(184, ((Context) this.context).getResources().getString(2131755603)));
        arrayList.add(new SpinnerListItem(185, ((Context) this.context).getResources().getString(2131755604)));
        arrayList.add(new SpinnerListItem(186, ((Context) this.context).getResources().getString(2131755605)));
        arrayList.add(new SpinnerListItem(187, ((Context) this.context).getResources().getString(2131755606)));
        arrayList.add(new SpinnerListItem(188, ((Context) this.context).getResources().getString(2131755607)));
        arrayList.add(new SpinnerListItem(189, ((Context) this.context).getResources().getString(2131755608)));
        arrayList.add(new SpinnerListItem(190, ((Context) this.context).getResources().getString(2131755609)));
        arrayList.add(new SpinnerListItem(191, ((Context) this.context).getResources().getString(2131755610)));
        arrayList.add(new SpinnerListItem(192, ((Context) this.context).getResources().getString(2131755611)));
        arrayList.add(new SpinnerListItem(193, ((Context) this.context).getResources().getString(2131755612)));
        arrayList.add(new SpinnerListItem(194, ((Context) this.context).getResources().getString(2131755613)));
        arrayList.add(new SpinnerListItem(195, ((Context) this.context).getResources().getString(2131755614)));
        arrayList.add(new SpinnerListItem(196, ((Context) this.context).getResources().getString(2131755615)));
        arrayList.add(new SpinnerListItem(197, ((Context) this.context).getResources().getString(2131755616)));
        arrayList.add(new SpinnerListItem(198, ((Context) this.context).getResources().getString(2131755617)));
        arrayList.add(new SpinnerListItem(199, ((Context) this.context).getResources().getString(2131755618)));
        arrayList.add(new SpinnerListItem(200, ((Context) this.context).getResources().getString(2131755619)));
        arrayList.add(new SpinnerListItem(201, ((Context) this.context).getResources().getString(2131755620)));
        arrayList.add(new SpinnerListItem(202, ((Context) this.context).getResources().getString(2131755621)));
        arrayList.add(new SpinnerListItem(203, ((Context) this.context).getResources().getString(2131755622)));
        arrayList.add(new SpinnerListItem(204, ((Context) this.context).getResources().getString(2131755623)));
        arrayList.add(new SpinnerListItem(205, ((Context) this.context).getResources().getString(2131755624)));
        arrayList.add(new SpinnerListItem(206, ((Context) this.context).getResources().getString(2131755625)));
        arrayList.add(new SpinnerListItem(207, ((Context) this.context).getResources().getString(2131755626)));
        arrayList.add(new SpinnerListItem(208, ((Context) this.context).getResources().getString(2131755627)));
        arrayList.add(new SpinnerListItem(209, ((Context) this.context).getResources().getString(2131755628)));
        arrayList.add(new SpinnerListItem(210, ((Context) this.context).getResources().getString(2131755629)));
        arrayList.add(new SpinnerListItem(211, ((Context) this.context).getResources().getString(2131755630)));
        arrayList.add(new SpinnerListItem(212, ((Context) this.context).getResources().getString(2131755631)));
        arrayList.add(new SpinnerListItem(213, ((Context) this.context).getResources().getString(2131755632)));
        arrayList.add(new SpinnerListItem(214, ((Context) this.context).getResources().getString(2131755633)));
        arrayList.add(new SpinnerListItem(215, ((Context) this.context).getResources().getString(2131755634)));
        arrayList.add(new SpinnerListItem(216, ((Context) this.context).getResources().getString(2131755635)));
        arrayList.add(new SpinnerListItem(217, ((Context) this.context).getResources().getString(2131755636)));
        arrayList.add(new SpinnerListItem(218, ((Context) this.context).getResources().getString(2131755637)));
        arrayList.add(new SpinnerListItem(219, ((Context) this.context).getResources().getString(2131755638)));
        arrayList.add(new SpinnerListItem(220, ((Context) this.context).getResources().getString(2131755639)));
        arrayList.add(new SpinnerListItem(221, ((Context) this.context).getResources().getString(2131755640)));
        arrayList.add(new SpinnerListItem(222, ((Context) this.context).getResources().getString(2131755641)));
        arrayList.add(new SpinnerListItem(223, ((Context) this.context).getResources().getString(2131755642)));
        arrayList.add(new SpinnerListItem(224, ((Context) this.context).getResources().getString(2131755643)));
        arrayList.add(new SpinnerListItem(225, ((Context) this.context).getResources().getString(2131755644)));
        arrayList.add(new SpinnerListItem(226, ((Context) this.context).getResources().getString(2131755645)));
        arrayList.add(new SpinnerListItem(227, ((Context) this.context).getResources().getString(2131755646)));
        arrayList.add(new SpinnerListItem(228, ((Context) this.context).getResources().getString(2131755647)));
        arrayList.add(new SpinnerListItem(229, ((Context) this.context).getResources().getString(2131755648)));
        arrayList.add(new SpinnerListItem(230, ((Context) this.context).getResources().getString(2131755649)));
        arrayList.add(new SpinnerListItem(231, ((Context) this.context).getResources().getString(2131755650)));
        arrayList.add(new SpinnerListItem(232, ((Context) this.context).getResources().getString(2131755651)));
        arrayList.add(new SpinnerListItem(233, ((Context) this.context).getResources().getString(2131755652)));
        arrayList.add(new SpinnerListItem(234, ((Context) this.context).getResources().getString(2131755653)));
        arrayList.add(new SpinnerListItem(235, ((Context) this.context).getResources().getString(2131755654)));
        arrayList.add(new SpinnerListItem(236, ((Context) this.context).getResources().getString(2131755655)));
        arrayList.add(new SpinnerListItem(237, ((Context) this.context).getResources().getString(2131755656)));
        arrayList.add(new SpinnerListItem(238, ((Context) this.context).getResources().getString(2131755657)));
        arrayList.add(new SpinnerListItem(239, ((Context) this.context).getResources().getString(2131755658)));
        arrayList.add(new SpinnerListItem(240, ((Context) this.context).getResources().getString(2131755659)));
        arrayList.add(new SpinnerListItem(241, ((Context) this.context).getResources().getString(2131755660)));
        arrayList.add(new SpinnerListItem(242, ((Context) this.context).getResources().getString(2131755661)));
        arrayList.add(new SpinnerListItem(243, ((Context) this.context).getResources().getString(2131755662)));
        arrayList.add(new SpinnerListItem(244, ((Context) this.context).getResources().getString(2131755663)));
        arrayList.add(new SpinnerListItem(245, ((Context) this.context).getResources().getString(2131755664)));
        arrayList.add(new SpinnerListItem(246, ((Context) this.context).getResources().getString(2131755665)));
        arrayList.add(new SpinnerListItem(247, ((Context) this.context).getResources().getString(2131755666)));
        arrayList.add(new SpinnerListItem(248, ((Context) this.context).getResources().getString(2131755667)));
        arrayList.add(new SpinnerListItem(249, ((Context) this.context).getResources().getString(2131755668)));
        arrayList.add(new SpinnerListItem(250, ((Context) this.context).getResources().getString(2131755669)));
        // The insertions below rely on the sorted order; adding them before sorting would mix them
        // into the list.
        Collections.sort(arrayList, new SortComparator(1));
        arrayList.add(1, new SpinnerListItem(58, ((Context) this.context).getResources().getString(2131755477)));
        arrayList.add(2, new SpinnerListItem(76, ((Context) this.context).getResources().getString(2131755495)));
        arrayList.add(3, new SpinnerListItem(78, ((Context) this.context).getResources().getString(2131755497)));
        arrayList.add(4, new SpinnerListItem(111, ((Context) this.context).getResources().getString(2131755530)));
        arrayList.add(5, new SpinnerListItem(167, ((Context) this.context).getResources().getString(2131755586)));
        arrayList.add(6, new SpinnerListItem(13, ((Context) this.context).getResources().getString(2131755432)));
        arrayList.add(7, new SpinnerListItem(44, ((Context) this.context).getResources().getString(2131755463)));
        arrayList.add(8, new SpinnerListItem(0, ""));
        return arrayList;
    }

    public ArrayList buildColorItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(10, ((Context) this.context).getResources().getString(2131755870)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(2131755871)));
        arrayList.add(new SpinnerListItem(13, ((Context) this.context).getResources().getString(2131755872)));
        arrayList.add(new SpinnerListItem(17, ((Context) this.context).getResources().getString(2131755873)));
        arrayList.add(new SpinnerListItem(7, ((Context) this.context).getResources().getString(2131755874)));
        arrayList.add(new SpinnerListItem(12, ((Context) this.context).getResources().getString(2131755875)));
        arrayList.add(new SpinnerListItem(16, ((Context) this.context).getResources().getString(2131755876)));
        arrayList.add(new SpinnerListItem(6, ((Context) this.context).getResources().getString(2131755877)));
        arrayList.add(new SpinnerListItem(9, ((Context) this.context).getResources().getString(2131755878)));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(2131755879)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(2131755880)));
        arrayList.add(new SpinnerListItem(15, ((Context) this.context).getResources().getString(2131755881)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(2131755882)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(2131755883)));
        arrayList.add(new SpinnerListItem(14, ((Context) this.context).getResources().getString(2131755884)));
        arrayList.add(new SpinnerListItem(11, ((Context) this.context).getResources().getString(2131755885)));
        arrayList.add(new SpinnerListItem(8, ((Context) this.context).getResources().getString(2131755886)));
        return arrayList;
    }

    public ArrayList buildSortItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(2131755932)));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(2131755933)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(2131755934)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(2131755935)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(2131755936)));
        return arrayList;
    }

    public ArrayList buildStatusItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(2131755341)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(2131755342)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(2131755340)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(2131755339)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(2131755343)));
        arrayList.add(new SpinnerListItem(6, ((Context) this.context).getResources().getString(2131755336)));
        arrayList.add(new SpinnerListItem(7, ((Context) this.context).getResources().getString(2131755337)));
        return arrayList;
    }

    public ArrayList buildChoiceItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(2131755776)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(2131755309)));
        return arrayList;
    }

    public ArrayList buildCategoryItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(6, ((Context) this.context).getResources().getString(2131755966)));
        arrayList.add(new SpinnerListItem(12, ((Context) this.context).getResources().getString(2131755967)));
        arrayList.add(new SpinnerListItem(17, ((Context) this.context).getResources().getString(2131755968)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(2131755969)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(2131755970)));
        arrayList.add(new SpinnerListItem(8, ((Context) this.context).getResources().getString(2131755971)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(2131755972)));
        arrayList.add(new SpinnerListItem(20, ((Context) this.context).getResources().getString(2131755973)));
        arrayList.add(new SpinnerListItem(18, ((Context) this.context).getResources().getString(2131755974)));
        arrayList.add(new SpinnerListItem(19, ((Context) this.context).getResources().getString(2131755975)));
        arrayList.add(new SpinnerListItem(14, ((Context) this.context).getResources().getString(2131755976)));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(2131755977)));
        arrayList.add(new SpinnerListItem(11, ((Context) this.context).getResources().getString(2131755978)));
        arrayList.add(new SpinnerListItem(16, ((Context) this.context).getResources().getString(2131755979)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(2131755980)));
        arrayList.add(new SpinnerListItem(10, ((Context) this.context).getResources().getString(2131755981)));
        arrayList.add(new SpinnerListItem(7, ((Context) this.context).getResources().getString(2131755982)));
        arrayList.add(new SpinnerListItem(21, ((Context) this.context).getResources().getString(2131755983)));
        arrayList.add(new SpinnerListItem(9, ((Context) this.context).getResources().getString(2131755984)));
        arrayList.add(new SpinnerListItem(15, ((Context) this.context).getResources().getString(2131755985)));
        arrayList.add(new SpinnerListItem(13, ((Context) this.context).getResources().getString(2131755986)));
        return arrayList;
    }

    public ArrayList buildMonthItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(2131756016)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(2131756006)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(2131756007)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(2131756015)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(2131756001)));
        arrayList.add(new SpinnerListItem(6, ((Context) this.context).getResources().getString(2131756002)));
        arrayList.add(new SpinnerListItem(7, ((Context) this.context).getResources().getString(2131756003)));
        arrayList.add(new SpinnerListItem(8, ((Context) this.context).getResources().getString(2131756011)));
        arrayList.add(new SpinnerListItem(9, ((Context) this.context).getResources().getString(2131756018)));
        arrayList.add(new SpinnerListItem(10, ((Context) this.context).getResources().getString(2131756013)));
        arrayList.add(new SpinnerListItem(11, ((Context) this.context).getResources().getString(2131756017)));
        arrayList.add(new SpinnerListItem(12, ((Context) this.context).getResources().getString(2131756021)));
        arrayList.add(new SpinnerListItem(13, ((Context) this.context).getResources().getString(2131756009)));
        arrayList.add(new SpinnerListItem(14, ((Context) this.context).getResources().getString(2131756008)));
        arrayList.add(new SpinnerListItem(15, ((Context) this.context).getResources().getString(2131756010)));
        arrayList.add(new SpinnerListItem(16, ((Context) this.context).getResources().getString(2131756014)));
        arrayList.add(new SpinnerListItem(17, ((Context) this.context).getResources().getString(2131756012)));
        arrayList.add(new SpinnerListItem(18, ((Context) this.context).getResources().getString(2131756022)));
        arrayList.add(new SpinnerListItem(19, ((Context) this.context).getResources().getString(2131756019)));
        arrayList.add(new SpinnerListItem(20, ((Context) this.context).getResources().getString(2131756004)));
        arrayList.add(new SpinnerListItem(21, ((Context) this.context).getResources().getString(2131756005)));
        arrayList.add(new SpinnerListItem(22, ((Context) this.context).getResources().getString(2131756000)));
        arrayList.add(new SpinnerListItem(23, ((Context) this.context).getResources().getString(2131756020)));
        return arrayList;
    }

    public ArrayList buildWeekdayItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(2131756034)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(2131756035)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(2131756025)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(2131756033)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(2131756030)));
        arrayList.add(new SpinnerListItem(6, ((Context) this.context).getResources().getString(2131756029)));
        arrayList.add(new SpinnerListItem(7, ((Context) this.context).getResources().getString(2131756026)));
        arrayList.add(new SpinnerListItem(8, ((Context) this.context).getResources().getString(2131756032)));
        arrayList.add(new SpinnerListItem(9, ((Context) this.context).getResources().getString(2131756027)));
        arrayList.add(new SpinnerListItem(10, ((Context) this.context).getResources().getString(2131756024)));
        arrayList.add(new SpinnerListItem(11, ((Context) this.context).getResources().getString(2131756028)));
        arrayList.add(new SpinnerListItem(12, ((Context) this.context).getResources().getString(2131756023)));
        arrayList.add(new SpinnerListItem(13, ((Context) this.context).getResources().getString(2131756031)));
        return arrayList;
    }

    public ArrayList buildTypeItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(2131755390)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(2131755391)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(2131755392)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(2131755393)));
        return arrayList;
    }

    public ArrayList buildIntervalItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(6, ((Context) this.context).getResources().getString(2131756037)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(2131756038)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(2131756039)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(2131756040)));
        arrayList.add(new SpinnerListItem(8, ((Context) this.context).getResources().getString(2131756041)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(2131756042)));
        arrayList.add(new SpinnerListItem(7, ((Context) this.context).getResources().getString(2131756043)));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(2131756044)));
        return arrayList;
    }

    public ArrayList buildLevelItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpinnerListItem(0, ""));
        arrayList.add(new SpinnerListItem(1, ((Context) this.context).getResources().getString(2131756062)));
        arrayList.add(new SpinnerListItem(2, ((Context) this.context).getResources().getString(2131756063)));
        arrayList.add(new SpinnerListItem(3, ((Context) this.context).getResources().getString(2131756055)));
        arrayList.add(new SpinnerListItem(4, ((Context) this.context).getResources().getString(2131756056)));
        arrayList.add(new SpinnerListItem(5, ((Context) this.context).getResources().getString(2131756057)));
        arrayList.add(new SpinnerListItem(6, ((Context) this.context).getResources().getString(2131756060)));
        arrayList.add(new SpinnerListItem(7, ((Context) this.context).getResources().getString(2131756061)));
        arrayList.add(new SpinnerListItem(8, ((Context) this.context).getResources().getString(2131756058)));
        arrayList.add(new SpinnerListItem(9, ((Context) this.context).getResources().getString(2131756059)));
        return arrayList;
    }

    /**
     * Date type 0 gives a fixed text. Type 2 shows the range from Monday of that week to the date.
     * Type 3 shows month and year. Type 4 shows the task's own label. Any other type shows the
     * kind label with the medium date.
     */
    public String describeTask(Aufgabe task) {
        Context context = (Context) this.context;
        DateFactory dateFactory = (DateFactory) this.target;
        long date = task.getChecklisteFaelligAm();
        SambesiMobile controlDataSource = (SambesiMobile) this.data;
        ZoneId timeZone = controlDataSource.serverTimeZone;
        dateFactory.getClass();
        String medium = DateFactory.format(FormatStyle.MEDIUM, date, timeZone);
        String kindLabel = getKindLabel(task.getChecklistenTypID());
        int dateType = task.getChecklistenTypID();
        if (dateType != 0) {
            if (dateType != 2) {
                if (dateType != 3) {
                    if (dateType != 4) {
                        return context.getString(2131755829, kindLabel, medium);
                    }
                    return context.getString(2131755829, task.getRevisionsChecklisteBezeichnung(), medium);
                }
                LocalDateTime dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(task.getChecklisteFaelligAm()), controlDataSource.serverTimeZone);
                DateTimeFormatterBuilder formatBuilder = new DateTimeFormatterBuilder();
                formatBuilder.appendPattern("MMMM yyyy");
                return context.getString(2131755829, kindLabel, dateTime.format(formatBuilder.toFormatter()));
            }
            // Start of the Monday of the week containing the task date, in the data time zone.
            long weekStart = DateFactory.toDateHolder(task.getChecklisteFaelligAm(), controlDataSource.serverTimeZone).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toInstant().toEpochMilli();
            String weekRange = context.getString(2131755188, DateFactory.format(FormatStyle.SHORT, weekStart, controlDataSource.serverTimeZone), DateFactory.format(FormatStyle.SHORT, task.getChecklisteFaelligAm(), controlDataSource.serverTimeZone));
            return context.getString(2131755829, kindLabel, weekRange);
        }
        return context.getString(2131755797);
    }

    /**
     * For type 4, the detail is shown only when it is non-empty and differs from the label;
     * otherwise only the label is shown.
     */
    public String describeChecklist(Checkliste checklist) {
        Context context = (Context) this.context;
        DateFactory dateFactory = (DateFactory) this.target;
        long date = checklist.getFaelligAm();
        ZoneId controlDataSource = ((SambesiMobile) this.data).serverTimeZone;
        dateFactory.getClass();
        String medium = DateFactory.format(FormatStyle.MEDIUM, date, controlDataSource);
        int dateType = checklist.getTyp();
        if (dateType != 0) {
            if (dateType != 4) {
                return context.getString(2131755829, getKindLabel(checklist.getTyp()), medium);
            }
            if (!checklist.getChecklistenBezeichnung().equals(checklist.getSaisonBezeichnung()) && checklist.getSaisonBezeichnung() != null && !checklist.getSaisonBezeichnung().equals("")) {
                return context.getString(2131755830, checklist.getChecklistenBezeichnung(), checklist.getSaisonBezeichnung(), medium);
            }
            return context.getString(2131755829, checklist.getChecklistenBezeichnung(), medium);
        }
        return context.getString(2131755797);
    }

    /**
     * Returns null for non-positive millis. The buckets are tested in order, each with an
     * inclusive upper bound: today or earlier, tomorrow, 7 days, 30 days, 6 months. For example,
     * today plus 5 days falls in the 7-day bucket. A date past every bucket falls back to its
     * display value.
     */
    public String formatRelativeDate(long dateMillis) {
        Context context = (Context) this.context;
        SambesiMobile controlDataSource = (SambesiMobile) this.data;
        DateFactory dateFactory = (DateFactory) this.target;
        if (dateMillis <= 0) {
            return null;
        }
        ZoneId timeZone = controlDataSource.serverTimeZone;
        dateFactory.getClass();
        ZonedDateTime element = DateFactory.toDateHolder(dateMillis, timeZone);
        ZonedDateTime today = DateFactory.today(controlDataSource.serverTimeZone);
        ZonedDateTime todayNext = DateFactory.today(controlDataSource.serverTimeZone).plusDays(7L);
        ZonedDateTime todayNext2 = DateFactory.today(controlDataSource.serverTimeZone).plusDays(30L);
        ZonedDateTime todayPrev = DateFactory.today(controlDataSource.serverTimeZone).plusMonths(6L);
        ZonedDateTime thisWeekStart = DateFactory.today(controlDataSource.serverTimeZone);
        LocalDateTime nowDateTime = thisWeekStart.toLocalDateTime();
        ZonedDateTime thisWeekStart2 = thisWeekStart.with(nowDateTime.toLocalDate().plusDays(-1L));
        ZonedDateTime todayNext3 = DateFactory.today(controlDataSource.serverTimeZone).plusDays(1L);
        if (element.isEqual(today) || element.isBefore(today)) {
            return context.getString(2131755345);
        }
        if (element.isAfter(today) && (element.isEqual(todayNext3) || element.isBefore(todayNext3))) {
            return context.getString(2131755310);
        }
        if (element.isAfter(todayNext3) && (element.isEqual(todayNext) || element.isBefore(todayNext))) {
            return context.getString(2131755674);
        }
        if (element.isAfter(todayNext) && (element.isEqual(todayNext2) || element.isBefore(todayNext2))) {
            return context.getString(2131755672);
        }
        if (element.isAfter(todayNext2) && (element.isEqual(todayPrev) || element.isBefore(todayPrev))) {
            return context.getString(2131755673);
        }
        if (element.isAfter(todayPrev) && (element.isEqual(thisWeekStart2) || element.isBefore(thisWeekStart2))) {
            return context.getString(2131755676);
        }
        return "" + DateFactory.toDateHolder(dateMillis, controlDataSource.serverTimeZone).getYear();
    }

    /** The accident list's header of a protocol: the day of its date. */
    public String getTagName(long dateMillis) {
        return DateFactory.formatDate(FormatStyle.FULL, dateMillis, ((SambesiMobile) this.data).serverTimeZone);
    }

    public LabelProvider() {}

    /**
     * Logs out: the automatic sync stops, the Azure account is signed out, the session (token,
     * chosen Anlage, Dienst and module) is cleared and the login screen comes back to the front,
     * closing every screen above it.
     */
    public static void performLogout(Activity activity) {
        SambesiMobile app = (SambesiMobile) activity.getApplicationContext();
        activity.stopService(new Intent(activity, AutomaticSyncService.class));
        MsalHelper msal = app.msalHelper;
        if (app.isUploading && msal.authClient != null) {
            msal.authClient.signOut(new ISingleAccountPublicClientApplication.SignOutCallback() {
                @Override
                public void onSignOut() {
                    msal.database = null;
                }

                @Override
                public void onError(MsalException exception) {
                    new MsalHelper$5(msal, activity).onError(exception);
                }
            });
        }
        app.token = "0";
        app.azureAuthResult = null;
        app.isUploading = false;
        app.loginId = null;
        app.dienstName = "";
        app.selectedAnlageId = 0;
        app.selectedAnlageName = "";
        app.selectedAnlagenTypId = 0;
        app.currentModule = -1;
        app.lastServerUrl = "";
        Intent intent = new Intent(activity, Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** The help of the screens (menu "Hilfe"). */
    public void showDialog(Context activity) {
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
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
            // stays empty
        }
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
        android.database.sqlite.SQLiteDatabase db = DatabaseHelper.getInstance(activity).database;
        String result = "ok";
        if (db != null) {
            try (android.database.Cursor cursor = db.rawQuery("PRAGMA integrity_check", null)) {
                if (cursor.moveToFirst()) {
                    result = cursor.getString(0);
                }
            }
            db.execSQL("REINDEX");
        }
        android.widget.Toast.makeText(activity, result, android.widget.Toast.LENGTH_LONG).show();
    }

    /** The log (menu "Protokoll"): the last messages of the sync, newest first. */
    public void showLog(Context activity) {
        DatabaseQueries session = DatabaseHelper.getInstance(activity).getSession();
        StringBuilder text = new StringBuilder();
        if (session.database != null) {
            android.database.Cursor cursor = session.database.query("ereignismeldungen", session.ereignisColumns, null, null,
                    null, null, "ereignisdatum DESC");
            while (cursor.moveToNext()) {
                if (text.length() > 0) {
                    text.append("\n\n");
                }
                text.append(org.threeten.bp.Instant.ofEpochMilli(cursor.getLong(1)).atZone(ZoneId.systemDefault())
                        .format(org.threeten.bp.format.DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)));
                text.append("\n").append(cursor.getString(2));
            }
            cursor.close();
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.menu_titel_protokoll))
                .setMessage(text.length() == 0 ? activity.getString(R.string.protokoll_leer) : text.toString())
                .setNeutralButton(activity.getString(R.string.sts_close_button_text), null)
                .show();
    }

    // Choice lists of the accident protocol (Pistenrettung). Each list starts with the blank entry
    // id 0 ("nothing chosen"); the entries of the string arrays read "id|label".
    public ArrayList lookupItems(int arrayRes) {
        Context ctx = (Context) this.context;
        ArrayList items = new ArrayList();
        items.add(new SpinnerListItem(0, ""));
        for (String entry : ctx.getResources().getStringArray(arrayRes)) {
            int bar = entry.indexOf('|');
            items.add(new SpinnerListItem(Integer.parseInt(entry.substring(0, bar)), entry.substring(bar + 1)));
        }
        return items;
    }

    /** The label of one id in a choice list; "" for an unknown id. */
    public String lookupLabel(int arrayRes, int id) {
        for (Object element : lookupItems(arrayRes)) {
            if (((SpinnerListItem) element).getId() == id)
                return ((SpinnerListItem) element).getName();
        }
        return "";
    }

    public ArrayList getNationalities() { return lookupItems(R.array.pr_laender); }
    public String getLandLabel(int id) { return lookupLabel(R.array.pr_laender, id); }
    public ArrayList getGenders() { return lookupItems(R.array.pr_geschlechter); }
    public ArrayList getUnfallStatusItems() { return lookupItems(R.array.pr_unfall_status); }
    public ArrayList getUnfallTypItems() { return lookupItems(R.array.pr_unfall_typen); }
    public String getUnfallTypLabel(int id) { return lookupLabel(R.array.pr_unfall_typen, id); }
    public ArrayList getSchutzartikelItems() {
        ArrayList items = lookupItems(R.array.pr_schutzartikel);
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
    public ArrayList getStatusItems() { return lookupItems(R.array.pr_unfallstelle_status); }
    public String getUnfallstelleStatusLabel(int id) { return lookupLabel(R.array.pr_unfallstelle_status, id); }
    public ArrayList getSportartItems() { return lookupItems(R.array.pr_sportarten); }
    public ArrayList getTaetigkeitItems() { return lookupItems(R.array.pr_taetigkeiten); }
    /** Yes/no choice (ids 1 yes, 2 no), used for Knotenpunkt and Mietmaterial. */
    public ArrayList getKnotenpunktItems() { return lookupItems(R.array.pr_ja_nein); }
    public ArrayList getAccuracyItems() { return lookupItems(R.array.pr_koordinaten_genauigkeit); }

    /** Menu "Export" of the accident protocol: its text report goes to the share chooser. */
    public void exportData(Activity activity) {
        ch.zenvovan.model.Unfallprotokoll report = activity instanceof ch.zenvovan.view.pistenrettung.UnfallDetail
                ? ((ch.zenvovan.view.pistenrettung.UnfallDetail) activity).report : null;
        if (report == null)
            return;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, report.buildReportText(activity.getApplicationContext()));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.pr_export)));
    }
}
