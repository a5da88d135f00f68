/*
 * Wraps an Android MediaPlayer as a KML audio player for one source, preparing it in the
 * constructor. Local sources are prepared on the calling thread. HTTP and HTTPS sources are
 * prepared asynchronously, and a pending-play flag makes play() do nothing until the prepared
 * callback clears it. That callback then seeks forward by the time preparation took and starts
 * playback. The KmlAudioPlayerImpl built with this instance supplies the core player handle.
 */
package com.esri.arcgisruntime.internal.ogc.kml;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.webkit.URLUtil;

import com.esri.arcgisruntime.internal.jni.CoreKMLAudioPlayer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class KmlMediaAudioPlayer implements KmlAudioPlayer {

    private final String mMediaSource;
    private final KmlAudioPlayerImpl mKmlAudioPlayerImpl;
    /**
     * While true, play() does nothing; it is set only for HTTP sources before prepareAsync and
     * cleared in the prepared callback.
     */
    private final AtomicBoolean mIsPendingPlay = new AtomicBoolean(false);
    private MediaPlayer mMediaPlayer;

    private Context mContext;

    public KmlMediaAudioPlayer(final Context context, final String source) {
        ArgumentChecks.checkNotNull(context, "context");
        ArgumentChecks.checkNotEmpty(source, "source");

        mContext = context;
        mMediaSource = source;

        mKmlAudioPlayerImpl = new KmlAudioPlayerImpl(this);
        mMediaPlayer = new MediaPlayer();

        try {
            // Either scheme sends the source through asynchronous preparation; any other string
            // goes straight to setDataSource and is prepared before the constructor returns.
            if (URLUtil.isHttpUrl(source) || URLUtil.isHttpsUrl(source)) {
                prepareHttpSource(source);
            } else {
                mMediaPlayer.setDataSource(source);
                mMediaPlayer.prepare();
            }
        } catch (final IOException e) {
            // ignore
        }
    }

    private void prepareHttpSource(final String source) throws IOException {
        // Taken before setup so the prepared callback can measure how long preparation took.
        final double millisBeforeSetup = System.currentTimeMillis();
        mIsPendingPlay.set(true);
        mMediaPlayer.setDataSource(mContext, Uri.parse(source));
        mMediaPlayer.setOnPreparedListener((mediaPlayer) -> seekToElapsedAndPlay(millisBeforeSetup, mediaPlayer));
        mMediaPlayer.prepareAsync();
    }

    @Override
    public void pause() {
        mMediaPlayer.pause();
    }

    @Override
    public void release() {
        // A second release call finds mMediaPlayer null and skips the MediaPlayer release.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        mContext = null;
    }

    @Override
    public void play() {
        if (!mIsPendingPlay.get()) {
            mMediaPlayer.start();
        }
    }

    @Override
    public double getDuration() {
        // MediaPlayer reports milliseconds; dividing by 1000.0 gives seconds as a double, so 2500
        // ms becomes 2.5.
        return mMediaPlayer.getDuration() / 1000.0;
    }

    @Override
    public double getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition() / 1000.0;
    }

    @Override
    public String getMediaSource() {
        return mMediaSource;
    }

    public CoreKMLAudioPlayer getCoreAudioPlayer() {
        return mKmlAudioPlayerImpl.getCoreAudioPlayer();
    }

    private void seekToElapsedAndPlay(final double millisBeforeSetup, final MediaPlayer mediaPlayer) {
        // Elapsed milliseconds since setup become the seek offset, so audio lines up with where it
        // would be had it started at once; a 1200 ms preparation seeks to 1200.
        int seekTo = (int) (System.currentTimeMillis() - millisBeforeSetup);
        mMediaPlayer.seekTo(seekTo);

        // Cleared before play() so that play() actually starts the player.
        mIsPendingPlay.set(false);

        play();
    }
}
