/*
 * Runs numbered sync and lookup jobs in the background: startManualSync queues an Intent on this
 * JobIntentService, and onHandleWork reads its DownloadType extra, calls the matching sequence of
 * upload, download and local-database methods on the TeilgebietRepository, and reports through a
 * ScopedWrapper. onCreate must fill the three public fields before any work is handled, because
 * the positive-type path uses all of them. That path holds the application's sync lock for its
 * whole run. Most job types end with one status broadcast after the switch, while types that
 * deliver a string, a list or a single object send it in a typed broadcast and return early.
 */
package ch.zenvovan.control.syncservices;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.ErsatzteilDefinition;
import ch.zenvovan.model.helper.AnlageknotenWithNfcTag;
import ch.zenvovan.model.helper.ServiceResult;

import java.util.ArrayList;

import unnamed.ArgumentChecks;
import unnamed.ScopedWrapper;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;

/**
 * JobIntentService hands each queued Intent to onHandleWork one after another on a worker thread,
 * so jobs of this service do not overlap each other. The lock taken inside onHandleWork also
 * excludes other code that synchronizes on the same object.
 */
public class ManualSyncService extends JobIntentService {

    /**
     * Consulted only for isConnected(), which together with the login flag decides whether a job
     * type runs at all or status 5 is broadcast instead. Public and non-final; assigned in
     * onCreate.
     */
    public UserStore dbHelper;
    /**
     * Gateway to every model and service the job types call, reached partly through getters and
     * partly through the public fields dienstePlanModel, konfigModel and syncService. Also
     * supplies getHeaderIcon(), whose value is copied into the application's sync-enabled flag
     * after most jobs.
     */
    public TeilgebietRepository serviceProvider;
    /**
     * The application object, cast from getApplicationContext() in onCreate. It carries the shared
     * sync lock, the login and sync-enabled flags, isOnlineOnlyAnlage and selectedBetriebsbuchDay,
     * all read during onHandleWork; the sync-enabled flag is also written back from there.
     */
    public SambesiMobile application;

    /**
     * Entry point for callers. The Intent must carry a DownloadType extra above 0 plus whatever
     * extras that type reads; otherwise onHandleWork only reports status 4 followed by status 3.
     */
    public static void startManualSync(final Context context, Intent work) {
        // Built from the given context and this class, so the work always lands in
        // ManualSyncService whichever component calls.
        final ComponentName comp= new ComponentName(context, ManualSyncService.class);
        if (work != null) {
            // Job id 1 is used for every enqueue; JobIntentService expects one fixed id per
            // service class, so a different id in one call site would mix ids for the same
            // service.
            JobIntentService.enqueueWork(context, comp, 1, work);
        }
        else {
            // A null Intent is never queued; the message goes to
            // ArgumentChecks.throwIllegalArgument instead.
            ArgumentChecks.throwIllegalArgument("work must not be null");
        }
    }

    /**
     * Called by JobIntentService on its worker thread for each queued Intent. The sequence is:
     * broadcast status 4, answer non-positive types with status 3, otherwise take the sync lock,
     * check connectivity and login, run the type's branch and, unless that branch returned early,
     * refresh the sync-enabled flag and broadcast the final status with the last error text.
     */
    @Override
    public final void onHandleWork(Intent intent) {
        // One wrapper per work item, bound to this service instance; every broadcast of this run
        // goes through it.
        final ScopedWrapper scopedWrapper = new ScopedWrapper(ManualSyncService.this);
        // A missing extra yields 0, which like any negative value takes the status-3 path.
        // Example: an Intent without DownloadType gets status 4, then status 3, and no lock is
        // taken.
        final int type = intent.getIntExtra("DownloadType", 0);
        // Sent before the type is checked, so every queued Intent, valid or not, first produces
        // status 4 with empty text.
        scopedWrapper.broadcastStatus(type, "", 4);
        // Only positive types reach the locked block; for the others nothing runs after the
        // status-3 broadcast.
        if (type > 0) {
            // Held across all network and database calls of the chosen branch, including its early
            // returns, since leaving a synchronized block by return releases the monitor. Any
            // other code that synchronizes on the object from getSyncLock() waits until this job
            // ends.
            synchronized (application.getSyncLock()) {
                // stays 0 for unknown download types
                int resultStatus = 0;
                // Holds the error text of the most recent failing step. Most multi-step branches
                // keep running after a failure, so a later failure overwrites an earlier message:
                // if uploadNewTasks(false) fails with text A and uploadChecklisten later fails
                // with B, B is broadcast. Stays empty when every step succeeds or when the failing
                // call returns only a boolean.
                String talkback = "";

                // Both conditions are checked before any branch runs; with no connection or no
                // login, no job is attempted, resultStatus becomes 5, and the flag refresh and
                // final broadcast still happen.
                if (dbHelper.isConnected() && application.getLoggedIn()) {
                    switch (type) {
                        case 1:
                            // Single-call types such as this one map the boolean straight to
                            // status 1 on true and 2 on false, with talkback left empty either
                            // way.
                            resultStatus = serviceProvider.getAuditService().syncAnlagen() ? 1 : 2;
                            break;

                        case 2:
                            resultStatus = serviceProvider.getEreignisModel().syncServices() ? 1 : 2;
                            break;

                        case 3: {
                            boolean success;
                            // Case 3 runs uploadNewTasks(false) first; its failure is recorded but
                            // does not stop the remaining steps. Every ServiceResult in this
                            // method counts as a success only when getResult() equals the string
                            // "true"; any other value makes getError() the talkback.
                            final ServiceResult hochladenResult = serviceProvider.getEreignisModel().uploadNewTasks(false);
                            if(!hochladenResult.getResult().equals("true")) {
                                talkback = hochladenResult.getError();
                                success = false;
                            }
                            else success = true;

                            // uploadTaskResults acts as a gate: only when it succeeds do
                            // uploadNewTasks(true), the document check and uploadChecklisten run;
                            // when it fails, its error replaces any earlier text and the run ends
                            // as a failure.
                            final ServiceResult referenzResult = serviceProvider.getEreignisModel().uploadTaskResults();
                            if(referenzResult.getResult().equals("true")) {
                                final ServiceResult herunterladenResult = serviceProvider.getEreignisModel().uploadNewTasks(true);
                                if(!herunterladenResult.getResult().equals("true")) {
                                    talkback = herunterladenResult.getError();
                                    success = false;
                                }

                                // verifyDocuments runs only when both uploadNewTasks calls
                                // succeeded, so a failure in either one skips the document check.
                                if(hochladenResult.getResult().equals("true") && herunterladenResult.getResult().equals("true")) {
                                    final ServiceResult dokumenteUndFotos = serviceProvider.getChecklistService().verifyDocuments();
                                    if(!dokumenteUndFotos.getResult().equals("true")) {
                                        talkback = dokumenteUndFotos.getError();
                                        success = false;
                                    }
                                }

                                // uploadChecklisten runs whenever uploadTaskResults succeeded,
                                // whatever the document check returned.
                                final ServiceResult servicesResult = serviceProvider.dienstePlanModel.uploadChecklisten();
                                if(!servicesResult.getResult().equals("true")) {
                                    talkback = servicesResult.getError();
                                    success = false;
                                }
                            }
                            else {
                                success = false;
                                talkback = referenzResult.getError();
                            }
                            // Worked trace: uploadNewTasks(false) fails, uploadTaskResults and
                            // uploadNewTasks(true) succeed. success is false from the first step,
                            // verifyDocuments is skipped, uploadChecklisten still runs, and the
                            // result is status 2 with the first step's error unless
                            // uploadChecklisten also fails and overwrites it.
                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 4:
                        case 17: {
                            boolean success = false;
                            // Types 4 and 17 share this branch. The ServiceResult of h() gates the
                            // second call; when it fails, its error becomes talkback and c() is
                            // never called.
                            final ServiceResult geplanteImpfungenWS = serviceProvider.getCockpitModel().h();
                            if(geplanteImpfungenWS.getResult().equals("true")) {
                                // Both bounds default to 0 when the caller omits them and are
                                // passed unchanged to c().
                                final long von1 = intent.getLongExtra("FilterdatumVon", 0L);
                                final long bis1 = intent.getLongExtra("FilterdatumBis", 0L);
                                success = serviceProvider.getCockpitModel().c(von1, bis1);
                            } else talkback = geplanteImpfungenWS.getError();
                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 5: {
                            boolean geplanteImpfungenDB;
                            boolean ausgefuehrteImpfungenDB;

                            // With sync enabled the three remote calls are skipped and both flags
                            // start true, so only the d() call decides the outcome.
                            if(!application.getSyncEnabled()) {
                                final ServiceResult geplanteImpfungenWS2 = serviceProvider.getCockpitModel().h();
                                if(geplanteImpfungenWS2.getResult().equals("true")) {
                                    final ServiceResult roadmapWS = serviceProvider.getCockpitModel().i();
                                    if(roadmapWS.getResult().equals("true")) geplanteImpfungenDB = true;
                                    else {
                                        talkback = roadmapWS.getError();
                                        geplanteImpfungenDB = false;
                                    }
                                    // The second flag copies the first and is then also cleared by
                                    // a failing k(); k() runs whenever h() succeeded, even after
                                    // i() failed.
                                    ausgefuehrteImpfungenDB = geplanteImpfungenDB;

                                    final ServiceResult kontrolleWS = serviceProvider.getCockpitModel().k();
                                    if(!kontrolleWS.getResult().equals("true")) {
                                        talkback = kontrolleWS.getError();
                                        ausgefuehrteImpfungenDB = false;
                                    }
                                } else {
                                    talkback = geplanteImpfungenWS2.getError();
                                    geplanteImpfungenDB = false;
                                    ausgefuehrteImpfungenDB = false;
                                }
                            } else {
                                geplanteImpfungenDB = true;
                                ausgefuehrteImpfungenDB = true;
                            }

                            boolean success = false;
                            // d() is only called when the first flag is true, through
                            // short-circuit evaluation. Trace: h() fails, both flags are false,
                            // d() is skipped and success stays false; h(), i() and k() succeed,
                            // d() is called and its result alone decides between status 1 and 2.
                            if(!geplanteImpfungenDB || serviceProvider.getCockpitModel().d(application.selectedBetriebsbuchDay))
                                success = ausgefuehrteImpfungenDB;
                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 6: {
                            boolean success = false;
                            // Case 6 is a single k() call; its error text is the only talkback it
                            // can produce.
                            final ServiceResult kontrolleWS2 = serviceProvider.getCockpitModel().k();
                            if(kontrolleWS2.getResult().equals("true")) success = true;
                            else talkback = kontrolleWS2.getError();
                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 7: {
                            boolean success;

                            // With sync enabled, every remote step in this branch is skipped and
                            // the run starts as a success. The current checklists and tasks below still load.
                            if(!application.getSyncEnabled()) {
                                // Same task sequence as type 3 but without the verifyDocuments
                                // step; each failing ServiceResult clears success and overwrites
                                // talkback while later steps keep running.
                                final ServiceResult synctokenResult = serviceProvider.getEreignisModel().uploadNewTasks(false);
                                if(!synctokenResult.getResult().equals("true")) {
                                    talkback = synctokenResult.getError();
                                    success = false;
                                } else success = true;

                                final ServiceResult updateResult = serviceProvider.getEreignisModel().uploadTaskResults();
                                if(updateResult.getResult().equals("true")) {
                                    final ServiceResult synctokenResult2 = serviceProvider.getEreignisModel().uploadNewTasks(true);
                                    if(!synctokenResult2.getResult().equals("true")) {
                                        talkback = synctokenResult2.getError();
                                        success = false;
                                    }

                                    final ServiceResult dienstListeResult = serviceProvider.dienstePlanModel.uploadChecklisten();
                                    if(!dienstListeResult.getResult().equals("true")) {
                                        talkback = dienstListeResult.getError();
                                        success = false;
                                    }
                                } else {
                                    talkback = updateResult.getError();
                                    success = false;
                                }

                                // h() gates i() and j(), which both run when h() succeeds and can
                                // each fail on their own; a failing h() skips both and records its
                                // own error.
                                final ServiceResult geplanteImpfungenWS10 = serviceProvider.getCockpitModel().h();
                                if(geplanteImpfungenWS10.getResult().equals("true")) {
                                    final ServiceResult roadmapWS = serviceProvider.getCockpitModel().i();
                                    if(!roadmapWS.getResult().equals("true")) {
                                        talkback = roadmapWS.getError();
                                        success = false;
                                    }

                                    final ServiceResult alarmeWS = serviceProvider.getCockpitModel().j();
                                    if(!alarmeWS.getResult().equals("true")) {
                                        talkback = alarmeWS.getError();
                                        success = false;
                                    }
                                } else {
                                    talkback = geplanteImpfungenWS10.getError();
                                    success = false;
                                }

                                // Every remaining step in this block runs unconditionally: k(),
                                // l(), uploadPendingEvents, then the three audit calls in the
                                // order upload knots, upload attributes, delete attributes. None
                                // depends on the outcome of an earlier one.
                                final ServiceResult kontrolleWS = serviceProvider.getCockpitModel().k();
                                if(!kontrolleWS.getResult().equals("true")) {
                                    talkback = kontrolleWS.getError();
                                    success = false;
                                }

                                final ServiceResult ausgefuehrteImpfungenWS2 = serviceProvider.getCockpitModel().l();
                                if(!ausgefuehrteImpfungenWS2.getResult().equals("true")) {
                                    talkback = ausgefuehrteImpfungenWS2.getError();
                                    success = false;
                                }

                                final ServiceResult checklistenResult = serviceProvider.getChecklistModel().uploadPendingEvents();
                                if(!checklistenResult.getResult().equals("true")) {
                                    talkback = checklistenResult.getError();
                                    success = false;
                                }

                                final ServiceResult anlagenkategorienWS4 = serviceProvider.getAuditService().uploadAnlageKnoten();
                                if(!anlagenkategorienWS4.getResult().equals("true")) {
                                    talkback = anlagenkategorienWS4.getError();
                                    success = false;
                                }

                                final ServiceResult anlagengruppenWS = serviceProvider.getAuditService().uploadAnlageKnotenAttributes();
                                if(!anlagengruppenWS.getResult().equals("true")) {
                                    talkback = anlagengruppenWS.getError();
                                    success = false;
                                }

                                final ServiceResult pruefgebieteWS = serviceProvider.getAuditService().deleteAnlageKnotenAttributes();
                                if(!pruefgebieteWS.getResult().equals("true")) {
                                    talkback = pruefgebieteWS.getError();
                                    success = false;
                                }
                            } else success = true;

                            // These two calls return booleans and leave talkback unchanged, so
                            // their failures report no error text.
                            // not for an Anlage worked on only online (isOnlineOnlyAnlage: TabletNurOnlineUndUeberKomponentenauswahl)
                            if(!application.isOnlineOnlyAnlage) {
                                if(!serviceProvider.dienstePlanModel.confirmChecklistenSync()) success = false;
                                if(!serviceProvider.getEreignisModel().uploadConfirmations()) success = false;
                            }

                            // success is false if any step above reported a failure, so a single
                            // failure anywhere yields status 2, while talkback names only the last
                            // failure that carried text.
                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 8:
                            // The same boolean call that types 9 and 15/30 make as one step of a
                            // larger run.
                            resultStatus = serviceProvider.getChecklistService().syncLinkedDocuments() ? 1 : 2;
                            break;

                        case 9: {
                            boolean success;

                            // Case 9 is the broadest run and, unlike type 7, ignores the
                            // sync-enabled flag, so every remote step runs. It starts by uploading
                            // pending events; a failure there is recorded but the run continues.
                            final ServiceResult checkenResult = serviceProvider.getChecklistModel().uploadPendingEvents();
                            if(!checkenResult.getResult().equals("true")) {
                                talkback = checkenResult.getError();
                                success = false;
                            } else success = true;

                            final ServiceResult hochladenResult2 = serviceProvider.getEreignisModel().uploadNewTasks(false);
                            if(!hochladenResult2.getResult().equals("true")) {
                                talkback = hochladenResult2.getError();
                                success = false;
                            }

                            final ServiceResult referenzResult2 = serviceProvider.getEreignisModel().uploadTaskResults();
                            if(referenzResult2.getResult().equals("true")) {
                                final ServiceResult herunterladenResult2 = serviceProvider.getEreignisModel().uploadNewTasks(true);
                                if(!herunterladenResult2.getResult().equals("true")) {
                                    talkback = herunterladenResult2.getError();
                                    success = false;
                                }

                                // As in type 3, verifyDocuments needs both uploadNewTasks calls of
                                // this branch to have succeeded.
                                if(hochladenResult2.getResult().equals("true") && herunterladenResult2.getResult().equals("true")) {
                                    final ServiceResult hochladenDokumenteUndFotos = serviceProvider.getChecklistService().verifyDocuments();
                                    if(!hochladenDokumenteUndFotos.getResult().equals("true")) {
                                        talkback = hochladenDokumenteUndFotos.getError();
                                        success = false;
                                    }
                                }

                                final ServiceResult servicesResult = serviceProvider.dienstePlanModel.uploadChecklisten();
                                if(!servicesResult.getResult().equals("true")) {
                                    talkback = servicesResult.getError();
                                    success = false;
                                }
                            } else {
                                talkback = referenzResult2.getError();
                                success = false;
                            }

                            // not for an Anlage worked on only online (isOnlineOnlyAnlage: TabletNurOnlineUndUeberKomponentenauswahl)
                            if(!application.isOnlineOnlyAnlage) {
                                if(!serviceProvider.dienstePlanModel.confirmChecklistenSync()) success = false;
                                if(!serviceProvider.getEreignisModel().uploadConfirmations()) success = false;
                            }

                            // Returns a boolean, so a failure here clears success without setting
                            // talkback.
                            if(!serviceProvider.getChecklistService().syncLinkedDocuments()) success = false;

                            final ServiceResult geplanteImpfungenWS8 = serviceProvider.getCockpitModel().h();
                            if(geplanteImpfungenWS8.getResult().equals("true")) {
                                final ServiceResult roadmapWS3 = serviceProvider.getCockpitModel().i();
                                if(!roadmapWS3.getResult().equals("true")) {
                                    talkback = roadmapWS3.getError();
                                    success = false;
                                }

                                final ServiceResult alarmeWS4 = serviceProvider.getCockpitModel().j();
                                if(!alarmeWS4.getResult().equals("true")) {
                                    talkback = alarmeWS4.getError();
                                    success = false;
                                }
                            } else {
                                talkback = geplanteImpfungenWS8.getError();
                                success = false;
                            }

                            final ServiceResult geplanteImpfungenWS9 = serviceProvider.getCockpitModel().k();
                            if(!geplanteImpfungenWS9.getResult().equals("true")) {
                                talkback = geplanteImpfungenWS9.getError();
                                success = false;
                            }

                            final ServiceResult queueWS3 = serviceProvider.getCockpitModel().l();
                            if(!queueWS3.getResult().equals("true")) {
                                talkback = queueWS3.getError();
                                success = false;
                            }

                            final ServiceResult anlagenkategorienWS2 = serviceProvider.getAuditService().uploadAnlageKnoten();
                            if(!anlagenkategorienWS2.getResult().equals("true")) {
                                talkback = anlagenkategorienWS2.getError();
                                success = false;
                            }

                            final ServiceResult anlagengruppenWS2 = serviceProvider.getAuditService().uploadAnlageKnotenAttributes();
                            if(!anlagengruppenWS2.getResult().equals("true")) {
                                talkback = anlagengruppenWS2.getError();
                                success = false;
                            }

                            final ServiceResult pruefgebieteWS3 = serviceProvider.getAuditService().deleteAnlageKnotenAttributes();
                            if(!pruefgebieteWS3.getResult().equals("true")) {
                                talkback = pruefgebieteWS3.getError();
                                success = false;
                            }

                            // The run ends with three steps that type 7 lacks:
                            // syncErsatzteilDefinitionen, uploadUnfallprotokolle and
                            // uploadPistenStatus, each checked and recorded the same way.
                            final ServiceResult kontrollpunkteWS = serviceProvider.getKontrollModel().syncErsatzteilDefinitionen();
                            if(!kontrollpunkteWS.getResult().equals("true")) {
                                talkback = kontrollpunkteWS.getError();
                                success = false;
                            }

                            final ServiceResult gruppenUndKnotenWS = serviceProvider.getProzessModel().uploadUnfallprotokolle();
                            if(!gruppenUndKnotenWS.getResult().equals("true")) {
                                talkback = gruppenUndKnotenWS.getError();
                                success = false;
                            }

                            final ServiceResult konfigWS = serviceProvider.getProzessModel().uploadPistenStatus();
                            if(!konfigWS.getResult().equals("true")) {
                                talkback = konfigWS.getError();
                                success = false;
                            }

                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 10: {
                            boolean success = false;
                            final ServiceResult pruefungenWS = serviceProvider.getChecklistModel().uploadPendingEvents();
                            // Case 10: uploadPendingEvents gates everything else; when it fails,
                            // its error is reported and no event sync happens.
                            if(pruefungenWS.getResult().equals("true")) {
                                final ServiceResult pruefungenDokumenteUndFotos = serviceProvider.getChecklistService().verifyDocuments();
                                // A failing document check only sets talkback and leaves success
                                // untouched, so this type can end with status 1 and an error text
                                // at once.
                                if(!pruefungenDokumenteUndFotos.getResult().equals("true"))
                                    talkback = pruefungenDokumenteUndFotos.getError();

                                final long von3 = intent.getLongExtra("FilterdatumVon", 0L);
                                final long bis3 = intent.getLongExtra("FilterdatumBis", 0L);
                                // Every status and type filter defaults to true when absent, so an
                                // Intent carrying only the date range asks for all statuses and
                                // types; the date bounds default to 0.
                                final boolean erledigt = intent.getBooleanExtra("EreignisStatusErledigt", true);
                                final boolean inBearbeitung = intent.getBooleanExtra("EreignisStatusInBearbeitung", true);
                                final boolean neu = intent.getBooleanExtra("EreignisStatusNeu", true);
                                final boolean aktivitaet = intent.getBooleanExtra("EreignisTypAktivitaet", true);
                                final boolean betriebsausfall = intent.getBooleanExtra("EreignisTypBetriebsausfaelle", true);
                                final boolean reparatur = intent.getBooleanExtra("EreignisTypReparatur", true);
                                final boolean stoerung = intent.getBooleanExtra("EreignisTypStoerungen", true);
                                final boolean unfall = intent.getBooleanExtra("EreignisTypUnfallUndStoerungen", true);
                                // The event groups that the event editor offers come with the list.
                                serviceProvider.getChecklistModel().syncGroups();
                                // Only syncEvents' result decides the status. Its arguments follow
                                // a different order from the extras read above (stoerung first,
                                // erledigt last), so keep that order when editing either side.
                                success = serviceProvider.getChecklistModel().syncEvents(von3, bis3, stoerung, betriebsausfall, unfall, aktivitaet, reparatur, neu, inBearbeitung, erledigt);
                            } else {
                                talkback = pruefungenWS.getError();
                            }

                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 11:
                            // Types 11 through 14 each make one call and map its boolean to 1 or
                            // 2; konfigModel is reached as a public field, 12 and 13 through
                            // getters, 14 on the repository itself.
                            resultStatus = serviceProvider.konfigModel.syncGisLayer() ? 1 : 2;
                            break;

                        case 12:
                            resultStatus = serviceProvider.getKontrollModel().syncLager() ? 1 : 2;
                            break;

                        case 13:
                            resultStatus = serviceProvider.getDataModel().syncLastChanges() ? 1 : 2;
                            break;

                        case 14:
                            resultStatus = serviceProvider.syncGrunddaten() ? 1 : 2;
                            break;

                        case 15:
                        case 30: {
                            boolean auditStruktur;
                            boolean success;

                            // Types 15 and 30 share this branch. With sync disabled the audit
                            // changes are pushed first; auditStruktur records whether the first
                            // two uploads succeeded, while success also reflects
                            // deleteAnlageKnotenAttributes.
                            if(!application.getSyncEnabled()) {
                                final ServiceResult anlagenkategorienWS = serviceProvider.getAuditService().uploadAnlageKnoten();
                                if(anlagenkategorienWS.getResult().equals("true")) {
                                    final ServiceResult anlagengruppenWS = serviceProvider.getAuditService().uploadAnlageKnotenAttributes();
                                    if(anlagengruppenWS.getResult().equals("true")) auditStruktur = true;
                                    else {
                                        talkback = anlagengruppenWS.getError();
                                        auditStruktur = false;
                                    }
                                    success = auditStruktur;

                                    final ServiceResult pruefgebieteWS = serviceProvider.getAuditService().deleteAnlageKnotenAttributes();
                                    if(!pruefgebieteWS.getResult().equals("true")) {
                                        talkback = pruefgebieteWS.getError();
                                        success = false;
                                    }
                                } else {
                                    talkback = anlagenkategorienWS.getError();
                                    auditStruktur = false;
                                    success = false;
                                }
                            } else {
                                auditStruktur = true;
                                success = true;
                            }

                            // Only when both structure uploads succeeded, or were skipped because
                            // sync is enabled, does the knot sync run, and its result becomes
                            // success. Example: sync enabled, syncAnlageKnoten returns true,
                            // InklAnlageKnotenDokumente absent: status 1 without a document sync.
                            if(auditStruktur) {
                                final boolean anlagenknoten = intent.getBooleanExtra("InklAnlageKnotenAttribute", false);
                                success = serviceProvider.getAuditService().syncAnlageKnoten(anlagenknoten);
                                // Linked documents are synced only after a successful knot sync
                                // and only when InklAnlageKnotenDokumente is true; both extras
                                // read here default to false.
                                if(success && intent.getBooleanExtra("InklAnlageKnotenDokumente", false))
                                    success = serviceProvider.getChecklistService().syncLinkedDocuments();
                            }

                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 16: {
                            boolean success = false;
                            // Types 16, 27 and 28 each run one audit call alone: upload knots
                            // here, upload attributes in 27, delete attributes in 28.
                            final ServiceResult anlagenkategorienWS = serviceProvider.getAuditService().uploadAnlageKnoten();
                            if(anlagenkategorienWS.getResult().equals("true")) success = true;
                            else talkback = anlagenkategorienWS.getError();
                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 18:
                            // Case 18 does its work only after uploadPendingEvents succeeds; when
                            // it fails, no branch status is set, and the run reaches the final
                            // broadcast with resultStatus at its initial value and no error text.
                            if(serviceProvider.getChecklistModel().uploadPendingEvents().getResult().equals("true")) {
                                boolean success = false;
                                final ServiceResult sendenResult2 = serviceProvider.getChecklistService().verifyDocuments();
                                if(!sendenResult2.getResult().equals("true")) talkback = sendenResult2.getError();

                                final int ereignislisteId = intent.getIntExtra("EreignislisteID", 0);
                                // An EreignislisteID of 0 or less, including a missing extra,
                                // skips syncSingleEvent and yields status 2. A failing document
                                // check above only sets talkback.
                                if(ereignislisteId > 0) success = serviceProvider.getChecklistModel().syncSingleEvent(ereignislisteId);
                                resultStatus = success ? 1 : 2;
                            }
                            break;

                        case 19: {
                            boolean cockpitSync;
                            boolean success;

                            if(!application.getSyncEnabled()) {
                                final ServiceResult geplanteImpfungenWS6 = serviceProvider.getCockpitModel().h();
                                if(geplanteImpfungenWS6.getResult().equals("true")) {
                                    final ServiceResult alarmeWS2 = serviceProvider.getCockpitModel().j();
                                    // Case 19 with sync disabled: h() gates j() and l().
                                    // cockpitSync takes j()'s outcome, and l() can then clear
                                    // success without touching cockpitSync.
                                    if(alarmeWS2.getResult().equals("true")) success = true;
                                    else {
                                        talkback = alarmeWS2.getError();
                                        success = false;
                                    }
                                    cockpitSync = success;

                                    final ServiceResult queueWS = serviceProvider.getCockpitModel().l();
                                    if(!queueWS.getResult().equals("true")) {
                                        talkback = queueWS.getError();
                                        success = false;
                                    }
                                } else {
                                    talkback = geplanteImpfungenWS6.getError();
                                    success = false;
                                    cockpitSync = false;
                                }
                            } else {
                                success = true;
                                cockpitSync = true;
                            }

                            // e() runs whenever cockpitSync is true, which includes the
                            // sync-enabled path, and a false result fails the run without error
                            // text. Trace: j() fails, cockpitSync is false, e() is skipped, status
                            // 2.
                            if(cockpitSync && !serviceProvider.getCockpitModel().e(application.selectedBetriebsbuchDay))
                                success = false;

                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 20: {
                            boolean success = false;
                            // Case 20 is a single l() call with its error text.
                            final ServiceResult queueWS2 = serviceProvider.getCockpitModel().l();
                            if(queueWS2.getResult().equals("true")) success = true;
                            else talkback = queueWS2.getError();
                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 21: {
                            String projesLokal;

                            // Case 21: h() must succeed before g() is asked for a string; on
                            // failure the string stays null and h()'s error text is sent.
                            final ServiceResult projesRemoteDatenbankResult = serviceProvider.getCockpitModel().h();
                            if(projesRemoteDatenbankResult.getResult().equals("true")) {
                                final long von4 = intent.getLongExtra("FilterdatumVon", 0L);
                                // Only FilterdatumVon is read here; g() takes that one bound.
                                projesLokal = serviceProvider.getCockpitModel().g(von4);
                            } else {
                                talkback = projesRemoteDatenbankResult.getError();
                                projesLokal = null;
                            }

                            // This branch returns before the common tail, so it refreshes the
                            // sync-enabled flag itself.
                            application.setSyncEnabled(serviceProvider.getHeaderIcon());
                            if(projesLokal != null) resultStatus = 1;
                            else resultStatus = 2;

                            // The string from g(), or null, goes out through broadcastJsonResult
                            // with status 1 when non-null and 2 otherwise; no status-only
                            // broadcast follows.
                            scopedWrapper.broadcastJsonResult(type, resultStatus, talkback, projesLokal);
                            return;
                        }

                        case 22:
                            resultStatus = serviceProvider.getAdditionalDataModel().syncProzessKnoten() ? 1 : 2;
                            break;

                        case 23: {
                            boolean success = false;
                            // Case 23 passes four string extras in this order; getStringExtra
                            // yields null for any that is missing. The ServiceResult's error text
                            // is reported on failure.
                            final ServiceResult passwordChangeResult = serviceProvider.syncService.changePassword(
                                    intent.getStringExtra("username"),
                                    intent.getStringExtra("oldPw"),
                                    intent.getStringExtra("newPw"),
                                    intent.getStringExtra("newPwValidation"));
                            if(passwordChangeResult.getResult().equals("true")) success = true;
                            else talkback = passwordChangeResult.getError();
                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 24: {
                            final int auditAnlageKnotenId = intent.getIntExtra("AnlageKnotenID", 0);
                            final boolean inklUnterknoten = intent.getBooleanExtra("InklUnterknoten", false);
                            // These keys are spelled FilterDatumVon and FilterDatumBis with a
                            // capital D, unlike FilterdatumVon in other types; Intent extra keys
                            // are case-sensitive, so callers must match this spelling.
                            final long von5 = intent.getLongExtra("FilterDatumVon", 0L);
                            final long bis4 = intent.getLongExtra("FilterDatumBis", 0L);
                            // Paging defaults to page 1 with 100 rows. The filters do not share
                            // one default: StatusFilterOK and StatusFilterKeinBetrieb default to
                            // false, every other status and strategy filter to true.
                            final int page = intent.getIntExtra("Page", 1);
                            final int pageSize = intent.getIntExtra("RowsPerPage", 100);
                            final boolean statusOk = intent.getBooleanExtra("StatusFilterOK", false);
                            final boolean statusNotOk = intent.getBooleanExtra("StatusFilterNichtOK", true);
                            final boolean statusOkMassnahme = intent.getBooleanExtra("StatusFilterOKMassnahme", true);
                            final boolean statusEnBetrieb = intent.getBooleanExtra("StatusFilterKeinBetrieb", false);
                            final boolean statusOkBemerkung = intent.getBooleanExtra("StatusFilterOkBemerkung", true);
                            final boolean statusNotOkMassnahe = intent.getBooleanExtra("StatusFilterNichtOKMassnahme", true);
                            final boolean statusNichtAusgefuehrt = intent.getBooleanExtra("StatusFilterNichtAusgefuehrt", true);
                            final boolean statusEinmaligAlwaysShown = intent.getBooleanExtra("StatusFilterEinmaligeImmerAnzeigen", true);
                            final boolean statusEreignisorientiertAlwaysShown = intent.getBooleanExtra("StatusFilterEreignisorientierteImmerAnzeigen", true);
                            final boolean strategietypZeitorientiert = intent.getBooleanExtra("StrategietypFilterZeitorientiert", true);
                            final boolean strategietypMassnahme = intent.getBooleanExtra("StrategietypFilterMassnahme", true);
                            final boolean strategietypZustandsorientiert = intent.getBooleanExtra("StrategietypFilterZustandsorientiert", true);
                            final boolean strategietypEinmalig = intent.getBooleanExtra("StrategietypFilterEinmalig", true);
                            final boolean strategietypEreignisorientiert = intent.getBooleanExtra("StrategietypFilterEreignisorientiert", true);
                            final boolean strategietypZeitUndZustandsorientiert = intent.getBooleanExtra("StrategietypFilterZeitUndZustandsorientiert", true);
                            final boolean strategietypRollend = intent.getBooleanExtra("StrategietypFilterRollend", true);

                            // No upload or sync step comes before this history fetch, and this
                            // branch does not refresh the sync-enabled flag.
                            final ArrayList result = serviceProvider.getAuditService().fetchAnlageKnotenHistorie(
                                    auditAnlageKnotenId, inklUnterknoten, von5, bis4, page, pageSize,
                                    statusOk, statusNotOk, statusOkMassnahme, statusEnBetrieb, statusOkBemerkung, statusNotOkMassnahe,
                                    statusNichtAusgefuehrt, statusEinmaligAlwaysShown, statusEreignisorientiertAlwaysShown,
                                    strategietypZeitorientiert, strategietypMassnahme, strategietypZustandsorientiert, strategietypEinmalig, strategietypEreignisorientiert, strategietypZeitUndZustandsorientiert, strategietypRollend);

                            // A null list gives status 2; the list, or null, goes out with empty
                            // talkback and the method returns without the final status broadcast.
                            if(result != null) resultStatus = 1;
                            else resultStatus = 2;
                            scopedWrapper.broadcastParcelableList(type, resultStatus, "", result);
                            return;
                        }

                        case 25: {
                            // JobAusgefuehrtID defaults to 0 and is passed as it is to
                            // fetchAufgabeHistorie; a null Aufgabe means status 2.
                            final int id = intent.getIntExtra("JobAusgefuehrtID", 0);

                            final Aufgabe aufgabe = serviceProvider.getAuditService().fetchAufgabeHistorie(id);
                            if(aufgabe != null) resultStatus = 1;
                            else resultStatus = 2;
                            scopedWrapper.broadcastParcelable(type, resultStatus, "", aufgabe);
                            return;
                        }

                        case 26: {
                            boolean success = false;
                            // Case 26: task results are uploaded, then documents checked; success
                            // needs both. The NFC lookup below runs whatever that outcome was.
                            final ServiceResult checklistenDurchsuchenResult = serviceProvider.getEreignisModel().uploadTaskResults();
                            if(checklistenDurchsuchenResult.getResult().equals("true")) {
                                final ServiceResult pruefungenDokumenteUndFotos = serviceProvider.getChecklistService().verifyDocuments();
                                if(pruefungenDokumenteUndFotos.getResult().equals("true")) success = true;
                                else talkback = pruefungenDokumenteUndFotos.getError();
                            } else talkback = checklistenDurchsuchenResult.getError();

                            // Refreshed here, before the lookup, because this branch returns
                            // before the common tail.
                            application.setSyncEnabled(serviceProvider.getHeaderIcon());
                            final String nfcTag = intent.getStringExtra("NfcTag");
                            final int dienstId = intent.getIntExtra("DienstID", 0);
                            final ArrayList anlagenKnotenIds = serviceProvider.getEreignisModel().loadTasksByNfcTag(dienstId, nfcTag);

                            // Status 1 needs both a successful upload chain and a non-null list;
                            // the list is broadcast even with status 2, together with the last
                            // error text. Example: upload succeeds but verifyDocuments fails, so
                            // the list is still sent with status 2 and verifyDocuments' error.
                            if(success && anlagenKnotenIds != null) resultStatus = 1;
                            else resultStatus = 2;
                            scopedWrapper.broadcastParcelableList(type, resultStatus, talkback, anlagenKnotenIds);
                            return;
                        }

                        case 27: {
                            boolean success = false;
                            final ServiceResult anlagengruppenWS = serviceProvider.getAuditService().uploadAnlageKnotenAttributes();
                            if(anlagengruppenWS.getResult().equals("true")) success = true;
                            else talkback = anlagengruppenWS.getError();
                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 28: {
                            boolean success = false;
                            final ServiceResult pruefgebieteWS = serviceProvider.getAuditService().deleteAnlageKnotenAttributes();
                            if(pruefgebieteWS.getResult().equals("true")) success = true;
                            else talkback = pruefgebieteWS.getError();
                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 29: {
                            boolean success = false;
                            final ServiceResult checklistenDurchsuchenResult2 = serviceProvider.getEreignisModel().uploadTaskResults();
                            if(checklistenDurchsuchenResult2.getResult().equals("true")) {
                                final ServiceResult pruefungenDokumenteUndFotos = serviceProvider.getChecklistService().verifyDocuments();
                                if (pruefungenDokumenteUndFotos.getResult().equals("true")) success = true;
                                else talkback = pruefungenDokumenteUndFotos.getError();
                            } else talkback = checklistenDurchsuchenResult2.getError();

                            application.setSyncEnabled(serviceProvider.getHeaderIcon());
                            // Case 29 repeats the type-26 upload chain, then loads by node:
                            // AnlageKnotenID is passed first and DienstID second, both defaulting
                            // to 0.
                            final int anlageId = intent.getIntExtra("AnlageKnotenID", 0);
                            final int dienstId2 = intent.getIntExtra("DienstID", 0);
                            final ArrayList alarmeQueueResult =
                                    serviceProvider.getEreignisModel().loadTasksFromNode(anlageId, dienstId2);

                            if(success && alarmeQueueResult != null) resultStatus = 1;
                            else resultStatus = 2;
                            scopedWrapper.broadcastParcelableList(type, resultStatus, talkback, alarmeQueueResult);
                            return;
                        }

                        case 31: {
                            final int anlageId = intent.getIntExtra("AnlageID", 0);
                            // Case 31 reads AnlageID, default 0, and maps loadUserList's boolean
                            // to 1 or 2 with no error text.
                            resultStatus = serviceProvider.syncService.loadUserList(anlageId) ? 1 : 2;
                            break;
                        }

                        case 32: {
                            boolean success = false;
                            final ServiceResult checklistenDurchsuchenResult3 = serviceProvider.getEreignisModel().uploadTaskResults();
                            if(checklistenDurchsuchenResult3.getResult().equals("true")) {
                                final ServiceResult pruefungenDokumenteUndFotos = serviceProvider.getChecklistService().verifyDocuments();
                                if (pruefungenDokumenteUndFotos.getResult().equals("true")) success = true;
                                else talkback = pruefungenDokumenteUndFotos.getError();
                            } else talkback = checklistenDurchsuchenResult3.getError();

                            application.setSyncEnabled(serviceProvider.getHeaderIcon());
                            // Case 32 loads pending tasks with seven values from extras; the three
                            // inclusion flags default to false, the ids to 0.
                            final int typ = intent.getIntExtra("TeilgebietTyp", 0);
                            final int teilgebietId = intent.getIntExtra("TeilgebietID", 0);
                            final int anlageId2 = intent.getIntExtra("AnlageID", 0);
                            final int dienstId3 = intent.getIntExtra("DienstID", 0);
                            final boolean inklNichtFaelligeZustand = intent.getBooleanExtra("InklNichtFaelligeZustandsorientierte", false);
                            final boolean inklNichtFaelligZeitUndZustand = intent.getBooleanExtra("InklNichtFaelligeZeitZustandsorientierte", false);
                            final boolean inklEreignisorientierte = intent.getBooleanExtra("InklEreignisorientierte", false);
                            final ArrayList listResult =
                                    serviceProvider.getEreignisModel().loadPendingTasks(typ, teilgebietId, anlageId2, dienstId3, inklNichtFaelligeZustand, inklNichtFaelligZeitUndZustand, inklEreignisorientierte);

                            // Same status rule as type 26: both a successful upload chain and a
                            // non-null list are needed. Because this branch breaks instead of
                            // returning, the sync-enabled flag is refreshed a second time after
                            // the switch.
                            if(success && listResult != null) resultStatus = 1;
                            else resultStatus = 2;
                            // the list goes out first, the status broadcast follows after the switch
                            scopedWrapper.broadcastParcelableList(type, resultStatus, talkback, listResult);
                            break;
                        }

                        case 33: {
                            boolean success = false;
                            final ServiceResult checklistenDurchsuchenResult4 = serviceProvider.getEreignisModel().uploadTaskResults();
                            if(checklistenDurchsuchenResult4.getResult().equals("true")) {
                                final ServiceResult pruefungenDokumenteUndFotos = serviceProvider.getChecklistService().verifyDocuments();
                                if (pruefungenDokumenteUndFotos.getResult().equals("true")) success = true;
                                else talkback = pruefungenDokumenteUndFotos.getError();
                            } else talkback = checklistenDurchsuchenResult4.getError();

                            application.setSyncEnabled(serviceProvider.getHeaderIcon());
                            final int typ2 = intent.getIntExtra("TeilgebietTyp", 0);
                            final int teilgebietId2 = intent.getIntExtra("TeilgebietID", 0);
                            final int anlageId3 = intent.getIntExtra("AnlageID", 0);
                            final int dienstId4 = intent.getIntExtra("DienstID", 0);
                            // Case 33 uses the lowercase-d FilterdatumVon and FilterdatumBis keys,
                            // paging defaults of page 1 and 100 rows, and InklEreignisorientierte
                            // defaulting to false.
                            final long von6 = intent.getLongExtra("FilterdatumVon", 0L);
                            final long bis5 = intent.getLongExtra("FilterdatumBis", 0L);
                            final int page1 = intent.getIntExtra("Page", 1);
                            final int pageSize1 = intent.getIntExtra("RowsPerPage", 100);
                            final boolean inklEreignisorientierte1 = intent.getBooleanExtra("InklEreignisorientierte", false);
                            final ArrayList listResult2 =
                                    serviceProvider.getEreignisModel().loadCompletedTasks(typ2, teilgebietId2, anlageId3, dienstId4, von6, bis5, page1, pageSize1, inklEreignisorientierte1);

                            if(success && listResult2 != null) resultStatus = 1;
                            else resultStatus = 2;
                            // the list goes out first, the status broadcast follows after the switch
                            scopedWrapper.broadcastParcelableList(type, resultStatus, talkback, listResult2);
                            break;
                        }

                        case 34: {
                            boolean success = false;
                            // Types 34, 35/40, 36 and 39 each start with
                            // syncErsatzteilDefinitionen, whose ServiceResult decides success; in
                            // 34, 35/40 and 39 a read follows whatever that outcome was.
                            final ServiceResult checklistenDurchsuchenResult5 = serviceProvider.getKontrollModel().syncErsatzteilDefinitionen();
                            if(checklistenDurchsuchenResult5.getResult().equals("true")) {
                                success = true;
                            } else {
                                talkback = checklistenDurchsuchenResult5.getError();
                            }

                            application.setSyncEnabled(serviceProvider.getHeaderIcon());
                            // ErsatzteilFilter and AnlageKnotenID both default to 0 and are passed
                            // in that order.
                            final int id2 = intent.getIntExtra("ErsatzteilFilter", 0);
                            final int anlageId4 = intent.getIntExtra("AnlageKnotenID", 0);
                            final ArrayList ersatzteilResult =
                                    serviceProvider.getKontrollModel().getErsatzteilDefinitionenFromDb(id2, anlageId4);

                            if(success && ersatzteilResult != null) resultStatus = 1;
                            else resultStatus = 2;
                            scopedWrapper.broadcastParcelableList(type, resultStatus, talkback, ersatzteilResult);
                            return;
                        }

                        case 35:
                        case 40: {
                            boolean success = false;
                            final ServiceResult checklistenDurchsuchenResult8 = serviceProvider.getKontrollModel().syncErsatzteilDefinitionen();
                            if(checklistenDurchsuchenResult8.getResult().equals("true")) success = true;
                            else talkback = checklistenDurchsuchenResult8.getError();
                            application.setSyncEnabled(serviceProvider.getHeaderIcon());

                            // ErsatzteilDefinitionID defaults to 0; the single object goes out
                            // through broadcastParcelable, with status 1 only if the sync
                            // succeeded and the object is non-null.
                            final int definitionId = intent.getIntExtra("ErsatzteilDefinitionID", 0);
                            final ErsatzteilDefinition definitionResult =
                                    serviceProvider.getKontrollModel().getErsatzteilDefinition(definitionId);

                            if(success && definitionResult != null) resultStatus = 1;
                            else resultStatus = 2;
                            scopedWrapper.broadcastParcelable(type, resultStatus, talkback, definitionResult);
                            return;
                        }

                        case 36: {
                            boolean success = false;
                            // Case 36 stops after the sync: no read and no flag refresh here; the
                            // common tail refreshes and sends the status.
                            final ServiceResult checklistenDurchsuchenResult9 = serviceProvider.getKontrollModel().syncErsatzteilDefinitionen();
                            if(checklistenDurchsuchenResult9.getResult().equals("true")) success = true;
                            else talkback = checklistenDurchsuchenResult9.getError();
                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 37: {
                            // Case 37 runs no sync step before reading; only a null list gives
                            // status 2.
                            final ArrayList buchungenResult =
                                    serviceProvider.getKontrollModel().getKontakte();

                            if(buchungenResult != null) resultStatus = 1;
                            else resultStatus = 2;
                            scopedWrapper.broadcastParcelableList(type, resultStatus, "", buchungenResult);
                            return;
                        }

                        case 38: {
                            final int ersatzteilId = intent.getIntExtra("ErsatzteilDefinitionID", 0);
                            // Case 38: the Einzelteil filter defaults to true when absent; no sync
                            // step runs first.
                            final boolean einzelteilfilter = intent.getBooleanExtra("ErsatzteilEinzelteilFilterVerwendeteAusblenden", true);

                            final ArrayList ersatzteilhistoryResult =
                                    serviceProvider.getKontrollModel().getEinzelteileFromDb(ersatzteilId, einzelteilfilter);

                            if(ersatzteilhistoryResult != null) resultStatus = 1;
                            else resultStatus = 2;
                            scopedWrapper.broadcastParcelableList(type, resultStatus, "", ersatzteilhistoryResult);
                            return;
                        }

                        case 39: {
                            boolean success = false;
                            final ServiceResult checklistenDurchsuchenResult7 = serviceProvider.getKontrollModel().syncErsatzteilDefinitionen();
                            if(checklistenDurchsuchenResult7.getResult().equals("true")) success = true;
                            else talkback = checklistenDurchsuchenResult7.getError();
                            application.setSyncEnabled(serviceProvider.getHeaderIcon());

                            // LagerID defaults to 0; same status rule as type 34.
                            final int lagerId = intent.getIntExtra("LagerID", 0);
                            final ArrayList ersatzteildefinitionResult =
                                    serviceProvider.getKontrollModel().getErsatzteileFromLager(lagerId);

                            if(success && ersatzteildefinitionResult != null) resultStatus = 1;
                            else resultStatus = 2;
                            scopedWrapper.broadcastParcelableList(type, resultStatus, talkback, ersatzteildefinitionResult);
                            return;
                        }

                        case 41: {
                            boolean auditStrukturUndDokumente;
                            boolean success;

                            // Type 41 repeats the audit upload gate of types 15 and 30, but then
                            // syncs the detail of one knot.
                            if(!application.getSyncEnabled()) {
                                final ServiceResult anlagenkategorienWS3 = serviceProvider.getAuditService().uploadAnlageKnoten();
                                if(anlagenkategorienWS3.getResult().equals("true")) {
                                    final ServiceResult anlagengruppenWS = serviceProvider.getAuditService().uploadAnlageKnotenAttributes();
                                    if(anlagengruppenWS.getResult().equals("true")) auditStrukturUndDokumente = true;
                                    else {
                                        talkback = anlagengruppenWS.getError();
                                        auditStrukturUndDokumente = false;
                                    }
                                    success = auditStrukturUndDokumente;

                                    final ServiceResult pruefgebieteWS4 = serviceProvider.getAuditService().deleteAnlageKnotenAttributes();
                                    if(!pruefgebieteWS4.getResult().equals("true")) {
                                        talkback = pruefgebieteWS4.getError();
                                        success = false;
                                    }
                                } else {
                                    talkback = anlagenkategorienWS3.getError();
                                    auditStrukturUndDokumente = false;
                                    success = false;
                                }
                            } else {
                                auditStrukturUndDokumente = true;
                                success = true;
                            }

                            if(auditStrukturUndDokumente) {
                                final int anlagenknotenId = intent.getIntExtra("AnlageKnotenID", 0);
                                // AnlageKnotenID defaults to 0; the detail sync's boolean becomes
                                // success whenever the structure flag is true.
                                success = serviceProvider.getAuditService().syncAnlageKnotenDetail(anlagenknotenId);
                            }

                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 42: {
                            boolean success = false;
                            // Case 42: uploading Unfallprotokolle gates the filtered sync; on
                            // failure its error is reported and nothing is synced.
                            final ServiceResult gruppenUndKnotenWS2 = serviceProvider.getProzessModel().uploadUnfallprotokolle();
                            if(gruppenUndKnotenWS2.getResult().equals("true")) {
                                final int anlageId = intent.getIntExtra("AnlageID", 0);
                                final long von = intent.getLongExtra("FilterdatumVon", 0L);
                                final long bis = intent.getLongExtra("FilterdatumBis", 0L);
                                // Every Hergang and status filter defaults to true; the dates and
                                // AnlageID default to 0.
                                final boolean selbstunfallNachSprung = intent.getBooleanExtra("HergangTypSelbstunfallNachSprung", true);
                                final boolean selbstunfallOhneSprung = intent.getBooleanExtra("HergangTypSelbstunfallOhneSprung", true);
                                final boolean kollisionMitPerson = intent.getBooleanExtra("HergangTypKollisionMitPerson", true);
                                final boolean kollisionMitObjekt = intent.getBooleanExtra("HergangTypKollisionMitObjekt", true);
                                final boolean absturz = intent.getBooleanExtra("HergangTypAbsturz", true);
                                final boolean anderer = intent.getBooleanExtra("HergangTypAnderer", true);
                                final boolean unbekannt = intent.getBooleanExtra("HergangTypUnbekannt", true);
                                final boolean ersterfassung = intent.getBooleanExtra("UnfallStatusErsterfassung", true);
                                final boolean inBearbeitung = intent.getBooleanExtra("UnfallStatusInBearbeitung", true);
                                final boolean bereitZurUebermittlung = intent.getBooleanExtra("UnfallStatusBereitZurUebermittlung", true);
                                final boolean uebermittlungAbgeschlossen = intent.getBooleanExtra("UnfallStatusUebermittlungAbgeschlossen", true);
                                success = serviceProvider.getProzessModel().syncUnfallprotokolle(anlageId, von, bis, selbstunfallNachSprung, selbstunfallOhneSprung,
                                        kollisionMitPerson, kollisionMitObjekt, absturz, anderer, unbekannt,
                                        ersterfassung, inBearbeitung, bereitZurUebermittlung, uebermittlungAbgeschlossen);
                            } else talkback = gruppenUndKnotenWS2.getError();
                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 43: {
                            boolean success = false;
                            // Case 43 is the document check alone.
                            final ServiceResult sendenResult = serviceProvider.getChecklistService().verifyDocuments();
                            if(sendenResult.getResult().equals("true")) success = true;
                            else talkback = sendenResult.getError();
                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 44: {
                            boolean success = false;
                            // Case 44: refreshPistenStatus for AnlageID runs only after
                            // uploadPistenStatus succeeds.
                            final ServiceResult konfigurationWS = serviceProvider.getProzessModel().uploadPistenStatus();
                            if(konfigurationWS.getResult().equals("true")) {
                                final int anlageId = intent.getIntExtra("AnlageID", 0);
                                success = serviceProvider.getProzessModel().refreshPistenStatus(anlageId);
                            } else talkback = konfigurationWS.getError();
                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 45: {
                            final int jobId = intent.getIntExtra("JobID", 0);
                            // Case 45 reads without any sync step; JobID defaults to 0, and a null
                            // list gives status 2.
                            final ArrayList jobResult = serviceProvider.getEreignisModel().loadMeasurementDeltas(jobId);

                            if(jobResult != null) resultStatus = 1;
                            else resultStatus = 2;
                            scopedWrapper.broadcastParcelableList(type, resultStatus, "", jobResult);
                            return;
                        }

                        case 46: {
                            final int layerId = intent.getIntExtra("LayerId", 0);
                            final String gisObjektId = intent.getStringExtra("GisObjektId");
                            // Status is 1 whatever fetchGisVerknuepfterAnlageknoten returns; its
                            // value goes straight to broadcastJsonResult. LayerId defaults to 0
                            // and GisObjektId is null when absent.
                            scopedWrapper.broadcastJsonResult(type, 1, "", serviceProvider.konfigModel.fetchGisVerknuepfterAnlageknoten(layerId, gisObjektId));
                            return;
                        }

                        case 47: {
                            boolean success = false;
                            final ServiceResult checklistenDurchsuchenResult10 = serviceProvider.getChecklistModel().uploadPendingEvents();
                            // Unlike types 10 and 18, here the document check decides success:
                            // status 1 needs both uploadPendingEvents and verifyDocuments to
                            // succeed.
                            if(checklistenDurchsuchenResult10.getResult().equals("true")) {
                                final ServiceResult sendenResult2 = serviceProvider.getChecklistService().verifyDocuments();
                                if(!sendenResult2.getResult().equals("true")) talkback = sendenResult2.getError();
                                else success = true;
                            } else talkback = checklistenDurchsuchenResult10.getError();
                            resultStatus = success ? 1 : 2;
                            break;
                        }

                        case 48: {
                            final String nfcTag = intent.getStringExtra("NfcTag");
                            // Case 48 looks up by the NfcTag extra, null when absent, with no sync
                            // step; a null result gives status 2.
                            final AnlageknotenWithNfcTag tagResult = serviceProvider.getAuditService().fetchAnlageKnotenWithNfcTag(nfcTag);

                            if(tagResult != null) resultStatus = 1;
                            else resultStatus = 2;
                            scopedWrapper.broadcastParcelable(type, resultStatus, "", tagResult);
                            return;
                        }

                        // Any type above 48 lands here and still goes through the flag refresh and
                        // final broadcast.
                        default:
                            break;
                    }
                } else resultStatus = 5;

                // Common tail for every branch that breaks and for the not-connected path: the
                // application's sync-enabled flag is overwritten with getHeaderIcon(), the same
                // call several early-return branches make before returning.
                application.setSyncEnabled(serviceProvider.getHeaderIcon());
                // Final report for the run: type, last error text and status, which is 1 or 2 for
                // most types, 5 when not connected or logged out, and unchanged for unhandled
                // types.
                scopedWrapper.broadcastStatus(type, talkback, resultStatus);
            }
        } else scopedWrapper.broadcastStatus(type, "", 3);
    }

    /**
     * Runs once per service instance before any onHandleWork call, which is why onHandleWork reads
     * the fields without checks.
     */
    @Override
    public final void onCreate() {
        // Called first so the JobIntentService setup is done before the fields below are filled.
        super.onCreate();
        // The cast needs the app's Application class to be SambesiMobile; any other class makes
        // onCreate end in a ClassCastException.
        application = (SambesiMobile) getApplicationContext();
        // Store and repository are both built from the Application object rather than from this
        // service's own context.
        dbHelper = new UserStore(getApplication());
        serviceProvider = new TeilgebietRepository(getApplication());
    }
}
