/*
 * Zero-argument lambda that builds a new E_2 on every call; INSTANCE is one shared arity-0
 * instance.
 */
package app.functions

import kotlin.jvm.internal.Lambda

class EmptyStateSupplier(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? = E_2()

    companion object {
        @JvmField
        val INSTANCE = EmptyStateSupplier(0)
    }
}
