/*
 * Click handler that copies a third fixed payment id to the system clipboard as plain text and
 * confirms the copy with a short toast.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.garvirex.MainActivity;

public class CopyPaymentIdClickListener3 implements View.OnClickListener {
    public final MainActivity mainActivity;
    public CopyPaymentIdClickListener3(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }
    @Override
    public void onClick(final View v) {
        ClipboardManager clipboard = (ClipboardManager) mainActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copy", "payee.sample@oksbi");
        // setPrimaryClip replaces the previous clipboard content, so pasting afterwards yields
        // only this id.
        clipboard.setPrimaryClip(clip);
        Toast.makeText(mainActivity.getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
