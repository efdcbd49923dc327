// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: only the members this app calls. A video
// view under its cover image, with a back button and a play button; it tracks its play state.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.R;

public class StandardGSYVideoPlayer extends FrameLayout implements View.OnClickListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private final VideoView videoView;
    private final RelativeLayout thumbImageViewLayout;
    private final ImageView startButton;
    private int currentState = CURRENT_STATE_NORMAL;
    private String url;
    private boolean looping, startAfterPrepared = true;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(-1, -1, Gravity.CENTER));
        thumbImageViewLayout = new RelativeLayout(context);
        addView(thumbImageViewLayout, new LayoutParams(-1, -1));
        ImageView back = new ImageView(context);
        back.setId(R.id.back);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        addView(back, new LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        startButton = new ImageView(context);
        startButton.setId(R.id.start);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(-2, -2, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(looping);
            if (startAfterPrepared) {
                videoView.start();
                setState(CURRENT_STATE_PLAYING);
            }
        });
        // Completion returns to CURRENT_STATE_NORMAL in this stub, while the library moves to its
        // own auto-complete state.
        videoView.setOnCompletionListener(mp -> setState(CURRENT_STATE_NORMAL));
        videoView.setOnErrorListener((mp, what, extra) -> {
            // Errors also return to CURRENT_STATE_NORMAL in this stub, while the library has a
            // separate error state.
            setState(CURRENT_STATE_NORMAL);
            return true;
        });
    }

    /** Used by GSYVideoOptionBuilder.build. */
    public void setUp(String url, View thumbImageView, boolean looping, boolean thumbPlay, boolean startAfterPrepared) {
        // This stub's setUp takes the builder's options directly, while the library's setUp takes
        // a url, a cache-with-play flag and a title.
        this.url = url;
        this.looping = looping;
        this.startAfterPrepared = startAfterPrepared;
        thumbImageViewLayout.removeAllViews();
        if (thumbImageView != null) {
            if (thumbImageView.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) thumbImageView.getParent()).removeView(thumbImageView);
            }
            thumbImageViewLayout.addView(thumbImageView, new RelativeLayout.LayoutParams(-1, -1));
        }
        thumbImageViewLayout.setOnClickListener(thumbPlay ? this : null);
        setState(CURRENT_STATE_NORMAL);
    }

    public RelativeLayout getThumbImageViewLayout() {
        return thumbImageViewLayout;
    }

    public int getCurrentState() {
        return currentState;
    }

    private void setState(int state) {
        currentState = state;
        startButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        thumbImageViewLayout.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : GONE);
    }

    /** The play button: starts, pauses or resumes. */
    @Override
    public void onClick(View v) {
        if (currentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (currentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (url != null) {
            setState(CURRENT_STATE_PREPAREING);
            videoView.setVideoURI(Uri.parse(url));
        }
    }

    public void onVideoPause() {
        if (currentState != CURRENT_STATE_PLAYING) return;
        videoView.pause();
        setState(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (currentState != CURRENT_STATE_PAUSE) return;
        videoView.start();
        setState(CURRENT_STATE_PLAYING);
    }

    public void onVideoReset() {
        videoView.stopPlayback();
        setState(CURRENT_STATE_NORMAL);
    }

    public void release() {
        videoView.stopPlayback();
        currentState = CURRENT_STATE_NORMAL;
    }
}
