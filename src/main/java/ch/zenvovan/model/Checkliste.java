/*
 * Holds one Checkliste entry as a mutable record and offers describe, which turns it into a
 * one-line text for a given Android context. Fields with @SerializedName are bound by Gson to JSON
 * keys. The aufgaben counters, sync, the ausgefuehrt fields and ausgefuehrtAmZeitzone have no
 * annotation. describe casts the context and its application context to SambesiMobile, builds
 * helper objects, and brackets Build-based calls with MessageFormatter bind and release calls. It
 * then formats faelligAm through the application's serverTimeZone.
 */
package ch.zenvovan.model;

import android.content.Context;
import android.os.Build;

import ch.zenvovan.control.SambesiMobile;

import unnamed.DatabaseHelper;
import unnamed.DateFactory;
import org.threeten.bp.format.FormatStyle;
import com.google.gson.annotations.SerializedName;
import unnamed.MessageFormatter;
import unnamed.RemoteApi;
import unnamed.UserService;
import unnamed.UserStore;

public class Checkliste
{
	/**
	 * Status code for comparing against status. status itself starts at 0, and setStatus accepts
	 * any int, including values other than 2.
	 */
	public static final int ChecklisteStatusKeinBetrieb = 2;
	private long id;
	/**
	 * Both server IDs start at 0, which is also what they hold when the JSON lacks the key and
	 * Gson builds through the no-argument constructor.
	 */
	@SerializedName("AnlageKnoten_ID")
	private int id_anlage_sambesi = 0;
	@SerializedName("Checklisten_ID")
	private int id_checkliste_sambesi = 0;
	/**
	 * A long with no unit fixed here; describe passes it to DateFactory.format in SHORT style.
	 */
	@SerializedName("FaelligAm")
	private long faelligAm = 0L;
	@SerializedName("ChecklistenTypID")
	private int typ = 0;
	@SerializedName("Bemerkungen")
	private String bemerkungen = "";
	@SerializedName("Status")
	private int status = 0;
	private int sync = 0;
	private int ausgefuehrt_durch_dienst = 0;
	@SerializedName("SaisonBezeichnung")
	private String saisonBezeichnung = "";
	/**
	 * Kept as text, with its zone in ausgefuehrtAmZeitzone, unlike faelligAm and the season dates,
	 * which are longs.
	 */
	private String ausgefuehrtAm = "";
	private String ausgefuehrtDurch = "";
	@SerializedName("ChecklistenBezeichnung")
	private String checklistenBezeichnung = "";
	/**
	 * Season start and end both start at 0L, and their setters store each one independently.
	 */
	@SerializedName("SaisonStartdatum")
	private long saisonStartdatum = 0L;
	@SerializedName("SaisonEnddatum")
	private long saisonEnddatum = 0L;
	@SerializedName("ChecklistenTypSortNr")
	private int checklistenTypSortNr = 0;
	private int aufgaben_faellig;
	private int aufgaben_offen;
	private int aufgaben_abgeschlossen;
	private int aufgaben_zuErledigen;
	private String ausgefuehrtAmZeitzone = "";

	public final void setAusgefuehrtAmZeitzone(String ausgefuehrtAmZeitzone)
	{
		this.ausgefuehrtAmZeitzone = ausgefuehrtAmZeitzone;
	}

	public final void setAusgefuehrtDurch(String ausgefuehrtDurch)
	{
		this.ausgefuehrtDurch = ausgefuehrtDurch;
	}

	public final void setAusgefuehrtDurchDienst(int ausgefuehrt_durch_dienst)
	{
		this.ausgefuehrt_durch_dienst = ausgefuehrt_durch_dienst;
	}

	public final void setBemerkungen(String bemerkungen)
	{
		this.bemerkungen = bemerkungen;
	}

	public final void setChecklistenBezeichnung(String checklistenBezeichnung)
	{
		this.checklistenBezeichnung = checklistenBezeichnung;
	}

	public final void setChecklistenTypSortNr(int checklistenTypSortNr)
	{
		this.checklistenTypSortNr = checklistenTypSortNr;
	}

	public final void setFaelligAm(long faelligAm)
	{
		this.faelligAm = faelligAm;
	}

	public final void setId(long id)
	{
		this.id = id;
	}

	public final void setIdAnlageSambesi(int id_anlage_sambesi)
	{
		this.id_anlage_sambesi = id_anlage_sambesi;
	}

	public final void setIdChecklisteSambesi(int id_checkliste_sambesi)
	{
		this.id_checkliste_sambesi = id_checkliste_sambesi;
	}

	public final void setSaisonBezeichnung(String saisonBezeichnung)
	{
		this.saisonBezeichnung = saisonBezeichnung;
	}

	public final void setSaisonEnddatum(long saisonEnddatum)
	{
		this.saisonEnddatum = saisonEnddatum;
	}

	public final void setSaisonStartdatum(long saisonStartdatum)
	{
		this.saisonStartdatum = saisonStartdatum;
	}

	public final void setStatus(int status)
	{
		this.status = status;
	}

	public final void setSync(int sync)
	{
		this.sync = sync;
	}

	public final void setTyp(int typ)
	{
		this.typ = typ;
	}

	/**
	 * Returns a one-line description of this checklist, or empty text when the context is null.
	 * The casts in between need the context to be a SambesiMobile.
	 */
	public final String describe(Context applicationContext)
	{
		// A null context returns before any cast, Build lookup or helper construction, so no
		// fields or helpers are touched.
		if (applicationContext == null) {
			return "";
		}
		else
		{
			// Throws ClassCastException unless the passed context is itself a SambesiMobile. The
			// later casts of getApplicationContext() put the same demand on the application
			// object.
			SambesiMobile mobileCheck1 = (SambesiMobile) applicationContext;
			String manufacturer1 = Build.MANUFACTURER;
			String model1 = Build.MODEL;
			// startsWith is case-sensitive. For MANUFACTURER "abc", MODEL "abc X1" sends the model
			// to capitalize, while MODEL "X1" or "Abc X1" sends the manufacturer. The same choice
			// repeats in each block below.
			if (model1.startsWith(manufacturer1)) {
				RemoteApi.capitalize(model1);
			} else {
				RemoteApi.capitalize(manufacturer1);
			}
			// RemoteApi, DatabaseHelper and UserStore are built from the context here, before the
			// first MessageFormatter.bindContext. The same three, plus UserService, are built
			// again just before the description is formatted.
			new RemoteApi(applicationContext);
			new DatabaseHelper(applicationContext);
			new UserStore(applicationContext);
			SambesiMobile appCheck1 = (SambesiMobile) applicationContext.getApplicationContext();
			SambesiMobile mobileCheck2 = (SambesiMobile) applicationContext;
			// Each block passes applicationContext in all three slots of bindContext and later of
			// releaseContext. Some blocks below also call the four-argument bindContexts in
			// between.
			MessageFormatter.bindContext(applicationContext, applicationContext, applicationContext);
			String manufacturer2 = Build.MANUFACTURER;
			String model2 = Build.MODEL;
			if (model2.startsWith(manufacturer2)) {
				RemoteApi.capitalize(model2);
			} else {
				RemoteApi.capitalize(manufacturer2);
			}
			MessageFormatter.releaseContext(applicationContext, applicationContext, applicationContext);
			SambesiMobile mobileCheck3 = (SambesiMobile) applicationContext;
			MessageFormatter.bindContext(applicationContext, applicationContext, applicationContext);
			String manufacturer3 = Build.MANUFACTURER;
			String model3 = Build.MODEL;
			if (model3.startsWith(manufacturer3)) {
				RemoteApi.capitalize(model3);
			} else {
				RemoteApi.capitalize(manufacturer3);
			}
			MessageFormatter.releaseContext(applicationContext, applicationContext, applicationContext);
			SambesiMobile mobileCheck4 = (SambesiMobile) applicationContext;
			MessageFormatter.bindContext(applicationContext, applicationContext, applicationContext);
			String manufacturer4 = Build.MANUFACTURER;
			String model4 = Build.MODEL;
			if (model4.startsWith(manufacturer4)) {
				RemoteApi.capitalize(model4);
			} else {
				RemoteApi.capitalize(manufacturer4);
			}
			MessageFormatter.releaseContext(applicationContext, applicationContext, applicationContext);
			SambesiMobile mobileCheck5 = (SambesiMobile) applicationContext;
			MessageFormatter.bindContext(applicationContext, applicationContext, applicationContext);
			SambesiMobile mobileCheck6 = (SambesiMobile) applicationContext;
			MessageFormatter.bindContexts(applicationContext, applicationContext, applicationContext, applicationContext);
			SambesiMobile mobileCheck7 = (SambesiMobile) applicationContext;
			MessageFormatter.bindContexts(applicationContext, applicationContext, applicationContext, applicationContext);
			String manufacturer5 = Build.MANUFACTURER;
			String model5 = Build.MODEL;
			if (model5.startsWith(manufacturer5)) {
				RemoteApi.capitalize(model5);
			} else {
				RemoteApi.capitalize(manufacturer5);
			}
			MessageFormatter.releaseContext(applicationContext, applicationContext, applicationContext);
			SambesiMobile mobileCheck8 = (SambesiMobile) applicationContext;
			MessageFormatter.bindContext(applicationContext, applicationContext, applicationContext);
			String manufacturer6 = Build.MANUFACTURER;
			String model6 = Build.MODEL;
			if (model6.startsWith(manufacturer6)) {
				RemoteApi.capitalize(model6);
			} else {
				RemoteApi.capitalize(manufacturer6);
			}
			MessageFormatter.releaseContext(applicationContext, applicationContext, applicationContext);
			SambesiMobile mobileCheck9 = (SambesiMobile) applicationContext;
			MessageFormatter.bindContext(applicationContext, applicationContext, applicationContext);
			SambesiMobile mobileCheck10 = (SambesiMobile) applicationContext;
			MessageFormatter.bindContexts(applicationContext, applicationContext, applicationContext, applicationContext);
			String manufacturer7 = Build.MANUFACTURER;
			String model7 = Build.MODEL;
			if (model7.startsWith(manufacturer7)) {
				RemoteApi.capitalize(model7);
			} else {
				RemoteApi.capitalize(manufacturer7);
			}
			MessageFormatter.releaseContext(applicationContext, applicationContext, applicationContext);
			SambesiMobile mobileCheck11 = (SambesiMobile) applicationContext;
			MessageFormatter.bindContext(applicationContext, applicationContext, applicationContext);
			String manufacturer8 = Build.MANUFACTURER;
			String model8 = Build.MODEL;
			if (model8.startsWith(manufacturer8)) {
				RemoteApi.capitalize(model8);
			} else {
				RemoteApi.capitalize(manufacturer8);
			}
			MessageFormatter.releaseContext(applicationContext, applicationContext, applicationContext);
			SambesiMobile mobileCheck12 = (SambesiMobile) applicationContext;
			MessageFormatter.bindContext(applicationContext, applicationContext, applicationContext);
			SambesiMobile mobileCheck13 = (SambesiMobile) applicationContext;
			MessageFormatter.bindContexts(applicationContext, applicationContext, applicationContext, applicationContext);
			SambesiMobile mobileCheck14 = (SambesiMobile) applicationContext;
			MessageFormatter.bindContexts(applicationContext, applicationContext, applicationContext, applicationContext);
			String manufacturer9 = Build.MANUFACTURER;
			String model9 = Build.MODEL;
			if (model9.startsWith(manufacturer9)) {
				RemoteApi.capitalize(model9);
			} else {
				RemoteApi.capitalize(manufacturer9);
			}
			MessageFormatter.releaseContext(applicationContext, applicationContext, applicationContext);
			SambesiMobile mobileCheck15 = (SambesiMobile) applicationContext;
			MessageFormatter.bindContext(applicationContext, applicationContext, applicationContext);
			SambesiMobile mobileCheck16 = (SambesiMobile) applicationContext;
			MessageFormatter.bindContexts(applicationContext, applicationContext, applicationContext, applicationContext);
			String manufacturer10 = Build.MANUFACTURER;
			String model10 = Build.MODEL;
			if (model10.startsWith(manufacturer10)) {
				RemoteApi.capitalize(model10);
			} else {
				RemoteApi.capitalize(manufacturer10);
			}
			MessageFormatter.releaseContext(applicationContext, applicationContext, applicationContext);
			SambesiMobile mobileCheck17 = (SambesiMobile) applicationContext;
			MessageFormatter.bindContext(applicationContext, applicationContext, applicationContext);
			SambesiMobile mobileCheck18 = (SambesiMobile) applicationContext;
			new RemoteApi(applicationContext);
			new DatabaseHelper(applicationContext);
			new UserStore(applicationContext);
			new UserService(applicationContext);
			// Casts getApplicationContext(), not the passed context, because this is the object
			// whose serverTimeZone is read for the date.
			SambesiMobile app = (SambesiMobile) applicationContext.getApplicationContext();
			// The description only uses id_checkliste_sambesi, typ and faelligAm; faelligAm is
			// formatted as a short date through the application's serverTimeZone, so serverTimeZone must be
			// ready before this runs.
			String description = "Checkliste-ID: '" + id_checkliste_sambesi + "' Typ: '" + typ + "' Datum: '" + DateFactory.format(FormatStyle.SHORT, faelligAm, app.serverTimeZone) + "'";
			// For id_checkliste_sambesi 42 and typ 3, the result reads Checkliste-ID: '42' Typ:
			// '3' Datum: '…', with the date text as DateFactory renders faelligAm in SHORT style.
			return description;
		}
	}

	/**
	 * The counters are returned as stored; nothing here derives them from other fields.
	 */
	public final int getAufgabenAbgeschlossen()
	{
		return aufgaben_abgeschlossen;
	}

	public final int getAufgabenFaellig()
	{
		return aufgaben_faellig;
	}

	public final int getAufgabenOffen()
	{
		return aufgaben_offen;
	}

	public final int getAufgabenZuErledigen()
	{
		return aufgaben_zuErledigen;
	}

	/**
	 * Returns the raw text as set, not reformatted; its zone comes separately from
	 * getAusgefuehrtAmZeitzone.
	 */
	public final String getAusgefuehrtAm()
	{
		return ausgefuehrtAm;
	}

	public final String getAusgefuehrtAmZeitzone()
	{
		return ausgefuehrtAmZeitzone;
	}

	public final String getAusgefuehrtDurch()
	{
		return ausgefuehrtDurch;
	}

	public final int getAusgefuehrtDurchDienst()
	{
		return ausgefuehrt_durch_dienst;
	}

	public final String getBemerkungen()
	{
		return bemerkungen;
	}

	public final String getChecklistenBezeichnung()
	{
		return checklistenBezeichnung;
	}

	public final int getChecklistenTypSortNr()
	{
		return checklistenTypSortNr;
	}

	public final long getFaelligAm()
	{
		return faelligAm;
	}

	public final long getId()
	{
		return id;
	}

	public final int getIdAnlageSambesi()
	{
		return id_anlage_sambesi;
	}

	public final int getIdChecklisteSambesi()
	{
		return id_checkliste_sambesi;
	}

	public final String getSaisonBezeichnung()
	{
		return saisonBezeichnung;
	}

	public final long getSaisonEnddatum()
	{
		return saisonEnddatum;
	}

	public final long getSaisonStartdatum()
	{
		return saisonStartdatum;
	}

	/**
	 * Compare the result against ChecklisteStatusKeinBetrieb (2) to detect that status; other
	 * codes have no constant here.
	 */
	public final int getStatus()
	{
		return status;
	}

	public final int getSync()
	{
		return sync;
	}

	public final int getTyp()
	{
		return typ;
	}

	/**
	 * Stores the count as given, negative values included, and leaves the other three counters
	 * unchanged.
	 */
	public final void setAufgabenAbgeschlossen(int aufgaben_abgeschlossen)
	{
		this.aufgaben_abgeschlossen = aufgaben_abgeschlossen;
	}

	public final void setAufgabenFaellig(int aufgaben_faellig)
	{
		this.aufgaben_faellig = aufgaben_faellig;
	}

	public final void setAufgabenOffen(int aufgaben_offen)
	{
		this.aufgaben_offen = aufgaben_offen;
	}

	public final void setAufgabenZuErledigen(int aufgaben_zuErledigen)
	{
		this.aufgaben_zuErledigen = aufgaben_zuErledigen;
	}

	public final void setAusgefuehrtAm(String ausgefuehrtAm)
	{
		this.ausgefuehrtAm = ausgefuehrtAm;
	}
}
