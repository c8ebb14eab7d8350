/*
 * Shows a full-screen, swipeable image gallery in a dialog, with a banner ad, a preloaded
 * interstitial ad, and buttons to go back, save or share the image on screen. onCreateView reads
 * the image list, the start index and the base URL from the fragment arguments, builds the pager
 * adapter and jumps to the start page. Each page loads baseUrl plus its item's file name with
 * Glide. The page listener and updatePageCounter keep the counter text and imageUrl matched to the
 * visible page. Save and share load imageUrl again through Picasso into SaveImageCallback or
 * ShareImageCallback, which write the bitmap to a file.
 */
package app.ambedkar;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvirex.R;
import com.garvirex.Activity.GallaryMainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.gallery.GalleryRefresher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Target;
import model.GallaryItem;

public class ImageSliderFragment extends DialogFragment {
    public ViewPager viewPager;
    public ArrayList<GallaryItem> images;
    public InterstitialAd interstitialAd;
    public TextView countText;
    public ImageView backButton;
    public FloatingActionButton downloadFab;
    public FloatingActionButton shareFab;
    public ImageView previewImage;

    /**
     * Index of the page to show first, taken from the "position" argument; it must lie in 0 to
     * images.size() - 1, because updatePageCounter indexes the list with it.
     */
    public int position = 0;
    /**
     * Written by SaveImageCallback with the full path of the last JPEG it saved.
     */
    public String savedImagePath;
    public AdView adView;
    /**
     * Full URL of the image on screen, rebuilt by updatePageCounter on every page change; the
     * download and share taps load whatever this holds at tap time.
     */
    public String imageUrl;

    /**
     * Prefix joined directly to each item's fileName with no separator added, so a baseUrl of
     * "img/" and a fileName of "a.jpg" give "img/a.jpg".
     */
    public String baseUrl;
    /** Picasso holds its target weakly, so the one waiting for a bitmap is kept here. */
    public Target imageTarget;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL combined with a full-screen, no-title platform theme makes the dialog cover
        // the whole screen without a title bar.
        int style = DialogFragment.STYLE_NORMAL;
        int theme = android.R.style.Theme_Black_NoTitleBar_Fullscreen;

        setStyle(style, theme);

    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the view that onCreateView
        // returns.
        View v = inflater.inflate(R.layout.fragment_image_slider, container, false);
        adView = v.findViewById(R.id.ad);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        adView.loadAd(request);
        AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
        // The interstitial is requested now, so it may be ready by the time the back button is
        // tapped; the listener set below has empty callbacks.
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialAd_id));
        interstitialAd.loadAd(interstitialRequestBuilder.build());
        interstitialAd.setAdListener(new ImageSliderAdListener(this));
        Toolbar toolbar = v.findViewById(R.id.toolbar);
        // The host activity must be a GallaryMainActivity, or this cast throws ClassCastException.
        GallaryMainActivity activity = (GallaryMainActivity) getActivity();
        viewPager = v.findViewById(R.id.viewpager);
        countText = v.findViewById(R.id.lbl_count);
        TextView titleText = v.findViewById(R.id.title);
        backButton = v.findViewById(R.id.btn_back);
        downloadFab = v.findViewById(R.id.download_fab);
        shareFab = v.findViewById(R.id.share_fab);
        viewPager.setBackgroundColor(Color.WHITE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches leave the screen through onBackPressed; the only difference is
                // whether the interstitial is shown first.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    getActivity().onBackPressed();
                } else {
                    getActivity().onBackPressed();

                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        downloadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving writes to shared external storage, so the write-storage permission is
                // checked before anything is loaded.
                boolean storage = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED;
                if (!storage) {
                    // This tap only asks for the permission and does not start a download; once
                    // the permission is granted, a later tap saves the image.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            200);
                } else {
                    // Without a network connection nothing is loaded and only a short toast is
                    // shown.
                    if (GalleryRefresher.isNetworkAvailable(getContext())) {
                        imageTarget = new SaveImageCallback(ImageSliderFragment.this);
                        Picasso.get().load(imageUrl).into(imageTarget);
                    } else {
                        Toast.makeText(getContext(), "No Internet...Please Turn on Internet Connection!", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        shareFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike download, share runs no permission or network check and hands imageUrl
                // straight to Picasso.
                imageTarget = new ShareImageCallback(ImageSliderFragment.this);
                Picasso.get().load(imageUrl).into(imageTarget);
            }


        });

        // These three argument keys must all be set, and images must be set before setAdapter
        // below, because getCount reads the list as soon as the adapter is attached.
        images = (ArrayList<GallaryItem>) getArguments().getSerializable("images");
        position = getArguments().getInt("position");
        baseUrl = getArguments().getString("imageurl");

        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        // displaying selected image first
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Passing false jumps straight to the chosen page instead of animating a scroll from page
        // 0.
        viewPager.setCurrentItem(position, false);
        // This explicit call sets the counter and imageUrl for the starting page, so download and
        // share have a URL before any swipe.
        updatePageCounter(position);

        return v;

    }

    /**
     * Builds one page per GallaryItem and uses the inflated page view itself as the key object,
     * which is why isViewFromObject compares by identity.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

       @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewLayout = inflater.inflate(R.layout.image_fullscreen_preview, container,
                    false);

             // previewImage is reassigned for every page the pager builds.
             previewImage = viewLayout.findViewById(R.id.image_preview);

            GallaryItem item = images.get(position);
            // The page URL is built the same way as imageUrl in updatePageCounter, so the page
            // shown and the file saved or shared match.
            String pageUrl = baseUrl+item.fileName;

                FragmentActivity context = getActivity();
                // Glide loads the image at half the view's size, crops it to fill the view, and
                // caches both the original and the resized copy on disk.
                Glide.with(context).load(pageUrl)
                        .sizeMultiplier(0.5f)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(previewImage);
            // The view must be added to the container and returned, because destroyItem later
            // receives this same object and removes it.
            container.addView(viewLayout);
            return viewLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * page change listener
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageSelected(int position) {
            // Fires when a swipe settles on a new page and keeps the counter and imageUrl matched
            // to it.
            updatePageCounter(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                      int positionOffsetPixels) {

        }
    };

    /**
     * Example: position 2 with 5 images sets the text to "3 of 5" and imageUrl to baseUrl plus the
     * file name of item 2.
     */
    public final void updatePageCounter(int position) {
        countText.setText((1+position) + " of " + images.size());
        GallaryItem item = images.get(position);
        // Download and share act on the image shown.
        imageUrl = baseUrl + item.fileName;
    }
}
