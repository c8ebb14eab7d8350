package app.quotes2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class OtherAppMarketClickListener  implements View.OnClickListener {
    /**
     * Gives access to the context used to start activities and to the items list used by the
     * fallback link.
     */
    public final OtherAppAdapter adapter;

    public OtherAppMarketClickListener(OtherAppAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer position OtherAppAdapter set at bind time. A view without that
        // tag fails this cast or unboxing here, outside the try.
        int pos = ((Integer)view.getTag()).intValue();

        try {
            // One intent is built per click; each case sets its data and flags and starts it.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            // The case numbers are list positions, so the order of rows in the adapter's item list
            // must match these links. Reordering or inserting items shifts which app each row
            // opens.
            switch (pos) {
                case 0:
                    browserIntent.setData(Uri.parse("market://details?id=com.digitalclock.smartclock_deskclock.alarmclock.nightclock_myclockfree"));
                    // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an
                    // Activity; RESET_TASK_IF_NEEDED resets the target task when it is brought to
                    // the front.
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    // When no installed app handles the market scheme, this call throws
                    // ActivityNotFoundException, which the catch below turns into the web
                    // fallback.
                    adapter.context.startActivity(browserIntent);
                    break;
                case 1:
                    browserIntent.setData(Uri.parse("market://details?id=com.psychologyfacts.psychology.psychologyfactshindi.psychological_facts"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    adapter.context.startActivity(browserIntent);
                    break;
                case 2:
                    browserIntent.setData(Uri.parse("market://details?id=com.daily_positive_affirmations_hindi"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    adapter.context.startActivity(browserIntent);
                    break;
                case 3:
                    browserIntent.setData(Uri.parse("market://details?id=com.marathi_daily_dinvisheshapp"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    adapter.context.startActivity(browserIntent);
                    break;
                case 4:
                    browserIntent.setData(Uri.parse("market://details?id=com.psychological_facts"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    adapter.context.startActivity(browserIntent);
                    break;
                case 5:
                    browserIntent.setData(Uri.parse("market://details?id=com.buddha_quotes_hindi"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    adapter.context.startActivity(browserIntent);
                    break;
                case 6:
                    browserIntent.setData(Uri.parse("market://details?id=com.image_resizer_app"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    adapter.context.startActivity(browserIntent);
                    break;
                case 7:
                    browserIntent.setData(Uri.parse("market://details?id=com.buddhaquotes_english"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    adapter.context.startActivity(browserIntent);
                    break;
                case 8:
                    browserIntent.setData(Uri.parse("market://details?id=com.daily_dinvishesh_hindi_today_in_history_gk"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    adapter.context.startActivity(browserIntent);
                    break;
                // Each case differs only in its link; the flags and start call repeat the same
                // pattern as the cases above.
                case 9:
                    browserIntent.setData(Uri.parse("market://details?id=com.attitudestatusinhindi.attitudestatus.hindiattitudestatus.girlsattitudestatus"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    adapter.context.startActivity(browserIntent);
                    break;
                case 10:
                    browserIntent.setData(Uri.parse("market://details?id=com.hindistatus.attitudestatus.attitudestatushindi.boysattitudestatus"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    adapter.context.startActivity(browserIntent);
                    break;
                case 11:
                    browserIntent.setData(Uri.parse("market://details?id=com.affirmations.positiveaffirmations"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    adapter.context.startActivity(browserIntent);
                    break;
                case 12:
                    browserIntent.setData(Uri.parse("market://details?id=com.buddhistukhane_jaibhimukhane"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    adapter.context.startActivity(browserIntent);
                    break;
                case 13:
                    browserIntent.setData(Uri.parse("market://details?id=com.hindishayari.loveshayarihindi_allshayari.romanticshayari_shayariinhindi"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    adapter.context.startActivity(browserIntent);
                    break;
                case 14:
                    browserIntent.setData(Uri.parse("market://details?id=com.jai_bhim_calender_app"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    adapter.context.startActivity(browserIntent);
                    break;
                case 15:
                    browserIntent.setData(Uri.parse("market://details?id=com.status.hindistatus.lovestatus"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    adapter.context.startActivity(browserIntent);
                    break;
                case 16:
                    browserIntent.setData(Uri.parse("market://details?id=com.booksquoteslivewallpaper"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    adapter.context.startActivity(browserIntent);
                    break;
                case 17:
                    browserIntent.setData(Uri.parse("market://details?id=com.motivationalquotes.hindimotivationalquotes.motivationalquotesinhindi.motivationhindi"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    adapter.context.startActivity(browserIntent);
                    break;
                // Positions outside 0 to 17 return without starting anything, and the fallback is
                // not reached since no exception occurs.
                default:
                    return;
            }
        } catch (Exception e) {
            // The fallback uses the item's packageName rather than the id in the matching case, so
            // the two links reach the same app only when they agree.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            // adapter.items.get(pos) needs pos inside the list; an out-of-range index throws
            // IndexOutOfBoundsException here, and nothing catches it.
            browserIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + adapter.items.get(pos).packageName));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // If no app can open the https link either, this start throws and nothing catches it.
            adapter.context.startActivity(browserIntent);
        }
    }
}
