/*
 * Callback that hands the chosen station to the view model's selectStation, whatever its kind.
 */
package ui

import com.allworld.radio.model.Station

internal class StationSelectLambda(
    private val viewModel: RadioViewModel,
    private val kind: Int,
) : Function1<Station, Unit> {
    override fun invoke(station: Station) {
        viewModel.selectStation(station)
    }
}
