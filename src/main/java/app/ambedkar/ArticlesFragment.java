/*
 * Shows an online articles page inside a WebView. onCreateView inflates the layout, turns on
 * JavaScript and hardware rendering, and blocks long presses. It loads the page only when
 * GalleryRefresher reports a network. Without one it shows a toast and leaves the WebView blank.
 */
package app.ambedkar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garvirex.Activity.ImportantWebviewActivity;
import com.garvirex.R;

import app.gallery.GalleryRefresher;

public class ArticlesFragment extends Fragment {

    public View rootView;
    public WebView webView;

    public ArticlesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_articles_webview, container, false);
        webView = rootView.findViewById(R.id.articleswebview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setWebViewClient(new ImportantWebviewActivity.ImportantWebViewClient());
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Returning true marks every long press as handled, so the WebView never starts its own
        // selection or context menu for it.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);

        // The check runs once per view creation. A connection that comes back later does not load
        // the page until the view is created again.
        if (GalleryRefresher.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), "Please Wait....", Toast.LENGTH_SHORT).show();
            webView.loadUrl("https://articles.example/app/articles/");

        } else {
            Toast.makeText(getContext(), "No Internet Connection....Please Try Again", Toast.LENGTH_SHORT).show();
        }

        return rootView;
    }
}
