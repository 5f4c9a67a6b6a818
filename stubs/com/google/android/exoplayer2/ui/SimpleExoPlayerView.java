/*
 * Stand-in for the media player library: the player view. A touch shows or hides its controller
 * and tells the visibility listener; the play/pause media key is handed on to the player.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {
    private SimpleExoPlayer player;
    private PlaybackControlView.VisibilityListener visibilityListener;
    private boolean useController = true;
    private boolean controllerVisible = true;
    private int resizeMode;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(SimpleExoPlayer player) {
        // Only stores the player; the library's view also attaches its video surface and
        // controller to it.
        this.player = player;
    }

    public void setControllerVisibilityListener(PlaybackControlView.VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            setControllerVisible(false);
        }
    }

    public int getResizeMode() {
        return resizeMode;
    }

    /** 0 fit, 1 fixed width, 2 fixed height, 3 fill. */
    public void setResizeMode(int resizeMode) {
        // The mode is only stored; nothing is resized.
        this.resizeMode = resizeMode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController || player == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        setControllerVisible(!controllerVisible);
        return true;
    }

    /** Handles a media key: play/pause toggles the player. */
    public boolean dispatchMediaKeyEvent(KeyEvent event) {
        // Only play/pause is handled; the library's controller also handles other media keys, such
        // as fast forward and rewind.
        if (!useController || player == null || event.getKeyCode() != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
        return true;
    }

    private void setControllerVisible(boolean visible) {
        if (visible != controllerVisible) {
            controllerVisible = visible;
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(visible ? VISIBLE : GONE);
            }
        }
    }
}
