/*
 * Steps the view model's station selection through items: one station forward for kind 0 and one
 * back for any other kind.
 */
package ui

import com.allworld.radio.model.Station

internal class QueueLambda(
    private val viewModel: RadioViewModel,
    private val items: List<Station>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.selectRelativeStation(1, items)

            else -> viewModel.selectRelativeStation(-1, items)
        }
    }
}
