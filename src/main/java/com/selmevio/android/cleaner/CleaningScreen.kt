/*
 * Runs the junk-deletion step with an animated full-screen view. On creation it registers a local
 * receiver for "deleting_media" broadcasts and stops the analyser and populate services. It then
 * starts DeleteFilesService with the junk URLs stored in MediaDatabase. When the animation view's
 * animator ends, it opens ResultActivity and finishes, whether or not deletion is done. The
 * receiver is unregistered in onDestroy.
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
import app.databinding.ProgressBaseBinding
import com.selmevio.android.cleaner.services.DeleteFilesService
import com.selmevio.android.cleaner.services.JunkAnalyserService
import com.selmevio.android.cleaner.services.PopulateDataService
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

class CleaningScreen : AppCompatActivity() {

    private lateinit var binding: ProgressBaseBinding
    /**
     * Created with the activity, so the same instance registered in onCreate is the one
     * unregistered in onDestroy.
     */
    private val progressReceiver = DeletionProgressReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before content is set, so this has to run before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cleaning)

        val filter = IntentFilter()
        filter.addAction("deleting_media")
        // Local broadcasts only reach receivers inside this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver, filter)

        // The cast fails with a ClassCastException unless the layout's root background is an
        // AnimationDrawable.
        val animationDrawable = binding.rootLayout.background as AnimationDrawable
        animationDrawable.setEnterFadeDuration(100)
        animationDrawable.setExitFadeDuration(1000)
        animationDrawable.start()
        animationDrawable.setOneShot(true)

        // Navigation to the result screen is tied to this animator ending, not to any signal from
        // the delete service.
        binding.animationView.addAnimatorListener(ResultNavigationListener())
        val database = MediaDatabase(this)

        stopService(Intent(this, JunkAnalyserService::class.java))
        stopService(Intent(this, PopulateDataService::class.java))

        // The URL list is read once here and passed as the "files" extra, so junk recorded later
        // is not included.
        startService(Intent(this, DeleteFilesService::class.java).putStringArrayListExtra("files", database.junkUrls))
    }

    override fun attachBaseContext(newBase: Context?) {
        // Calligraphy wraps the base context so views inflated by this activity get its configured
        // fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver)
    }

    /**
     * Only the Animator end callback does anything, since the listener is attached through
     * addAnimatorListener.
     */
    inner class ResultNavigationListener : Animator.AnimatorListener, Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animator: Animator?) {}
        override fun onAnimationEnd(animator: Animator?) {
            startActivity(Intent(this@CleaningScreen, ResultActivity::class.java))
            // Finishing removes this screen from the back stack, so Back from the result screen
            // does not return here.
            finish()
        }

        override fun onAnimationCancel(animator: Animator?) {}
        override fun onAnimationStart(animator: Animator?) {}
    }

    class DeletionProgressReceiver: BroadcastReceiver() {
        /**
         * A nested, not inner, class, so it has no access to the activity's views; the !! throws
         * if a broadcast arrives without extras.
         */
        override fun onReceive(context: Context, intent: Intent) {
            // progress extras are read but not shown
            intent.extras!!.get("current")
            intent.extras!!.get("total")
        }
    }
}
