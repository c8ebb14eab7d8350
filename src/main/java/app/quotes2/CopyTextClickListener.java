/*
 * Copies the text of one FactsAdapter item to the clipboard under the label "Copy" and confirms
 * with a toast. The item is chosen by the position fixed when the listener was made.
 */
package app.quotes2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CopyTextClickListener implements View.OnClickListener {

    public final int position;
    public final FactsAdapter adapter;

    public CopyTextClickListener(FactsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's shared context is replaced by the clicked view's context before it is used
        // here.
        adapter.context = view.getContext();
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copy", adapter.items.get(position).text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(adapter.context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
