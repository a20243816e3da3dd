/*
 * Compose pieces that show a product's sale information: a one-line promo band, a price card and a
 * promo badge backed by an Android view. PriceCard puts PriceButton, PriceOriginal and
 * PricePerLiter inside a ConstraintLayout and passes the click callbacks down to them. Each of
 * those three parts is drawn only when its nullable price is non-null. Prices become text through
 * convertToPriceFormat and convertToPricePerLiterFormat. None of these composables keeps state, so
 * each recomposition rebuilds the UI from the parameters alone.
 */
package com.bravilio.ui.composables.blocs.products

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.R
import com.bravilio.ui.customview.PromoBadgeView
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography
import com.bravilio.utils.convertToPriceFormat
import com.bravilio.utils.convertToPricePerLiterFormat

@Composable
fun PromoBand(modifier: Modifier = Modifier, text: String, fit: Boolean = false) {
	Card(modifier = modifier.wrapContentHeight(), shape = Shape.roundedAllCorner, backgroundColor = Color.primaryLight, elevation = 0.dp) {
		Row(
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.Top
		) {
			// The text is kept to one line with no soft wrap and an ellipsis, so a long promo
			// message is cut off instead of making the band taller.
			Text(
				modifier = Modifier
					.align(Alignment.CenterVertically)
					.padding(horizontal = 5.dp, vertical = 5.dp),
				text = text,
				overflow = TextOverflow.Ellipsis,
				softWrap = false,
				maxLines = 1,
				style = Typography.medium11Primary
			)
		}
	}
}

@Composable
fun PriceCard(modifier: Modifier, originalPrice: Float? = null, price: Float? = null, pricePerLiter: Float? = null, spaceBetweenRow: Int = 2, actionOriginalPrice: (() -> Unit)? = null, actionPrice: (() -> Unit)? = null) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// The ConstraintLayout stacks the price button above the row of secondary prices, and
		// spaceBetweenRow sets the vertical gap between them.
		ConstraintLayout(modifier = Modifier
			.fillMaxWidth()
			.wrapContentHeight()) {
			// Both references are created on every composition, whether or not price is present.
			val (button, row) = createRefs()
			price?.let {
				PriceButton(modifier = Modifier.constrainAs(button) {
					top.linkTo(parent.top)
					start.linkTo(parent.start)
					// Linking both start and end to the parent centers the button horizontally
					// across the full-width layout.
					end.linkTo(parent.end)
				}, price = it, action = actionPrice)
			}

			Row(modifier = Modifier
				.constrainAs(row) {
					// The margin is spaceBetweenRow converted to dp, so the default of 2 leaves a
					// 2.dp gap under the button.
					top.linkTo(button.bottom, margin = spaceBetweenRow.dp)
				}
				.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                // The click modifier covers the whole PriceOriginal row, question icon included,
                // and a null actionOriginalPrice makes a tap do nothing.
                originalPrice?.let { PriceOriginal(modifier = Modifier.clickable { actionOriginalPrice?.invoke() }, price = it) }
                // The weighted spacer pushes the original price to the start edge and the
                // per-liter price to the end edge. If the original price is absent, the per-liter
                // price still sits at the end.
                Spacer(modifier = Modifier.weight(1F))
                pricePerLiter?.let { PricePerLiter(modifier = Modifier, price = it) }
			}
		}
	}
}

@Composable
fun PriceButton(modifier: Modifier, price: Float, action: (() -> Unit)? = null) {
	Card(modifier = modifier.wrapContentSize(), shape = Shape.roundedBigButton, backgroundColor = Color.cart, elevation = 0.dp) {
		// clickable comes before padding in the modifier chain, so the padded area around the
		// price and icon also responds to taps.
		Row(
			modifier = Modifier
				.clickable { action?.invoke() }
				.padding(horizontal = 14.dp, vertical = 9.dp),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top
		) {

			Text(text = price.convertToPriceFormat(), modifier = Modifier.padding(end = 8.dp), style = Typography.medium17White)

			Image(painter = painterResource(id = R.drawable.cart_plus), contentDescription = null, modifier = Modifier
				.width(24.dp)
				.wrapContentHeight(), contentScale = ContentScale.Fit)
		}
	}
}

@Composable
fun PriceOriginal(modifier: Modifier, price: Float) {
	Row(
		modifier = modifier,
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
		Image(painter = painterResource(id = R.drawable.ic_question), contentDescription = null, modifier = Modifier
			.padding(end = 10.dp)
			.width(14.dp)
			.wrapContentHeight(), contentScale = ContentScale.Fit)

		// Merging keeps the font, size and color of medium11Secondary and only adds the
		// strike-through that marks this as the old price.
		Text(text = price.convertToPriceFormat(), modifier = Modifier.padding(end = 8.dp), style = Typography.medium11Secondary.merge(TextStyle.Default.copy(textDecoration = TextDecoration.LineThrough)))
	}
}

@Composable
fun PricePerLiter(modifier: Modifier, price: Float, action: ((Int) -> Unit)? = null) {
	Row(
		modifier = modifier,
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
		Text(text = price.convertToPricePerLiterFormat(), style = Typography.medium9GrayTwo)
	}
}

@Composable
fun PromoBadge(modifier: Modifier = Modifier, value: String) {
	// setData runs in the factory and again in update, so a different value passed on a later
	// recomposition reaches an existing view.
	AndroidView(
		modifier = modifier,
		factory = { PromoBadgeView(it).apply { setData(value) } },
		update = { it.setData(value) }
	)
}
