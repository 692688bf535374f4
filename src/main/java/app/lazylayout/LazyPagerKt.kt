/*
 * Composes a lazily measured pager on top of LazyLayout. The content lambda is wrapped in interval
 * content and an item provider through derived states, so the provider is rebuilt only when what
 * it reads changes. The measure policy is remembered and rebuilt when the state, padding,
 * orientation, alignments, arrangements, graphics or placement value change. One state object
 * feeds the provider, the policy, the modifier chain and the prefetch state, so scrolling,
 * measuring and prefetching all use one position.
 */
package app.lazylayout

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.g2_2
import androidx.compose.foundation.lazy.layout.k1_2
import androidx.compose.foundation.lazy.layout.k_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.h3_2
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.platform.LocalCaptureActive
import app.platform.LocalGraphics

@Composable
fun LazyPager(
    modifier: Modifier,
    state: LazyPagerState,
    contentPadding: PaddingValues,
    isVertical: Boolean,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect?,
    horizontalAlignment: Alignment.Horizontal? = null,
    verticalArrangement: Arrangement.Vertical? = null,
    verticalAlignment: Alignment.Vertical? = null,
    horizontalArrangement: Arrangement.Horizontal? = null,
    content: LazyPagerScope.() -> Unit,
) {
    // rememberUpdatedState lets the derived state below read the newest content lambda without
    // making it a remember key.
    val latestContent = rememberUpdatedState(content)
    // The item provider is rebuilt from derived states so content changes don't recreate it
    val itemProviderLambda = remember(state) {
        // Both range bounds start at Int.MAX_VALUE until a range is computed.
        val nearestRange = NearestRangeHolder().apply {
            first = mutableIntStateOf(Int.MAX_VALUE)
            last = mutableIntStateOf(Int.MAX_VALUE)
        }
        val intervalContentState = derivedStateOf(h3_2.a) {
            LazyPagerIntervalContent(latestContent.value)
        }
        val itemProviderState = derivedStateOf(h3_2.a) {
            LazyPagerItemProvider(state, intervalContentState.value, nearestRange)
        }
        // Returns a reference to the derived value, so each call reads the current provider rather
        // than the one that existed when this ran.
        itemProviderState::value
    }

    val semanticState = remember(state, isVertical) { LazyPagerSemanticState(state, isVertical) }
    val coroutineScope = rememberCoroutineScope()
    val graphics = LocalGraphics.current
    // This value becomes null while LocalCaptureActive is true. It is also a key of the measure
    // policy, so toggling capture rebuilds the policy.
    val stickyPlacement = if (!LocalCaptureActive.current) g2_2.a_2.a else null

    // The constant false key never changes, so it has no effect on when the policy is rebuilt.
    val measurePolicy = remember(
        state,
        contentPadding,
        false,
        isVertical,
        horizontalAlignment,
        verticalAlignment,
        horizontalArrangement,
        verticalArrangement,
        graphics,
        stickyPlacement,
    ) {
        LazyPagerMeasurePolicy(
            state,
            isVertical,
            contentPadding,
            itemProviderLambda,
            verticalArrangement,
            horizontalArrangement,
            coroutineScope,
            graphics,
            stickyPlacement,
            horizontalAlignment,
            verticalAlignment,
        )
    }

    val orientation = if (isVertical) {
        Orientation.Vertical
    } else {
        Orientation.Horizontal
    }

    // With user scrolling disabled, no beyond-bounds modifier is added and the plain Modifier is
    // used.
    val beyondBoundsModifier = if (userScrollEnabled) {
        val beyondBoundsState = remember(state, 0) { LazyPagerBeyondBoundsState(state) }
        k_2.a(beyondBoundsState, state.beyondBoundsInfo, orientation)
    } else {
        Modifier
    }

    // The same itemProviderLambda is passed to the layout and to the inner modifier, so both read
    // the same current provider.
    LazyLayout(
        itemProvider = itemProviderLambda,
        modifier = androidx.compose.foundation.g_2.a(
            k1_2.a(
                modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                itemProviderLambda,
                semanticState,
                orientation,
                userScrollEnabled,
            ).then(beyondBoundsModifier).then(state.itemAnimator.modifier),
            state,
            orientation,
            userScrollEnabled,
            flingBehavior,
            state.interactionSource,
            false,
            overscrollEffect,
            null,
        ),
        prefetchState = state.prefetchState,
        measurePolicy = measurePolicy,
    )
}
