/*
 * Suspend callback that asks Play Core for update info and, when an update is available, starts an
 * immediate update flow whose result comes back through the given launcher.
 */
package ui

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import kotlinx.coroutines.CoroutineScope

internal class UpdateCheckCoroutine(
  private val helper: ReviewHelper,
  private val launcher: ActivityResultLauncher<IntentSenderRequest>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val updateManager = helper.appUpdateManager
    // appUpdateInfo is a Task, so invoke returns as soon as the listeners are added; the check
    // finishes later in the Task's callback, not inside the coroutine.
    updateManager.appUpdateInfo
      .addOnSuccessListener { info ->
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
          updateManager.startUpdateFlowForResult(
            info,
            launcher,
            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
          )
        }
      }
      .addOnFailureListener { }
  }
}
