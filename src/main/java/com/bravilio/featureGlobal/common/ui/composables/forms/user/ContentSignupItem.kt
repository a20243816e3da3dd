package com.bravilio.featureGlobal.common.ui.composables.forms.user

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.CheckResponse
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.composables.forms.ReadOnlyInput
import com.bravilio.featureGlobal.common.ui.composables.global.LegalPersonnalData
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserValues
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserViewModel
import com.bravilio.featureGlobal.starter.ui.SignupFragment
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography

/**
 * Content of one list item for the signup screen, built from state holders read during
 * composition, so a change to ciamState or userCcuSignupState redraws this item.
 */
@Composable
internal fun LazyItemScope.ContentSignupItem(ccuFieldUsers: List<FieldUser>, emailReadOnly: Boolean, checkDone: MutableState<Boolean>, userViewModel: UserViewModel, context: Context, fragment: SignupFragment, userFieldUsers: List<FieldUser>, ciam: CheckResponse?, userCcuSignup: FormUserValues.UserIdentifier?, keyboardController: SoftwareKeyboardController?, localFocusManager: FocusManager, formUserViewModel: FormUserViewModel) {
    // The background comes before the padding, so the white fill covers the padded area
    // and only the content is inset.
    Column(
        Modifier
            .background(Color.White)
            .padding(
                start = Dimension.Margin15,
                top = Dimension.Margin25,
                end = Dimension.Margin15,
                bottom = Dimension.Margin15
            )) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            val refStep = createRef()

            // Linking both top and bottom to the parent centres the step indicator
            // vertically in the ConstraintLayout.
            ContentSignupStep(modifier = Modifier.constrainAs(refStep) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },  textSteps =  context.resources.getStringArray(
                R.array.signup_array_step_1),
                step = 1)

        }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = if (ciam?.liteOnly == false) context.getString(R.string.signup_title_step_1_signup_login) else context.getString(R.string.signup_title_step_1_signup_infos),
            textAlign = TextAlign.Center,
            style = Typography.Bold21Dark
        )
    }
    // The outer padding leaves a gap outside the white area, and the inner vertical
    // padding is inside it. The bottom gap is Margin25 minus half of Margin15.
    Column(
        Modifier
            .padding(
                top = Dimension.Margin25,
                bottom = Dimension.Margin25 - Dimension.Margin15 / 2
            )
            .background(Color.White)
            .padding(vertical = Dimension.Margin25)
    ) {
        // Same three-way rule as the title: null and true both fall to the signup branch,
        // which adds an explanatory paragraph.
        if (ciam?.liteOnly == false) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = Dimension.Margin15),
                text = context.getString(R.string.signup_subtitle_step_1_login),
                style = Typography.Bold18Dark
            )
            Divider(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimension.Margin25),
                color = Color.GrayThree,
                thickness = 1.dp
            )
        } else {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = Dimension.Margin15),
                text = context.getString(R.string.signup_subtitle_step_1_signup),
                style = Typography.Bold18Dark)
            Divider(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimension.Margin25),
                color = Color.GrayThree,
                thickness = 1.dp
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = Dimension.Margin15,
                        end = Dimension.Margin15,
                        bottom = Dimension.Margin15
                    ),
                text = context.getString(R.string.signup_text_step_1_signup),
                style = Typography.Regular15Dark
            )
        }

        // Only the first identifier field is shown, as read-only input. An empty list
        // shows nothing, which also keeps it[0] from failing.
        userCcuSignup?.fieldUsers?.takeIf { it.isNotEmpty() }
            ?.let {
                ReadOnlyInput(
                    modifier = Modifier.padding(horizontal = Dimension.Margin15),
                    field = it[0],
                )
            }
    }
    // Account fields. The email may be locked through emailReadOnly, and this form never
    // shows its error state. It shares checkDone and userViewModel with the profile form
    // below, so one flag drives both.
    ContentUser(
        modifier = Modifier.padding(horizontal = Dimension.Margin15),
        fieldUsers = ccuFieldUsers,
        emailReadOnly = emailReadOnly,
        check = checkDone,
        userViewModel = userViewModel,
        onValueChanged = { field, value, _ -> formUserViewModel.onFormInputCcuSignup(field, value as? String) },
    )
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = Dimension.Margin15,
                top = Dimension.Margin15 / 2,
                end = Dimension.Margin15,
                bottom = Dimension.Margin15 / 2
            ),
        text = context.getString(R.string.signup_subtitle_step_1_profile),
        style = Typography.Bold18Dark
    )
    // Profile fields. This requires fragment.starterActivity to be a BasicActivity, or the
    // cast throws at composition time.
    ContentUser(
        modifier = Modifier.padding(horizontal = Dimension.Margin15),
        activity = fragment.starterActivity as BasicActivity,
        fieldUsers = userFieldUsers,
        check = checkDone,
        userViewModel = userViewModel,
        onClickAvatar = AvatarFieldAction(keyboardController, fragment, context),
        onOpenChoiceShop = ShopOpenAction(keyboardController, localFocusManager, fragment),
        onValueChanged = { field, value, index -> FieldValueChangeAction(formUserViewModel)(field, value, index) },
    )
    // Same requirement, but for AbstractActivity. The fixed 100.dp bottom padding leaves
    // space below the last element of the item.
    LegalPersonnalData(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = Dimension.Margin15,
                top = Dimension.Margin15,
                end = Dimension.Margin15,
                bottom = 100.dp
            ),
        activity = fragment.starterActivity as AbstractActivity
    )
}

/**
 * The signup steps in a row, [step] (counted from 1) stressed, the others greyed.
 */
@Composable
internal fun ContentSignupStep(modifier: Modifier, textSteps: Array<String>, step: Int) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimension.Margin15),
    ) {
        textSteps.forEachIndexed { index, text ->
            Text(text = text, style = if (index + 1 == step) Typography.bold13Primary else Typography.regular13GrayOne)
        }
    }
}
