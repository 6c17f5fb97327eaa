/*
 * Emits layout nodes directly through the Composer for three cases chosen by branch. Branch 0
 * draws a menu item label in a weighted Box inside a row, padded on each side where an icon
 * exists. Branch 1 draws content in a Box whose alpha follows a Transition, fully visible when the
 * state equals the value held in trailing. Any other branch builds a Column with animated screen
 * content above a NavigationBar. Each branch opens groups, creates or reuses one UI node, sets its
 * measure policy, locals and key hash, applies the modifier, composes the children, then closes
 * everything in reverse order.
 */
package app.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createTransitionAnimation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.functions.AnimationSpecLambda
import app.functions.RowLayoutScope
import app.model.AppState
import app.navigation.Navigator
import app.ui.lambdas.AlphaLayerLambda
import app.ui.lambdas.ScreenContentLambda

/** A composable lambda whose implementation dispatches on a discriminator argument. */
@Suppress("UNCHECKED_CAST")
class SlotContentLambda(
    val state: Any?,
    val content: Any?,
    val trailing: Any?,
    val body: Any?,
    val branch: Int,
) : (Composer, Int) -> Unit {

  /**
   * Row form used by the menu item. It sets branch 0, uses RowLayoutScope as state, puts the
   * optional leading and trailing icons in content and trailing, and puts the label in body.
   */
  constructor(
      leading: ((Composer, Int) -> Unit)?,
      trailing: ((Composer, Int) -> Unit)?,
      body: ComposableLambda,
  ) : this(RowLayoutScope, leading, trailing, body, 0)

  override fun invoke(composer: Composer, changed: Int) {
    when (branch) {
      0 -> {
        // Uses the same skip rule as the other lambdas here: when changed and 3 equals 2 and the
        // composer is skipping, the previous output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Example: with a leading icon and no trailing icon, the label gets
          // ItemHorizontalPadding at the start and 0.dp at the end, applied after the row weight.
          val modifier = RowLayoutScope.weight(state as RowLayoutScope, Modifier)
              .padding(
                  start = if (content != null) ItemHorizontalPadding else 0.dp,
                  end = if (trailing != null) ItemHorizontalPadding else 0.dp,
              )
          // Box node holding the label.
          composer.startReplaceableGroup(733328855)
          // Builds a remembered Box measure policy with TopStart alignment that does not propagate
          // minimum constraints.
          val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
          composer.startReplaceableGroup(-1323940314)
          val compositeKeyHash = composer.compoundKeyHash
          val localMap = composer.currentCompositionLocalMap
          val factory = ComposeUiNode.Constructor
          val materializer = modifierMaterializerOf(modifier) as ComposableLambda
          // The node can only be emitted under an Applier; otherwise invalidApplier throws before
          // any node is touched.
          if (composer.applier !is Applier<*>) {
            invalidApplier()
          }
          composer.startReusableNode()
          // On first composition a new node is created from the factory; on recomposition the
          // existing node at this position is reused.
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
          val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
          // The composite key hash is written only on insert or when it differs from the
          // remembered value, so an unchanged hash causes no node update.
          if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
          }
          // Applies the modifier to the node only after the measure policy and locals are set.
          materializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
          composer.startReplaceableGroup(2058660585)
          (body as (Composer, Int) -> Unit)(composer, 0)
          // Closes the children group before the node ends. The two remaining ends close the node
          // group and then the Box group, and dropping any of them leaves the groups unbalanced.
          composer.endReplaceableGroup()
          composer.endNode()
          composer.endReplaceableGroup()
          composer.endReplaceableGroup()
        }
      }
      1 -> {
        // Same 0xb mask as the screen branch of ComposeViewLambda: changed = 6 masks to 2 and may
        // skip, while changed = 4 runs the body.
        if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The spec for each transition segment comes from AnimationSpecLambda, built around the
          // FiniteAnimationSpec held in content.
          val transitionSpec = AnimationSpecLambda(6, content as FiniteAnimationSpec<Float>)
          composer.startReplaceableGroup(-1338768149)
          val typeConverter = Float.VectorConverter
          composer.startReplaceableGroup(-142660079)
          val transition = state as Transition<Any?>
          val initialState = transition.currentState
          composer.startReplaceableGroup(-438678252)
          // Alpha is 1 when the state equals trailing and 0 otherwise. For example, with current
          // state A, target state B and trailing B, alpha animates from 0 to 1 and this child
          // fades in.
          val initialAlpha = if (initialState == trailing) 1f else 0f
          composer.endReplaceableGroup()
          val targetState = transition.targetState
          composer.startReplaceableGroup(-438678252)
          val targetAlpha = if (targetState == trailing) 1f else 0f
          composer.endReplaceableGroup()
          // Produces a state that follows the transition, animated with the spec chosen for the
          // current segment.
          val alpha = transition.createTransitionAnimation(
              initialAlpha,
              targetAlpha,
              transitionSpec.invoke(transition.segment, composer, 0) as FiniteAnimationSpec<Float>,
              typeConverter,
              composer,
          )
          composer.endReplaceableGroup()
          composer.endReplaceableGroup()
          composer.startReplaceableGroup(317054099)
          // The layer block is rebuilt only on first composition or when the alpha state differs
          // from the remembered one. Otherwise the remembered block is reused, so the modifier
          // keeps the same block.
          val alphaChanged = composer.changed(alpha)
          var layerBlock = composer.rememberedValue()
          if (alphaChanged || layerBlock === Composer.Empty) {
            layerBlock = AlphaLayerLambda(alpha, 2)
            composer.updateRememberedValue(layerBlock)
          }
          composer.endReplaceableGroup()
          val modifier = Modifier.graphicsLayer(layerBlock as (GraphicsLayerScope) -> Unit)
          // Box node holding the content for this state.
          composer.startReplaceableGroup(733328855)
          val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
          composer.startReplaceableGroup(-1323940314)
          val compositeKeyHash = composer.compoundKeyHash
          val localMap = composer.currentCompositionLocalMap
          val factory = ComposeUiNode.Constructor
          val materializer = modifierMaterializerOf(modifier) as ComposableLambda
          if (composer.applier !is Applier<*>) {
            invalidApplier()
          }
          // Emits the node the same way as branch 0, this time with the graphicsLayer modifier
          // applied to the Box.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
          val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
          }
          materializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
          // Here body takes the value held in trailing as its first argument, so it draws the
          // content for that state.
          composer.startReplaceableGroup(2058660585)
          (body as (Any?, Composer, Int) -> Unit)(trailing, composer, 0)
          composer.endReplaceableGroup()
          composer.endNode()
          composer.endReplaceableGroup()
          composer.endReplaceableGroup()
        }
      }
      else -> {
        if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Column node holding the top content and the navigation bar.
          composer.startReplaceableGroup(-483455358)
          val modifier = Modifier
          // Builds a remembered Column measure policy that stacks children from the top, aligned
          // to the start.
          val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
          composer.startReplaceableGroup(-1323940314)
          val compositeKeyHash = composer.compoundKeyHash
          val localMap = composer.currentCompositionLocalMap
          val factory = ComposeUiNode.Constructor
          val materializer = modifierMaterializerOf(modifier) as ComposableLambda
          if (composer.applier !is Applier<*>) {
            invalidApplier()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
          val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
          }
          materializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
          composer.startReplaceableGroup(2058660585)
          // In this branch state must be AppState, content a List, trailing a String and body a
          // Navigator.
          val appState = state as AppState
          // The screen content is shown only while currentItem returns non-null.
          // ScreenContentLambda receives the state and the list from content.
          AnimatedVisibility(
              appState.currentItem() != null,
              null,
              null,
              null,
              null,
              composableLambda(composer, 957189930, ScreenContentLambda(appState, content as List<*>, 4)),
              composer,
              1572870,
          )
          // NavigationBar always follows in the same column, built from the String in trailing and
          // the Navigator in body.
          NavigationBar(
              null,
              0L,
              0L,
              0f,
              null,
              composableLambda(composer, -699208007, ScreenContentLambda(trailing as String, body as Navigator, 5)),
              composer,
              196608,
          )
          // Closing order mirrors the opening: the children group, the node, the node group, then
          // the Column group.
          composer.endReplaceableGroup()
          composer.endNode()
          composer.endReplaceableGroup()
          composer.endReplaceableGroup()
        }
      }
    }
  }
}
