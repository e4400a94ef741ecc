package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's com.yalantis.ucrop.UCropActivity (not served). Reads the uCrop extras
 * (InputUri, OutputUri, CompressionFormatName, CompressionQuality, FreeStyleCrop and the colours),
 * lets the user drag a crop rectangle over the image, writes the crop to OutputUri and returns
 * RESULT_OK with the same extras uCrop sets; back leaves the default RESULT_CANCELED.
 */
public class UCropActivity extends Activity {
    static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = EXTRA_PREFIX + ".ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = EXTRA_PREFIX + ".ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = EXTRA_PREFIX + ".OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = EXTRA_PREFIX + ".OffsetY";
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";

    public CropView cropView;
    public Button doneButton;
    Uri outputUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri inputUri = in.getParcelableExtra(EXTRA_INPUT_URI);
        outputUri = in.getParcelableExtra(EXTRA_OUTPUT_URI);
        // The aspect-ratio, maximum-size and other uCrop options in the intent are not read, so
        // the crop always starts as the whole image.
        int widget = in.getIntExtra(EXTRA_PREFIX + ".UcropColorWidgetActive", 0xFF03A9F4);
        int toolbar = in.getIntExtra(EXTRA_PREFIX + ".ToolbarColor", 0xFF03A9F4);
        getWindow().setStatusBarColor(in.getIntExtra(EXTRA_PREFIX + ".StatusBarColor", toolbar));

        Bitmap bitmap = null;
        try (InputStream is = getContentResolver().openInputStream(inputUri)) {
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
        }
        if (bitmap == null || outputUri == null) {
            // Failure is reported here and in saveCrop with RESULT_FIRST_USER, which is 1. uCrop
            // reports it with its own code UCrop.RESULT_ERROR, which is 96, so a caller that
            // checks for that code sees neither success nor that error.
            setResult(RESULT_FIRST_USER, new Intent().putExtra(EXTRA_ERROR, new IOException("cannot read " + inputUri)));
            finish();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(toolbar);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("Crop");
        title.setTextColor(0xFFFFFFFF);
        title.setPadding(24, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        doneButton = new Button(this);
        doneButton.setText("Done");
        doneButton.setTextColor(widget);
        doneButton.setOnClickListener(v -> saveCrop());
        bar.addView(doneButton);
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));

        cropView = new CropView(this, bitmap, in.getIntExtra(EXTRA_PREFIX + ".CropFrameColor", widget), widget,
                in.getBooleanExtra(EXTRA_PREFIX + ".FreeStyleCrop", false));
        FrameLayout frame = new FrameLayout(this);
        frame.setBackgroundColor(0xFF000000);
        frame.addView(cropView, new FrameLayout.LayoutParams(-1, -1));
        root.addView(frame, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }

    /** Crops the bitmap to the chosen rectangle and writes it in the requested format. */
    void saveCrop() {
        Intent in = getIntent();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        String name = in.getStringExtra(EXTRA_PREFIX + ".CompressionFormatName");
        if (name != null) {
            format = Bitmap.CompressFormat.valueOf(name);
        }
        int quality = in.getIntExtra(EXTRA_PREFIX + ".CompressionQuality", 90);
        android.graphics.Rect r = cropView.getCropRect();
        Bitmap crop = Bitmap.createBitmap(cropView.bitmap, r.left, r.top, r.width(), r.height());
        try (OutputStream os = "file".equals(outputUri.getScheme())
                ? new FileOutputStream(outputUri.getPath())
                : getContentResolver().openOutputStream(outputUri)) {
            crop.compress(format, quality, os);
        } catch (Exception e) {
            setResult(RESULT_FIRST_USER, new Intent().putExtra(EXTRA_ERROR, e));
            finish();
            return;
        }
        // uCrop's result also carries the crop's aspect ratio under
        // com.yalantis.ucrop.CropAspectRatio, and this result does not set that extra.
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_OUTPUT_URI, outputUri)
                .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, r.width())
                .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, r.height())
                .putExtra(EXTRA_OUTPUT_OFFSET_X, r.left)
                .putExtra(EXTRA_OUTPUT_OFFSET_Y, r.top));
        finish();
    }
}
