/*
 * Copies one quote to the clipboard as its text and author joined by a hyphen, then shows a toast.
 * For text "Be kind" and author "X" the clip is "Be kind-X".
 */
package app.quotes2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CopyPairClickListener implements View.OnClickListener {

    public final int position;
    public final QuotesAdapter adapter;

    public CopyPairClickListener(QuotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Overwrites the adapter's shared context with the clicked view's, and later uses of
        // adapter.context then see it.
        adapter.context = view.getContext();
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copy", adapter.quotes.get(position).text + "-" + adapter.quotes.get(position).author);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(adapter.context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
