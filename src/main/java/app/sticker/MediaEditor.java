/*
 * One Matrix maps the bitmap into view coordinates. place sets it to a centring translation, touch
 * gestures post translations, scales and rotations onto it, and onDraw and the hit tests read the
 * sticker's corners through it. A sticker set before the view has a size is centred on the first
 * onLayout instead, because place needs the width. All events go to a single EditCallback.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * A full-size overlay view holding one bitmap sticker. The user drags the sticker to move it; in
 * edit mode a frame is drawn with a delete handle (top left) and a scale/rotate handle (bottom
 * right). Touches outside the sticker are not consumed, so they reach the views below.
 */
public class MediaEditor extends View {

    /**
     * Events of one sticker: its delete handle was tapped; it was touched (select it); it should
     * come to the top.
     */
    public interface EditCallback {
        void onDeleteClick();

        void onEdit(MediaEditor editor);

        void onTop(MediaEditor editor);
    }

    /**
     * Radius in pixels of both handle circles, used both for drawing them and as the tap hit
     * radius.
     */
    public static final float HANDLE_RADIUS = 30f;

    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public boolean inEdit;
    public EditCallback operationListener;
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint resizePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * placed records that the centring translation has been applied; dragging and resizing hold
     * the gesture chosen on ACTION_DOWN until up or cancel.
     */
    boolean placed, dragging, resizing;
    /**
     * lastX and lastY are the previous touch point for drag deltas; lastDistance and lastAngle are
     * the previous finger distance and angle from the sticker centre.
     */
    float lastX, lastY, lastDistance, lastAngle;

    public MediaEditor(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        resizePaint.setColor(Color.rgb(3, 169, 244));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Cleared so that, if the view has no size yet, onLayout centres the new bitmap later.
        placed = false;
        place();
    }

    /** Centres a new sticker once the view has its size. */
    void place() {
        matrix.reset();
        // Before the first layout the width is 0, so the matrix stays identity and placed stays
        // false. A 200x100 bitmap in a 1080x1920 view is translated to (440, 910).
        if (bitmap != null && getWidth() > 0) {
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
            placed = true;
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // onLayout runs on every layout pass; the flag keeps later passes from undoing the user's
        // moves.
        if (!placed) {
            place();
        }
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(EditCallback operationListener) {
        this.operationListener = operationListener;
    }

    /** The sticker's corners in view coordinates: top left, top right, bottom right, bottom left. */
    public float[] getCorners() {
        // Needs a non-null bitmap; onDraw and onTouchEvent return early when it is null.
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    /** Whether the view point (x, y) lies on the sticker. */
    public boolean isOnSticker(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the touch point back into bitmap pixels lets a plain rectangle test work at any
        // scale or rotation.
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = getCorners();
            Path frame = new Path();
            frame.moveTo(c[0], c[1]);
            // i = 2, 4, 6 visits the other three corners, and close() adds the fourth edge.
            for (int i = 2; i < 8; i += 2) {
                frame.lineTo(c[i], c[i + 1]);
            }
            frame.close();
            canvas.drawPath(frame, framePaint);
            canvas.drawCircle(c[0], c[1], HANDLE_RADIUS, deletePaint);
            // Index 4 and 5 is the bottom-right corner, so both handles turn and move with the
            // sticker.
            canvas.drawCircle(c[4], c[5], HANDLE_RADIUS, resizePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        float[] c = getCorners();
        // The midpoint of the top-left to bottom-right diagonal is the centre at any scale or
        // rotation; scaling and rotation pivot on it.
        float cx = (c[0] + c[4]) / 2f, cy = (c[1] + c[5]) / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete handle is tested first, so a tap there never starts a drag.
                if (inEdit && Math.hypot(x - c[0], y - c[1]) <= HANDLE_RADIUS) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                resizing = inEdit && Math.hypot(x - c[4], y - c[5]) <= HANDLE_RADIUS;
                dragging = !resizing && isOnSticker(x, y);
                // Returning false on DOWN declines the whole gesture, so its later events reach
                // the views below.
                if (!resizing && !dragging) {
                    return false;
                }
                // Baseline for the first MOVE: a finger that goes from 100 px to 150 px from the
                // centre scales the sticker by 1.5.
                lastDistance = (float) Math.hypot(x - cx, y - cy);
                lastAngle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
                if (operationListener != null) {
                    operationListener.onEdit(this);
                    operationListener.onTop(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (resizing) {
                    float distance = (float) Math.hypot(x - cx, y - cy);
                    float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
                    // Skips scaling when the touch-down landed exactly on the centre, which would
                    // divide by zero.
                    if (lastDistance > 0) {
                        matrix.postScale(distance / lastDistance, distance / lastDistance, cx, cy);
                    }
                    // Crossing the ±180° line of atan2 gives a difference near 360°, a whole turn
                    // that looks the same.
                    matrix.postRotate(angle - lastAngle, cx, cy);
                    lastDistance = distance;
                    lastAngle = angle;
                } else if (dragging) {
                    matrix.postTranslate(x - lastX, y - lastY);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                resizing = false;
                break;
        }
        // Updated after every event, DOWN included, so the first drag delta is measured from the
        // touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }
}
