/*
 * Provides one shared callback that accepts any string and ignores it.
 */
package ui

class NoOpStringLambda : Function1<String, Unit> {

    override fun invoke(it: String) {
        // ignore
    }

    companion object {
        val instance = NoOpStringLambda()
    }
}
