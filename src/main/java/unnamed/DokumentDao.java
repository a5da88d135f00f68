package unnamed;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.CancellationSignal;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.enums.EDokumentSortierung;
import ch.zenvovan.view.dokumente.DokumenteUebersicht;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import androidx.appcompat.view.ActionMode;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * One class serves several roles. The constructor's kind decides which methods apply and what
 * target holds. Each method casts target without checking, so a mismatch throws
 * ClassCastException.
 */
public final class DokumentDao implements ActionMode.Callback, WindowInsetsListener2, ResultAcceptor {
    public final int kind;

    public Object target;

    public DokumentDao(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static DokumentDao instance;

    // Matches the curves of two polygons so that each start curve has an end curve of the same outline range
    public DokumentDao(Polygon start, Polygon end) {
        // Kind 8 marks an instance built from two polygons; target then holds the list of cubic
        // pairs.
        this.kind = 8;
        MeasuredShape measuredStart = PolygonMeasurer.measure(new CenterAngleMeasurer(start.centerX, start.centerY), start);
        MeasuredShape measuredEnd = PolygonMeasurer.measure(new CenterAngleMeasurer(end.centerX, end.centerY), end);
        List startFeatures = measuredStart.features;
        List endFeatures = measuredEnd.features;

        // Only corners are used to align both outlines
        GrowingList startCornerList = new GrowingList();
        int startFeatureCount = startFeatures.size();
        for (int i = 0; i < startFeatureCount; i++) {
            if (((ProgressFeature) startFeatures.get(i)).feature instanceof CornerFeature) {
                startCornerList.add(startFeatures.get(i));
            }
        }
        GrowingList startCorners = ListUtils.build(startCornerList);
        GrowingList endCornerList = new GrowingList();
        int endFeatureCount = endFeatures.size();
        for (int i = 0; i < endFeatureCount; i++) {
            if (((ProgressFeature) endFeatures.get(i)).feature instanceof CornerFeature) {
                endCornerList.add(endFeatures.get(i));
            }
        }
        GrowingList endCorners = ListUtils.build(endCornerList);

        ValuePair mapping;
        // The shorter corner list is passed first to mapFeatures. Either way, mapping.first holds
        // start-side features and mapping.second holds end-side ones.
        if (startCorners.length() > endCorners.length()) {
            ArrayList mapped = ListUtils.mapFeatures(endCorners, startCorners);
            mapping = new ValuePair(mapped, endCorners);
        } else {
            ArrayList mapped = ListUtils.mapFeatures(startCorners, endCorners);
            mapping = new ValuePair(startCorners, mapped);
        }
        List mappedStart = (List) mapping.first;
        List mappedEnd = (List) mapping.second;
        GrowingList progressPairList = new GrowingList();
        int mappedCount = mappedStart.size();
        // Pairing stops at the shorter of the two mapped lists.
        for (int i = 0; i < mappedCount && i != mappedEnd.size(); i++) {
            Float startProgress = ((ProgressFeature) mappedStart.get(i)).progress;
            Float endProgress = ((ProgressFeature) mappedEnd.get(i)).progress;
            progressPairList.add(new ValuePair(startProgress, endProgress));
        }
        GrowingList progressPairs = ListUtils.build(progressPairList);
        ValuePair[] pairArray;
        ProgressMapper mapper = new ProgressMapper(Arrays.copyOf(pairArray = (ValuePair[]) progressPairs.toArray(new ValuePair[0]), pairArray.length));
        FloatArrayList sourceValues = mapper.sourceValues;
        FloatArrayList targetValues = mapper.targetValues;
        // cutPoint is the end-side progress that matches start progress 0. The end outline is
        // rotated by it so both outlines begin at matching points.
        float cutPoint = Interpolation.linearMap(sourceValues, targetValues, 0.0F);
        ArrayList endCubics = measuredEnd.cubics;
        // Values outside 0 to 1 stop construction; the throw keeps this branch from falling
        // through.
        if (!(0.0F <= cutPoint) || !(cutPoint <= 1.0F)) {
            Requirements.fail("Cutting point is expected to be between 0 and 1");
            throw null;
        }

        // Rotate the end outline so that it starts at the cutting point
        if (!(cutPoint < 0.0001F)) {
            int cubicCount = endCubics.size();
            int cutIndex = 0;
            int index = 0;
            // cutIndex becomes the index of the first curve whose progress range contains
            // cutPoint.
            while (true) {
                if (index >= cubicCount) {
                    cutIndex = -1;
                    break;
                }
                Object element = endCubics.get(index);
                index++;
                MeasuredCurve curve = (MeasuredCurve) element;
                float startProgress = curve.startProgress;
                if (cutPoint <= curve.endProgress && startProgress <= cutPoint) {
                    break;
                }
                cutIndex++;
            }
            // The rotated outline is the second half of the cut curve, then the other curves in
            // cyclic order, then the first half, size + 1 curves in all. With 4 curves and
            // cutIndex 2 this gives: second half of 2, then 3, 0, 1, then first half of 2.
            CubicCurve[] firstCurves = new CubicCurve[1];
            ValuePair cutPair = ((MeasuredCurve) endCubics.get(cutIndex)).cutAt(cutPoint);
            MeasuredCurve firstPart = (MeasuredCurve) cutPair.first;
            firstCurves[0] = ((MeasuredCurve) cutPair.second).curve;
            ArrayList curves = ArrayUtils.toMutableList(firstCurves);
            int curveCount = endCubics.size();
            for (int i = 1; i < curveCount; i++) {
                curves.add(((MeasuredCurve) endCubics.get((i + cutIndex) % endCubics.size())).curve);
            }
            curves.add(firstPart.curve);
            // The boundaries are 0, the shifted end progress of each curve, then 1, so there are
            // size + 2 values for size + 1 curves. Shifting is modulo 1: with cutPoint 0.3, an end
            // at 0.5 becomes 0.2 and an end at 0.1 becomes 0.8.
            FloatArrayList outlineProgress = new FloatArrayList(endCubics.size() + 2);
            int progressCount = endCubics.size() + 2;
            for (int i = 0; i < progressCount; i++) {
                outlineProgress.add(i == 0 ? 0.0F
                        : i == endCubics.size() + 1 ? 1.0F : MathUtils.positiveModulo(((MeasuredCurve) endCubics.get((cutIndex + i - 1) % endCubics.size())).endProgress - cutPoint, 1.0F));
            }
            GrowingList shiftedList = new GrowingList();
            int featureCount = endFeatures.size();
            for (int i = 0; i < featureCount; i++) {
                // Features are shifted by the same amount so they stay aligned with the rotated
                // curves.
                shiftedList.add(new ProgressFeature(MathUtils.positiveModulo(((ProgressFeature) endFeatures.get(i)).progress - cutPoint, 1.0F), ((ProgressFeature) endFeatures.get(i)).feature));
            }
            GrowingList shiftedFeatures = ListUtils.build(shiftedList);
            measuredEnd = new MeasuredShape(measuredEnd.measurer, shiftedFeatures, curves, outlineProgress);
        }

        // Split curves until both outlines consist of pairwise matching pieces
        ArrayList list = new ArrayList<>();
        MeasuredCurve startCurve = (MeasuredCurve) ListAccess.getOrNull(measuredStart, 0);
        MeasuredCurve endCurve = (MeasuredCurve) ListAccess.getOrNull(measuredEnd, 0);
        int endIndex = 1;
        int startIndex = 1;
        while (startCurve != null && endCurve != null) {
            float startLimit;
            // The last curve on each side is treated as ending at 1.0, so both outlines finish
            // together even if the measured end is slightly off.
            if (startIndex == measuredStart.cubics.size()) {
                startLimit = 1.0F;
            } else {
                startLimit = startCurve.endProgress;
            }
            float endLimit;
            if (endIndex == measuredEnd.cubics.size()) {
                endLimit = 1.0F;
            } else {
                // The end curve's progress belongs to the rotated outline, so cutPoint is added
                // back (modulo 1) before it is mapped to start-side progress. For example, with
                // cutPoint 0.3 an end at 0.9 becomes 0.2 before mapping.
                endLimit = Interpolation.linearMap(targetValues, sourceValues, MathUtils.positiveModulo(endCurve.endProgress + cutPoint, 1.0F));
            }
            float min = Math.min(startLimit, endLimit);
            // A curve that ends within 1e-6 of min is taken whole rather than cut, so float error
            // leaves no tiny slivers. Each pass emits exactly one start piece and one end piece.
            float threshold = 1e-06F + min;
            ValuePair startSplit;
            if (startLimit > threshold) {
                startSplit = startCurve.cutAt(min);
            } else {
                Object next = ListAccess.getOrNull(measuredStart, startIndex);
                startSplit = new ValuePair(startCurve, next);
                startIndex++;
            }
            MeasuredCurve startPiece = (MeasuredCurve) startSplit.first;
            startCurve = (MeasuredCurve) startSplit.second;
            ValuePair endSplit;
            if (endLimit > threshold) {
                // min is in start-side progress. It is mapped to end-side progress and shifted by
                // -cutPoint into the rotated outline, the reverse of the endLimit conversion.
                endSplit = endCurve.cutAt(MathUtils.positiveModulo(Interpolation.linearMap(sourceValues, targetValues, min) - cutPoint, 1.0F));
            } else {
                Object next = ListAccess.getOrNull(measuredEnd, endIndex);
                endSplit = new ValuePair(endCurve, next);
                endIndex++;
            }
            MeasuredCurve endPiece = (MeasuredCurve) endSplit.first;
            endCurve = (MeasuredCurve) endSplit.second;
            CubicCurve startPieceCurve = startPiece.curve;
            CubicCurve endPieceCurve = endPiece.curve;
            list.add(new ValuePair(startPieceCurve, endPieceCurve));
        }
        // The loop stops once either side's current curve is null. If curves are left on the other
        // side, the outlines could not be paired.
        if (startCurve != null || endCurve != null) {
            Requirements.fail("Expected both Polygon's Cubic to be fully matched");
            throw null;
        }
        // target ends up holding one pair of cubics per matched piece, with the start side first.
        this.target = list;
    }

    public static Object getCredential(final Context context, CredentialRequest request, Continuation continuation) {
        SuspendingCall call = new SuspendingCall(Coroutines.intercepted(continuation), 1);
        call.prepare();

        // The same cancellation signal is registered on call and handed to the provider.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        call.addCancellation(new CancellationHandler(0, cancellationSignal));

        final DatabaseHelper outcome = new DatabaseHelper(5, call);
        final CredentialReceiver callback = new CredentialReceiver();

        final CredentialProvider provider = TaskHolder.resolve(new TaskHolder(context));

        // Without a provider, the request fails through outcome instead of throwing here. The
        // result still comes from call.await().
        if (provider == null) {
            outcome.onError(new CredentialException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                    "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION"));
        } else {
            provider.onGetCredential(context, request, cancellationSignal, callback, outcome);
        }

        return call.await();
    }

    /**
     * The first database passed in is kept. Later calls return the same instance and ignore their
     * argument. synchronized keeps two concurrent first calls from creating two instances.
     */
    public static synchronized DokumentDao getInstance(SQLiteDatabase db) {
        if (instance == null) {
            DokumentDao dao = new DokumentDao(0);
            dao.target = db;
            instance = dao;
        }
        return instance;
    }

    public DokumentDao(int kind) {
        this.kind = kind;
    }

    public DokumentDao(Context context) {
        this.kind = 1;
        this.target = context;
    }

    public DokumentDao(EditText view) {
        this.kind = 4;
        this.target = new EditTextHelper(view);
    }

    /**
     * Column indexes follow the column order of SELECT * over dokumente joined with
     * dokumente_zuweisung. Reordering either table's columns shifts every index. Columns 21 and 22
     * are not read.
     */
    public static Dokument fromCursor(Cursor c) {
        Dokument dokument = new Dokument();
        dokument.setId(c.getLong(0));
        dokument.setDateipfad(c.getString(1));
        dokument.setBezeichnung(c.getString(2));
        dokument.setSync(c.getInt(3));
        dokument.setIsDownload(c.getInt(4));
        dokument.setIdDokumentSambesi(c.getInt(5));
        dokument.setFilesize(c.getString(6));
        dokument.setDownloadCompleted(c.getInt(7));
        dokument.setDokumenttyp(c.getInt(8));
        dokument.setAnlageKnotenName(c.getString(9));
        dokument.setCalculatedKnotenNummer(c.getString(10));
        dokument.setCalculatedKnotenAKSCode(c.getString(11));
        dokument.setKnotenLevel1Bezeichnung(c.getString(12));
        dokument.setKnotenLevel2Bezeichnung(c.getString(13));
        dokument.setKnotenLevel3Bezeichnung(c.getString(14));
        dokument.setKnotenLevel4Bezeichnung(c.getString(15));
        dokument.setKnotenLevel5Bezeichnung(c.getString(16));
        dokument.setSortKnotenNummer(c.getString(17));
        dokument.setJobBezeichnung(c.getString(18));
        dokument.setDokumentquelle(c.getInt(19));
        // Only the value 1 counts as true.
        dokument.setIsExternalExport(c.getInt(20) == 1);
        dokument.setIdAufgabe(c.getLong(23));
        dokument.setIdAnlageSambesi(c.getInt(24));
        dokument.setIdEreignisliste(c.getLong(25));
        dokument.setIdAnlageknotenSambesi(c.getInt(26));
        dokument.setIdErsatzteilDefinition(c.getLong(27));
        dokument.setIdPistenstatus(c.getLong(28));
        dokument.setIdUnfallprotokoll(c.getLong(29));
        dokument.setIdBetriebsbuch(c.getLong(30));
        return dokument;
    }

    /**
     * Returns the _id of the found or newly inserted dokumente row, or -1 when there is no
     * database. An assignment row is added on every call. Inserting a known document again
     * therefore adds another dokumente_zuweisung row but no second dokumente row.
     */
    public long insertDokument(Dokument dokument) {
        long result = -1;
        if (target != null) {
            Cursor c1 = ((SQLiteDatabase)(Object)target).rawQuery("SELECT _id from dokumente WHERE id_dokument_sambesi=?", new String[]{""+dokument.getIdDokumentSambesi()});
            if (c1 != null) {
                if (c1.moveToFirst()) {
                    result =  c1.getInt(0);
                } else {
                    result = -1;
                }
                c1.close();
            }

            // A document whose id_dokument_sambesi is 0 is always inserted as new, even if a row
            // with that id exists.
            if (dokument.getIdDokumentSambesi() == 0 || result < 0) {
                //Document is new - insert into DB
                SQLiteStatement statement = ((SQLiteDatabase)(Object)target).compileStatement("INSERT INTO dokumente (dateipfad, bezeichnung, is_download, id_dokument_sambesi, filesize, sync, dokumenttyp, anlageknotenname, calculatedknotennummer, calculatedknotenakscode, knotenLevel1Bezeichnung, knotenLevel2Bezeichnung, knotenLevel3Bezeichnung, knotenLevel4Bezeichnung, knotenLevel5Bezeichnung, sortKnotenNummer, jobBezeichnung, download_completed, dokumentquelle, isExternalExport) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                // bindString throws on null, hence the empty-string fallback on these fields.
                statement.bindString(1, dokument.getDateipfad() == null ? "" : dokument.getDateipfad());
                statement.bindString(3, Outline.bindThenBuilder(statement, 2, dokument.getBezeichnung() == null ? "" : dokument.getBezeichnung()).append(dokument.getIsDownload()).append("").toString());
                statement.bindString(4, "" + dokument.getIdDokumentSambesi());
                statement.bindString(6, Outline.bindThenBuilder(statement, 5, dokument.getFilesize()).append(dokument.getSync()).append("").toString());
                statement.bindString(7, "" + dokument.getDokumenttyp());
                statement.bindString(8, dokument.getAnlageKnotenName() == null ? "" : dokument.getAnlageKnotenName());
                statement.bindString(9, dokument.getCalculatedKnotenNummer() == null ? "" : dokument.getCalculatedKnotenNummer());
                statement.bindString(10, dokument.getCalculatedKnotenAKSCode() == null ? "" : dokument.getCalculatedKnotenAKSCode());
                statement.bindString(11, dokument.getKnotenLevel1Bezeichnung() == null ? "" : dokument.getKnotenLevel1Bezeichnung());
                statement.bindString(12, dokument.getKnotenLevel2Bezeichnung() == null ? "" : dokument.getKnotenLevel2Bezeichnung());
                statement.bindString(13, dokument.getKnotenLevel3Bezeichnung() == null ? "" : dokument.getKnotenLevel3Bezeichnung());
                statement.bindString(14, dokument.getKnotenLevel4Bezeichnung() == null ? "" : dokument.getKnotenLevel4Bezeichnung());
                statement.bindString(15, dokument.getKnotenLevel5Bezeichnung() == null ? "" : dokument.getKnotenLevel5Bezeichnung());
                statement.bindString(16, dokument.getSortKnotenNummer() == null ? "" : dokument.getSortKnotenNummer());
                statement.bindString(18, Outline.bindThenBuilder(statement, 17, dokument.getJobBezeichnung() == null ? "" : dokument.getJobBezeichnung()).append(dokument.getDownloadCompleted()).append("").toString());
                statement.bindString(19, dokument.getDokumentquelle() + "");
                statement.bindString(20, dokument.isExternalExport() ? "1" : "0");

                result = statement.executeInsert();
                statement.clearBindings();
            }

            //Insert dokument bzw. dokumente_zuweisung into DB
            SQLiteStatement statement2 = ((SQLiteDatabase)(Object)target).compileStatement("INSERT INTO dokumente_zuweisung (id_dokument, id_aufgabe, id_anlage_sambesi, id_ereignisliste, id_anlageknoten_sambesi, id_ersatzteil_definition, id_pistenstatus, id_unfallprotokoll, id_betriebsbuch) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
            // The assignment is linked to result, which is either the found _id or the id returned
            // by executeInsert.
            statement2.bindString(1, result + "");
            statement2.bindString(2, "" + dokument.getIdAufgabe());
            statement2.bindString(3, "" + dokument.getIdAnlageSambesi());
            statement2.bindString(4, "" + dokument.getIdEreignisliste());
            statement2.bindString(5, "" + dokument.getIdAnlageknotenSambesi());
            statement2.bindString(6, "" + dokument.getIdErsatzteilDefinition());
            statement2.bindString(7, "" + dokument.getIdPistenstatus());
            statement2.bindString(8, "" + dokument.getIdUnfallprotokoll());
            statement2.bindString(9, "" + dokument.getIdBetriebsbuch());
            statement2.execute();
            statement2.clearBindings();
        }
        return result;
    }

    /**
     * Only the listed dokumente columns change. The node fields and the dokumente_zuweisung rows
     * keep their values.
     */
    public void updateDokument(Dokument dokument) {
        if (target != null) {
            ContentValues values = new ContentValues();
            values.put("dateipfad", dokument.getDateipfad());
            values.put("bezeichnung", dokument.getBezeichnung());
            values.put("sync", dokument.getSync());
            values.put("filesize", dokument.getFilesize());
            values.put("id_dokument_sambesi", dokument.getIdDokumentSambesi());
            values.put("is_download", dokument.getIsDownload());
            values.put("download_completed", dokument.getDownloadCompleted());
            values.put("dokumenttyp", dokument.getDokumenttyp());

            ((SQLiteDatabase)(Object)target).update("dokumente", values, "_id=" + dokument.getId(), null);
        }
    }

    /**
     * Assignment rows are removed before the document row they point to.
     */
    public void deleteDokument(Dokument dokument) {
        if (target != null) {
            long rowId = dokument.getId();
            ((SQLiteDatabase)(Object)target).delete("dokumente_zuweisung", Outline.withPrefix(rowId, "id_dokument = "), null);
            ((SQLiteDatabase)(Object)target).delete("dokumente", "_id = " + rowId, null);
        }
    }

    /**
     * sortieren must not be null, because switching on a null enum throws NullPointerException.
     */
    public ArrayList getDokumenteByAnlage(int id_anlage, EDokumentSortierung sortieren) {
        ArrayList dokumente = new ArrayList();
        if (target != null) {
            String orderBy;
            switch (sortieren) {
                case NachDokumentTyp:
                    orderBy = "ORDER BY dokumenttyp, bezeichnung COLLATE NOCASE";
                    break;

                case NachAnlagenstruktur:
                    orderBy = "ORDER BY sortKnotenNummer ASC, bezeichnung COLLATE NOCASE";
                    break;

                default:
                    orderBy = "ORDER BY bezeichnung COLLATE NOCASE";
                    break;
            }
            // Document types 6 and 3 are left out
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument" +
                    " WHERE dz.id_anlage_sambesi=?" +
                    " AND d.dokumenttyp!=6" +
                    " AND d.dokumenttyp!=3" +
                    " GROUP BY id_dokument_sambesi " +
                    orderBy;
            // GROUP BY id_dokument_sambesi returns each document once, even when several
            // assignment rows match.
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{"" + id_anlage});
            c.moveToFirst();
            while (!c.isAfterLast()) {
                dokumente.add(fromCursor(c));
                c.moveToNext();
            }
            c.close();
        }
        return dokumente;
    }

    public ArrayList getDokumenteByAnlageknoten(int id_anlageknoten) {
        ArrayList dokumente = new ArrayList();
        if (target != null) {
            // Document types 6 and 3 are left out
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument" +
                    " WHERE dz.id_anlageknoten_sambesi=?" +
                    " AND d.dokumenttyp!=6" +
                    " AND d.dokumenttyp!=3" +
                    " GROUP BY id_dokument_sambesi" +
                    " ORDER BY dateipfad COLLATE NOCASE DESC";
            // As in getDokumenteByAnlage, grouping yields one entry per document. Here they are
            // ordered by file path, descending.
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{String.valueOf(id_anlageknoten)});
            c.moveToFirst();

            while (!c.isAfterLast()) {
                dokumente.add(fromCursor(c));
                c.moveToNext();
            }

            c.close();
        }

        return dokumente;
    }

    // Get all Files that are Related to the given Betriebsbuch entry
    public ArrayList getDokumenteByBetriebsbuch(long id_betriebsbuch) {
        ArrayList dokumente = new ArrayList();
        if (target != null) {
            // Without GROUP BY, a document with several matching assignment rows appears once per
            // row. The same holds for the other single-id lookups below.
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_betriebsbuch=? ORDER BY bezeichnung COLLATE NOCASE";
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{String.valueOf(id_betriebsbuch)});
            c.moveToFirst();
            while (!c.isAfterLast()) {
                dokumente.add(fromCursor(c));
                c.moveToNext();
            }
            c.close();
        }

        return dokumente;
    }

    // Get all Files that are Related to the given Unfallprotokoll
    public ArrayList getDokumenteByUnfallprotokoll(long id_unfallprotokoll) {
        ArrayList dokumente = new ArrayList();
        if (target != null) {
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_unfallprotokoll=? ORDER BY bezeichnung COLLATE NOCASE";
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{String.valueOf(id_unfallprotokoll)});
            c.moveToFirst();
            while (!c.isAfterLast()) {
                dokumente.add(fromCursor(c));
                c.moveToNext();
            }
            c.close();
        }

        return dokumente;
    }

    // Get all Files that are Related to the given Ereignisliste entry
    public ArrayList getDokumenteByEreignisliste(long id_ereignisliste) {
        ArrayList dokumente = new ArrayList();
        if (target != null) {
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_ereignisliste=? ORDER BY bezeichnung COLLATE NOCASE";
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{String.valueOf(id_ereignisliste)});
            c.moveToFirst();
            while (!c.isAfterLast()) {
                dokumente.add(fromCursor(c));
                c.moveToNext();
            }
            c.close();
        }

        return dokumente;
    }

    // Get all Files that are Related to the given Aufgabe
    public ArrayList getDokumenteByAufgabe(long id_aufgabe) {
        ArrayList dokumente = new ArrayList();
        if (target != null) {
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_aufgabe=? ORDER BY dateipfad COLLATE NOCASE DESC";
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{String.valueOf(id_aufgabe)});
            c.moveToFirst();
            while (!c.isAfterLast()) {
                dokumente.add(fromCursor(c));
                c.moveToNext();
            }
            c.close();
        }

        return dokumente;
    }

    // Get all Files that are Related to the given Pistenstatus
    public ArrayList getDokumenteByPistenstatus(long id_pistenstatus) {
        ArrayList dokumente = new ArrayList();
        if (target != null) {
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_pistenstatus=? ORDER BY bezeichnung COLLATE NOCASE";
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{String.valueOf(id_pistenstatus)});
            c.moveToFirst();
            while (!c.isAfterLast()) {
                dokumente.add(fromCursor(c));
                c.moveToNext();
            }
            c.close();
        }

        return dokumente;
    }

    // Get only Dokumente that are to be Synced
    public ArrayList getSyncedDokumente() {
        ArrayList dokumente = new ArrayList();
        if (target != null) {
            // Every assignment row of a document with sync 1 yields its own entry.
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE d.sync=?";
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{String.valueOf(1)});
            c.moveToFirst();
            while (!c.isAfterLast()) {
                dokumente.add(fromCursor(c));
                c.moveToNext();
            }
            c.close();
        }

        return dokumente;
    }

    /**
     * Returns null only when there is no database. If no row matches, an empty Dokument comes
     * back. When several assignment rows match, the last one supplies the assignment fields.
     */
    public Dokument getDokument(long rowId) {
        Dokument dokument = null;
        if (target != null) {
            dokument = new Dokument();
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE d._id=?";
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{String.valueOf(rowId)});
            if (c.moveToLast()) {
                dokument = fromCursor(c);
            }
            c.close();
        }
        return dokument;
    }

    /**
     * Does nothing when the download directory is missing. Only documents whose file exists and
     * whose download_completed is 0 are marked. The objects in dokumente are not changed.
     */
    public void markDownloadedDokumente(FragmentActivity activity, List dokumente) {
        SQLiteDatabase db = (SQLiteDatabase)(Object)target;
        if (AppResources.getDownloadDir(activity).exists()) {
            try {
                db.beginTransaction();
                for (Object o : dokumente) {
                    Dokument d = (Dokument) o;
                    if (AppResources.getDownloadFile(activity, d.getDateipfad()).exists() && d.getDownloadCompleted() == 0) {
                        long id = d.getId();
                        ContentValues values = new ContentValues();
                        values.put("download_completed", "1");
                        db.update("dokumente", values, "_id=" + id, null);
                    }
                }
                // If any update throws, endTransaction runs without this call and every update of
                // this pass is rolled back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    @Override
    public void accept(Object client, Object completion) {
        // The parcel holds the interface token, a presence flag (0 for no telemetry data, 1
        // followed by its data), in that order.
        try {
            Parcelable telemetryData = (TelemetryData) target;
            com.google.android.gms.common.internal.a serviceClient = (TelemetryServiceClient) client;
            TaskCompletion taskCompletion = (TaskCompletion) completion;
            ServiceProxy service = (TelemetryServiceProxy) serviceClient.p();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            int unusedFlag = ParcelWriter.flag;
            if (telemetryData == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                telemetryData.writeToParcel(parcel, 0);
            }
            try {
                // one-way call, no reply parcel
                service.remote.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled even when transact throws.
                parcel.recycle();
            }
            taskCompletion.setResult(null);
        } catch (Throwable thrown) {
            // Any exception, checked or not, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Kind 3 inflates a fixed menu resource through the activity. Every other kind inflates
        // the fragment's layoutId.
        switch (kind) {
            case 3:
                ((DokumenteUebersicht) target).getMenuInflater().inflate(2131558400, menu);
                return true;
            default: {
                //Create the menu from the xml resource
                DokumentListFragment4 thiz = (DokumentListFragment4) target;
                thiz.requireActivity().getMenuInflater().inflate(thiz.layoutId, menu);
                return true;
            }
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int currentKind = kind;
        boolean handled = false;
        switch (currentKind) {
            case 3: {
                DokumenteUebersicht thiz = (DokumenteUebersicht) target;
                if (item.getItemId() == 2131231043) {
                    // mode.tag holds the list position as text; a non-numeric tag throws
                    // NumberFormatException.
                    int index = Integer.parseInt(mode.getTag().toString());
                    ListEntry entry = ((DokumentListAdapter) thiz.listView.getAdapter()).getItem(index);
                    if (entry != null) {
                        thiz.permissionTask = AppResources.downloadDocument(thiz, thiz.selectedDokument = (Dokument) entry.data, thiz.app, thiz.dbHelper, new ViewActionRunnable(6, thiz));
                    }
                    mode.finish();
                    handled = true;
                }
                return handled;
            }
            default: {
                // The index is parsed before the item id is checked. Every click therefore needs a
                // numeric tag, even for items that are not handled.
                int index = Integer.parseInt(mode.getTag().toString());
                DokumentListFragment4 fragment = (DokumentListFragment4) target;
                fragment.selectedDokument = (Dokument) fragment.dokumente.get(index);
                switch (item.getItemId()) {
                    case 2131231042: {
                        ArrayList dokumente = fragment.dokumente;
                        if (dokumente != null) {
                            // Removes the document from the displayed list only; its database rows
                            // stay.
                            dokumente.remove(fragment.selectedDokument);
                        }
                        fragment.refreshDisplay();
                        mode.finish();
                        break;
                    }
                    case 2131231043: {
                        Dokument dokument = fragment.selectedDokument;
                        SambesiMobile sambesiMobile = fragment.app;
                        DatabaseHelper dbHelper = fragment.dbHelper;
                        FragmentRunnable runnable = new FragmentRunnable(6, fragment);
                        DateTimeFormatter apiLogger = AppResources.TIMESTAMP_FORMAT;
                        fragment.permissionHandler = AppResources.downloadDocument(fragment.requireActivity(), dokument, sambesiMobile, dbHelper, runnable);
                        mode.finish();
                        break;
                    }
                    case 2131231044:
                        AppResources.shareDocument(fragment, fragment.selectedDokument);
                        mode.finish();
                        break;
                    case 2131231045:
                        // The action mode ends even when no document is selected and no dialog
                        // opens.
                        if (fragment.selectedDokument != null) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getActivity());
                            dialog.setTitle(fragment.getString(2131756531));

                            EditText edittext = new EditText(fragment.getActivity());
                            edittext.setText(fragment.selectedDokument.getBezeichnung(), TextView.BufferType.SPANNABLE);
                            edittext.selectAll();
                            dialog.setView(edittext);
                            dialog.setPositiveButton(fragment.getString(2131756448), new DialogListener(1, fragment, edittext));
                            dialog.setNegativeButton(fragment.getString(2131756206), new SimpleListener(3));
                            dialog.show();
                        }
                        mode.finish();
                        break;
                    // Unhandled items return false and leave the action mode open.
                    default:
                        return handled;
                }
                return true;
            }
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        switch (kind) {
            case 3: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        switch (kind) {
            case 3: {
                DokumenteUebersicht thiz = (DokumenteUebersicht) target;
                // The checked state is cleared only when a tag was set and the list has an
                // adapter.
                if (mode.getTag() != null) {
                    ListView listView = thiz.listView;
                    if (listView != null && listView.getAdapter() != null) {
                        int index = Integer.parseInt(mode.getTag().toString());
                        thiz.listView.setItemChecked(index, false);
                    }
                }
                thiz.pendingTask = null;
                return;
            }
            default: {
                DokumentListFragment4 thiz = (DokumentListFragment4) target;
                // When the action mode is destroyed, remove any highlighting from the item that the action mode
                // was applied to.
                if (mode.getTag() != null) {
                    ListView listView = thiz.listView;
                    if (listView != null && listView.getAdapter() != null) {
                        int index = Integer.parseInt(mode.getTag().toString());
                        thiz.listView.setItemChecked(index, false);
                    }
                }
                thiz.listState = null;
                return;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        FloatingToolbarLayout thiz = (FloatingToolbarLayout) target;
        // Insets are returned unchanged on every path. When none of the four flags is set, the
        // stored values are left as they were.
        if (!thiz.a && !thiz.c && !thiz.b && !thiz.d) {
            return insets;
        }
        Insets systemInsets = insets.a.f(143);
        thiz.f = systemInsets.d;
        thiz.g = systemInsets.b;
        thiz.i = systemInsets.c;
        thiz.h = systemInsets.a;
        thiz.a();
        return insets;
    }

    public void dispatchUpdate(AdapterUpdate update) {
        RecyclerView recyclerView = (RecyclerView) target;
        int type = update.type;
        // Types other than 1, 2, 4 and 8 are ignored.
        switch (type) {
            case 1: {
                recyclerView.m.Y(update.positionStart, update.itemCount);
                return;
            }
            case 2: {
                recyclerView.m.b0(update.positionStart, update.itemCount);
                return;
            }
            case 4: {
                recyclerView.m.c0(update.positionStart, update.itemCount);
                return;
            }
            case 8: {
                recyclerView.m.a0(update.positionStart, update.itemCount);
                return;
            }
            default: {
                return;
            }
        }
    }

    public androidx.recyclerview.widget.o findViewHolderForLayoutPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) target;
        int childCount = recyclerView.e.i();
        androidx.recyclerview.widget.o viewHolder = null;
        // A match whose view is in childHelper.d is remembered, but the search goes on. The first
        // match not in that list wins. If every match is in the list, null is returned.
        for (int i = 0; i < childCount; i++) {
            androidx.recyclerview.widget.o holder = RecyclerView.J(recyclerView.e.h(i));
            if (holder != null && !holder.h() && holder.c == position) {
                ChildHelper childHelper = recyclerView.e;
                View itemView = holder.a;
                if (!((ArrayList) childHelper.d).contains(itemView)) {
                    viewHolder = holder;
                    break;
                }
                viewHolder = holder;
            }
        }
        if (viewHolder != null) {
            ChildHelper childHelper = recyclerView.e;
            View itemView = viewHolder.a;
            if (!((ArrayList) childHelper.d).contains(itemView)) {
                return viewHolder;
            }
        }
        return null;
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        RecyclerView recyclerView = (RecyclerView) target;
        int childCount = recyclerView.e.i();
        // The range excludes its end: positionStart 3 with itemCount 2 covers 3 and 4.
        int positionEnd = itemCount + positionStart;
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.e.h(i);
            androidx.recyclerview.widget.o holder = RecyclerView.J(view);
            if (holder != null && !holder.o()) {
                int holderPosition = holder.c;
                if (holderPosition >= positionStart && holderPosition < positionEnd) {
                    holder.a(2);
                    if (payload == null) {
                        holder.a(1024);
                    } else if ((0x400 & holder.j) == 0) {
                        if (holder.k == null) {
                            // l is an unmodifiable view created once together with k, so it shows
                            // every later addition to k.
                            holder.l = Collections.unmodifiableList(holder.k = new ArrayList<>());
                        }
                        holder.k.add(payload);
                    }
                    ((RecyclerView.LayoutParams) view.getLayoutParams()).c = true;
                }
            }
        }
        androidx.recyclerview.widget.l recycler = recyclerView.b;
        ArrayList cachedViews = recycler.c;
        for (int j = cachedViews.size() - 1; j >= 0; j--) {
            androidx.recyclerview.widget.o holder = (androidx.recyclerview.widget.o) cachedViews.get(j);
            if (holder != null) {
                int holderPosition = holder.c;
                if (holderPosition >= positionStart && holderPosition < positionEnd) {
                    holder.a(2);
                    recycler.f(j);
                }
            }
        }
        recyclerView.k0 = true;
    }

    public void offsetPositionsForAdd(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) target;
        int childCount = recyclerView.e.i();
        for (int i = 0; i < childCount; i++) {
            androidx.recyclerview.widget.o holder = RecyclerView.J(recyclerView.e.h(i));
            // Holders before positionStart are left alone. Holders at or after it are passed
            // itemCount: with positionStart 5 and itemCount 2, the holder at 5 and every later one
            // get 2.
            if (holder != null && !holder.o() && holder.c >= positionStart) {
                holder.l(itemCount, false);
                recyclerView.g0.f = true;
            }
        }
        ArrayList cachedViews = recyclerView.b.c;
        int size = cachedViews.size();
        for (int j = 0; j < size; j++) {
            androidx.recyclerview.widget.o holder = (androidx.recyclerview.widget.o) cachedViews.get(j);
            if (holder != null && holder.c >= positionStart) {
                holder.l(itemCount, false);
            }
        }
        recyclerView.requestLayout();
        recyclerView.j0 = true;
    }

    public void offsetPositionsForMove(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) target;
        int childCount = recyclerView.e.i();
        int cachedOffset = -1;
        int start;
        int end;
        int offset;
        // Within from to to, inclusive, the moved item is passed to - from. Every other item gets
        // -1 when moving forward or +1 when moving back. Moving 2 to 5: item 2 gets 3, and items 3
        // to 5 get -1.
        if (from < to) {
            start = from;
            end = to;
            offset = -1;
        } else {
            end = from;
            start = to;
            offset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            androidx.recyclerview.widget.o holder = RecyclerView.J(recyclerView.e.h(i));
            if (holder != null) {
                int holderPosition = holder.c;
                if (holderPosition >= start && holderPosition <= end) {
                    if (holderPosition == from) {
                        holder.l(to - from, false);
                    } else {
                        holder.l(offset, false);
                    }
                    recyclerView.g0.f = true;
                }
            }
        }
        ArrayList cachedViews = recyclerView.b.c;
        int cachedStart;
        int cachedEnd;
        // Cached holders use the same range and offsets; cachedOffset stays -1 when from < to.
        if (from < to) {
            cachedStart = from;
            cachedEnd = to;
        } else {
            cachedEnd = from;
            cachedStart = to;
            cachedOffset = 1;
        }
        int size = cachedViews.size();
        for (int j = 0; j < size; j++) {
            androidx.recyclerview.widget.o holder = (androidx.recyclerview.widget.o) cachedViews.get(j);
            if (holder != null) {
                int holderPosition = holder.c;
                if (holderPosition >= cachedStart && holderPosition <= cachedEnd) {
                    if (holderPosition == from) {
                        holder.l(to - from, false);
                    } else {
                        holder.l(cachedOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.j0 = true;
    }

    /**
     * The cast to T is erased, so the Throwable is thrown as it is, checked exceptions included,
     * without a throws clause. The RuntimeException return type lets callers write throw
     * sneakyThrow(...) to end the path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
