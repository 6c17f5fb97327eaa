/*
 * Holds a Play Core AppUpdateManager, created once from the activity, for update checks such as
 * UpdateCheckCoroutine.
 */
package ui

import android.app.Activity

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class ReviewHelper(private val activity: Activity) {

    val appUpdateManager: AppUpdateManager =
        AppUpdateManagerFactory.create(activity)

} // ReviewHelper
