/*
 * Drags a crop rectangle, kept in bitmap pixels, over the bitmap scaled to fit the view. uCrop's
 * own crop screen also pinch-zooms and rotates the image under the frame, which this view cannot
 * do.
 */
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Part of the uCrop stand-in: shows the bitmap fitted to the view with a crop rectangle (in bitmap
 * pixels) that the user moves by dragging inside it and resizes by dragging a corner. Without
 * free-style crop a corner drag keeps the rectangle's aspect ratio.
 */
public class CropView extends View {
    final Bitmap bitmap;
    final RectF crop;
    final boolean freeStyle;
    final Paint frame = new Paint(), handle = new Paint(), shade = new Paint();
    final Matrix toView = new Matrix(), toBitmap = new Matrix();
    int corner = -1;
    boolean moving;
    float lastX, lastY;

    public CropView(Context context, Bitmap bitmap, int frameColor, int handleColor, boolean freeStyle) {
        super(context);
        this.bitmap = bitmap;
        this.freeStyle = freeStyle;
        crop = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(3);
        frame.setColor(frameColor);
        handle.setColor(handleColor);
        shade.setColor(0x99000000);
    }

    public Rect getCropRect() {
        Rect r = new Rect();
        crop.round(r);
        return r;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        toView.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        toView.invert(toBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, toView, null);
        RectF v = new RectF();
        toView.mapRect(v, crop);
        canvas.drawRect(0, 0, getWidth(), v.top, shade);
        canvas.drawRect(0, v.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, v.top, v.left, v.bottom, shade);
        canvas.drawRect(v.right, v.top, getWidth(), v.bottom, shade);
        canvas.drawRect(v, frame);
        float[] c = {v.left, v.top, v.right, v.top, v.right, v.bottom, v.left, v.bottom};
        for (int i = 0; i < 8; i += 2) {
            canvas.drawCircle(c[i], c[i + 1], 12, handle);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] p = {event.getX(), event.getY()};
        toBitmap.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = -1;
                float[] c = {crop.left, crop.top, crop.right, crop.top, crop.right, crop.bottom, crop.left, crop.bottom};
                float reach = toBitmap.mapRadius(48);
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(p[0] - c[2 * i], p[1] - c[2 * i + 1]) < reach) {
                        corner = i;
                    }
                }
                moving = corner < 0 && crop.contains(p[0], p[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (corner >= 0) {
                    resize(p[0], p[1]);
                } else if (moving) {
                    float dx = Math.max(-crop.left, Math.min(p[0] - lastX, bitmap.getWidth() - crop.right));
                    float dy = Math.max(-crop.top, Math.min(p[1] - lastY, bitmap.getHeight() - crop.bottom));
                    crop.offset(dx, dy);
                }
                invalidate();
                break;
            default:
                corner = -1;
                moving = false;
        }
        lastX = p[0];
        lastY = p[1];
        return true;
    }

    void resize(float x, float y) {
        float min = 16, ratio = crop.width() / crop.height();
        RectF old = new RectF(crop);
        x = Math.max(0, Math.min(x, bitmap.getWidth()));
        y = Math.max(0, Math.min(y, bitmap.getHeight()));
        boolean left = corner == 0 || corner == 3, top = corner < 2;
        if (left) crop.left = Math.min(x, crop.right - min); else crop.right = Math.max(x, crop.left + min);
        // With free-style crop off, uCrop keeps the frame fixed and the user moves the image
        // instead. Here a corner drag still resizes the rectangle, keeping its current
        // width-to-height ratio.
        if (!freeStyle) {
            y = top ? crop.bottom - crop.width() / ratio : crop.top + crop.width() / ratio;
        }
        if (top) crop.top = Math.min(y, crop.bottom - min); else crop.bottom = Math.max(y, crop.top + min);
        if (crop.top < 0 || crop.bottom > bitmap.getHeight()) crop.set(old);
    }
}
