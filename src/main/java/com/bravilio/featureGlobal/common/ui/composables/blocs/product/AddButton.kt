/*
 * Builds the "Ajouter à" section of a product screen, with up to two side-by-side buttons for
 * adding to tastings or to the cellar. AddButtonBlock reads the nullable flags and messages from a
 * ProductButton and decides which buttons appear. AddTastingsButton and AddCellarButton fix only
 * the label and icon, then pass every other argument straight to AddButton. AddButton draws a
 * rounded card whose click handling, colours, padlock and caption follow isActivated, isLocked and
 * badgeMessage. The callbacks given to AddButtonBlock reach AddButton unchanged as onClick.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.R
import com.bravilio.models.scan.ProductButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography

/**
 * Empty messages count as blank, so both preview buttons show their plain label instead of a badge
 * pill.
 */
@Preview
@Composable
fun AddButtonPreview() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        AddTastingsButton(
            modifier = Modifier.weight(1f),
            message = "",
            enable = false,
            isLocked = true,
            action = {}
        )

        AddCellarButton(
            modifier = Modifier.weight(1f),
            message = "",
            enable = true,
            isLocked = true,
            action = {}
        )
    }
}


@Composable
fun AddButtonBlock(
    buttons: ProductButton,
    isInvitedMode: Boolean = false,
    onClickCellar: () -> Unit = {},
    onClickTasting: () -> Unit = {}
) {

    // Null flags become false, so a ProductButton with no show flags renders only the heading
    // above an empty row.
    val showTasting = buttons.showTasting ?: false
    val enableTasting = buttons.enableTasting ?: false
    val showCellar = buttons.showCellar ?: false
    val enableCellar = buttons.enableCellar ?: false
    // Messages stay nullable here; AddButton alone decides whether a message replaces the label.
    val tastingMessage = buttons.tastingMessage
    val cellarMessage = buttons.cellarMessage


    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = "Ajouter à",
            style = Typography.bold18Primary
        )

        // With both buttons shown, weight(1f) gives each half the row minus the 10.dp gap; with
        // only one, it fills the whole width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {

            // isInvitedMode only adds the padlock; whether the button reacts to taps depends
            // solely on enableTasting.
            if (showTasting)
                AddTastingsButton(
                    modifier = Modifier.weight(1f),
                    message = tastingMessage,
                    enable = enableTasting,
                    isLocked = isInvitedMode,
                    action = onClickTasting
                )

            if (showCellar)
                AddCellarButton(
                    modifier = Modifier.weight(1f),
                    message = cellarMessage,
                    enable = enableCellar,
                    isLocked = isInvitedMode,
                    action = onClickCellar
                )
        }
    }
}

@Composable
fun AddCellarButton(
    modifier: Modifier,
    message: String? = null,
    enable: Boolean,
    isLocked: Boolean,
    action: () -> Unit,
) {
    AddButton(
        text = "Ma cave",
        iconId = R.drawable.ic_cave_add,
        modifier = modifier,
        isActivated = enable,
        badgeMessage = message,
        isLocked = isLocked,
        onClick = action
    )
}

@Composable
fun AddTastingsButton(
    modifier: Modifier,
    message: String? = null,
    enable: Boolean,
    isLocked: Boolean,
    action: () -> Unit,
) {
    AddButton(
        text = "Mes dégustations",
        iconId = R.drawable.ic_corkscrew,
        modifier = modifier,
        isActivated = enable,
        badgeMessage = message,
        isLocked = isLocked,
        onClick = action
    )
}


/**
 * The default height(78.dp) modifier applies only when no modifier is passed; both wrappers always
 * pass one, so their height then comes from the content and the 10.dp vertical padding.
 */
@Composable
fun AddButton(
    text: String = "exemple",
    iconId: Int = R.drawable.ic_corkscrew,
    modifier: Modifier = Modifier.height(78.dp),
    isActivated: Boolean = true,
    badgeMessage: String? = null,
    isLocked: Boolean = false,
    onClick: () -> Unit = {},
) {
    // When isActivated is false, clicks are ignored and the border is 0.dp grayFour on a grayFour
    // background, so the card looks flat grey. The padding comes last, so it sits inside the
    // border and background.
    ConstraintLayout(
        modifier = modifier
            .clickable(enabled = isActivated, onClick = { onClick() })
            .border(
                width = if (isActivated) 1.dp else 0.dp,
                color = if (isActivated) Color.primary else Color.grayFour,
                shape = RoundedCornerShape(10.dp)
            )
            .background(
                color = if (isActivated) Color.white else Color.grayFour,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(vertical = 10.dp)
    ) {
        // The three references let the lock and label be positioned relative to the icon rather
        // than only to the parent.
        val (icon, lock, label) = createRefs()

        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = Dimension.margin5)
                .size(28.dp)
                .constrainAs(icon) {
                    // Linking both start and end to the parent centres the icon horizontally at
                    // the top of the card.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(if (isActivated) Color.primary else Color.grayOne)
        )

        // The padlock does not depend on isActivated, so a locked button can still be clickable
        // when enabled.
        if (isLocked) {
            Image(
                painter = painterResource(R.drawable.ic_padlock),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .constrainAs(lock) {
                        // Linking top and bottom to the icon centres the 20.dp padlock vertically
                        // on the 28.dp icon, just past its end edge.
                        top.linkTo(icon.top)
                        bottom.linkTo(icon.bottom)
                        start.linkTo(icon.end)
                    },
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Color.orangeLight)
            )
        }


        // Without a badge message the plain label is shown, otherwise the badge replaces it
        if (badgeMessage.isNullOrBlank()) {
            // isNullOrBlank treats null, "" and whitespace such as "  " alike, so each of them
            // shows the plain label.
            Text(
                text = text,
                modifier = Modifier
                    .constrainAs(label) {
                        top.linkTo(icon.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                style = if (isActivated) Typography.medium13Primary else Typography.medium13GrayOne
            )
        } else {
            // In this branch badgeMessage is smart-cast to a non-null String. Clip, background and
            // padding come before constrainAs, so the coloured pill includes the 6.dp by 2.dp
            // padding. An inactive card shows a white pill on its grey background.
            Text(
                text = badgeMessage,
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (isActivated) Color.primaryLight else Color.white)
                    .padding(horizontal = 6.dp, vertical = 2.dp)
                    .constrainAs(label) {
                        top.linkTo(icon.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                style = if (isActivated) Typography.medium11Primary else Typography.medium11GrayOne
            )
        }
    }
}
