/*
 * Shows a bottom sheet where the user picks a container capacity and a vintage for a scanned
 * product, then sees that pairing's merchant price and alcohol level, and confirms with a
 * quantity-aware basket button. The current sale, capacity, merchant and quantity are read from
 * CartViewModel flows collected as state, and every user choice is written back through the view
 * model's setters. Two LaunchedEffect blocks keep these values consistent: one seeds defaults and
 * looks up the merchant for the current vintage and capacity pair, the other swaps the offered
 * capacities when the vintage changes. The price row appears only once both a merchant and a
 * capacity are set.
 */
package com.bravilio.featureGlobal.common.ui.composables.bottomsheets

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.common.models.sale.Capacity
import com.bravilio.featureGlobal.common.models.sale.Sale
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.AlcoolLevel
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.SelectableRadioButton
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.AddBasketActions
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.LabelGroup
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.PriceBlock
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.common.models.scan.ProductSummary
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.composables.global.LegalWarningFull
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

@Composable
fun BottomSheetCart(
    product: ProductSummary,
    activity: BasicActivity? = null,
    cartViewModel: CartViewModel,
    action: () -> Unit
) {
    val context = LocalContext.current
    // Requires product.sales to be non-null and non-empty, since the !! here and the first() calls
    // below throw otherwise.
    val sales = product.sales!!

    val yearChosen by cartViewModel.sale.collectAsState()
    val capacityChosen by cartViewModel.capacity.collectAsState()
    val merchant by cartViewModel.merchant.collectAsState()
    val quantity by cartViewModel.quantity.collectAsState()

    // Local list of the capacities offered for the shown vintage, starting from the first sale;
    // the yearChosen effect below replaces it when the vintage changes, and remember keeps it
    // across recompositions.
    var capacities by remember { mutableStateOf(sales.first().capacities) }

    // Relaunches whenever the capacity list or chosen capacity changes, so a vintage switch that
    // replaces capacities or resets the capacity also triggers a fresh merchant lookup for the new
    // pair.
    LaunchedEffect(capacities, sales, capacityChosen) {
        // Defaults are applied only when nothing is selected yet, so a sale or capacity already
        // held by the view model is kept.
        if (yearChosen == null) {
            cartViewModel.setSale(sales.first())
        }
        if (capacityChosen == null) {
            cartViewModel.setCapacity(capacities.first())
        }
        Log.d("WAD", "capacities $capacities")
        Log.d("WAD", "sales $sales")
        Log.d("WAD", "capacityChosen $capacityChosen")
        val idVintage = yearChosen?.vintageId
        // The vintage and capacity ids may still be null here, for example before the defaults set
        // above are reflected in the collected state, and they are passed to the lookup as they
        // are.
        val merchant = product.firstMerchantByYearAndCapacityId(idVintage, capacityChosen?.capacityId)
        Log.d("WAD", "vintage id $idVintage")
        Log.d("WAD", "capacity id ${capacityChosen?.capacityId}")

        Log.d("WAD", "merchant $merchant")
        // The merchant published here drives the price row, the alcohol level and the seller line
        // below.
        cartViewModel.setMerchant(merchant)
    }

    // Show the capacities of the chosen vintage and keep the chosen capacity when it is still offered
    LaunchedEffect(yearChosen) {
        // The non-null check on vintageId stops a sale whose vintageId is also null from matching,
        // and any miss falls back to the first sale's capacities.
        capacities = (sales.find { yearChosen?.vintageId != null && it.vintageId == yearChosen?.vintageId } ?: sales.first()).capacities
        // Keeps the capacity by id when the new vintage still offers it, otherwise takes the
        // first. Example: capacity id 3 is chosen and the new vintage offers ids 3 and 5, so 3
        // stays; if it offers only 5, the capacity becomes 5.
        cartViewModel.setCapacity(capacities.find { capacityChosen?.capacityId != null && it.capacityId == capacityChosen?.capacityId } ?: capacities.first())
    }

    Card(
        modifier = Modifier,
        shape = Shape.roundedBottomSheetTop,
        elevation = 0.dp
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color.white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                Modifier
                    .padding(horizontal = Dimension.margin15)
                    .padding(top = Dimension.margin15),
                verticalArrangement = Arrangement.spacedBy(Dimension.margin15),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "D'autres contenants ou millésimes sont disponibles",
                    style = Typography.bold18Dark,
                    textAlign = TextAlign.Center
                )
                Divider(modifier = Modifier.fillMaxWidth(), color = Color.grayThree, thickness = 1.dp)
                Text("Contenants disponibles", style = Typography.regular15Primary)
                // The capacity choices are drawn only once a capacity is set, with the current one
                // passed as the selected pair.
                capacityChosen?.run {
                    SelectableRadioButton(
                        selectedButton = Pair(this, this.capacityVolumeLabel),
                        buttonList = capacities.map { Pair(it, it.capacityVolumeLabel) },
                        onButtonSelected = {
                            if (it?.first is Capacity) {
                                cartViewModel.setCapacity(it.first as Capacity)
                            }
                        }
                    )
                }
                Text("Millésimes disponibles", style = Typography.regular15Primary)
                yearChosen?.run {
                    SelectableRadioButton(
                        selectedButton = Pair(this, this.year.toString()),
                        buttonList = sales.map { Pair(it, if (it.year > 0) it.year.toString() else "Non-millésimé") },
                        onButtonSelected = {
                            if (it?.first is Sale) {
                                cartViewModel.setSale(it.first as Sale)
                            }
                        }
                    )
                }
                Divider(modifier = Modifier.fillMaxWidth(), color = Color.grayThree, thickness = 1.dp)
                if (merchant != null && capacityChosen != null) {
                    Row(
                        modifier = Modifier
                            .heightIn(min = 103.dp, max = 110.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                        ) {
                            // The !! is needed because delegated properties cannot be smart cast
                            // after the null check above; the price info built from merchant and
                            // capacity feeds both the labels and the price block.
                            val item =
                                merchant!!.createPriceInfo(capacityChosen!!)

                            LabelGroup(
                                Modifier.padding(start = Dimension.margin15),
                                item
                            )
                            PriceBlock(
                                Modifier
                                    .wrapContentWidth()
                                    .padding(start = Dimension.margin15),
                                item
                            )
                        }

                        // The two equal-weight spacers center the vertical divider between the
                        // price column and the alcohol level.
                        Spacer(modifier = Modifier.weight(1f))
                        Divider(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(1.dp),
                            color = Color.grayThree
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // When the merchant has no alcohol level, return@Row ends the row content
                        // early, so only the alcohol block is left out.
                        AlcoolLevel(Modifier.wrapContentWidth(), merchant?.alcoholLevel?: return@Row)
                    }
                }
                Column(
                    Modifier,
                    verticalArrangement = Arrangement.spacedBy(Dimension.margin5),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Quantity comes from the view model and edits go back through updateQuantity;
                    // the button itself only invokes the caller's action.
                    AddBasketActions(
                        Modifier.padding(),
                        "Valider",
                        false,
                        quantity,
                        onEditQuantity = { cartViewModel.updateQuantity(it) },
                        oneChoice = true,
                        onClick = action
                    )
                    Text(
                        "Le mode de livraison est susceptible de changer, vous pourrez le modifier dans le panier.",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = Dimension.margin5),
                        textAlign = TextAlign.Center,
                        style = Typography.regular13GrayOne
                    )
                    // The seller line is shown only when the merchant has a name, which this@run
                    // refers to inside the styled span.
                    merchant?.merchantName?.run {
                        Text(
                            buildAnnotatedString {
                                append("Vendu et expédié par ")
                                withStyle(SpanStyle(fontWeight = FontWeight.W700)) {
                                    append(this@run)
                                }
                            },
                            modifier = Modifier
                                .padding(top = Dimension.margin5)
                                .clickable {
                                    // Tapping opens the merchant's terms URL in a webview only
                                    // when one exists; a null activity is passed on as null.
                                    merchant?.merchantCgvUrl?.run {
                                        Navigator.openWebview(
                                            activity as AbstractActivity?,
                                            this
                                        )
                                    }
                                },
                            textAlign = TextAlign.Center,
                            style = Typography.regular13Blue
                        )
                    }
                }
            }
            // The legal warning sits outside the padded inner column, so it spans the full card
            // width.
            LegalWarningFull(
                Modifier,
                Color.white
            )
        }
    }
}
