/*
 * Parses the bundled catalogue into Station objects each time getLocalStations is called.
 * RadioServiceHolder supplies one shared instance.
 */
package ui

import com.allworld.radio.model.Station
import org.json.JSONArray

/** Reads the station catalogue that ships with the app, a JSON list on the class path. */
class RadioService(private val resource: String = "/stations.json") {
    fun getLocalStations(): List<Station> {
        // A missing resource throws IllegalStateException instead of returning an empty list.
        val stream = javaClass.getResourceAsStream(resource) ?: error("$resource not found")
        val array = JSONArray(stream.bufferedReader().use { it.readText() })
        // id, name, streamUrl and imageUrl are required, and getString throws JSONException if one
        // is absent. A missing genre or country becomes empty, and settingOptions leaves empty
        // keys out of the choices.
        return List(array.length()) { i ->
            val o = array.getJSONObject(i)
            Station(
                o.getString("id"),
                o.getString("name"),
                o.getString("streamUrl"),
                o.getString("imageUrl"),
                o.optString("genre"),
                o.optString("country")
            )
        }
    }
}

/** The one RadioService, made on first use. */
object RadioServiceHolder {
    var service: Lazy<RadioService> = lazy { RadioService() }
}
