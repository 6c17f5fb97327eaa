/*
 * Bundles an alignment, a size function, an animation spec and a clip flag as one comparable
 * value.
 */
package app.animation

data class ChangeSize(
    val alignment: d0.d_2,
    val size: Function1<*, *>,
    val animationSpec: v.A_2,
    val clip: Boolean
)
