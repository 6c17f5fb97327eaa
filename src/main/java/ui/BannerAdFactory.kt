package ui

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * Cree la banniere publicitaire et lance son chargement
 */
internal val bannerAdFactory: (Context) -> AdView = { context ->
    val view = AdView(context)
    view.adUnitId = "ca-app-pub-0000000000000000/0000000000"
    view.setAdSize(AdSize.BANNER)
    view.loadAd(AdRequest.Builder().build())
    view
}
