/*
 * Reads password settings from AppPreferences and builds a password prompt on an AlertDialog
 * builder. The constructor loads the settings once, and checkPassword compares against that
 * snapshot. askPassword ties the two together: it puts the prompt on the builder and checks the
 * typed text when OK is pressed.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AlertDialog;

import com.lanbetec.galleryapp.R;

public class PasswordManager {
    public Context context = null;
    public String password = "";
    public boolean usePassword = false;
    public boolean usePasswordOnDelete = false;
    /**
     * These defaults match the ones loadSettings passes, so the values are the same before and
     * after a load when nothing is stored.
     */
    public boolean usePasswordOnHidden = true;

    public PasswordManager(Context context) {
        this.context = context;
        loadSettings();
    }

    /**
     * Call again after the settings change, because nothing else refreshes these fields. The keys
     * come from string resources, so the Context must resolve them.
     */
    public void loadSettings() {
        AppPreferences preferences = AppPreferences.getInstance(this.context);
        this.usePassword =
                preferences.getBoolean(this.context.getString(R.string.preference_use_password), false);
        this.usePasswordOnDelete =
                preferences.getBoolean(this.context.getString(R.string.preference_use_password_on_delete), false);
        this.usePasswordOnHidden =
                preferences.getBoolean(this.context.getString(R.string.preference_use_password_on_hidden), true);
        this.password =
                preferences.getString(this.context.getString(R.string.preference_password_value), "");
    }

    /**
     * Returns false whenever usePassword is off, even for matching text. The match is exact and
     * case-sensitive, and a null argument throws.
     */
    public boolean checkPassword(String toCheck) {
        return this.usePassword && toCheck.equals(this.password);
    }

    /**
     * Only sets the view on the builder; the caller still has to create and show the dialog.
     */
    public EditText inflatePasswordDialog(Activity activity, AlertDialog.Builder builder) {
        View passwordView = activity.getLayoutInflater().inflate(R.layout.dialog_password, null);
        TextView txt = (TextView) passwordView.findViewById(R.id.password_dialog_title);
        CardView card = (CardView) passwordView.findViewById(R.id.password_dialog_card);
        EditText dlgPasswordEdit = (EditText) passwordView.findViewById(R.id.password_edittxt);
        builder.setView(passwordView);
        return dlgPasswordEdit;
    }

    /** Puts the password box on the builder; its OK runs action on the right password, else says it is wrong. */
    public void askPassword(final Activity activity, AlertDialog.Builder builder, final Runnable action) {
        final EditText edit = inflatePasswordDialog(activity, builder);
        // The text is read when OK is pressed, not when the prompt is built.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            if (checkPassword(edit.getText().toString())) {
                action.run();
            } else {
                Toast.makeText(activity, R.string.gallery_wrong_password, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
