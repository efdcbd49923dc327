// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder: only the members this app calls. Collects
// a video's url, cover and play options and applies them to a player.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private String url;
    private View thumbImageView;
    private boolean looping, thumbPlay, startAfterPrepared = true;

    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }

    public GSYVideoOptionBuilder setThumbImageView(View view) { this.thumbImageView = view; return this; }

    public GSYVideoOptionBuilder setLooping(boolean looping) { this.looping = looping; return this; }

    /** A tap on the cover starts the video. */
    public GSYVideoOptionBuilder setThumbPlay(boolean thumbPlay) { this.thumbPlay = thumbPlay; return this; }

    public GSYVideoOptionBuilder setStartAfterPrepared(boolean start) { this.startAfterPrepared = start; return this; }

    /** Gestures on the video are not used by this stand-in. */
    public GSYVideoOptionBuilder setIsTouchWiget(boolean touch) { return this; }

    /** The cover stays as it is while paused. */
    public GSYVideoOptionBuilder setShowPauseCover(boolean show) { return this; }

    /** The video does not follow the screen's rotation. */
    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotate) { return this; }

    /** The video is played from its url as it streams. */
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cache) { return this; }

    public void build(StandardGSYVideoPlayer player) {
        // Only these five values reach the player; the library's build also applies the touch,
        // pause-cover, rotation and cache options, which this stub drops.
        player.setUp(url, thumbImageView, looping, thumbPlay, startAfterPrepared);
    }
}
