/*
 * Shows the image whose path arrives as the "Path" extra and lets the user rotate the view in
 * quarter turns, crop the file through UCropActivity, and lay text stickers from TextActivity over
 * it as MediaEditor views inside screenLayout. Crop results come back in onActivityResult under
 * code 69 and text results under code 444. Crop results are copied over the source file; text
 * results become stickers. One sticker at a time is in edit mode, tracked in selectedSticker.
 * Saving, after a storage permission request, renders screenLayout with its stickers into a
 * timestamped PNG in galleryDirectory and closes the activity.
 */
package com.lanbetec.galleryapp.AllVideo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import app.editor.EditorListener;
import app.media.model.MessageUtil;
import app.gallery.video.EditCallbackListener;
import app.gallery.video.EditClickListener;
import app.gallery.video.EditShareClickListener;
import app.gallery.video.EditTouchListener;
import app.sticker.MediaEditor;

import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.TextActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class EditActivity extends AppCompatActivity implements View.OnClickListener,EditorListener {
    public ImageView imageView,textEditButton,tickButton,albumButton,cropButton,shareButton;
     public String imagePath;
     public static File savedFile;
     /**
      * Computed once at class load from the external storage root; every save goes into this
      * directory.
      */
     public static String galleryDirectory = Environment.getExternalStorageDirectory().toString()+"/GalleryApp/";
     public static File outputDirectory ;
    /**
     * Rotation step from 1 to 4, cycled by img_album; at step n the next click sets the rotation
     * to n times 90 degrees.
     */
    public int i;

    /**
     * The sticker currently in edit mode, or null before any is added.
     */
    public MediaEditor selectedSticker;

    public RelativeLayout screenLayout;
    /**
     * Every sticker added, in the order it was added.
     */
    public ArrayList<View> stickerViews;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        int accentColor = getAccentColor();
        tickButton = (ImageView) findViewById(R.id.img_tick);
        shareButton = (ImageView) findViewById(R.id.img_share);
        shareButton.setOnClickListener(new EditShareClickListener(this));
        tickButton.setOnClickListener(new EditClickListener(this));
        TextView txtRo = (TextView) findViewById(R.id.txt_ro);
        TextView tt_rwxr = (TextView) findViewById(R.id.tt_rwxr);
        TextView txtCrop = (TextView) findViewById(R.id.tzt_crop);
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "CircularStd-Medium.otf");
        txtCrop.setTypeface(font);
        tt_rwxr.setTypeface(font);
        txtRo.setTypeface(font);
        i = 1;
        stickerViews = new ArrayList<View>();
       // Path of the image being edited; crop reads it as the source and writes its result back
       // over it.
       imagePath = getIntent().getStringExtra("Path");
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        cropButton = (ImageView) findViewById(R.id.img_crop);
        imageView = (ImageView)findViewById(R.id.img_edit_image);
        textEditButton = (ImageView) findViewById(R.id.img_text_edit);
        screenLayout = (RelativeLayout) findViewById(R.id.rl_screen);
        albumButton= (ImageView) findViewById(R.id.img_album);
        Glide.with(getApplicationContext()).load(imagePath).into(imageView);

        cropButton.setOnClickListener(this);
        textEditButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);

        // Touches on the image are handed to EditTouchListener.
        imageView.setOnTouchListener(new EditTouchListener(this));
    }

    /**
     * Adds the bitmap as a MediaEditor overlay that fills screenLayout and records it in
     * stickerViews. Edit mode then moves from the previous sticker to the new one, so only one is
     * in edit at a time; a null bitmap is ignored.
     */
    public void addBitmapSticker(Bitmap bitmap) {
        if (bitmap != null) {

            try {
                MediaEditor sticker = new MediaEditor(this);
                sticker.setBitmap(bitmap);
                sticker.setOperationListener(new EditCallbackListener(this,sticker));

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                );
                screenLayout.addView(sticker, layoutParams);
                stickerViews.add(sticker);
                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }
                selectedSticker = sticker;
                selectedSticker.setInEdit(true);
            } catch (Exception e) {
            }
        }
    }
    @Override
    @SuppressLint("MissingSuperCall")
    public void onActivityResult(int requestCode,int resultCode,Intent intent) {
        // -1 is Activity.RESULT_OK, so a cancelled result or one without data does nothing.
        if (intent != null && resultCode == -1) {
            // Text sticker result from TextActivity, started with 444 in onClick.
            if (requestCode == 444) {
                if (intent.getExtras() != null && intent.getExtras().containsKey("text_path")) {
                    String path = intent.getStringExtra("text_path");
                    // The path must be present and non-empty. A file that cannot be decoded adds
                    // no sticker.
                    if (path != null && path.length() != 0) {
                        try {
                            Bitmap decodeFile = BitmapFactory.decodeFile(path);
                            if (decodeFile != null) {


                                Log.d("Tag", ".............." + decodeFile.getHeight());
                                addBitmapSticker(decodeFile);
                            }
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    }
                    return;
                }
                return;
            }



            // 69 is the code onClick uses to start UCropActivity; the cropped file comes back as
            // the OutputUri extra.
            if (requestCode == 69) {
                Uri uriFromPath = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");

                // Only a file scheme is handled, because the file is opened through getPath.
                if (uriFromPath != null && uriFromPath.getScheme().equals("file")) {
                    try {
                        File file = new File(uriFromPath.getPath());
                        File file1 = new File(imagePath);

                        // The cropped image is copied over the original at imagePath. The view
                        // reload and toast happen only when the copy reports success.
                        if (MessageUtil.copyFile(getApplicationContext(),file,file1)) {
                            Glide.with(getApplicationContext()).load(uriFromPath.getPath()).into(imageView);

                            Toast.makeText(this, R.string.new_file_created, Toast.LENGTH_SHORT).show();
                            Bitmap selectedImage = BitmapFactory.decodeFile(uriFromPath.getPath());

                        }
                    } catch (Exception e) {
                        Log.e("ERROS - uCrop", uriFromPath.toString(), e);
                    }
                } else {
                    MessageUtil.showToast(getApplicationContext(), "errori random");
                }
            }
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            // Rotates only the view, not the file. From i = 3, a click sets 270 degrees and i = 4;
            // the next click sets 360 degrees, which looks the same as 0, and i returns to 1.
            case R.id.img_album:
                if (i == 1)
                {
                    imageView.setRotation(90.0f);
                    i = 2;
                }else if (i == 2)
                {
                    imageView.setRotation(180.0f);
                    i = 3;

                }
                else if (i == 3)
                {
                    imageView.setRotation(270.f);
                    i = 4;

                }
                else if (i == 4)
                {
                    imageView.setRotation(360.0f);
                    i = 1;

                }
                break;

            case R.id.img_crop:
                // Crop output always goes to the same cache file, so each crop overwrites the
                // last.
                File mFile = new File(getCacheDir(),"croppedImage.png");
                Uri result = Uri.fromFile(mFile);

                final Uri sourceUri = Uri.fromFile(new File(imagePath));

                Intent cropIntent = new Intent();
                Bundle args = new Bundle();
                args.putParcelable("com.yalantis.ucrop.InputUri",sourceUri);
                args.putParcelable("com.yalantis.ucrop.OutputUri",result);
                Bundle bundle = new Bundle();
                // Compression options
                bundle.putString("com.yalantis.ucrop.CompressionFormatName",Bitmap.CompressFormat.PNG.name());
                // Asks for PNG output at quality 90.
                bundle.putInt("com.yalantis.ucrop.CompressionQuality",90);

                final int widgetColor = getAccentColor();

                bundle.putInt("com.yalantis.ucrop.UcropColorWidgetActive", widgetColor);

                bundle.putInt("com.yalantis.ucrop.ToolbarColor", getToolbarColor());


                // Status bar uses a darker shade of the toolbar color
                final int statusBarColor;
                if (shouldDarkenStatusBar()) {
                    float[] hsv = new float[3];
                    Color.colorToHSV(getToolbarColor(), hsv);
                    // Scales the HSV value by 0.85, keeping hue and saturation; a brightness of
                    // 0.8 becomes 0.68.
                    hsv[2] *= 0.85f;
                    statusBarColor = Color.HSVToColor(hsv);
                } else {
                    statusBarColor = getToolbarColor();
                }
                bundle.putInt("com.yalantis.ucrop.StatusBarColor", statusBarColor);
                // Crop frame color
                bundle.putInt("com.yalantis.ucrop.CropFrameColor", widgetColor);
                // Free style crop
                bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
                // Merges the input and output URIs into the options bundle so a single extras
                // bundle carries all of them.
                bundle.putAll(args);
                cropIntent.setClass(this, UCropActivity.class);
                cropIntent.putExtras(bundle);
                // The result is handled in onActivityResult under code 69.
                startActivityForResult(cropIntent, 69);

                break;

            case R.id.img_text_edit:
                Intent intent = new Intent(this, TextActivity.class);

                startActivityForResult(intent,444);

                break;
        }

    }

    /**
     * Takes edit mode off the selected sticker but keeps the reference.
     */
    public void clearSelection()
    {
        if (selectedSticker != null)
        {
            selectedSticker.setInEdit(false);
        }
    }

    /**
     * Always true, so the crop screen's status bar is always the darkened toolbar color.
     */
    public boolean shouldDarkenStatusBar() {
        return true;
    }

    @SuppressLint("NewApi")
    public final int getAccentColor() {
        return ContextCompat.getColor(this, R.color.md_light_blue_500);
    }

    @SuppressLint("NewApi")
    public final int getToolbarColor() { return ContextCompat.getColor(this, R.color.md_light_blue_500);}

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {

        // 0 is PackageManager.PERMISSION_GRANTED; only the first result is checked, and saving
        // runs only when it is granted.
        if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == 0) {
            saveEditedImage();
        }
    }

    /**
     * On API 23 and above, saving waits for the grant under code 1001; below that it saves at
     * once.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
        } else {
            saveEditedImage();
        }
    }


    /**
     * Renders screenLayout, including any stickers added to it, to a PNG in galleryDirectory and
     * records the file in savedFile and imagePath. It then finishes the activity. Any failure is
     * printed and the activity stays open.
     */
    public final void saveEditedImage() {
        try {
            outputDirectory = new File(galleryDirectory);

            if (!outputDirectory.exists()) {
                boolean wasSuccessful = outputDirectory.mkdirs();
            } else {
                Log.d("error", "dir. already exists");
            }

            screenLayout.setDrawingCacheEnabled(true);
            Bitmap bm = screenLayout.getDrawingCache();
            // The copy is taken while the cache is still enabled, because disabling it destroys
            // the cached bitmap.
            final Bitmap  bitmap = Bitmap.createBitmap(bm);
            screenLayout.setDrawingCacheEnabled(false); // clear drawing cache
            // Named after the current time in milliseconds, so an earlier saved image is not
            // overwritten.
            final String path = "image"+System.currentTimeMillis()+".png";
            savedFile = new File(galleryDirectory + path);
            FileOutputStream fos = new FileOutputStream(savedFile);
            imagePath = String.valueOf(savedFile);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG,100,fos);
            fos.flush();
            fos.close();
            // Reached only after the file has been written and closed.
            finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the activity's selected sticker and returns the sticker passed in.
     */
    public static MediaEditor setSelectedSticker(EditActivity activity, MediaEditor sticker) {
        activity.selectedSticker = sticker;
        return sticker;
    }

    /**
     * Static entry point into requestStoragePermission, which leads to saveEditedImage.
     */
    public static void requestSave(EditActivity activity) {
        activity.requestStoragePermission();
    }

    /**
     * Returns the sticker currently in edit mode, possibly null.
     */
    public static MediaEditor getSelectedSticker(EditActivity activity) {
        return activity.selectedSticker;
    }
}
