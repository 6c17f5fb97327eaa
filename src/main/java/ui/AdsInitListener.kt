package ui

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Completion callback that ignores the initialization status it receives.
 */
internal class AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        // Nothing to do once the ads SDK has finished initializing.
    } // onInitializationComplete
} // AdsInitListener
