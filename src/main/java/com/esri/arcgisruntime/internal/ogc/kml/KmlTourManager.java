/*
 * Bridges a public KmlTourController and a core tour controller. Playback calls, tour assignment
 * and duration or position queries are forwarded to the core controller. Core callbacks for
 * current position and total duration become public events fanned out to the registered listeners,
 * with the public controller as their source. Subclasses implement createAudioPlayer, which the
 * core controller reaches through a listener, and addAudioPlayer hands a player to both the local
 * list and the core controller. Held players are dropped when the current tour reports an
 * initialized or completed status.
 */
package com.esri.arcgisruntime.internal.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreCreateAudioPlayerListener;
import com.esri.arcgisruntime.internal.jni.CoreCurrentPositionChangedListener;
import com.esri.arcgisruntime.internal.jni.CoreKMLAudioPlayer;
import com.esri.arcgisruntime.internal.jni.CoreKMLTourController;
import com.esri.arcgisruntime.internal.jni.CoreTotalDurationChangedListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerEventRunner;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.ogc.kml.KmlTour;
import com.esri.arcgisruntime.ogc.kml.KmlTourController;
import com.esri.arcgisruntime.ogc.kml.KmlTourCurrentPositionChangedEvent;
import com.esri.arcgisruntime.ogc.kml.KmlTourCurrentPositionChangedListener;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatus;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatusChangedEvent;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatusChangedListener;
import com.esri.arcgisruntime.ogc.kml.KmlTourTotalDurationChangedEvent;
import com.esri.arcgisruntime.ogc.kml.KmlTourTotalDurationChangedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This class manages a KmlTour.
 */
public abstract class KmlTourManager {

  /**
   * Source object of every event this manager fires.
   */
  private final KmlTourController mKmlTourController;

  /** The core controller this manager delegates to. */
  private final CoreKMLTourController mCoreKMLTourController;

  /**
   * Core callbacks reach the private handlers through these listeners, all registered with the
   * core controller in the constructor.
   */
  private final CoreCurrentPositionChangedListener mCoreCurrentPositionChangedListener =
      this::onCurrentPositionChanged;

  private final CoreTotalDurationChangedListener mCoreTotalDurationChangedListener =
      this::onTotalDurationChanged;

  private final CoreCreateAudioPlayerListener mCoreCreateAudioPlayerListener = this::createAudioPlayer;

  /**
   * CopyOnWriteArrayList lets listeners be added or removed while an event loop iterates over a
   * snapshot, without ConcurrentModificationException.
   */
  private final List<ListenerEventRunner<KmlTourTotalDurationChangedListener,
      KmlTourTotalDurationChangedEvent>> mTotalDurationChangedListenerRunners = new CopyOnWriteArrayList<>();

  private final List<ListenerEventRunner<KmlTourCurrentPositionChangedListener,
      KmlTourCurrentPositionChangedEvent>> mCurrentPositionChangedListenerRunners = new CopyOnWriteArrayList<>();

  /**
   * Filled by addAudioPlayer and cleared when the tour reports INITIALIZED or COMPLETED.
   */
  private final List<KmlAudioPlayer> mAudioPlayers = new ArrayList<>();

  /**
   * Kept in a field so the same listener instance can be removed from the previous tour in
   * setKmlTour.
   */
  private KmlTourStatusChangedListener mKmlTourStatusChangedListener = this::onTourStatusChanged;

  private KmlTour mKmlTour;

  /** Creates a new manager for the given KmlTourController. */
  public KmlTourManager(final KmlTourController kmlTourController) {
    ArgumentChecks.checkNotNull(kmlTourController, "kmlTourController");
    mKmlTourController = kmlTourController;

    mCoreKMLTourController = new CoreKMLTourController();

    // add private listeners
    mCoreKMLTourController.setCreateAudioPlayerListener(mCoreCreateAudioPlayerListener);
    mCoreKMLTourController.setCurrentPositionChangedListener(mCoreCurrentPositionChangedListener);
    mCoreKMLTourController.setTotalDurationChangedListener(mCoreTotalDurationChangedListener);
  }

  /**
   * Invoked by the core controller through mCoreCreateAudioPlayerListener with the audio source
   * string.
   */
  public abstract void createAudioPlayer(String source);

  private void onCurrentPositionChanged(final double currentPosition) {
    // The event is built only when at least one listener is registered, and every runner receives
    // that same event instance.
    if (!mCurrentPositionChangedListenerRunners.isEmpty()) {
      final KmlTourCurrentPositionChangedEvent kmlTourCurrentPositionChangedEvent =
          new KmlTourCurrentPositionChangedEvent(mKmlTourController, currentPosition);
      for (ListenerEventRunner<KmlTourCurrentPositionChangedListener,
          KmlTourCurrentPositionChangedEvent> runner :
          mCurrentPositionChangedListenerRunners) {
        runner.fireEvent(kmlTourCurrentPositionChangedEvent);
      }
    }
  }

  private void onTotalDurationChanged(final double totalDuration) {
    if (!mTotalDurationChangedListenerRunners.isEmpty()) {
      // create KML Tour Total Duration Changed Event
      final KmlTourTotalDurationChangedEvent kmlTourTotalDurationChangedEvent =
          new KmlTourTotalDurationChangedEvent(mKmlTourController, totalDuration);
      // call user listeners with the event
      for (ListenerEventRunner<KmlTourTotalDurationChangedListener,
          KmlTourTotalDurationChangedEvent>
          runner :
          mTotalDurationChangedListenerRunners) {
        runner.fireEvent(kmlTourTotalDurationChangedEvent);
      }
    }
  }

  /** Starts playing the KML tour. */
  public void play() {
    mCoreKMLTourController.play();
  }

  /** Pauses the KML Tour if it's currently being played. */
  public void pause() {
    mCoreKMLTourController.pause();
  }

  /** Stops and resets the current KML Tour. */
  public void stop() {
      // Stop maps to the core controller's reset; there is no separate stop call.
      mCoreKMLTourController.reset();
  }

  public KmlTour getKmlTour() {
      return mKmlTour;
  }

  private void onTourStatusChanged(final KmlTourStatusChangedEvent kmlTourStatusChangedEvent) {
    final KmlTourStatus status = kmlTourStatusChangedEvent.getStatus();

    // Any other status leaves the audio player list untouched.
    if (status == KmlTourStatus.INITIALIZED || status == KmlTourStatus.COMPLETED) {
      mAudioPlayers.clear();
    }
  }

  /**
   * Returns the total duration of the current KML playlist.
   *
   * @return Total duration of KML playlist.
   */
  public double getTotalDuration() {
    return mCoreKMLTourController.getTotalDuration();
  }

  /**
   * Removes the listener that listens to total duration changes.
   *
   * @param listener the listener that listens to total duration changes.
   * @return true if the listener was found and successfully removed.
   */
  public boolean removeTotalDurationChangedListener(KmlTourTotalDurationChangedListener listener) {
    return ListenerEventRunner.removeListener(mTotalDurationChangedListenerRunners, listener);
  }

  /**
   * Removes the listener that listens to current position changes.
   *
   * @param listener the listener that listens to current position changes.
   * @return true if the listener was found and successfully removed.
   */
  public boolean removeCurrentPositionChangedListener(KmlTourCurrentPositionChangedListener listener) {
    return ListenerEventRunner.removeListener(mCurrentPositionChangedListenerRunners, listener);
  }

  /**
   * Static entry point that lets code holding a manager deliver a status event to the private
   * handler, the same path the tour's own listener takes.
   */
  public static void dispatchStatusChanged(final KmlTourManager kmlTourManager,
      final KmlTourStatusChangedEvent kmlTourStatusChangedEvent) {
    kmlTourManager.onTourStatusChanged(kmlTourStatusChangedEvent);
  }

  public void setKmlTour(final KmlTour kmlTour) {
    // Detaching from the previous tour first keeps status events from an old tour from clearing
    // this manager's players.
    if (mKmlTour != null) {
      mKmlTour.removeStatusChangedListener(mKmlTourStatusChangedListener);
    }

    mKmlTour = kmlTour;

    // A null tour clears the core controller's tour as well, and no status listener is attached.
    if (kmlTour != null) {
      mCoreKMLTourController.setTour(kmlTour.getInternal());
      mKmlTour.addStatusChangedListener(mKmlTourStatusChangedListener);
    } else {
      mCoreKMLTourController.setTour(null);
    }
  }

  public double getCurrentPosition() {
    return mCoreKMLTourController.getCurrentPosition();
  }

  public void addTotalDurationChangedListener(final KmlTourTotalDurationChangedListener listener) {
    ArgumentChecks.checkNotNull(listener, "listener");

    // Each listener is wrapped in a runner whose handleEvent forwards the event; adding the same
    // listener twice creates two runners, and it is then called twice per event.
    mTotalDurationChangedListenerRunners.add(new ListenerEventRunner<KmlTourTotalDurationChangedListener,
        KmlTourTotalDurationChangedEvent>(listener) {

      @Override
      public void handleEvent(final KmlTourTotalDurationChangedEvent event) {
        listener.totalDurationChanged(event);
      }
    });
  }

  public void addCurrentPositionChangedListener(final KmlTourCurrentPositionChangedListener listener) {
    ArgumentChecks.checkNotNull(listener, "listener");

    // Removal goes through ListenerEventRunner.removeListener with the original listener, not the
    // runner.
    mCurrentPositionChangedListenerRunners.add(new ListenerEventRunner<KmlTourCurrentPositionChangedListener, KmlTourCurrentPositionChangedEvent>(listener) {

      @Override
      public void handleEvent(KmlTourCurrentPositionChangedEvent event) {
        listener.currentPositionChanged(event);
      }
    });
  }

  /**
   * The Java player is retained in mAudioPlayers while its core counterpart becomes the core
   * controller's audio player; neither argument is checked for null.
   */
  public void addAudioPlayer(final KmlAudioPlayer kmlAudioPlayer, final CoreKMLAudioPlayer coreKmlAudioPlayer) {
    mAudioPlayers.add(kmlAudioPlayer);

    mCoreKMLTourController.setAudioPlayer(coreKmlAudioPlayer);
  }
}
