/*
 * Builds the starter welcome layout inside a ConstraintLayoutScope supplied by the caller. It
 * places a logo, a white block holding the sign-up button, a divider and a tappable invited-mode
 * link, and a legal warning registered under the cta reference. All three references are created
 * together, so each constraint block can point at the others. Clicks go to the fragment's handler
 * methods and are not handled here.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.bravilio.featureGlobal.R
import com.bravilio.ui.composables.global.LegalWarningFull
import com.bravilio.ui.composables.global.OrDividerText
import com.bravilio.ui.composables.global.PrimaryButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.noRippleClickable

/**
 * Welcome content of the starter screen, laid out in the ConstraintLayout of StarterFragment.
 */
@Composable
internal fun StarterScreenContent(
    scope: ConstraintLayoutScope,
    fragment: StarterFragment,
) {
    with(scope) {
        // The destructuring yields exactly three references, so any new constrained element needs
        // a name added here.
        val (logo, textBlock, cta) = createRefs()

        // The remember call is keyed on textBlock, so the same constraint lambda is reused across
        // recompositions until that reference changes.
        Image(
            painter = painterResource(id = com.bravilio.R.drawable.logo_macave_eleclerc),
            contentDescription = null,
            modifier = Modifier
                .padding(Dimension.margin25)
                .width(230.dp)
                .constrainAs(logo, remember(textBlock) { logoConstraints(textBlock) }),
            contentScale = ContentScale.FillWidth
        )

        // Its constraint lambda is keyed on both logo and cta, so it is rebuilt if either
        // reference changes.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .background(Color.white)
                .padding(horizontal = Dimension.margin15, vertical = Dimension.margin25)
                .constrainAs(textBlock, remember(logo, cta) { textBlockConstraints(logo, cta) })
        ) {
            // fragment.getString and requireContext both require the fragment to be attached while
            // this composes.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = fragment.getString(R.string.starter_create_or_signup),
                action = { fragment.onCreateOrSignupClick() }
            )
            OrDividerText(modifier = Modifier.padding(vertical = Dimension.margin25))
            // The whole inner column is a single click target with no ripple, so tapping either
            // line calls onInvitedModeClick.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.noRippleClickable { fragment.onInvitedModeClick() }
            ) {
                Text(
                    text = fragment.requireContext().getString(R.string.starter_discover_app),
                    style = Typography.regular15Dark,
                )
                Text(
                    text = fragment.requireContext().getString(R.string.starter_invited_mode),
                    style = Typography.medium15Primary,
                )
            }
        }
        // legalWarningConstraints() is not wrapped in remember, so a new block is created on every
        // recomposition.
        LegalWarningFull(modifier = Modifier.constrainAs(cta, legalWarningConstraints()))
    }
}
