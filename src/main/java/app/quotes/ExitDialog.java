/*
 * Shows an untitled confirmation dialog over an activity: the yes button closes that activity, the
 * no button only closes the dialog, and an optional native ad is shown in a template view or
 * hidden when none was given.
 */
package app.quotes;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.garvirex.R;
import com.google.android.ads.nativetemplates.TemplateView;

import com.google.android.gms.ads.nativead.NativeAd;

public class ExitDialog extends Dialog {
    public Activity activity;
    public NativeAd nativeAd;

    public ExitDialog(Activity activity, NativeAd ad) {
        super(activity);
        this.activity = activity;
        this.nativeAd = ad;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_exit_dialog);

        Button yesButton = findViewById(R.id.btn_yes);
        Button noButton = findViewById(R.id.btn_no);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the host activity, then also finishes any activity it started for a
                // result with request code 1.
                activity.finish();
                int mTitleRequestCode = 1;
                activity.finishActivity(mTitleRequestCode);
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TemplateView template = findViewById(R.id.ad_template);
        // A null ad sets the template to GONE, so it takes no layout space; otherwise the view is
        // made visible and filled with the ad.
        if(nativeAd==null){
            template.setVisibility(View.GONE);
        }
        else{
            template.setVisibility(View.VISIBLE);
            template.setNativeAd(nativeAd);
        }
    }
}
