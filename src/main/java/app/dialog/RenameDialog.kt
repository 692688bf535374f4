/*
 * Dialog where the user types a new name for a task's audio file. It prefills the name without its
 * extension and hands the extension to RenameConfirmListener. It sizes itself to most of the
 * screen width, hides the keyboard before closing, and schedules FocusKeyboardRunnable on the
 * input shortly after it is shown.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import instagram.video.downloader.story.saver.ig.R
import app.download4.DownloadTask

class RenameDialog(context: Context, task: DownloadTask) : Dialog(context, R.style.CustomDialog) {
    val mHandler: Handler = Handler()
    /**
     * Assigned by the caller; when null, confirming only closes this dialog and leaves the host
     * alone.
     */
    var host: FileOperationHolder? = null

    init {
        var extension: String
        var audioName: String?
        val window = getWindow()
        if (window != null) {
            window.clearFlags(131072)
        }
        setContentView(R.layout.download_file_rename_dialog)
        val window2 = findViewById<EditText>(R.id.etContent)
        val linkInfo = task.linkInfoList.firstOrNull()
        val audioName2 = linkInfo?.getAudioName()
        // A non-empty saved audio name is used; otherwise the dialog takes the text after the last
        // slash of the audio URI, so .../Music/song.m4a gives song.m4a.
        audioName = if ((audioName2?.length?:0) > 0) audioName2 else null
        audioName = audioName ?: linkInfo?.getAudioUri()?.let {
            it.substringAfterLast("/", it)
        }
        extension = audioName?.let {
            it.substringAfterLast(".", "") } ?: ""
        // A name with no dot, such as track, yields an empty extension, so mp3 is assumed and the
        // field shows track.
        if (extension.length <= 0) {
            extension = "mp3"
        }
        val title = audioName?.let { it.substringBeforeLast(".", it) } ?: ""
        window2?.setText(title)
        findViewById<View>(R.id.tvCancel)?.setOnClickListener(RenameCancelOrWelfareClickListener(this, 0))
        findViewById<View>(R.id.tvConfirm)?.setOnClickListener(RenameConfirmListener(window2, extension, task, this))
        window2?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Confirm is enabled only while the field holds text; the watcher is added after
                // setText, so the prefilled text does not trigger it.
                findViewById<View>(R.id.tvConfirm)?.setEnabled(!TextUtils.isEmpty(p0))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    override fun dismiss() {
        val window = findViewById<EditText>(R.id.etContent)
        if (window != null) {
            val context = window.getContext()
            if (context != null) {
                try {
                    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(window.getWindowToken(), 0)
                }
                catch (e : Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The real dismissal is posted to mHandler after the keyboard is hidden, so it runs on a
        // later pass of that handler's looper.
        mHandler.post(Runnable {
            super.dismiss()
        })
    }

    override fun onStart() {
        super.onStart()
        val window = getWindow()
        if (window != null) {
            val context = getContext()
            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.getDefaultDisplay().getMetrics(displayMetrics)
            // Width is 80 percent of the display, so a display 1080 px wide gives 864 px.
            val width = (displayMetrics.widthPixels.toDouble() * 0.8).toInt()
            window.setLayout(width, -2)
        }
    }

    override fun show() {
        super.show()
        val window = findViewById<EditText>(R.id.etContent)
        // The runnable fires 200 ms after show() returns, not during it.
        window!!.postDelayed(FocusKeyboardRunnable(this, window), 200L)
    }
}
