/*
 * Accepts clicks and does nothing; the adapter given to the constructor is discarded.
 */
package app.quotes2;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(VowsAdapter adapter) {
    }

    @Override
    public void onClick(View view) {
    }
}
