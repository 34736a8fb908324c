package callbacks

import android.view.View
import android.app.Activity
import download.DownloadTask

/** Click on a page's error message: downloads the page again, as the page on screen. */
class ActivityRetryListener(private val activity: Activity, private val page: DownloadTask) : View.OnClickListener {
    override fun onClick(v: View?) {
        page.retry()
    }
}
