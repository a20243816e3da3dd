/*
 * Compose building blocks for user forms: a terms-acceptance row whose text holds two tappable
 * links, an avatar picker header, an opt-in card with a toggle, and a live checklist of password
 * rules. None of these composables keeps its own state: each reads values from a FieldUser or from
 * plain parameters and reports changes through callbacks, so the caller owns the value and
 * recomposes with the update. Boolean form values travel as the strings "true" and "false".
 * PasswordInstructions passes the current password text to PasswordInstructionItem once per rule,
 * and each row recolours itself as its PasswordUtils check passes.
 */
package com.bravilio.featureGlobal.common.ui.composables.forms.user

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.composables.forms.FormRadioButton
import com.bravilio.featureGlobal.common.ui.composables.forms.ToggleButton
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser
import com.bravilio.featureGlobal.common.viewmodels.forms.PasswordIndication
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.featureGlobal.utils.PasswordUtils
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography
import com.bravilio.utils.makeLinksStyle
import com.bravilio.utils.toAsyncImagePainter

/**
 * Emits nothing when either link from the session config is null or blank, including when activity
 * is null, so the field vanishes instead of showing dead links.
 */
@Composable
fun FormCGURadioButton(
	activity: BasicActivity?,
	fieldUser: FieldUser,
	required: Boolean = false,
	checkDone: Boolean = false,
	selected: Boolean,
	onValueChanged: (FieldUser, value: String, extra: Int?) -> Unit,
) {
	val context = LocalContext.current

	val cguUrl = activity?.sessionManager?.config?.cguUrl
	val charte = activity?.sessionManager?.config?.charte

	if (!cguUrl.isNullOrBlank() && !charte.isNullOrBlank()) {
		val fullText = context.getString(R.string.confirm_cgu_full)

		var textFull = fullText.makeLinksStyle(
			listOf(
				Pair(context.getString(R.string.cgu), cguUrl),
				Pair(context.getString(R.string.charte), charte)
			),
			Typography.regular13Primary,
			false
		)
		var textStyle = Typography.regular13Dark

		// Error styling applies only after a validation pass on a required, unselected field; for
		// example required=true, selected=false and checkDone=true turns both the link style and
		// the body style red.
		if (required && !selected && checkDone) {
			val redText = context.getString(R.string.confirm_cgu_full)
			textFull = redText.makeLinksStyle(
				listOf(
					Pair(context.getString(R.string.cgu), cguUrl),
					Pair(context.getString(R.string.charte), charte)
				),
				Typography.regular13Red,
				true
			)
			textStyle = Typography.regular13Red
		}

		// The checked state shown comes from fieldUser.value == "true", not from selected, which
		// only drives the error styling above.
		FormRadioButton(
			true,
			checkDone,
			{ ClickableText(text = textFull, modifier = it, style = textStyle, onClick = { position ->
				// A tap on a link opens it, a tap elsewhere toggles the value
				val range = textFull.getStringAnnotations(
					"URL",
					position,
					position
				).firstOrNull()
				if (range != null) {
					// Reaching this branch implies activity was non-null, because the annotated
					// links only exist when both config values were read through it.
					Navigator.openWebview(activity as AbstractActivity, range.item)
				} else {
					// Flips the stored string: "true" becomes "false", and any other value, such
					// as "" or "false", becomes "true"; extra is always null from this composable.
					onValueChanged(
						fieldUser,
						(fieldUser.value != "true").toString(),
						null
					)
				}
			}) },
			fieldUser.value == "true") { checked ->
			onValueChanged(
				fieldUser,
				checked.toString(),
				null
			)
		}
	}
}

@Composable
fun FormAvatar(avatar: String?, isDefault: Boolean = false, onClick: () -> Unit) {
	val context = LocalContext.current

	// A null or blank avatar falls back to the bundled default drawable; any other string is
	// loaded through the async painter.
	val imagePainter = when {
		avatar.isNullOrBlank() -> painterResource(com.bravilio.R.drawable.ic_default_avatar)
		else -> avatar.toAsyncImagePainter
	}

	val avatarLabel =
		if (isDefault)
			context.getString(R.string.signup_avatar_label_default)
		else
			context.getString(R.string.signup_avatar_label)

	// The whole column is the tap target, so tapping the image or the label both fire onClick;
	// vertical padding is margin25 minus half of margin15.
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.clickable { onClick() }
			.padding(vertical = Dimension.margin25 - Dimension.margin15 / 2),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		Image(
			painter = imagePainter,
			contentDescription = null,
			modifier = Modifier
				.padding(bottom = Dimension.margin8)
				.size(88.dp)
				.clip(CircleShape)
				.border(1.dp, Color.grayThree, CircleShape),
			contentScale = ContentScale.Crop
		)

		Text(
			text = avatarLabel,
			style = Typography.underline(Typography.medium15Primary),
		)
	}
}

@Composable
fun FormOptin(modifier: Modifier,
			  fieldUser: FieldUser,
			  onClick: (Boolean) -> Unit
) {
	// Callers must pass a FieldUser.Optin; any other subtype makes this cast throw.
	val optin = fieldUser as FieldUser.Optin

	Box(
		modifier = modifier
			.padding(vertical = Dimension.margin15 / 2)
			.wrapContentWidth()
			.clip(Shape.roundedCard)
			.background(Color.white),
		contentAlignment = Alignment.TopStart
	) {
		Column(horizontalAlignment = Alignment.Start) {
			Row(
				modifier = Modifier.padding(
					start = Dimension.margin15,
					top = Dimension.margin15,
					end = Dimension.margin15
				),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top
			) {
				Text(
					text = optin.description,
					style = Typography.regular15Dark)
			}
			Row(
				modifier = Modifier.padding(Dimension.margin15),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.CenterVertically) {
				Text(
					text = optin.title,
					modifier = Modifier.weight(1f),
					style = Typography.bold18Dark)
				// The switch shows optin.value and only forwards the new state, so it moves only
				// once the caller updates the field and recomposes.
				ToggleButton(Modifier, optin.value) { onClick(it) }
			}
		}
	}
}

@Composable
fun PasswordInstructions(text: String) {
	// The order of this list is the order in which the rule rows appear on screen.
	val passwordIndicationList =
		listOf(
			PasswordIndication.MIN_LENGTH,
			PasswordIndication.LOWER_CASE_LETTER,
			PasswordIndication.CAPITAL_LETTER,
			PasswordIndication.NUMBER,
			PasswordIndication.SPECIAL_CHARACTER
		)
	Row(
		modifier = Modifier.padding(top = Dimension.margin15 - Dimension.margin8 / 2),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top,
	) {
		Column(horizontalAlignment = Alignment.Start) {
			passwordIndicationList.forEach { passwordIndication ->
				PasswordInstructionItem(text, passwordIndication)
			}
		}
	}
}

@Composable
fun PasswordInstructionItem(text: String, indication: PasswordIndication) {
	// Despite its name, this holds whichever rule check matches the indication, not only the
	// length check; the when covers all five constants, so a new PasswordIndication needs a branch
	// here before this compiles.
	val checkLength = when (indication) {
		PasswordIndication.MIN_LENGTH -> PasswordUtils.checkLength(text)
		PasswordIndication.CAPITAL_LETTER -> PasswordUtils.checkUppercase(text)
		PasswordIndication.LOWER_CASE_LETTER -> PasswordUtils.checkLowercase(text)
		PasswordIndication.SPECIAL_CHARACTER -> PasswordUtils.checkSpecial(text)
		PasswordIndication.NUMBER -> PasswordUtils.checkNumber(text)
	}

	Row(
		modifier = Modifier.padding(vertical = 2.dp),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically,
	) {
		// Both branches draw the same icon and description at the same size; only the tint and
		// text style change, success colours when the rule passes and gray otherwise, so the row
		// keeps its layout as the user types.
		if (checkLength) {
			Image(
				painter = painterResource(indication.icon),
				contentDescription = null,
				modifier = Modifier
					.width(20.dp)
					.height(20.dp),
				colorFilter = ColorFilter.tint(Color.success)
			)
			Text(
				text = indication.description,
				modifier = Modifier.padding(start = 15.dp),
				style = Typography.regular11Success)
		} else {
			Image(
				painter = painterResource(indication.icon),
				contentDescription = null,
				modifier = Modifier
					.width(20.dp)
					.height(20.dp),
				colorFilter = ColorFilter.tint(Color.grayOne)
			)
			Text(
				text = indication.description,
				modifier = Modifier.padding(start = 15.dp),
				style = Typography.regular11GrayOne)
		}
	}
}
