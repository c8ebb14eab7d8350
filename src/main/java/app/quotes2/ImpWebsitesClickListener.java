/*
 * Opens ImpWebsitesWebviewActivity for a tapped website entry. It sends the owning
 * WebsiteAdapter's row value and the tapped view's position tag as the "row" and "position"
 * extras.
 */
package app.quotes2;

import android.content.Intent;
import android.view.View;

import com.garvirex.Activity.ImpWebsitesWebviewActivity;

public class ImpWebsitesClickListener implements View.OnClickListener
{
    public final WebsiteAdapter owner;

    public ImpWebsitesClickListener(WebsiteAdapter impWebsitesAdapter)
    {
        this.owner = impWebsitesAdapter;
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();

        // The row value is read at click time, so the extra carries the adapter's current value
        // rather than the one it had when this listener was built.
        String row = this.owner.row;
        Intent i = new Intent(view.getContext(), ImpWebsitesWebviewActivity.class);
        i.putExtra("row",row);
        i.putExtra("position",pos);
        view.getContext().startActivity(i);

    }
}
