/*
 * Shows a full-screen animated scanning screen while PopulateDataService fills the media database.
 * It starts that service only when the service's running flag is false. It listens for
 * "scanning_media_found_junk" broadcasts, and each one refreshes the status text with the current
 * number of junk URLs in the database. When the animation view's animator ends, it moves to
 * MainActivity and finishes.
 */
package com.selmevio.android.cleaner

import android.animation.Animator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.database.MediaDatabase
import app.databinding.StatusBaseBinding
import com.selmevio.android.cleaner.services.PopulateDataService

class ScanningActivity : AppCompatActivity() {

    /**
     * Kept as a field so the receiver can query it on every broadcast.
     */
    private lateinit var databaseHelperMedia: MediaDatabase

    private lateinit var binding: StatusBaseBinding
    private val junkReceiver = JunkFoundReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scanning)
        databaseHelperMedia = MediaDatabase(this)

        // The service is started only when its running flag is false.
        if(!PopulateDataService.running) {
            startService(Intent(this, PopulateDataService::class.java))
        }

        val animationDrawable = binding.rootLayout.background as AnimationDrawable
        animationDrawable.setEnterFadeDuration(100)
        animationDrawable.setExitFadeDuration(1000)
        animationDrawable.start()
        animationDrawable.setOneShot(true)

        val filter = IntentFilter()
        filter.addAction("scanning_media_found_junk")
        // Registration happens after the database and binding are set, which the receiver relies
        // on.
        LocalBroadcastManager.getInstance(this).registerReceiver(junkReceiver, filter)

        binding.animationView.addAnimatorListener(MainNavigationListener())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from unregistering is swallowed so onDestroy always completes.
        try{
            LocalBroadcastManager.getInstance(this).unregisterReceiver(junkReceiver)
        } catch (e: Exception) {}
    }

    /**
     * Inner so it can reach the activity's binding and database.
     */
    inner class JunkFoundReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "scanning_media_found_junk") {
                // The count comes from a fresh database read on each broadcast, not from the
                // intent. For example, 12 stored URLs give "12 Junk Files".
                binding.statusText.text = "" + databaseHelperMedia.junkUrls.size + " Junk Files"
            }
        }
    }

    inner class MainNavigationListener : Animator.AnimatorListener, Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animator: Animator?) {}
        /**
         * Leaving when the animator ends does not depend on the populate service having finished.
         */
        override fun onAnimationEnd(animator: Animator?) {
            startActivity(Intent(this@ScanningActivity, MainActivity::class.java))
            finish()
        }

        override fun onAnimationCancel(animator: Animator?) {}
        override fun onAnimationStart(animator: Animator?) {}
    }
}
