/*
 * Draws a product description block: a full-width gray rule above a row holding an optional avatar
 * beside an optional title and body text. A sample composable calls it with fixed French wine text
 * and no image.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bravilio.ui.composables.user.ProfileAvatar
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography

@Composable
fun TestTextBlock(){
    // Passes image as null, so only the divider, title and content render.
    DescriptionBlock(
        title = "Les mot du domaine",
        content = "Un vin aux arômes de sous bois frais et vanillé due à son élevage de 12 mois en barrique mais aussi des arômes de fruits noirs et d'épices douces. Une bouche longue et ample, la gourmandise est au rendez-vous.",
        image = null
    )
}

@Composable
fun DescriptionBlock(title: String? = null,
                     content: String? = null,
                     image: String? = null,
                     modifier: Modifier = Modifier) {
    Column() {
        // Built from a fresh Modifier, so the caller's modifier never changes this rule.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color.grayThree,
            thickness = 1.dp
        )
        // The caller's modifier is chained before the top margin and applies to this row only.
        Row(modifier = modifier.padding(top = Dimension.margin15)) {
            // Blank images are skipped as well as null ones, whereas title and content below are
            // checked only for null, so an empty string still draws its Text.
            if (!image.isNullOrBlank()) {
                ProfileAvatar(
                    modifier = Modifier.padding(end = 15.dp),
                    avatar = image,
                    size = 40
                )
            }
            Column() {
                title?.let {
                    Text(text = it,
                        style = Typography.bold18Dark,
                        modifier = Modifier.padding(bottom = 5.dp)
                    )
                }
                content?.let {
                    Text(text = it,
                        style = Typography.regular15Dark)
                }
            }

        }
    }

}
