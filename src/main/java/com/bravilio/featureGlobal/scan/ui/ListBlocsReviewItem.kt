/*
 * Renders the review item from the current scan's reviews and emits nothing when the scan or its
 * reviews are null. The review fields are copied into a ReviewBlockObject, with a null pin flag
 * becoming false. The click goes through ListBlocsInvitedRatingAction with the same state and
 * invited flag.
 */
package com.bravilio.featureGlobal.scan.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.ReviewBlock
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.ReviewBlockObject

/**
 * Item critique du LazyColumn de ProductActivity.
 *
 * Compose verticalement le [ReviewBlock] (avis).
 */
internal class ListBlocsReviewItem(
    private val state: State<Scan?>,
    private val isInvited: Boolean,
    private val activity: ProductActivity
) {
    @Composable
    fun LazyItemScope.invoke() {
        // Reading the state during composition makes a new scan value trigger recomposition, and
        // the early return leaves this list slot empty.
        val reviews = state.value?.reviews ?: return
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isLocked and the click action both depend on isInvited, so a locked block opens the
            // invited dialog instead of the ratings screen.
            ReviewBlock(
                modifier = Modifier.fillMaxWidth(),
                isLocked = isInvited,
                reviewBlockObject = ReviewBlockObject(
                    commentCount = reviews.commentCount,
                    comment = reviews.comment,
                    rating = reviews.rating,
                    username = reviews.username,
                    isPinned = reviews.isPinned ?: false,
                    date = reviews.date,
                    imgUrl = reviews.avatar
                ),
                onClickAction = ListBlocsInvitedRatingAction(isInvited, activity, state)
            )
        }
    }
}
