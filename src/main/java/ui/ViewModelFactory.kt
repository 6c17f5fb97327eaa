/*
 * Builds the view model for its kind from the activity's application context: kind 0 gives
 * RadioViewModel and any other kind RadioSettingsViewModel, regardless of modelClass.
 */
package ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.allworld.radio.MainActivity

class ViewModelFactory(
    private val activity: MainActivity,
    private val kind: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> RadioViewModel(activity.applicationContext) as T
        else -> RadioSettingsViewModel(activity.applicationContext) as T
    } //create
} // ViewModelFactory
