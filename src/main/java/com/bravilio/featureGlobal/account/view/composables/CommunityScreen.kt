/*
 * Builds a community screen: a header with a back button and a title, a row of follower and
 * subscription counters with an add-friend button, then a scrolling list of wine cards loaded page
 * by page. CommunityView collects state flows from the activity's community and user view models,
 * asks the activity for results through an effect keyed on a page counter, and bumps that counter
 * when the user scrolls to the bottom after new results arrived. FollowersFollowings lays out two
 * FollowItem counters around a vertical divider and passes the tapped ContactType to its caller,
 * which opens the contacts list.
 */
package com.bravilio.featureGlobal.account.view.composables

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.*
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.account.ui.CommunityActivity
import com.bravilio.featureGlobal.common.ui.composables.wine.WineOneCard
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.ui.composables.global.BackButton
import com.bravilio.ui.composables.global.SecondaryButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.ContactType

@SuppressLint("FlowOperatorInvokedInComposition")
@Composable
fun CommunityView(activity: CommunityActivity) {
    val context = LocalContext.current
    // Page counter starting at 1; changing it is the only way the next page is requested, because
    // the effect below is keyed on it.
    var pageResults by remember { mutableStateOf(1) }

    val communityWrapper by activity.communityViewModel.communityWrapper.collectAsState()
    val communityResults by activity.communityViewModel.communityResults.collectAsState()
    val inProgress by activity.communityViewModel.inProgress.collectAsState()
    val total by activity.communityViewModel.total.collectAsState()
    val currentUser by activity.userViewModel.currentUser.collectAsState()

    // Runs on first composition with page 1 and restarts each time pageResults changes, so each
    // increment asks the activity for that page once.
    LaunchedEffect(pageResults) {
        Log.d("WAD", "tastings page $pageResults")
        activity.getResults(pageResults)
    }

    // Keyed on Unit, so the current user is fetched once when the screen enters composition.
    LaunchedEffect(Unit) {
        Log.d("WAD", "get current user")
        activity.getCurrentUser()
    }

    // Seeded from total (0 when null) only on first composition; afterwards it holds the list size
    // recorded when the last page was requested. Example: total 0, first page of 10 arrives, sizes
    // differ, so reaching the bottom can trigger page 2.
    var lastListSize by remember { mutableStateOf(total ?: 0) }
    val scrollState = rememberScrollState()
    // True once the list is scrolled to the bottom and new results arrived since the last page load
    val endReached by remember {
        derivedStateOf {
            // All four conditions must hold at once, including an active scroll gesture, so
            // sitting still at the bottom does not load more. With 10 results and lastListSize 10
            // it stays false until the list grows, e.g. to 20.
            scrollState.value == scrollState.maxValue && communityResults != null && lastListSize != communityResults!!.size && scrollState.isScrollInProgress
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.white)
            .padding(top = Dimension.margin10),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = Dimension.margin15, vertical = Dimension.margin5)
        ) {
            // The title is linked to both parent edges so it is centered across the full width,
            // while the back button is pinned to the start and may overlap it.
            val (title, back) = createRefs()
            BackButton(
                modifier = Modifier
                    .wrapContentWidth()
                    .constrainAs(back) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                32,
                action = { activity.finish() }
            )
            Text(
                text = context.getString(R.string.my_community_title),
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                textAlign = TextAlign.Center,
                style = Typography.bold21Dark
            )
        }
        Row(
            modifier = Modifier
                .padding(Dimension.margin15),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the counters all the width left after the add-friend button; both
            // counts show 0 until currentUser is loaded.
            FollowersFollowings(
                activity,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = Dimension.margin15),
                followers = currentUser?.subscribers ?: 0,
                followings = currentUser?.subscriptions ?: 0,
                onClick = { contactType: ContactType ->
                    currentUser?.account?.userId?.let {
                        Navigator.openContactsList(
                            activity.supportFragmentManager,
                            it,
                            contactType
                        )
                    }
                }
            )
            SecondaryButton(
                modifier = Modifier.wrapContentWidth(),
                text = "Ajouter un ami",
                internPaddingHorizontal = Dimension.margin15,
                iconLeft = {
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = null
                    )
                },
                action = { Navigator.openSearchUser(activity) }
            )
        }
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color.grayThree,
            thickness = 1.dp,
            startIndent = 0.dp,
        )
        // Null means nothing has loaded yet, so the spinner below is shown; an empty list shows
        // the "nothing here" text instead.
        if (communityResults != null) {
            if (communityResults!!.isNotEmpty()) {
                // verticalScroll with the shared scrollState makes maxValue reflect the full
                // content height, which endReached relies on; every card is composed, not lazily.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.white)
                        .verticalScroll(scrollState)
                        .padding(vertical = Dimension.margin15),
                    verticalArrangement = Arrangement.spacedBy(Dimension.margin15),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    communityResults?.let { results ->
                        for (scan in results) {
                            WineOneCard(
                                modifier = Modifier.padding(horizontal = Dimension.margin15),
                                onClickInfo = {
                                    activity
                                        .showDialogInfos(scan.infoCard.priceInfo?.priceRegularText)
                                },
                                currentUser = activity.preferenceManager.user,
                                infoCard = scan.infoCard,
                                onClickItem = {
                                    Navigator.openProduct(
                                        activity,
                                        scanId = scan.scanId
                                    )
                                }
                            )
                        }
                    }
                    // Compared to true because the flag is nullable; the small spinner sits after
                    // the last card while the next page loads.
                    if (inProgress == true) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = Color.primary
                        )
                    }
                }
                // These state writes happen during composition: recording the current size makes
                // endReached false again, so pageResults rises only once per growth of the list,
                // and the increment restarts the page effect.
                if (endReached) {
                    lastListSize = communityResults?.size ?: 0
                    pageResults++
                }
            } else {
                Text(
                    text = "Il n'y a rien ici",
                    modifier = Modifier.fillMaxWidth(),
                    style = Typography.bold13Dark
                )
            }
        } else {
            // Full-height spinner while communityResults is still null.
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = 30.dp),
                color = Color.primary
            )
        }
    }
}

/**
 * Lays out the two counters and turns a tap on either into a ContactType for onClick; FOLLOWERS
 * for the first, FOLLOWINGS for the second.
 */
@Composable
fun FollowersFollowings(
    activity: CommunityActivity,
    modifier: Modifier = Modifier,
    followers: Int,
    followings: Int,
    onClick: ((type: ContactType) -> Unit)
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FollowItem(
            modifier = Modifier
                .wrapContentWidth()
                .clickable {
                    onClick(ContactType.FOLLOWERS)
                },
            number = followers,
            text = "Abonnés"
        )
        // The two equal-weight spacers split the free width evenly, keeping the divider centered
        // between the two counters.
        Spacer(Modifier.weight(1f))
        Divider(
            modifier = Modifier
                .height(30.dp)
                .width(1.dp),
            color = Color.grayThree,
            startIndent = 0.dp,
        )
        Spacer(Modifier.weight(1f))
        FollowItem(
            modifier = Modifier
                .wrapContentWidth()
                .clickable {
                    onClick(ContactType.FOLLOWINGS)
                },
            number = followings,
            text = "Abonnements"
        )
    }
}

/**
 * Stacks the number above its label, both centered in a column that takes the caller's modifier
 * for width and click handling.
 */
@Composable
fun FollowItem(
    modifier: Modifier = Modifier,
    number: Int,
    text: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = number.toString(),
            modifier = Modifier.wrapContentWidth(),
            style = Typography.medium18Dark
        )
        Text(
            text = text,
            modifier = Modifier.wrapContentWidth(),
            style = Typography.regular13GrayOne
        )
    }
}
