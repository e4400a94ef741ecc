/*
 * Plays one video in a draggable overlay window, using the FOLDER_ITEMS list, ITEM_POSITION index
 * and START_FROM offset passed in the intent. onStartCommand replaces any window already showing,
 * inflates the layout, starts playback and adds the view to the WindowManager. expand() sends the
 * same list and index, with the current position, back to the player activity and then stops the
 * service. onDestroy goes through removeWindow, which stops playback and detaches the view;
 * because it clears rootView, the second of two calls does nothing. The static accessors expose
 * the window manager, root view and control visibility to other classes.
 */
package app.floating;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import app.model.FileInfo;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoViewActivity;
import com.lanbetec.galleryapp.R;

import java.util.ArrayList;

/**
 * Overlay window that keeps playing FOLDER_ITEMS[ITEM_POSITION] from START_FROM (ms) after the
 * player leaves. It is dragged through FloatingTouchListener; a tap shows its expand and close
 * buttons, and expanding (or a double tap) reopens the player at the current position.
 */
public final class FloatingWindow extends Service {
    /**
     * Only its double tap is overridden, and that expands the window.
     */
    public GestureDetector gestureDetector;
    private WindowManager windowManager;
    private View rootView;
    private View expandedView;
    private VideoView videoView;
    private ArrayList<FileInfo> items;
    private int itemPosition;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start with a null intent or no list stops the service. START_NOT_STICKY keeps the
        // system from restarting it with a null intent.
        if (intent == null || !intent.hasExtra("FOLDER_ITEMS")) {
            stopSelf();
            return START_NOT_STICKY;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // A new start replaces the window that is showing.
        removeWindow();
        items = (ArrayList<FileInfo>) intent.getSerializableExtra("FOLDER_ITEMS");
        // Defaults to the first item. An index outside the list makes items.get below throw.
        itemPosition = intent.getIntExtra("ITEM_POSITION", 0);

        // Inflated with no parent, because addView gives it its window.
        rootView = LayoutInflater.from(this).inflate(R.layout.max_palyer_floating_window, null);
        expandedView = rootView.findViewById(R.id.floating_controls);
        // The expand and close buttons start hidden until a tap shows them.
        expandedView.setVisibility(View.GONE);
        videoView = rootView.findViewById(R.id.floating_video);
        videoView.setVideoPath(items.get(itemPosition).filePath);
        // START_FROM is in milliseconds; when it is missing, playback starts at 0.
        videoView.seekTo(intent.getIntExtra("START_FROM", 0));
        videoView.start();
        rootView.findViewById(R.id.floating_expand).setOnClickListener(v -> expand());
        rootView.findViewById(R.id.floating_close).setOnClickListener(v -> stopSelf());
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                expand();
                return true;
            }
        });

        // Android 8.0 and later accept only TYPE_APPLICATION_OVERLAY for app overlays; older
        // versions use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input, such as Back, with the window underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With TOP|START, params.x and params.y are offsets from the top-left corner, and the drag
        // listener changes those offsets.
        params.gravity = Gravity.TOP | Gravity.START;
        rootView.setOnTouchListener(new FloatingTouchListener(this, params, expandedView));
        windowManager.addView(rootView, params);
        return START_NOT_STICKY;
    }

    /** Reopens the player where the window is, with the same list, and closes the window. */
    private void expand() {
        Intent intent = new Intent(this, Max_Player_VideoViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The current playback position in ms, so the player resumes where the overlay left off.
        intent.putExtra("START_FROM", videoView.getCurrentPosition());
        intent.putExtra("ITEM_POSITION", itemPosition);
        intent.putExtra("FOLDER_ITEMS", items);
        startActivity(intent);
        // Stopping the service leads to onDestroy, which removes the window.
        stopSelf();
    }

    private void removeWindow() {
        // The null check lets this run at each start and again in onDestroy without removing a
        // view twice.
        if (rootView != null) {
            videoView.stopPlayback();
            windowManager.removeView(rootView);
            rootView = null;
        }
    }

    @Override
    public void onDestroy() {
        removeWindow();
        super.onDestroy();
    }

    public static WindowManager getWindowManager(FloatingWindow w) {
        return w.windowManager;
    }

    public static View getRootView(FloatingWindow w) {
        return w.rootView;
    }

    /** A tap shows the buttons only while they are hidden. */
    public static boolean canExpand(FloatingWindow w) {
        // True for both GONE and INVISIBLE.
        return w.expandedView.getVisibility() != View.VISIBLE;
    }
}
