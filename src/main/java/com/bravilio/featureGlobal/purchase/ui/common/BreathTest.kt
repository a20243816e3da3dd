/*
 * Renders a cart's breath test offer as an editable, collapsible card and as read-only package
 * entries. BreathTestWrapperBlock draws a header whose tap flips cartViewModel.breathTestsOpen.
 * While that value is true, it lists items with a non-blank text1 as BreathTestItem rows. A row's
 * quantity buttons report -1 or +1 upward, and the block turns that into a progress dialog plus a
 * launched updateBreathTest call. The read-only path shows each item in a card with a quantity
 * label, and BreathTestWrapperPackage wraps each one in a numbered, bordered box with its package
 * options.
 */
package com.bravilio.featureGlobal.purchase.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.activity.BlocsActivity
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.QuantityActions
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.purchase.ui.delivery.composables.PackageNumberTitle
import com.bravilio.featureGlobal.purchase.ui.delivery.composables.PackageOptionsType
import com.bravilio.models.payment.BreathTestItem
import com.bravilio.models.payment.BreathTestWrapper
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

import kotlinx.coroutines.launch

/**
 * The open/closed state lives in the view model rather than in remembered local state, so it is
 * shared with anything else that reads or writes breathTestsOpen.
 */
@Composable
fun BreathTestWrapperBlock(
    modifier: Modifier,
    activity: BlocsActivity,
    cartViewModel: CartViewModel,
    breathTestWrapper: BreathTestWrapper,
) {
    // Scope tied to this composable's place in the composition, so a launched quantity update is
    // cancelled if the block leaves the composition before it finishes.
    val coroutineScope = rememberCoroutineScope()
    Card(
        modifier = modifier
            .padding(Dimension.margin15)
            .fillMaxWidth()
            .shadow(10.dp, shape = Shape.roundedCard),
        shape = Shape.roundedCard,
        backgroundColor = Color.white
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null wrapper title falls back to the default string resource.
            val title =
                breathTestWrapper.title ?: LocalContext.current.getString(R.string.cart_add_breathtest_title_default)
            BreathTestHeader(
                title = title,
                isOpen = cartViewModel.breathTestsOpen.value
            ) {
                // Header chevron and list visibility both read this one value, so one toggle here
                // keeps them in step.
                cartViewModel.breathTestsOpen.value = !cartViewModel.breathTestsOpen.value
            }
            if (cartViewModel.breathTestsOpen.value) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.grayFour,
                    thickness = 4.dp
                )
                Column(
                    modifier = Modifier.padding(horizontal = Dimension.margin15),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null items list leaves the expanded area empty. Dividers go before every
                    // shown item but the first, so none sits under the thick divider.
                    var shownCount = 0
                    breathTestWrapper.items?.forEachIndexed { index, it ->
                        if (shownCount > 0 && !it.text1.isNullOrBlank()) {
                            Divider(
                                modifier = Modifier.fillMaxWidth(),
                                color = Color.grayThree,
                                thickness = 0.5.dp
                            )
                        }
                        // Items whose text1 is null or blank are skipped entirely, which is what
                        // lets BreathTestItem use text1!! for items coming from this list.
                        if (!it.text1.isNullOrBlank()) {
                            shownCount++
                            BreathTestItem(it) { delta ->
                                activity.showProgressDialog()
                                coroutineScope.launch {
                                    // The new quantity is the item's current quantity plus the
                                    // delta from the row, for example 2 with the minus button
                                    // sends 1. A null ean is sent as an empty string.
                                    cartViewModel.updateBreathTest(it.quantity + delta, it.ean.orEmpty())
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Header row; the whole padded width is clickable, not just the chevron, and the title takes all
 * space left of the 16 dp icon.
 */
@Composable
fun BreathTestHeader(
    title: String,
    isOpen: Boolean = false,
    onClickHeader: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(Dimension.margin15)
            .fillMaxWidth()
            .clickable { onClickHeader() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = Typography.regular15Dark
        )
        Image(
            painter = painterResource(com.bravilio.R.drawable.ic_chevron_big),
            contentDescription = null,
            modifier =
            Modifier
                .width(16.dp)
                .let { if (isOpen) it.rotate(180f) else it },
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(Color.primary)
        )
    }
}

/**
 * Editable row: text1 must be non-null here or the !! throws a NullPointerException. The action
 * receives -1 from the remove button and +1 from the add button and is left to the caller to
 * apply.
 */
@Composable
fun BreathTestItem(
    breathTestItem: BreathTestItem,
    action: (Int) -> Unit = { },
) {
    Row(
        modifier = Modifier
            .padding(vertical = Dimension.margin15)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = Dimension.margin5),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = breathTestItem.text1!!,
                style = Typography.regular15Dark
            )
            // The second text line is only drawn when text2 is non-null; an empty string still
            // produces an empty Text.
            breathTestItem.text2?.let {
                Text(
                    text = it,
                    style = Typography.medium11GrayOne
                )
            }
        }
        // The minimum value and current quantity are handed to QuantityActions; this row does not
        // itself clamp the quantity.
        QuantityActions(
            number = breathTestItem.quantity,
            minimum = 0,
            actionRemoved = { action(-1) },
            actionAdded = { action(1) })
    }
}

/**
 * Read-only item wrapped in the same rounded, shadowed card style as the editable block, used for
 * the package view.
 */
@Composable
fun CardBreathTestItemReadOnly(breathTestItem: BreathTestItem) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(10.dp, shape = Shape.roundedCard),
        shape = Shape.roundedCard,
        backgroundColor = Color.white
    ) {
        BreathTestItemReadOnly(breathTestItem)
    }
}

/**
 * Unlike BreathTestItem, a null text1 is tolerated and shown as an empty string, so this row never
 * throws on missing text.
 */
@Composable
fun BreathTestItemReadOnly(breathTestItem: BreathTestItem) {
    Row(
        modifier = Modifier
            .padding(Dimension.margin15)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = breathTestItem.text1.orEmpty(),
                style = Typography.regular15Dark
            )
            breathTestItem.text2?.let {
                Text(
                    text = it,
                    style = Typography.medium11GrayOne
                )
            }
        }
        // Quantity is shown as a labelled number on the right instead of add and remove buttons.
        Column(
            modifier = Modifier.padding(start = Dimension.margin10),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = LocalContext.current.getString(R.string.quantity),
                style = Typography.regular13GrayOne
            )
            Text(
                text = breathTestItem.quantity.toString(),
                style = Typography.bold18Dark
            )
        }
    }
}

/**
 * Each item becomes its own numbered package. For example, with packageCount 2 and three items,
 * titles 3, 4 and 5 are shown. A null items list draws nothing, and the modifier parameter is not
 * applied to any box here.
 */
@Composable
fun BreathTestWrapperPackage(
    modifier: Modifier,
    activity: BlocsActivity,
    cartViewModel: CartViewModel,
    packageCount: Int,
    breathTestWrapper: BreathTestWrapper,
) {
    // Numbering continues after the packages already shown
    var packageNumber = packageCount

    breathTestWrapper.items?.forEach {
        packageNumber++
        PackageNumberTitle(packageNumber)
        Box(
            modifier = Modifier
                .border(2.dp, Color.blue, shape = Shape.rounded10ExceptTopStart)
                .clip(shape = Shape.rounded10ExceptTopStart)
                .padding(Dimension.margin10),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimension.margin10),
                horizontalAlignment = Alignment.Start,
            ) {
                CardBreathTestItemReadOnly(it)
                // Package options are only drawn for items that carry them; the box then holds
                // just the read-only card.
                it.packageOptions?.let { packageOption ->
                    PackageOptionsType(Modifier, activity, packageOption)
                }
            }
        }
    }
}
