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
import ads.FullScreenAd
import base.CompatActivity
import com.garvirex.R
import com.google.android.gms.ads.AdView
import compatibility.PermissionChecker
import emitters.ParticleRenderer
import emitters.TimedEmitter
import initialization.CompletionListener
import initialization.InitStatus
import models.ParticleShape
import models.ParticleSize
import network.GalleryRefresher
import nl.dionsegijn.konfetti.KonfettiView
import particles.ParticleBuilder
import requests.AdRequest
import screen.DisplayHelper
import setup.PathJoiner
import util.BooksAdapter
import util.DimensionCalculator

/**
 * Tribute screen: the button reveals the second and third lines and streams particles over the
 * confetti view, with a banner ad and a full-screen ad alongside.
 */
class PayTributeActivity : CompatActivity() {
    
    lateinit var firstText: TextView
    lateinit var secondText: TextView
    lateinit var thirdText: TextView
    lateinit var adView: AdView
    lateinit var payTributeButton: Button

    @JvmField
    var interstitialAd: FullScreenAd? = null

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_pay_tribute)

        setToolbar(findViewById<Toolbar>(R.id.toolbar))
        supportBar().setTitle(R.string.app_name)
        supportBar().setHomeAsUpEnabled(true)

        firstText = findViewById(R.id.txt_1)
        secondText = findViewById(R.id.txt_2)
        thirdText = findViewById(R.id.txt_3)

        payTributeButton = findViewById(R.id.btn_pay_tribute)

        val lock = PermissionChecker.lock
        val drawable = PermissionChecker.DrawableLoader.getDrawable(applicationContext, R.drawable.ic_heart)
        val heart = ParticleShape.ImageShape(drawable, true)

        val konfettiView = findViewById<KonfettiView>(R.id.konfettiView)
        payTributeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                secondText.visibility = View.VISIBLE
                thirdText.visibility = View.VISIBLE

                // Streams red, green, blue and heart particles from just above the top edge for five seconds
                val particleSystem = ParticleBuilder(konfettiView)
                particleSystem.colors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE)
                particleSystem.velocity.minAngle = Math.toRadians(0.0)
                particleSystem.velocity.maxAngle = Math.toRadians(359.0)
                val velocity = particleSystem.velocity
                val minSpeed = 1f
                // Clamps the speed to zero or above, so the fixed 1f passes through unchanged;
                // maxSpeed gets the same clamp.
                velocity.minSpeed = if (minSpeed < 0f) 0f else minSpeed
                val maxSpeed: Float = 5f
                velocity.maxSpeed = if (maxSpeed < 0f) 0f else maxSpeed
                val config = particleSystem.config
                config.fadeOut = true
                config.timeToLive = 2000L
                particleSystem.sizes = arrayOf(ParticleSize(12, 5f))
                    .filterIsInstance<ParticleSize>().toTypedArray()
                particleSystem.shapes = arrayOf(ParticleShape.Square.INSTANCE, ParticleShape.Circle.INSTANCE, heart)
                    .filterIsInstance<ParticleShape>().toTypedArray()
                val location = particleSystem.location
                location.minX = -50f
                // The width is read on click, after layout, and the range reaches 50px past both
                // edges, so particles also enter from the sides; a width of 1080 gives -50 to
                // 1130.
                location.maxX = konfettiView.width + 50f
                location.minY = -50f
                location.maxY = -50f
                val emitter = TimedEmitter()
                emitter.maxParticles = -1
                emitter.emittingTime = 5000L
                emitter.particleInterval = 1f / 300
                particleSystem.renderSystem = ParticleRenderer(
                    location,
                    particleSystem.velocity,
                    particleSystem.gravity,
                    particleSystem.sizes,
                    particleSystem.shapes,
                    particleSystem.colors,
                    particleSystem.config,
                    emitter
                )
                val view = particleSystem.konfettiView
                // The system is added before the callback runs, so the count passed to it includes
                // this system.
                view.b.add(particleSystem)
                // The safe call skips the callback when view.d is null.
                view.d?.onStarted(view, particleSystem, view.b.size)
                // Schedules a redraw so the newly added system starts drawing.
                view.invalidate()
            }

        })

        val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = DisplayHelper.getSize(display)
        val textSize = DimensionCalculator.map(size.x, 1.0f, 100.0f, 2.5f)
// Sp units let the size also follow the user's font-scale setting.
firstText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())

        var adRequests: AdRequest = AdRequest(AdRequest.AdRequestBuilder())
            FullScreenAd.load(this, resources.getString(R.string.interstitialAd_id), adRequests, BooksAdapter(this))

        PathJoiner.initialize(this, object : CompletionListener {
            override fun onComplete(p0: InitStatus?) {

            }
        })
        adView = findViewById(R.id.ad)
        var request: AdRequest = AdRequest(AdRequest.AdRequestBuilder())
        adView.a(request)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when(item.itemId){
            // The toolbar up arrow goes through the same ad and finish logic as the back key.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every branch ends the same way: the activity finishes only when the fragment back stack is
     * empty. An ad is shown first only when connected and one is held.
     */
    override fun onBackPressed() {
        if (GalleryRefresher.isConnected(applicationContext)) {

            if (interstitialAd != null) {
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
