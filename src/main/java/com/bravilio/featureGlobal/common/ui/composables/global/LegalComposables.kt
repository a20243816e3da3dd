/*
 * Builds legal-notice text blocks in which some phrases are styled as links and open a page when
 * tapped. ShowCGUAndCharte and LegalPersonnalData build an AnnotatedString with makeLinksStyle and
 * handle taps themselves, by looking up the "URL" annotation at the tapped character offset.
 * SignMerchDetails and PersonnalDataDetails instead pass the text, link pairs and styles to
 * CustomClickableText and forward each tapped value to Navigator.openExternalUrl. All text and
 * link strings are read from resources through the composition's LocalContext, and the activity
 * parameter is only used to open pages.
 */
package com.bravilio.featureGlobal.common.ui.composables.global

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em

import com.bravilio.R
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.style.Typography
import com.bravilio.utils.makeLinksStyle

/**
 * this composable checks  for cgu and charte links and opens webview on them clicked
 * @param cguLink content of cgu link
 * @param charteLink content of charte link
 */
@Composable
fun ShowCGUAndCharte(
    modifier: Modifier,
    cguLink: String,
    charteLink: String,
    activity: AbstractActivity
) {
    // The context is read during composition, so these getString calls run again on every
    // recomposition of this composable.
    val context = LocalContext.current

    val textValue = context.getString(R.string.show_cgu_and_charte)

    // In each pair, the first value is the resource phrase shown in the text and the second is the
    // link opened for it. Here the two phrases map to the caller's cguLink and charteLink.
    val annotatedString = makeLinksStyle(
        text = textValue,
        tags = listOf(
            Pair(context.getString(R.string.cgu), cguLink),
            Pair(context.getString(R.string.charte), charteLink)
        ),
        urlStyle = Typography.regular13Primary
    )
    // The 13sp primary style used for the links sits on top of the centred gray base style given
    // here.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = Typography.regular13GrayOne.merge(
            TextStyle(
                textAlign = TextAlign.Center,
            )
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations("URL", offset, offset).firstOrNull()
                ?.let { stringAnnotation ->
                    Navigator.openWebview(activity, stringAnnotation.item)
                }
        }
    )
}


/**
 * This is the single-link case. It opens the link in an external page rather than the webview used
 * by ShowCGUAndCharte.
 */
@Composable
fun LegalPersonnalData(modifier: Modifier, activity: AbstractActivity) {
    val context = LocalContext.current

    // This one string is both the visible link phrase and the address opened, so changing the
    // resource changes both at once.
    val tagLegal = context.getString(R.string.personal_data_mention_legal_link)
    val textValue = context.getString(R.string.personal_data_mention_legal_text)

    val annotatedString = makeLinksStyle(
        text = textValue,
        tags = listOf(Pair(tagLegal, tagLegal)),
        urlStyle = Typography.regular11Primary
    )
    // Justified alignment with a 1.8em line height gives this block a different layout from the
    // centred one above.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = Typography.regular11GrayOne.merge(
            TextStyle(
                textAlign = TextAlign.Justify,
                lineHeight = 1.8.em
            )
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations("URL", offset, offset).firstOrNull()
                ?.let { stringAnnotation ->
                    Navigator.openExternalUrl(activity, stringAnnotation.item)
                }
        }
    )
}

/**
 * Twelve link strings are each paired with themselves, so every tap opens the exact text that was
 * tapped.
 */
@Composable
fun SignMerchDetails(modifier: Modifier, activity: AbstractActivity) {
    val context = LocalContext.current

    // Every one of these resource values is used both as the phrase to style and as the address
    // passed to openExternalUrl.
    val leclerc = context.getString(R.string.link_eleclerc)
    val maison = context.getString(R.string.link_maisonetloisirs_leclerc)
    val optique = context.getString(R.string.link_optique_leclerc)
    val photo = context.getString(R.string.link_photomoinscher_leclerc)
    val libraire = context.getString(R.string.link_e_librairie_leclerc)
    val auto = context.getString(R.string.link_auto_leclerc)
    val tourisme = context.getString(R.string.link_leclercvoyages_com)
    val energie = context.getString(R.string.link_primes_energie_leclerc)
    val credit = context.getString(R.string.link_energies_leclerc)
    val carburant = context.getString(R.string.link_cartecarburant_leclerc)
    val bijou = context.getString(R.string.link_lemanegeabijoux_com)
    val tel = context.getString(R.string.link_reglomobile_fr)

    val textValue = context.getString(R.string.sign_merch_details)

    // Styling and tap handling are left to CustomClickableText, laid out within the caller's
    // modifier. Its onClick value is passed straight to openExternalUrl.
    CustomClickableText(
        modifier = modifier,
        text = textValue,
        links = listOf(
            Pair(first = leclerc, second = leclerc),
            Pair(first = maison, second = maison),
            Pair(first = optique, second = optique),
            Pair(first = photo, second = photo),
            Pair(first = libraire, second = libraire),
            Pair(first = auto, second = auto),
            Pair(first = tourisme, second = tourisme),
            Pair(first = energie, second = energie),
            Pair(first = credit, second = credit),
            Pair(first = carburant, second = carburant),
            Pair(first = bijou, second = bijou),
            Pair(first = tel, second = tel)
        ),
        textStyleLinks = Typography.regular11Primary,
        globalTextStyle = Typography.regular11GrayOne.merge(TextStyle(lineHeight = 1.8.em)),
        action = {
            Navigator.openExternalUrl(
                activity, it
            )
        }
    )


}

/**
 * This follows the same pattern as SignMerchDetails, but with one self-paired link over a
 * different body text.
 */
@Composable
fun PersonnalDataDetails(modifier: Modifier, activity: AbstractActivity) {
    val context = LocalContext.current

    val leclerc = context.getString(R.string.link_eleclerc)

    val textValue = context.getString(R.string.personnal_data_details)

    // The styles here match SignMerchDetails, so both detail blocks look the same.
    CustomClickableText(
        modifier = modifier,
        text = textValue,
        links = listOf(
            Pair(first = leclerc, second = leclerc)
        ),
        textStyleLinks = Typography.regular11Primary,
        globalTextStyle = Typography.regular11GrayOne.merge(TextStyle(lineHeight = 1.8.em)),
        action = {
            Navigator.openExternalUrl(
                activity, it
            )
        }
    )
}
