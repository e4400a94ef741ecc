/*
 * This screen lets the user style a piece of text and save it as an image. The user edits the text
 * in a dialog and picks a font, a font style, text and shadow colors and slider values, and the
 * preview TextView redraws with a gradient shader. All state lives in public fields. The listener
 * classes are built with this activity, and the static x0 accessors read and write those fields on
 * their behalf. onCreate must bind every view and adapter before any listener fires, and
 * outputFile must be set before saveTextImage renders textContainer to a PNG.
 */
package com.lanbetec.galleryapp.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextPaint;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanbetec.galleryapp.R;

import app.ads.AdsHelper;
import app.listener.TextStyleDialogListener;
import app.listener.TextToolbarClickListener;
import app.listener.ColorSwapCheckListener;
import app.listener.TextColorItemListener;
import app.listener.FontItemClickListener;
import app.listener.ShadowColorItemListener;
import app.listener.TextSeekBarListener;
import app.listener.TextActivityClickListener;
import app.listener.OkClickListener;
import app.listener.CancelClickListener;
import app.adapter.ColorAdapter;
import app.adapter.FontAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class TextActivity extends Activity {

    /**
     * Hex color strings that are later passed to Color.parseColor. onCreate fills them from the
     * color adapters, and the static setters replace them afterwards.
     */
    public String primaryColor, secondaryColor,shadowColor;
    public ArrayList<String> colorList = new ArrayList<>();
    /**
     * textSize also sets where applyGradient places its gradient: the stops sit at y = textSize
     * and y = 2 * textSize.
     */
    public int  textSize = 30, shadowOffset = 0, textOpacity = 0;
    /**
     * singleColor starts true, so the first applyGradient call in onCreate uses primaryColor for
     * both stops.
     */
    public boolean useGradient = true, singleColor = true;
    /**
     * Copied into colorList in order. Positions 0 and 1 seed primaryColor and secondaryColor, and
     * position 20 seeds shadowColor, so the palette needs more than 20 entries; it has 26.
     */
    public String[] colorPalette = {"#F44336", "#9C27B0", "#673AB7",  "#009688", "#CDDC39", "#795548", "#9E9E9E","#607D8B","#8BC34A",  "#231ae1", "#01ffff", "#00ff4f", "#fefd00", "#b1fefe", "#8affc6", "#fe3882", "#33dfeb", "#6feffa","#fdfaff","#7c1d5d","#ffff07","#9d9504","#f5b225","#ffb3ad","#ffb6b7","#860981"};

    public Typeface typeface;
    public ArrayList<String> fontFamilies = new ArrayList<>();
    public FontAdapter fontAdapter;
    public ColorAdapter colorAdapter, shadowColorAdapter;

    public RelativeLayout textStyleLayout, fontLayout, multiColorLayout, colorGalleryLayout, fontGalleryLayout, shadowColorLayout, textContainer;
    public ImageView  boldButton, singleColorButton, multiColorButton, textColorButton, cancelButton, doneButton, fontButton, inputKetImage, textStyleButton;
    public Gallery fontGallery, colorGallery, shadowColorGallery;
    public TextView previewText;
    public SeekBar seekBar, textOpacitySeekBar, shadowXYSeekBar, shadowRadiusSeekBar;
    public CheckBox colorCheckBox;
    public AlertDialog fontDialog;

    /**
     * Passed as the checked item when showFontDialog builds its single-choice list;
     * setFontStyleIndex updates it.
     */
    public int fontStyleIndex = 0;
    /**
     * Never assigned in this class, so it must be set before saveTextImage runs.
     */
    public File outputFile;

    public TextActivity() {
        TextActivity.class.getSimpleName();
    }

    /**
     * Asks for write access if the system says a rationale is due for it, otherwise for read
     * access if a rationale is due for that. If neither flag is set, no request is made at all.
     * The result comes back to the activity under requestCode.
     */
    @TargetApi(16)
    public void requestStoragePermission(int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(TextActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(TextActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(TextActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(TextActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        }
    }

    /**
     * Field initializers run at construction, before onCreate, so this listener holds the activity
     * before any view is bound. onCreate then attaches this one instance to all nine toolbar
     * buttons.
     */
    public View.OnClickListener onButtonClickListener = new TextToolbarClickListener(this);

    /**
     * Both storage permissions must be granted for this to return true. Write is checked first,
     * and a missing write grant returns false without checking read.
     */
    public boolean hasStoragePermission() {
        // runtime permissions are only checked from Android M on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        int writePermission = ContextCompat.checkSelfPermission(TextActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        int readPermission = ContextCompat.checkSelfPermission(TextActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return readPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The container is laid out at its measured size before its drawing cache is read. outputFile
     * must be set first. The path is returned once the PNG is written, or null when it can't be.
     */
    public static String saveTextImage(TextActivity textActivity) {
        // The drawing cache has to be enabled before getDrawingCache can return a bitmap.
        textActivity.textContainer.setDrawingCacheEnabled(true);
        // Lays the container out at its measured size at the origin, so the cached bitmap has
        // those exact dimensions.
        textActivity.textContainer.layout(0,0, textActivity.textContainer.getMeasuredWidth(), textActivity.textContainer.getMeasuredHeight());
        try {
            Bitmap bitmap = textActivity.textContainer.getDrawingCache(true);
            FileOutputStream out = new FileOutputStream(textActivity.outputFile);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            // If opening, writing or closing the file throws IOException, the caller gets null
            // instead of a path.
            return null;
        }
        return textActivity.outputFile.getAbsolutePath();
    }

    /**
     * Shows a title-less dialog prefilled with the current preview text. The OK and Cancel
     * listeners receive the dialog so they can handle it themselves. Any exception during setup is
     * printed, and then no dialog appears.
     */
    public final void showTextDialog() {
        try {
            final Dialog dialog = new Dialog(TextActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.font_dialog_layout);
            // The transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            EditText editText = (EditText) dialog.findViewById(R.id.edt_text);
            RelativeLayout btnOK = (RelativeLayout) dialog.findViewById(R.id.rl_ok);
            RelativeLayout btnCancel = (RelativeLayout) dialog.findViewById(R.id.rl_cancel);

            editText.setHint(R.string.app_name);
            editText.setText(previewText.getText().toString());
            // Plain text input class, applied after the text is set.
            editText.setInputType(InputType.TYPE_CLASS_TEXT);

            btnOK.setOnClickListener(new OkClickListener(this, editText, dialog));

            btnCancel.setOnClickListener(new CancelClickListener(this, dialog));

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are set before setContentView so the layout is inflated into a
        // fullscreen window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.new_text_layout);

        cancelButton = (ImageView) findViewById(R.id.btn_cancel);
        doneButton = (ImageView) findViewById(R.id.btn_done);
        textContainer = (RelativeLayout) findViewById(R.id.textviewLayout);
        previewText = (TextView) findViewById(R.id.textView);
        previewText.setOnClickListener(new TextActivityClickListener(this));

        RelativeLayout re_ads = (RelativeLayout) findViewById(R.id.rl_ads);
        AdsHelper.isNetworkAvailable(getApplicationContext());

        inputKetImage = (ImageView) findViewById(R.id.inputKet);
        fontButton = (ImageView) findViewById(R.id.btn_font);
        textColorButton = (ImageView) findViewById(R.id.btn_textColor);
        textStyleButton = (ImageView) findViewById(R.id.btn_textStyle);

        fontLayout = (RelativeLayout) findViewById(R.id.fontLayout);
        fontGalleryLayout = (RelativeLayout) findViewById(R.id.rl_font_gallery);
        multiColorLayout = (RelativeLayout) findViewById(R.id.rl_multi_color);
        textStyleLayout = (RelativeLayout) findViewById(R.id.textStyleLayout);
        shadowColorLayout = (RelativeLayout) findViewById(R.id.rl_shadowcolorGallery);
        colorGalleryLayout = (RelativeLayout) findViewById(R.id.rl_colorGallery);

        boldButton = (ImageView) findViewById(R.id.btn_normal_bold_font);
        singleColorButton = (ImageView) findViewById(R.id.btn_singleColor);
        multiColorButton = (ImageView) findViewById(R.id.btn_multiColor);

        // One shared listener instance serves all nine toolbar buttons.
        cancelButton.setOnClickListener(onButtonClickListener);
        doneButton.setOnClickListener(onButtonClickListener);
        inputKetImage.setOnClickListener(onButtonClickListener);
        fontButton.setOnClickListener(onButtonClickListener);
        textColorButton.setOnClickListener(onButtonClickListener);
        textStyleButton.setOnClickListener(onButtonClickListener);
        boldButton.setOnClickListener(onButtonClickListener);
        singleColorButton.setOnClickListener(onButtonClickListener);
        multiColorButton.setOnClickListener(onButtonClickListener);
        
        // The lists are cleared first, so each list holds exactly the resource array or the
        // palette, with no leftover entries.
        fontFamilies.clear();
        Collections.addAll(fontFamilies, getResources().getStringArray(R.array.FontFamily));

        colorList.clear();
        for (int i = 0; i < colorPalette.length; i++) {
            colorList.add(colorPalette[i]);
        }

        fontAdapter = new FontAdapter(this);
        fontGallery = (Gallery) findViewById(R.id.fontGallery);
        fontGallery.setAdapter(fontAdapter);
        // The items are handed over after setAdapter, so the gallery fills from the adapter once
        // it has data.
        fontAdapter.setItems(fontFamilies);
        fontGallery.setOnItemClickListener(onFontItemClickListener);

        colorAdapter = new ColorAdapter(this);
        colorGallery = (Gallery) findViewById(R.id.colorGallery);
        colorGallery.setAdapter(colorAdapter);
        colorAdapter.setItems(colorList);
        colorGallery.setOnItemClickListener(onColorItemClickListener);

        // The first two palette entries become the starting gradient colors, and the two color
        // buttons are tinted to match.
        primaryColor = colorAdapter.getItem(0);
        secondaryColor = colorAdapter.getItem(1);

        // If a color string fails to parse, the buttons are simply left untinted.
        try{
            singleColorButton.setColorFilter(Color.parseColor(primaryColor));
            multiColorButton.setColorFilter(Color.parseColor(secondaryColor));

        }catch (Exception e){

        }

        shadowColorAdapter = new ColorAdapter(this);
        shadowColorGallery = (Gallery) findViewById(R.id.shadowcolorGallery);
        shadowColorGallery.setAdapter(shadowColorAdapter);
        shadowColorAdapter.setItems(colorList);
        shadowColorGallery.setOnItemClickListener(onShadowColorItemClickListener);

        // The shadow color starts at palette position 20.
        shadowColor = shadowColorAdapter.getItem(20);

        // All four seek bars share one listener, which receives the activity.
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);

        textOpacitySeekBar = (SeekBar) findViewById(R.id.textOpacitySeekBar);
        textOpacitySeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);

        shadowXYSeekBar = (SeekBar) findViewById(R.id.shadwoXYSeekBar);
        shadowXYSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);

        shadowRadiusSeekBar = (SeekBar) findViewById(R.id.shadowRadiosSeekBar);
        shadowRadiusSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);

        colorCheckBox = (CheckBox) findViewById(R.id.colorCheckBox);
        colorCheckBox.setOnClickListener(onColorCheckListener);

        try {
            // The first FontFamily entry is used as an asset path for the starting typeface. If
            // loading fails, the catch skips the initial gradient as well.
            typeface = Typeface.createFromAsset(getAssets(), fontAdapter.getItem(0));
            previewText.setTypeface(typeface);

            // With singleColor true, both arguments are primaryColor, so the text is drawn in one
            // solid color. With it false, the colors run from primaryColor to secondaryColor.
            applyGradient(singleColor ? primaryColor : primaryColor, singleColor ? primaryColor : secondaryColor);
        }  catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Paints the preview text with a vertical two-stop gradient. For example, with textSize 30,
     * primaryColor applies at y=30 and blends to secondaryColor at y=60. CLAMP fills solid primary
     * above y=30 and solid secondary below y=60. A shader set on the paint overrides the
     * TextView's text color. Color.parseColor throws IllegalArgumentException on a malformed
     * string.
     */
    public void applyGradient(String primaryColor, String secondaryColor) {

        TextPaint textPaint = previewText.getPaint();
        Shader shader = new LinearGradient(0f, 1f * textSize, 0f, 2f * textSize,
                new int[] {
                        Color.parseColor(primaryColor),
                        Color.parseColor(secondaryColor),
                }, new float[]{0, 1f}, Shader.TileMode.CLAMP);

        textPaint.setShader(shader);
        // Stroke width only matters when the paint style includes stroking.
        textPaint.setStrokeWidth(5);
        // invalidate is needed because changing the paint alone does not trigger a redraw.
        previewText.invalidate();
    }

    /**
     * These are built at construction, just like onButtonClickListener, so each one already exists
     * when onCreate attaches it to its widget.
     */
    public View.OnClickListener onColorCheckListener = new ColorSwapCheckListener(this);
    public AdapterView.OnItemClickListener onColorItemClickListener = new TextColorItemListener(this);
    public AdapterView.OnItemClickListener onFontItemClickListener = new FontItemClickListener(this);
    public AdapterView.OnItemClickListener onShadowColorItemClickListener = new ShadowColorItemListener(this);
    public SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new TextSeekBarListener(this);

    /**
     * The static accessors take the activity as x0 so that code outside the class can reach its
     * fields through a single entry point.
     */
    public static String getSecondaryColor(TextActivity x0) {
        return x0.secondaryColor;
    }

    public static String getPrimaryColor(TextActivity x0) {
        return x0.primaryColor;
    }

    public static boolean isSingleColor(TextActivity x0) {
        return x0.singleColor;
    }

    public static Typeface getTypeface(TextActivity x0) {
        return x0.typeface;
    }

    /**
     * Each setter returns the value it stored, so the assignment and its use can happen in one
     * expression.
     */
    public static int setTextOpacity(TextActivity x0, int x1) {
        x0.textOpacity = x1;
        return x1;
    }

    public static int getTextOpacity(TextActivity x0) {
        return x0.textOpacity;
    }

    public static String getShadowColor(TextActivity x0) {
        return x0.shadowColor;
    }

    public static int setShadowOffset(TextActivity x0, int x1) {
        x0.shadowOffset = x1;
        return x1;
    }

    public static int getShadowOffset(TextActivity x0) {
        return x0.shadowOffset;
    }

    public static int setTextSize(TextActivity x0, int x1) {
        x0.textSize = x1;
        return x1;
    }

    public static int getTextSize(TextActivity x0) {
        return x0.textSize;
    }

    public static boolean isUseGradient(TextActivity x0) {
        return x0.useGradient;
    }

    public static int setFontStyleIndex(TextActivity x0, int x1) {
        x0.fontStyleIndex = x1;
        return x1;
    }

    public static void showFontDialog(TextActivity x0) {
        x0.showFontDialog();
    }

    public static void dismissFontDialog(TextActivity x0) {
        x0.dismissFontDialog();
    }

    public static void showTextDialog(TextActivity x0) {
        x0.showTextDialog();
    }

    public static boolean setUseGradient(TextActivity x0, boolean x1) {
        x0.useGradient = x1;
        return x1;
    }

    public static boolean setSingleColor(TextActivity x0, boolean x1) {
        x0.singleColor = x1;
        return x1;
    }

    public static String setSecondaryColor(TextActivity x0, String x1) {
        x0.secondaryColor = x1;
        return x1;
    }

    public static String setPrimaryColor(TextActivity x0, String x1) {
        x0.primaryColor = x1;
        return x1;
    }

    public static Typeface setTypeface(TextActivity x0, Typeface x1) {
        x0.typeface = x1;
        return x1;
    }

    public static String setShadowColor(TextActivity x0, String x1) {
        x0.shadowColor = x1;
        return x1;
    }

    /**
     * INVISIBLE hides every panel but keeps its space in the layout, unlike GONE.
     */
    public static void setAllLayoutGone(TextActivity x0) {
        x0.colorGalleryLayout.setVisibility(RelativeLayout.INVISIBLE);
        x0.multiColorLayout.setVisibility(RelativeLayout.INVISIBLE);
        x0.fontLayout.setVisibility(RelativeLayout.INVISIBLE);
        x0.textStyleLayout.setVisibility(RelativeLayout.INVISIBLE);
        x0.fontGalleryLayout.setVisibility(RelativeLayout.INVISIBLE);
        x0.shadowColorLayout.setVisibility(RelativeLayout.INVISIBLE);
    }

    /**
     * Any earlier dialog is dismissed first, so fontDialog refers to at most one dialog. The list
     * opens with fontStyleIndex checked, and any exception is swallowed, leaving no dialog shown.
     */
    public final void showFontDialog() {
        try {
            dismissFontDialog();

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // title, single-choice font style list with the current style checked
            builder.setTitle(R.string.titlefontstyle);
            int checkedItem = fontStyleIndex;
            TextStyleDialogListener textStyleDialogListener = new TextStyleDialogListener(this);
            builder.setSingleChoiceItems(getResources().getTextArray(R.array.FontStyle), checkedItem, textStyleDialogListener);

            fontDialog = builder.create();
            fontDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * The dialog is dismissed if it is visible and then cancelled. The field is cleared so the
     * next showFontDialog starts fresh. When fontDialog is null, this does nothing.
     */
    public final void dismissFontDialog() {
        try {
            if (fontDialog != null) {
                if (fontDialog.isShowing()) {
                    fontDialog.dismiss();
                }
                fontDialog.cancel();
                fontDialog = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
