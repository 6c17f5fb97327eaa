package ui

// Shared callbacks that do nothing when invoked.
internal class EmptyLambda(
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {}

    /**
     * Two shared instances. kind has no effect on invoke.
     */
    companion object {
        @JvmField
        val DEFAULT = EmptyLambda(0)

        @JvmField
        val ALTERNATE = EmptyLambda(1)
    }
}
