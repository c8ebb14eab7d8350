/*
 * Click handler that copies a fixed payment id, different from the one in
 * CopyPaymentIdClickListener, to the clipboard and confirms with a short toast.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.garvirex.MainActivity;

public class CopyPaymentIdClickListener2 implements View.OnClickListener {
    public final MainActivity mainActivity;
    public CopyPaymentIdClickListener2(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }
    @Override
    public void onClick(final View v) {
        ClipboardManager clipboard = (ClipboardManager) mainActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copy", "payee.sample@ybl");
        // setPrimaryClip replaces whatever the clipboard held, so only this id remains after the
        // click.
        clipboard.setPrimaryClip(clip);
        Toast.makeText(mainActivity.getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
