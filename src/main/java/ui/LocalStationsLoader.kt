package ui

import com.allworld.radio.model.Station
import kotlinx.coroutines.CoroutineScope

// Фоновая загрузка локальных станций через RadioService.
val LocalStationsLoader: suspend CoroutineScope.() -> List<Station> = {
    RadioServiceHolder.service.value.getLocalStations()
}
