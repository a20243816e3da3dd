/*
 * Draws a row of three tabs and shrinks their shared text size until every title fits on one line.
 * RightTabsComposable passes each tap on as index 0, 1 or 2. FakeTabsComposable greys out the
 * outer tabs and sends their taps to an install prompt. TabsComposable holds the state: each tab's
 * text layout result goes through adaptText, which cuts 0.1sp from the style all tabs share.
 * Titles stay invisible until every tab reports a fit. TabComposable limits each tab to a third of
 * the screen width and draws its title, an optional icon and an underline when active.
 */
package com.bravilio.ui.composables.menus

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.R
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Typography

/**
 * Wraps TabsComposable with all tabs enabled. Taps on Découvrir, Mon caviste and Ma communauté
 * call onClickTab with 0, 1 and 2.
 */
@Composable
fun RightTabsComposable(
    modifier: Modifier = Modifier,
    activeTab: Int = 0,
    onClickTab: (Int) -> Unit,
) {
    TabsComposable(
        modifier = modifier,
        activeTab = activeTab,
        discoverAction = { onClickTab(0) },
        shopAction = { onClickTab(1) },
        communityAction = { onClickTab(2) }
    )
}

/**
 * The outer tabs only change colour, so they can still be clicked and call openInstallPrompt. A
 * tap on the middle tab does nothing.
 */
@Composable
fun FakeTabsComposable(
    modifier: Modifier = Modifier,
    activeTab: Int = 0,
    openInstallPrompt : () -> Unit,
) {
    TabsComposable(
        modifier = modifier,
        activeTab = activeTab,
        enableTabs = listOf(false,true,false),
        discoverAction = { openInstallPrompt() },
        shopAction = {  },
        communityAction = { openInstallPrompt() }
    )
}

/**
 * enableTabs is read at indexes 0 to 2, so a shorter list throws. An activeTab outside 0..2
 * underlines no tab.
 */
@Composable
fun TabsComposable(
    modifier: Modifier = Modifier,
    activeTab: Int = 0,
    enableTabs: List<Boolean> = listOf(true,true,true),
    discoverAction: () -> Unit = {},
    shopAction: () -> Unit = {},
    communityAction: () -> Unit = {}
) {

    ConstraintLayout(modifier = modifier) {
        val (tabs, unusedRef) = createRefs()
        // One style is shared by all three tabs, so shrinking it for one overflowing tab shrinks
        // every title. Reassigning it makes all tabs lay out again and report again.
        var style by remember { mutableStateOf(Typography.medium14Secondary) }
        // These are per-tab sizes, each starting at 14f, that adaptText counts down from. Its
        // elements are changed in place, which does not trigger recomposition by itself.
        val fontSizes by remember { mutableStateOf(mutableListOf<Float>(14f, 14f, 14f)) }
        // Despite the name, entry i becomes true once tab i's text fits without overflowing.
        val overflowsWidth by remember { mutableStateOf(mutableListOf(false, false, false)) }
        // Titles are laid out but not drawn while this is false, so the user never sees the
        // shrinking steps.
        var readyToDraw by remember { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .constrainAs(tabs) { },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TabComposable(title = "Découvrir",
                style = style,
                active = activeTab == 0,
                enable = enableTabs[0],
                readyToDraw = readyToDraw,
                onTextLayout = { obj: TextLayoutResult ->
                    adaptText(obj.didOverflowWidth, fontSizes[0], style) { f, t, b ->
                        if (f != null) fontSizes[0] = f
                        if (t != null) style = t
                        overflowsWidth[0] = b
                        // Becomes true only when this tab fits, every size is still at least 4sp,
                        // and all three tabs have reported a fit. Any later overflow sets it back
                        // to false.
                        readyToDraw = (b && (fontSizes.all { it >= 4f }) && (overflowsWidth.all { it }))
                    }
                },
                marginHorizontal = 10,
                action = { discoverAction() })


            // This is the only tab with an icon, which sits to the right of the title at 19dp.
            TabComposable(title = "Mon caviste",
                style = style,
                icon = R.drawable.logo_round_eleclerc,
                iconSize = 19,
                active = activeTab == 1,
                enable = enableTabs[1],
                readyToDraw = readyToDraw,
                onTextLayout = { obj: TextLayoutResult ->
                    adaptText(obj.didOverflowWidth, fontSizes[1], style) { f, t, b ->
                        if (f != null) fontSizes[1] = f
                        if (t != null) style = t
                        overflowsWidth[1] = b
                        readyToDraw = (b && (fontSizes.all { it >= 4f }) && (overflowsWidth.all { it }))
                    }
                },
                marginHorizontal = 10,
                action = { shopAction() })

            TabComposable(title = "Ma communauté",
                style = style,
                active = activeTab == 2,
                readyToDraw = readyToDraw,
                enable = enableTabs[2],
                onTextLayout = { obj: TextLayoutResult ->
                    adaptText(obj.didOverflowWidth, fontSizes[2], style) { f, t, b ->
                        if (f != null) fontSizes[2] = f
                        if (t != null) style = t
                        overflowsWidth[2] = b
                        readyToDraw = (b && (fontSizes.all { it >= 4f })  && (overflowsWidth.all { it }))
                    }
                },
                marginHorizontal = 10,
                action = { communityAction() })
        }



    }
}

// Shrinks the font size by 0.1sp while the text overflows its width
fun adaptText(
    didOverflowWidth: Boolean,
    fontSize: Float,
    textStyle: TextStyle,
    action: (Float?, TextStyle?, Boolean) -> Unit
) {
    // For example, an overflow at 14f gives 13.9f and a 13.9sp copy of the style with fit=false.
    // The caller then stores both, and the next layout pass checks again.
    if (didOverflowWidth) {
        val newFontSize = fontSize - 0.1f
        action(newFontSize, textStyle.copy(fontSize = newFontSize.sp), false)
    } else {
        // Null size and style tell the caller to keep its current values, and true records that
        // the text fits.
        action(null, null, true)
    }
}

/** The font sizes list held by [fontSizes], written in place as in [TabsComposable]. */
@Suppress("UNCHECKED_CAST")
fun fontSizesOf(fontSizes: MutableState<List<Float>>): MutableList<Float> = fontSizes.value as MutableList<Float>

/** The text style held by [textStyle]. */
fun textStyleOf(textStyle: MutableState<TextStyle>): TextStyle = textStyle.value

/** Replaces the text style held by [textStyle] with [style]. */
fun setTextStyle(textStyle: MutableState<TextStyle>, style: TextStyle) {
    // Assigning value, rather than changing the held object, is what notifies composables that
    // read this state.
    textStyle.value = style
}

/** The ready-to-draw flags held by [readyToDrawList], written in place. */
@Suppress("UNCHECKED_CAST")
fun readyToDrawListOf(readyToDrawList: MutableState<List<Boolean>>): MutableList<Boolean> =
    readyToDrawList.value as MutableList<Boolean>

/** Sets the flag held by [readyToDrawOf] to [drawAKR]. */
fun setReadyToDraw(readyToDrawOf: MutableState<Boolean>, drawAKR: Boolean) {
    readyToDrawOf.value = drawAKR
}

/**
 * One tab: title, optional icon and an underline when active. The whole tab is clickable but shows
 * no ripple. The color parameter is not read here.
 */
@Composable
fun TabComposable(
    modifier: Modifier = Modifier,
    title: String,
    style: TextStyle = Typography.medium14Secondary,
    readyToDraw: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    icon: Int? = null,
    iconSize: Int = 10,
    color: String? = null,
    active: Boolean = false,
    enable: Boolean = true,
    marginHorizontal: Int = 0,
    action: () -> Unit
) {


    // estimate the width so we can split it into 3 segments
    val configuration = LocalConfiguration.current
    // The width comes from the device configuration, not the parent layout, so the one-third limit
    // ignores the space the parent actually has.
    val screenWidth = configuration.screenWidthDp
    // It is remembered so the same interaction source survives recomposition, and indication =
    // null turns off the press effect.
    val interactionSource = remember { MutableInteractionSource() }
    // For example, a 360dp screen with marginHorizontal 10 gives 340dp, so each tab may be at most
    // about 113.3dp wide. The 5dp padding on each side is applied inside that limit.
    val usedWidth = if (marginHorizontal == 0) screenWidth.dp else (screenWidth.dp - (2 * marginHorizontal).dp)
    Column(
        modifier = modifier
            .widthIn(max = (usedWidth / 3))
            .wrapContentHeight()
            .background(Color.Transparent)
            .padding(horizontal = 5.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    action()
                })
    ) {
        // The 8dp bottom padding spaces the title row away from the underline.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            verticalAlignment = Alignment.Top
        ) {

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                    Row(
                        verticalAlignment = Alignment.Top
                    ) {
                        Column (horizontalAlignment = Alignment.Start) {
                            // softWrap=false and maxLines=1 keep the title on one line, so a long
                            // title overflows its width rather than wrapping. That overflow is
                            // what onTextLayout reports as didOverflowWidth.
                            Text(
                                modifier = Modifier.drawWithContent {
                                    // Skipping drawContent hides the text, but measurement and
                                    // onTextLayout still run. That lets the shrinking loop
                                    // continue while nothing is shown.
                                    if (readyToDraw) {
                                        drawContent()
                                    }
                                },
                                text = title,
                                style = if (enable) style else style.copy(color = Color.GrayTwo),
                                softWrap = false,
                                maxLines = 1,
                                onTextLayout = { onTextLayout(it) })

                        }
                        // A tab with no icon leaves the title alone in its row.
                        if (icon != null) {
                            Column (verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start){
                                // The image is a square of iconSize dp, and the 3dp start padding
                                // falls inside that square, so the picture itself is 3dp narrower.
                                Image(modifier = Modifier.height(iconSize.dp).width(iconSize.dp).padding(start = 3.dp).clipToBounds(), painter = painterResource(id = icon), contentDescription = null, contentScale = ContentScale.Inside)
                            }

                        }
                    }
                }
            }

        // A 2dp underline across the full tab width marks the active tab.
        if (active) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                color = Color.PrimaryDeprecated,
                startIndent = 0.dp,
                thickness = 2.dp
            )
        }
        }
}
