/*
 * Shows a tribute screen where tapping the button reveals two hidden texts and streams confetti
 * that includes heart shapes, with the first text sized from the screen width. onCreate also
 * requests an interstitial ad and a banner ad. Both the toolbar home arrow and the back key end in
 * onBackPressed. That method shows the interstitial only when the network is available and the ad
 * has loaded, then finishes when the fragment back stack is empty. The interstitialAd field is the
 * state shared between them: the load callback fills it later, so it may still be null when the
 * user leaves.
 */
package com.garvirex.Activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.display.DisplayHelper
import app.gallery.GalleryRefresher
import app.helper.DimensionCalculator
import callbacks.InterstitialLoadCallback
import com.garvirex.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class PayTributeActivity : BaseActivity() {
    
    lateinit var firstText: TextView
    lateinit var secondText: TextView
    lateinit var thirdText: TextView
    lateinit var adView: AdView
    lateinit var payTributeButton: Button

    /**
     * Stays null until the load callback in onCreate assigns it, so onBackPressed must check it
     * before showing.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_pay_tribute)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setTitle(R.string.app_name)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        firstText = findViewById(R.id.txt_1)
        secondText = findViewById(R.id.txt_2)
        thirdText = findViewById(R.id.txt_3)

        payTributeButton = findViewById(R.id.btn_pay_tribute)

        val drawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_heart)!!
        val heart = Shape.DrawableShape(drawable, true)

        val konfettiView = findViewById<KonfettiView>(R.id.konfettiView)
        // Every tap starts a new confetti stream, and konfettiView.width is read at tap time, so
        // particles spawn across the view's width plus 50 px beyond each side.
        payTributeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                secondText.visibility = View.VISIBLE
                thirdText.visibility = View.VISIBLE

                // Streams red, green, blue and heart particles from just above the top edge for five seconds
                konfettiView.build()
                    .addColors(Color.RED, Color.GREEN, Color.BLUE)
                    .setDirection(0.0, 359.0)
                    .setSpeed(1f, 5f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(2000L)
                    .addShapes(Shape.Square, Shape.Circle, heart)
                    .addSizes(Size(12, 5f))
                    .setPosition(-50f, konfettiView.width + 50f, -50f, -50f)
                    .streamFor(300, 5000L)
            }

        })

        val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = DisplayHelper.getScreenSize(display)
        // The width in pixels from size.x is the input, and the result is applied in sp units to
        // the first text only.
        val textSize = DimensionCalculator.scaledSize(size.x, 1.0f, 100.0f, 2.5f)
firstText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())

        var adRequests: AdRequest = AdRequest.Builder().build()
            // The load runs asynchronously and the callback lambda stores the loaded ad in
            // interstitialAd, which is why that field starts null.
            InterstitialAd.load(this, resources.getString(R.string.interstitialAd_id), adRequests, InterstitialLoadCallback { interstitialAd = it })

        // The initialization result is not used; both ad requests go out without waiting for it.
        MobileAds.initialize(this, object : OnInitializationCompleteListener {
            override fun onInitializationComplete(p0: InitializationStatus?) {

            }
        })
        adView = findViewById(R.id.ad)
        var request: AdRequest = AdRequest.Builder().build()
        adView.loadAd(request)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when(item.itemId){
            android.R.id.home -> {
                // Routing the home arrow here makes it follow the same ad-then-finish path as the
                // back key.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * All three branches finish only when the back stack count is zero; with entries present the
     * method returns without finishing, since super is never called.
     */
    override fun onBackPressed() {
        if (GalleryRefresher.isNetworkAvailable(applicationContext)) {

            if (interstitialAd != null) {
                // show is followed immediately by finish in the same call, so the activity ends
                // right after the ad is displayed.
                interstitialAd!!.show(this@PayTributeActivity)
                val count: Int = fragmentManager.backStackEntryCount
                if (count == 0) {
                    finish()
                }
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
                val count: Int = fragmentManager.backStackEntryCount
                if (count == 0) {
                    finish()
                }
            }
        }else{
            val count: Int = fragmentManager.backStackEntryCount
            if (count == 0) {
                finish()
            }
        }
    }
}
