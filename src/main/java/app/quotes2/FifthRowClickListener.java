package app.quotes2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garvirex.R;

public class FifthRowClickListener implements View.OnClickListener {

    public FifthRowClickListener(FifthHorizontalAdapter fifthHorizontalAdapter) {
    }

    @Override
    public void onClick(View v) {

        // The tag must be an Integer set at bind; a missing tag makes the cast throw.
        int temp =(int) v.getTag();

        // Every tile, "View all" included, opens the main screen's Quotes tab (page 6 of
        // SectionsPagerAdapter), where all the quotes are listed.
        ViewPager viewPager = v.getRootView().findViewById(R.id.view_pager);
        viewPager.setCurrentItem(6);


    }


}
