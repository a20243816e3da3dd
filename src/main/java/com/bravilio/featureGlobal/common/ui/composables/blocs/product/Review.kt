/*
 * Draws a review card in Compose: a rounded, bordered, shadowed column with an optional header row
 * and an optional footer link to all reviews. The header (avatar, formatted rating, username, star
 * when pinned, date, comment) appears only when rating is non-null. The footer appears only when
 * totalCount is above zero, and a divider separates the two only when there is also a non-blank
 * comment. The previews build sample ReviewBlockObject values, and onClickAction fires only from
 * the footer row.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.bravilio.R
import com.bravilio.ui.composables.user.ProfileAvatar
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.convertToRating
import com.bravilio.utils.toDateMedium

/**
 * Stacks three samples 15dp apart: a plain review without count, a pinned one with 4567 reviews,
 * and a pinned one with no comment, whose footer reads "(1 avis)" with no divider above it.
 */
@Composable
fun ReviewPreview(){
    Column(
        modifier = Modifier.padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ReviewBlock(
            modifier = Modifier,
            reviewBlockObject = ReviewBlockObject(rating = 8.5f, comment = "Nez expressif sur des arômes de violettes de réglisse et accompagné de fruits rouges. Un vin équilibré.", username = "Jean Dupont", date = null),
            onClickAction = {}
        )
        ReviewBlock(
            modifier = Modifier,
            reviewBlockObject = ReviewBlockObject(rating = 5.5f, isPinned = true, comment = "Nez expressif sur des arômes de violettes de réglisse et ", username = "Jean Du Jardin de la canebère", date = null, totalCount = 4567),
            onClickAction = {}
        )
        ReviewBlock(
            modifier = Modifier,
            reviewBlockObject = ReviewBlockObject(rating = 5.5f, isPinned = true, comment = null, username = "Jean Du Jardin de la canebière", date = null, totalCount = 1),
            onClickAction = {}
        )
    }
}

/**
 * Shows the locked footer, where a padlock replaces the chevron.
 */
@Composable
fun ReviewBlockPreview(){
    ReviewBlock(
        modifier = Modifier.fillMaxWidth(),
        isLocked = true,
        reviewBlockObject = ReviewBlockObject(rating = 5.5f, isPinned = false, comment = "Nez expressif sur des arômes de violettes de réglisse et ", username = "Jean Du Jardin de la canebère", date = null, totalCount = 4567),
        onClickAction = {}
    )
}

/**
 * FlowRow in the header needs the ExperimentalLayoutApi opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReviewBlock(
    modifier : Modifier = Modifier,
    isLocked : Boolean = false,
    reviewBlockObject : ReviewBlockObject,
    onClickAction : () -> Unit = {}
){
    // Background follows shadow, whose default clipping at a nonzero elevation keeps the white
    // fill inside the same 10dp rounded shape the border uses.
    Column(
        modifier = modifier
            .border(1.dp, Color.primary, RoundedCornerShape(10.dp))
            .shadow(3.dp, RoundedCornerShape(10.dp))
            .background(Color.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // A null rating removes the whole header, comment included, and it holds the non-null
        // rating for the colour test below.
        reviewBlockObject.rating?.let {
            Row(
                modifier = Modifier.padding(15.dp),
                verticalAlignment = if(reviewBlockObject.totalCount?:0 > 1) Alignment.Top else Alignment.CenterVertically
            ) {
                // A null avatar is passed on as an empty string.
                ProfileAvatar(Modifier.padding(end = 15.dp), reviewBlockObject.avatar?:"", size = 40)
                Column(horizontalAlignment = Alignment.Start){
                    FlowRow(horizontalArrangement = Arrangement.Start, verticalArrangement = Arrangement.Center) {
                        // Ratings strictly above 7.5 are green: 8.5 is green, while 5.5 and
                        // exactly 7.5 stay dark.
                        Text(text = reviewBlockObject.rating.convertToRating(), style = if(it > 7.5f) Typography.bold13DarkGreen else Typography.bold13Dark)
                        // The separator is drawn even when no username follows it.
                        Text(text = "|", modifier = Modifier.padding(horizontal = 5.dp), style = Typography.regular13GrayOne)
                        if(!reviewBlockObject.username.isNullOrBlank()){
                            // The blank check above guarantees a non-null value for !!; pinned
                            // authors get the dark style, others gray.
                            Text(text = reviewBlockObject.username!!, modifier = Modifier, style = if(reviewBlockObject.isPinned) Typography.regular13Dark else Typography.regular13GrayOne)
                        }
                        if(reviewBlockObject.isPinned){
                            Image(
                                painter = painterResource(id = R.drawable.ic_star),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = Dimension.margin5)
                                    .size(13.dp)
                                    .clipToBounds(),
                                contentScale = ContentScale.Fit
                            )
                        }
                        if(!reviewBlockObject.date.isNullOrBlank()){
                            // Non-pinned reviews separate name and date with a comma, while pinned
                            // ones rely on the star before it.
                            Text(text = if(!reviewBlockObject.isPinned) ", " else "", modifier = Modifier, style = Typography.regular13GrayOne)
                            Text(text = "le ${reviewBlockObject.date!!.toDateMedium()}", modifier = Modifier.padding(start = Dimension.margin5), style = Typography.regular13GrayOne)
                        }
                    }
                    // The comment sits in the header column, so it shows only when a rating
                    // exists.
                    if(!reviewBlockObject.comment.isNullOrBlank()){
                        Text(text = reviewBlockObject.comment.toString(), style = Typography.regular15Dark)
                    }
                }
            }
        }
        // Both a visible comment and a positive count are required; a review with no comment goes
        // straight from header to footer.
        if(!reviewBlockObject.comment.isNullOrBlank() && reviewBlockObject.totalCount!=null && reviewBlockObject.totalCount!! > 0){
            Divider(modifier = Modifier.fillMaxWidth(), color = Color.grayThree, thickness = 1.dp)
        }
        // Zero, negative or null counts hide the footer and its click target entirely.
        reviewBlockObject.totalCount?.let {
            if(it > 0){
                Row(
                    modifier = Modifier
                        .clickable {
                            // Clickable comes before padding, so the padded area also responds;
                            // the action fires whether or not the block is locked.
                            onClickAction()
                        }
                        .padding(horizontal = 15.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(text = "Lire tous les avis ($it avis)", style = Typography.medium15Primary, textDecoration = TextDecoration.Underline)
                    // The weighted spacer takes the leftover width, pushing the icon to the right
                    // edge.
                    Spacer(modifier = Modifier.weight(1f))
                    // Locked blocks show an orange padlock; otherwise a primary-tinted chevron is
                    // drawn.
                    if(isLocked){
                        Image(
                            painter = painterResource(id = R.drawable.ic_padlock),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(Color.orangeLight)
                        )
                    }else {
                        Image(
                            painter = painterResource(id = R.drawable.ic_chevron_right_new),
                            contentDescription = null,
                            modifier = Modifier.size(22.dp),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(Color.primary)
                        )
                    }
                }
            }
        }
    }

}
