/*
 * Click handler that copies the same payment id as CopyPaymentIdClickListener to the clipboard and
 * confirms the copy with a short toast.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.garvirex.MainActivity;

public class CopyPaymentIdClickListener4 implements View.OnClickListener {
    public final MainActivity mainActivity;
    public CopyPaymentIdClickListener4(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }
    @Override
    public void onClick(final View v) {
        ClipboardManager clipboard = (ClipboardManager) mainActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copy", "payee.sample@upi");
        // The clip replaces any earlier clipboard content, so a later paste yields only this id.
        clipboard.setPrimaryClip(clip);
        Toast.makeText(mainActivity.getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
