/*
 * Plays one video from a URL passed in the starting intent, resuming at a passed position, and
 * returns the last sampled position and percentage as the activity result when it closes. initView
 * loads the source and waits for the player's prepared callback, which starts playback. It also
 * starts a 100 ms Timer that writes the position into the seek bar and, through progressHandler,
 * into the elapsed-time label, plus a 2 s countdown that fades out the top and bottom bars.
 * Seeking with the bar shows a rotating spinner until the seek-complete callback resumes playback.
 * Taps on the activity toggle the bars and vertical drags set the music stream volume; the timer,
 * handler and gesture code share currentPosition, progress and the volume fields.
 */
package com.drametro.wuyuexin.ui.activity.raise;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.DateUtils;
import com.drametro.wuyuexin.tools.DisplayUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.CustomVideoPlayer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频播放页面
 */
public class VideoPlayActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private String videoUrl;
    @BindView(R.id.videoplayer)
    CustomVideoPlayer videoplayer;
    @BindView(R.id.progress)
    SeekBar seekBar;
    @BindView(R.id.tv_back)
    View tvBack;
    @BindView(R.id.start)
    ImageView ivStart;
    @BindView(R.id.big)
    View big_small;
    @BindView(R.id.activity_video_play)
    FrameLayout activityVideoPlay;

    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.video_start)
    TextView startDate;
    @BindView(R.id.video_end)
    TextView endDate;

    /**
     * Playback position in milliseconds and the matching 0 to 100 bar percentage; both start from
     * the intent extras, are overwritten by the progress timer, and are handed back to the caller
     * on exit.
     */
    private int currentPosition;
    private int progress;
    /**
     * Created lazily by startProgressTimer and nulled by stopProgressTimer, because a cancelled
     * Timer cannot schedule new tasks.
     */
    Timer progressTimer;
    /**
     * Becomes true once the player reports prepared; before that, seek completions and bar drags
     * are ignored.
     */
    boolean prepared = false;

    @Override
    public void initView() {
        // Volume state is read here, before any touch arrives, because onTouchEvent computes every
        // new level from startVolume and maxVolume.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        videoUrl = getIntent().getStringExtra("video_url");
        currentPosition = getIntent().getIntExtra("current", 0);
        progress = getIntent().getIntExtra("progress", 0);
        Logger.d(videoUrl);
        // The bar works in percent, matching the 0 to 100 values computed by the timer and read
        // back by onStopTrackingTouch.
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(this);
        showLoading2();
        showLogoutDialog(videoUrl);
        videoplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoCompleted(mp);
            }
        });
    }

    private void showLogoutDialog(String path) {
        // The seek and bar position are applied right after the path so playback resumes where the
        // caller left off; the prepared listener then starts it.
        videoplayer.setVideoPath(path);
        videoplayer.seekTo(currentPosition);
        seekBar.setProgress(progress);
        videoplayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                onVideoPrepared(mp);
            }
        });
    }

    /**
     * Created on the activity's thread, so label updates posted from the Timer thread run where
     * views may be touched; a formatting failure is swallowed and the label keeps its old text.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int time = msg.getData().getInt("time");
            try {
                startDate.setText(DateUtils.formatDuration(Long.valueOf(time)));
            } catch (Exception expt) {
            }
        }
    };

    void onVideoPrepared(MediaPlayer mp) {
        mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                onVideoSeekComplete(mp);
            }
        });
        hideLoading2();
        resumePlayback();
        int iduration = mp.getDuration();
        // The duration is read here because it is only known once the source is prepared.
        endDate.setText(DateUtils.formatDuration(Long.valueOf(Long.parseLong(iduration + ""))));
        // Set after playback has started, so only later seek completions trigger a resume.
        prepared = true;
        mp.setVolume(1f, 1f);
        scheduleHideControls();
    }

    void onVideoSeekComplete(MediaPlayer mp) {
        if (prepared) {
            hideLoading2();
            resumePlayback();
        }
    }

    void onVideoCompleted(MediaPlayer mp) {
        // Resuming and then pausing leaves the timer stopped and the button in its paused look;
        // the bar and the elapsed label are then reset to zero.
        resumePlayback();
        pausePlayback();
        seekBar.setProgress(0);
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putInt("time", 0);
        msg.setData(data);
        progressHandler.sendMessage(msg);
    }


    @Override
    public void onBackPressed() {
        // Returns the last sampled position and percentage under the same extra keys that initView
        // reads, so the caller can reopen at this point.
        Intent intent = new Intent();
        intent.putExtra("current", currentPosition);
        intent.putExtra("progress", progress);
        setResult(RESULT_OK, intent);
        finish();
    }


    @OnClick({R.id.start, R.id.big, R.id.tv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Level 2 is set when paused and level 1 when playing, the same mapping that
            // pausePlayback and resumePlayback use.
            case R.id.start:
                if (videoplayer.isPlaying()) {
                    ivStart.getBackground().setLevel(2);
                    videoplayer.pause();
                    stopProgressTimer();
                } else {
                    ivStart.getBackground().setLevel(1);
                    videoplayer.start();
                    startProgressTimer();
                }

                break;
            // The enlarge view falls through to the back case, so both close the screen with the
            // same result as onBackPressed.
            case R.id.big:
            case R.id.tv_back:
                Intent intent = new Intent();
                intent.putExtra("current", currentPosition);
                intent.putExtra("progress", progress);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoplayer.getLayoutParams();
            // In landscape the player fills the full screen size, ignoring the aspect ratio.
            lp.width = DisplayUtils.getScreenSize(this).x;
            lp.height = DisplayUtils.getScreenSize(this).y;
            lp.gravity = Gravity.CENTER;
            videoplayer.setLayoutParams(lp);
            videoplayer.requestLayout();
            videoplayer.invalidate();
            Log.i("info", "landscape");
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoplayer.getLayoutParams();
            int width = videoplayer.getWidth();
            int height = videoplayer.getHeight();
            // Keeps the player's current aspect ratio at the full screen width: a 1920x1080 player
            // on a 1080-pixel-wide screen gives 1080 * 1080 / 1920 = 607, clamped to screenHeight.
            int h = (screenWidth * height / width);
            lp.width = screenWidth;
            Logger.d("" + screenWidth);
            if (h > screenHeight) {
                h = screenHeight;
            }
            lp.height = h;
            Logger.d("" + h);
            lp.gravity = Gravity.CENTER;
            videoplayer.setLayoutParams(lp);
            videoplayer.requestLayout();
            videoplayer.invalidate();
            Log.i("info", "portrait");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, and the bound fields are usable
        // only after bind.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timers are cancelled here so no progress task or hide countdown touches views after
        // destruction.
        videoplayer.stopPlayback();
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (hideTimer != null) {
            hideTimer.cancel();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlayback();
    }


    private void showLoading2() {
        Animation animation = AnimationUtils.loadAnimation(VideoPlayActivity.this, R.anim.rotate);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        ivRefresh.startAnimation(animation);
    }

    private void hideLoading2() {
        // The spinner is set to GONE here, while showLoading2 only restarts its animation and does
        // not change its visibility.
        ivRefresh.clearAnimation();
        ivRefresh.setVisibility(View.GONE);
    }


    private void startProgressTimer() {
        if (progressTimer == null) {
            progressTimer = new Timer();
        }
        // Runs on the Timer's background thread every 100 ms, starting at once; for example,
        // position 30000 of duration 120000 gives progress 25. A second call before
        // stopProgressTimer adds another task to the same Timer.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                int iduration = videoplayer.getDuration();
                currentPosition = videoplayer.getCurrentPosition();
                progress = (int) ((float) currentPosition / iduration * 100);
                seekBar.setProgress(progress);
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putInt("time", currentPosition);
                msg.setData(data);
                progressHandler.sendMessage(msg);
            }
        };
        progressTimer.schedule(timerTask, 0, 100);
    }

    // volume
    float startVolume;
    /**
     * Volume in stream steps: startVolume is the level when a gesture begins, currentVolume the
     * level while dragging, and touchStartY the y of the finger-down point.
     */
    float currentVolume;
    AudioManager audioManager;
    int maxVolume;
    float touchStartY;
    /**
     * Shared by scheduleHideControls, toggleControls and onDestroy.
     */
    CountDownTimer hideTimer;

    // schedule hide
    private void scheduleHideControls() {
        if (hideTimer == null) {
            // Total time and interval are both 2000 ms, so onTick does nothing and only onFinish
            // matters; later calls restart this same countdown instead of creating another.
            hideTimer = new CountDownTimer(2000, 2000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {

                    // Fades both bars over 500 ms and then sets them GONE, leaving their alpha at
                    // 0; toggleControls restores the alpha before showing them again.
                    AnimatorSet animSet = new AnimatorSet();
                    ObjectAnimator ot1 = ObjectAnimator.ofFloat(layoutBottom, "alpha", 1f, 0f)
                            .setDuration(500);
                    ObjectAnimator ot2 = ObjectAnimator.ofFloat(layoutTop, "alpha", 1f, 0f)
                            .setDuration(500);
                    animSet.setInterpolator(new LinearInterpolator());
                    animSet.play(ot1).with(ot2);
                    animSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            layoutBottom.setVisibility(View.GONE);
                            layoutTop.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                    animSet.start();

                }
            }.start();
        } else {
            hideTimer.start();
        }
    }

    // show or hide controls
    private void toggleControls() {
        Logger.d("点击");
        // Cancelling first stops a pending fade from hiding bars the user has just toggled.
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        if (layoutBottom.getVisibility() == View.VISIBLE) {
            layoutBottom.setVisibility(View.GONE);
            layoutTop.setVisibility(View.GONE);

        } else {
            layoutTop.setAlpha(1);
            layoutBottom.setAlpha(1);
            layoutBottom.setVisibility(View.VISIBLE);
            layoutTop.setVisibility(View.VISIBLE);
            scheduleHideControls();
        }
    }

    private void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        // Nulling forces a new Timer on the next start.
        progressTimer = null;
    }

    private void pausePlayback() {
        stopProgressTimer();
        videoplayer.pause();
        ivStart.getBackground().setLevel(2);
    }

    private void resumePlayback() {
        startProgressTimer();
        videoplayer.start();
        ivStart.getBackground().setLevel(1);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Logger.d("onStartTrackingTouch");
        // Stopping sampling keeps the timer from overwriting the thumb while the user drags;
        // sampling restarts when the seek completes.
        if (videoplayer.isPlaying()) {
            stopProgressTimer();

        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Logger.d("onStopTrackingTouch");
        if (prepared) {
            // Converts the percentage back to milliseconds: progress 40 with a 90000 ms duration
            // gives 36000.
            int time = (int) ((((float) seekBar.getProgress()) / 100) * videoplayer
                    .getDuration());
            Logger.d("see time" + time);
            // The spinner stays until onVideoSeekComplete hides it and resumes playback.
            showLoading2();
            videoplayer.seekTo(time);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Resetting currentVolume means a tap with no move leaves the stored volume
                // unchanged on ACTION_UP.
                touchStartY = event.getY();
                currentVolume = startVolume;
                break;
            case MotionEvent.ACTION_UP:
                // Commits the dragged level, so the next gesture continues from it.
                startVolume = currentVolume;
                // A vertical travel of 100 pixels or less counts as a tap; longer drags only
                // adjust the volume.
                if (Math.abs(touchStartY - event.getY()) <= 100) {
                    toggleControls();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Volume
                int h = 300;// swipe distance in dp for the full volume range
                // A 300 dp drag spans the whole range, and y grows downward, so dragging up raises
                // the volume: with maxVolume 15 and 300 dp equal to 900 px, moving up 300 px gives
                // newVolume -5 and the level rises by 5.
                float newVolume = ((event.getY() - touchStartY)
                        / DisplayUtils.dpToPx(VideoPlayActivity.this, h) * maxVolume);
                currentVolume = startVolume - newVolume;
                if (currentVolume > maxVolume)
                    currentVolume = maxVolume;
                if (currentVolume < 0)
                    currentVolume = 0f;
                // The float is clamped to 0..maxVolume and then truncated to whole steps; flag 0
                // shows no system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) currentVolume, 0);
                break;
            default:
                break;
        }
        // Consuming every event keeps the MOVE and UP events arriving after DOWN.
        return true;
    }
}
