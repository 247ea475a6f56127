/*
 * Lays out a Material 3 screen whose top bar and optional filter bar float over the content, while
 * the bottom bar and snackbar use the Scaffold's own slots. The bars are measured before the
 * content because the content's top padding is the bars' height. An optional maximum width narrows
 * only the content, using equal side padding. The content is placed first so the bars draw on top
 * of it.
 */
package com.mivono.pebble

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Holds Unspecified by default, which leaves content at full width; a provided value becomes the
 * default contentMaxWidth of MaterialBarsScaffold.
 */
val LocalContentMaxWidth: ProvidableCompositionLocal<Dp> = staticCompositionLocalOf<Dp> { Dp.Unspecified }

/** Default bottom bar: reserves the navigation bar inset so content ends above it. */
@Composable
fun PebbleBottomBar(modifier: Modifier = Modifier) {
    Spacer(modifier.fillMaxWidth().windowInsetsBottomHeight(WindowInsets.navigationBars))
}

/**
 * M3 脚手架：顶栏（及可选的筛选条）叠在内容之上，bottomBar 与 snackbarHost 仍由 Scaffold 的 slot 处理。
 *
 * 内容区用 SubcomposeLayout 先测量 bars 的高度，再把它作为 top padding 交给 content；
 * bars 收到带 containerColor 背景的 Modifier。
 * contentMaxWidth 不为 Dp.Unspecified 时，bars 保持满宽，content 收到两侧对称的水平 padding 以收窄到该宽度。
 */
@Composable
fun MaterialBarsScaffold(
    topBar: @Composable (Modifier) -> Unit,
    modifier: Modifier = Modifier,
    filterBar: (@Composable (Modifier) -> Unit)? = null,
    bottomBar: @Composable () -> Unit = { PebbleBottomBar() },
    snackbarHost: @Composable () -> Unit = {},
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentMaxWidth: Dp = LocalContentMaxWidth.current,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The top bar and filter bar share this modifier, so both are painted in the scaffold's
    // container color.
    val barModifier = Modifier.background(containerColor)
    // With zero content insets, the padding passed into the body reflects only the bottomBar slot,
    // so the default PebbleBottomBar's height is the only place the navigation bar inset enters.
    Scaffold(
        modifier = modifier,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        containerColor = containerColor,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        SubcomposeLayout(Modifier.fillMaxSize()) { constraints ->
            val barsPlaceables = subcompose(MaterialBarsSlot.Bars) {
                // The filter bar is stacked directly below the top bar, so barsHeight covers both.
                Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    topBar(barModifier)
                    filterBar?.invoke(barModifier)
                }
            }.map { it.measure(constraints.copy(minHeight = 0)) }
            // Falls back to 0 when the bars subcomposition emits nothing.
            val barsHeight = barsPlaceables.maxOfOrNull { it.height } ?: 0
            // Dp.Unspecified is stored as NaN. For example, with maxWidth 600.dp and
            // contentMaxWidth 480.dp, each side gets 60.dp. On a screen narrower than the limit,
            // the result is clamped to 0.
            val sideSpace = if (!contentMaxWidth.value.isNaN()) {
                ((constraints.maxWidth.toDp() - contentMaxWidth) / 2f).coerceAtLeast(0.dp)
            } else {
                0.dp
            }
            val contentPlaceables = subcompose(MaterialBarsSlot.Content) {
                // Only the bottom padding is applied, which keeps content above the bottom bar;
                // the top is handled by barsHeight instead.
                Box(Modifier.fillMaxSize().padding(bottom = padding.calculateBottomPadding())) {
                    content(
                        PaddingValues(start = sideSpace, top = barsHeight.toDp(), end = sideSpace, bottom = 0.dp),
                    )
                }
            }.map { it.measure(constraints) }
            layout(constraints.maxWidth, constraints.maxHeight) {
                contentPlaceables.forEach { it.place(0, 0) }
                // Placed after the content so the bars draw over it.
                barsPlaceables.forEach { it.place(0, 0) }
            }
        }
    }
}
