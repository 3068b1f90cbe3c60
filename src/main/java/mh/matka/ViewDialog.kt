package mh.matka

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * Modal progress dialog shown while a request runs. hideDialog may be called from Volley's
 * worker threads and more than once.
 */
class ViewDialog(private val activity: Activity) {

    private var dialog: Dialog? = null

    fun showDialog() {
        // Showing a dialog on a finishing or destroyed activity throws, so the call returns before
        // building one.
        if (activity.isFinishing || activity.isDestroyed) return
        val d = Dialog(activity)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setCancelable(false)
        d.setContentView(ProgressBar(activity))
        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        d.show()
        dialog = d
    }

    fun hideDialog() {
        // Dismissal runs on the UI thread, so calls from worker threads are serialized. A later
        // call finds dialog null and does nothing.
        activity.runOnUiThread {
            dialog?.let { if (it.isShowing) it.dismiss() }
            dialog = null
        }
    }
}
