/*
 * Holds the radio screen's state and drives playback through a Media3 MediaController. It loads
 * the station list on creation and keeps favourite stream URLs in SharedPreferences. The
 * controller is connected to PlaybackService by startPlayer, and stays null until that completes.
 * Selection calls need that connection and otherwise do nothing. The current URL is the shared
 * key: selectStation compares it to decide between toggling and loading, and selectRelativeStation
 * uses it to find the position to step from.
 */
package ui

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken

import com.allworld.radio.PlaybackService

import com.allworld.radio.model.Station

import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.launch

class RadioViewModel(private val context: Context) : ViewModel() {

    /**
     * Favourites are stored in this file under the key fav_list.
     */
    val prefs: SharedPreferences = context.getSharedPreferences(
        "radio_favorites",
        Context.MODE_PRIVATE
    )

    var controller: MediaController? = null
    /**
     * While non-null, this future blocks further startPlayer calls. It is cleared again on a
     * failed connection.
     */
    private var controllerFuture: ListenableFuture<MediaController>? = null

    /**
     * This is set as soon as a station is chosen, before playback starts, and it is what isPlaying
     * toggling compares against.
     */
    val currentUrlState = mutableStateOf<String?>(null)
    val isPlayingState = mutableStateOf(false)
    val isLoadingState = mutableStateOf(false)

    val currentStationState = mutableStateOf<String?>(null)
    val errorState = mutableStateOf<String?>(null)

    /**
     * The JvmName keeps the generated getter from clashing on the JVM with the explicit
     * getStations function below.
     */
    @get:JvmName("stationList")
    var stations by mutableStateOf<List<Station>>(emptyList())
    var loading by mutableStateOf(false)

    /**
     * This holds stream URLs, not station ids, so toggling matches on streamUrl.
     */
    val favorites = SnapshotStateList<String>()

    init {
        // load favorites
        val saved = prefs.getStringSet("fav_list", emptySet())
        // The stored set may be null, and it is guarded here before copying.
        if (saved != null) favorites.addAll(saved)

        // load stations
        loadStations()
    }

    fun loadStations() {

        viewModelScope.launch(
            block = LoadStationsAction(this)
        )
    }

    fun getStations(): List<Station> = stations

    fun isPlaying(): Boolean = isPlayingState.value

    fun currentUrl(): String? = currentUrlState.value

    /** Reloads the catalogue and returns when it is done. */
    suspend fun refreshStations() {
        // Unlike loadStations, this runs in the caller's coroutine, so the caller waits until
        // loading is false again.
        LoadStationsAction(this).invoke(viewModelScope)
    }

    /** Adds or removes the station's stream in the favourites and saves them. */
    fun toggleFavorite(station: Station) {
        // When the URL is absent, remove returns false and the URL is added, so each call flips
        // membership.
        if (!favorites.remove(station.streamUrl)) favorites.add(station.streamUrl)
        // A snapshot copy is saved because putStringSet needs a Set. Order is therefore not
        // preserved across restarts.
        prefs.edit { putStringSet("fav_list", favorites.toSet()) }
    }

    /** Connects the controller to the app's playback service, once. */
    fun startPlayer() {
        if (controllerFuture != null) return
        val future = MediaController.Builder(
            context,
            SessionToken(context, ComponentName(context, PlaybackService::class.java))
        ).buildAsync()
        controllerFuture = future
        // The callback runs on the main executor, so the controller is assigned on the main
        // thread.
        future.addListener({
            try {
                controller = future.get().also { it.addListener(PlayerListener(this)) }
            } catch (e: Exception) {
                // A failed connection is logged, and the next start tries again.
                Log.e("RadioViewModel", "startPlayer error", e)
                controllerFuture = null
            }
        }, ContextCompat.getMainExecutor(context))
    }

    override fun onCleared() {
        // releaseFuture cancels a pending connection or releases a connected controller.
        controllerFuture?.let { MediaController.releaseFuture(it) }
    }

    fun selectStation(station: Station) {

        // Calls made before the connection finishes are logged and dropped.
        val c = controller ?: run {
            Log.e("RadioViewModel", "selectStation: controller is NULL")
            return
        }

        // Choosing the station that is already current toggles between pause and play instead of
        // reloading it.
        if (currentUrl() == station.streamUrl) {

            if (isPlaying()) {
                c.pause()
            } else {
                c.play()
            }
            return
        }

        currentUrlState.value = station.streamUrl

        // The item carries the station id, stream, name and artwork, with an empty artist.
        val mediaItem = MediaItem.Builder()
            .setMediaId(station.id)
            .setUri(station.streamUrl)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(station.name)
                    .setArtist("")
                    .setArtworkUri(Uri.parse(station.imageUrl))
                    .build()
            )
            .build()

        // The item is set before prepare, and prepare comes before play.
        c.setMediaItem(mediaItem)
        c.prepare()
        c.play()
    }

    fun selectRelativeStation(
        direction: Int,
        filteredStations: List<Station>
    ) {

        // An empty list selects nothing.
        if (filteredStations.isEmpty()) return

        // This is -1 when the current stream is not in the filtered list, which then starts from
        // index 0.
        val currentIndex =
            filteredStations.indexOfFirst { it.streamUrl == currentUrl() }

        val nextIndex =
            if (currentIndex == -1) {
                0
            } else {
                (currentIndex + direction + filteredStations.size) %
                        filteredStations.size
            }

        selectStation(filteredStations[nextIndex])
    }
}
