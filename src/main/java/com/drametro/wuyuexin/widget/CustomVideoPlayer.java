package com.drametro.wuyuexin.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import java.util.Locale;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The app's video player: the JieCao standard player plus what the video screens ask of it.
 * <ul>
 * <li>The detail screen reads how far the video was watched ({@link #getStartTime()}) and its
 * length ({@link #getEndTime()}) as "HH:mm:ss" text, where "00:00:00" means nothing has played
 * yet, checks {@link #isError}, and pauses/resumes the player with the screen
 * ({@link #rePause()}, {@link #reStart()}).</li>
 * <li>The full-screen screen drives it like a VideoView: setVideoPath, start, pause, seekTo,
 * isPlaying, getDuration, getCurrentPosition, stopPlayback and the prepared/completion
 * listeners.</li>
 * </ul>
 */
public class CustomVideoPlayer extends JCVideoPlayerStandard {

    /** True while the player is in the error state for its current video. */
    public boolean isError;

    /** Milliseconds: the position watched up to, and the length of the video (0 = unknown). */
    private int playedPosition;
    private int totalDuration;

    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getStartTime() {
        return formatTime(playedPosition);
    }

    public String getEndTime() {
        return formatTime(totalDuration);
    }

    /** Pauses a playing video (the screen goes to the background). */
    public void rePause() {
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            playedPosition = getCurrentPositionWhenPlaying();
            JCMediaManager.instance().mediaPlayer.pause();
            setUiWitStateAndScreen(CURRENT_STATE_PAUSE);
        }
    }

    /** Resumes a video paused by {@link #rePause()} or the pause button. */
    public void reStart() {
        if (currentState == CURRENT_STATE_PAUSE) {
            start();
        }
    }

    public void setVideoPath(String path) {
        setUp(path, SCREEN_LAYOUT_NORMAL, "");
        // Loading begins here, as with a VideoView; the player plays once prepared.
        startVideo();
    }

    public void start() {
        if (currentState == CURRENT_STATE_PAUSE || currentState == CURRENT_STATE_AUTO_COMPLETE) {
            JCMediaManager.instance().mediaPlayer.start();
            setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
        } else if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_ERROR) {
            startVideo();
        }
    }

    public void pause() {
        rePause();
    }

    public boolean isPlaying() {
        return currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PLAYING_BUFFERING_START;
    }

    public void seekTo(int msec) {
        if (isPlaying() || currentState == CURRENT_STATE_PAUSE) {
            JCMediaManager.instance().mediaPlayer.seekTo(msec);
        } else {
            // Applied by the player when the video is prepared.
            seekToInAdvance = msec;
        }
    }

    public int getCurrentPosition() {
        return getCurrentPositionWhenPlaying();
    }

    public void stopPlayback() {
        release();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public void startVideo() {
        playedPosition = 0;
        totalDuration = 0;
        super.startVideo();
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        isError = state == CURRENT_STATE_ERROR;
    }

    @Override
    public void onPrepared() {
        boolean preparing = currentState == CURRENT_STATE_PREPARING;
        super.onPrepared();
        if (preparing) {
            totalDuration = getDuration();
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(JCMediaManager.instance().mediaPlayer);
            }
        }
    }

    @Override
    public void setProgressAndText() {
        super.setProgressAndText();
        int position = getCurrentPositionWhenPlaying();
        if (position > 0) {
            playedPosition = position;
        }
        int duration = getDuration();
        if (duration > 0) {
            totalDuration = duration;
        }
    }

    @Override
    public void onAutoCompletion() {
        int duration = getDuration();
        if (duration > 0) {
            totalDuration = duration;
        }
        playedPosition = totalDuration;
        super.onAutoCompletion();
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(JCMediaManager.instance().mediaPlayer);
        }
    }

    private static String formatTime(int msec) {
        int seconds = msec / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
