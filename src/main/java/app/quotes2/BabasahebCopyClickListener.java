/*
 * Puts a quote's text and author on the clipboard as one plain-text clip, then confirms with a
 * toast.
 */
package app.quotes2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Copies the view at the bound position and its author to the clipboard under the label "Copy".
 */
public class BabasahebCopyClickListener implements View.OnClickListener {

    /**
     * Fixed when the listener is made, so it reads whatever item sits at this index in the
     * adapter's list at click time.
     */
    public final int position;
    public final BabasahebAdapter adapter;

    public BabasahebCopyClickListener(BabasahebAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip joins text and author with a dash, for example "Quote 4 (English)" and "Author
        // 4" give "Quote 4 (English)-Author 4".
        clipboard.setPrimaryClip(ClipData.newPlainText("Copy", adapter.items.get(position).text + "-" + adapter.items.get(position).author));
        Toast.makeText(view.getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
