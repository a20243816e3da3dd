/*
 * Shows a full-screen explanation panel made of a header with a title and a close control, a body
 * text, and an image fetched from a remote address. Both strings are resolved through the passed
 * activity's getString, so the caller must supply an activity that can reach these resources. The
 * panel holds no state and never hides itself: closing only runs the caller's lambda, which by
 * default does nothing.
 */
package com.bravilio.featureGlobal.common.ui.composables.global

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.ui.composables.TitleCloseHeaderDialog
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Typography
import com.bravilio.utils.toAsyncImagePainter

@Composable
fun ExplainCCUView(
    currentActivity: BasicActivity,
    actionToClose: () -> Unit = {}
) {
    val bg = Color.grayFour
    // The grey background fills the whole screen, and content is stacked from the top left, so any
    // space left below the image shows grey.
    Column(
        modifier = Modifier
            .background(bg)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The large top padding pushes the header title and close control well below the top edge
        // of the white header row.
        Row(
            modifier = Modifier
                .background(Color.white)
                .padding(start = 15.dp, top = 50.dp, end = 15.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TitleCloseHeaderDialog(
                modifier = Modifier,
                title = currentActivity.getString(R.string.explain_ccu_title),
                closeAction = { actionToClose() },
            )
        }

        Text(
            modifier = Modifier.padding(16.dp),
            text = currentActivity.getString(R.string.explain_ccu_text),
            style = Typography.regular13Dark
        )
        // URL de la source de l'image
        val imageUrl =
            "https://cdn.example/is/image/logos-CCU-mobile?op_sharpen=1&resmode=bilin&fmt=png&fit=fit,1&wid=1000"

        // The painter comes from the URL string through toAsyncImagePainter; a null
        // contentDescription keeps accessibility services from announcing the image, while
        // fillMaxWidth with ContentScale.Fit scales it to the screen width without distortion.
        Image(
            painter = imageUrl.toAsyncImagePainter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentScale = ContentScale.Fit, // Échelle du contenu (peut être Crop, FillBounds, etc.)
        )
    }
}
