/*
 * Click handler that puts a fixed payment id on the system clipboard as plain text labelled
 * "Copy", then shows a short toast confirming the copy.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.garvirex.MainActivity;

public class CopyPaymentIdClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public CopyPaymentIdClickListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }
    @Override
    public void onClick(final View v) {
        // The clipboard service is looked up through the application context on every click rather
        // than kept in a field.
        ClipboardManager clipboard = (ClipboardManager) mainActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copy", "payee.sample@upi");
        clipboard.setPrimaryClip(clip);
        Toast.makeText(mainActivity.getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
