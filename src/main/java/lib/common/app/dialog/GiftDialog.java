/*
 * Wraps a PopupDialog built from the no-internet layout. build() must run before display(),
 * because the dialog field stays null until build() creates it.
 */
package lib.common.app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AppCompatActivity;

import com.telvenia.livecricket.R;

/**
 * The toolbar's gift: the dialog_nointernet layout with its tvcongrats text shown. btnOk closes it.
 */
public class GiftDialog {

    private final AppCompatActivity activity;
    private Dialog dialog;

    public GiftDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void build() {
        // Each build() call makes a fresh Dialog and replaces the earlier reference.
        dialog = new Dialog(activity, R.style.PopupDialog);
        dialog.setContentView(R.layout.dialog_nointernet);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(activity.getResources().getColor(R.color.transparent_dialog)));
        // setCancelable is left at its default here, so the back key also closes this dialog.
        dialog.findViewById(R.id.btnOk).setOnClickListener(view -> dialog.dismiss());
    }

    public void display() {
        dialog.show();
    }
}
