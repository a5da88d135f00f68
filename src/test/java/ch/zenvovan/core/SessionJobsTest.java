/*
 * Covers leaving a session and the dialogs reached from the menus. Logout asks a plain question
 * when sync is enabled and a warning when unsent data makes sync disabled. Confirming the plain
 * question returns to Login and clears the session. The help, info and log dialogs are then
 * checked for their texts, the log after an Ereignismeldung is stored in the session.
 */
package ch.zenvovan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;

import ch.zenvovan.R;
import ch.zenvovan.model.Ereignismeldung;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.view.Login;
import ch.zenvovan.view.ModulUebersicht;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchUebersicht;
import ch.zenvovan.view.einstellungen.PasswortAendern;
import ch.zenvovan.view.ersatzteile.ErsatzteileUebersicht;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.DatabaseHelper;
import unnamed.TeilgebietRepository;

/** Log out, with the warning about data not yet uploaded and help, info and log dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest extends CoreTestSupport {

    @Test
    public void logoutAsksAndReturnsToTheLogin() {
        loginClassic(startLogin(), "admin", "admin123");
        ErsatzteileUebersicht screen = open(ErsatzteileUebersicht.class, new Intent(app, ErsatzteileUebersicht.class));
        // With sync enabled, logout asks the plain question instead of the warning about unsent
        // data.
        app.setSyncEnabled(true);
        shadowOf(screen).clickMenuItem(R.id.action_logout);
        AlertDialog question = messageDialog();
        assertEquals(app.getString(R.string.abmelden_frage), String.valueOf(shadowOf(question).getMessage()));
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(Login.class.getName(), back.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Logging out resets the token to "0" and clears the chosen Anlage.
        assertEquals("0", app.token);
        assertEquals(0, app.selectedAnlageId);
    }

    @Test
    public void logoutWarnsWhenDataIsNotUploaded() {
        loginClassic(startLogin(), "admin", "admin123");
        ContentValues event = new ContentValues();
        event.put("sync", 1);
        event.put("id_anlageknoten_sambesi", 100);
        // An ereignisliste row with sync 1 makes getHeaderIcon report false, which the app keeps
        // as sync disabled.
        DatabaseHelper.getInstance(app).database.insert("ereignisliste", null, event);
        TeilgebietRepository locator = new TeilgebietRepository(app);
        app.setSyncEnabled(locator.getHeaderIcon());
        assertFalse(app.getSyncEnabled());

        ErsatzteileUebersicht screen = open(ErsatzteileUebersicht.class, new Intent(app, ErsatzteileUebersicht.class));
        shadowOf(screen).clickMenuItem(R.id.action_logout);
        AlertDialog warning = messageDialog();
        assertEquals(app.getString(R.string.sync_deaktiviert_frage), String.valueOf(shadowOf(warning).getMessage()));
        // The negative button cancels the logout, so the screen stays open.
        warning.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void helpInfoAndLogDialogsShowTheirTexts() {
        Intent grid = loginClassic(startLogin(), "admin", "admin123");
        ModulUebersicht screen = open(ModulUebersicht.class, grid);

        // Key 16 opens the password change screen, whose menu carries the help entry.
        tapDrawerEntry(screen.drawerFragment, 16);
        PasswortAendern password = open(PasswortAendern.class, shadowOf(screen).getNextStartedActivity());
        shadowOf(password).clickMenuItem(R.id.menu_help);
        assertEquals(app.getString(R.string.hilfe_text), dialogText());

        // Clears the help dialog, so dialogText reads the info dialog.
        ShadowAlertDialog.reset();
        shadowOf(screen).clickMenuItem(R.id.action_info);
        assertTrue(dialogText().contains(app.serviceUrl));
        assertTrue(dialogText().contains("admin"));

        Ereignismeldung meldung = new Ereignismeldung();
        meldung.setEreignisdatum(String.valueOf(System.currentTimeMillis()));
        meldung.setMeldung("Upload fehlgeschlagen");
        meldung.setMeldungDetails("");
        DatabaseHelper.getInstance(app).getSession().addEreignismeldung(meldung);
        ShadowAlertDialog.reset();
        // chooseAnlage runs the Anlage sync and opens the Betriebsbuch for Anlage 100.
        BetriebsbuchUebersicht day = open(BetriebsbuchUebersicht.class, chooseAnlage(screen, ESambesiModul.ModulBetriebsbuch, 100));
        // The log dialog shows the stored Ereignismeldung text.
        shadowOf(day).clickMenuItem(R.id.log);
        assertTrue(dialogText().contains("Upload fehlgeschlagen"));
    }
}
