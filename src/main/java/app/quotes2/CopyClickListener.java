/*
 * Copies one vow's text to the clipboard and confirms it with a short toast.
 */
package app.quotes2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CopyClickListener implements View.OnClickListener {
    public final VowsAdapter adapter;
    public final int position;

    public CopyClickListener(VowsAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        // This overwrites the adapter's shared context with the clicked view's, so later users of
        // adapter.context see it too.
        adapter.context = view.getContext();
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // position is fixed when the listener is built, so it must still be a valid index into
        // adapter.items at click time.
        ClipData clip = ClipData.newPlainText("Copy", adapter.items.get(position).vow);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(adapter.context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
