/*
 * Lays out a guide block inside a ConstraintLayout: a cropped 220dp-high image, then a full-size
 * column drawn over it holding a heading, a prompt and a row of two GuideItem entries. Because the
 * function extends ConstraintLayoutScope, it can only be called from ConstraintLayout content. The
 * caller's two callbacks go unchanged to the two entries, dish first.
 */
package com.bravilio.ui.composables.blocs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.bravilio.R
import com.bravilio.ui.style.Typography

/**
 * Content of the guide bloc: the guide picture with, over it, the question and the two ways to
 * pick a wine (by dish or by taste).
 */
@Composable
fun ConstraintLayoutScope.GuideBlocConstraintLayoutContent(
	onClickPlat: () -> Unit,
	onClickTaste: () -> Unit,
) {
  val createdRefs = createRefs()
  // Only the first reference is destructured, and the image is the only child tied to a reference,
  // so the column has none.
  val (image) = createdRefs
  Image(modifier = Modifier
			  .height(220.dp)
			  .fillMaxWidth()
			  .constrainAs(image, constrainBlock = {
			  })
			  , painter = painterResource(id = R.drawable.back_guide_block),
			  contentDescription = null, contentScale = ContentScale.Crop)
  Column(modifier = Modifier
			  .fillMaxSize()
			  .padding(vertical = 15.dp), verticalArrangement = Arrangement.Top,
			  horizontalAlignment = Alignment.Start) {
    Text(modifier = Modifier
			    .fillMaxWidth()
			    .wrapContentHeight()
			    .padding(horizontal = 15.dp), text = "Besoin d'aide pour choisir votre" +
			    " vin en magasin ?", lineHeight = 25.sp, style = Typography.bold18White)
    // The weighted spacer takes the leftover column height, which pushes the prompt and the row
    // down against the bottom padding.
    Spacer(modifier = Modifier.fillMaxHeight().weight(1f))
    Text(modifier = Modifier
			    .fillMaxWidth()
			    .wrapContentHeight()
			    .padding(start = 15.dp, top = 6.dp, end = 15.dp), text =
			    "Je recherche un vin en fonction de : ", lineHeight = 25.sp, style =
			    Typography.regular15White)
    // The row's 8dp padding plus each item's 7dp gives a 15dp outer edge that lines up with the
    // texts, and leaves 14dp between the two items.
    Row(modifier = Modifier.padding(top = 17.dp, start = 8.dp, end = 8.dp),
			  horizontalArrangement = Arrangement.Start, verticalAlignment =
			  Alignment.Top) {
      // Equal weights split the row's width in half between the two entries.
      GuideItem(modifier = Modifier
			      .padding(horizontal = 7.dp)
			      .fillMaxWidth()
			      .weight(1f)
			      .wrapContentHeight(), res = R.drawable.ic_guide_plat, action =
			      onClickPlat, text = "UN PLAT")
      GuideItem(modifier = Modifier
			      .padding(horizontal = 7.dp)
			      .fillMaxWidth()
			      .weight(1f)
			      .wrapContentHeight(), res = R.drawable.ic_guide_taste, action =
			      onClickTaste, text = "MES GOÛTS")
    }
  }
}
