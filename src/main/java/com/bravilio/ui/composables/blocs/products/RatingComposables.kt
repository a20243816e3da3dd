/*
 * Compose building blocks that show a product rating: a numeric note, either with a review count
 * or label beside it or alone. RatingSemiBubble and ReviewRatingInline both reuse NoteComposable
 * to pair the note with a "/10" suffix. RatingInline formats its note with convertToRating and
 * shows no suffix. Number formatting lives in the convertTo* extensions, so these functions only
 * arrange layout and styles, and none of them holds state.
 */
package com.bravilio.ui.composables.blocs.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography
import com.bravilio.utils.convertToNote
import com.bravilio.utils.convertToRating
import com.bravilio.utils.convertToReview

/**
 * The review here is an Int count that convertToReview formats, whereas ReviewRatingInline takes a
 * review string and shows it as given.
 */
@Composable
fun RatingSemiBubble(modifier: Modifier, review: Int, note: Float) : Unit {
    Column(modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
        Card(modifier = Modifier.wrapContentSize(),
                shape = Shape.roundedCircleStart,
                backgroundColor = Color.White,
                elevation = 0.dp
        ) {
            // The padding is asymmetric, 12 dp at the start against 6 dp at the end, so the
            // content sits off-centre inside the card.
            Column(modifier = Modifier
                    .padding(start = 12.dp, top = 12.dp, end = 6.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                NoteComposable(note)
                Row(modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top) {
                    Text(text = review.convertToReview(),
                            style = Typography.medium11Secondary
                    )
                }
            }
        }
    }
}

@Composable
fun NoteComposable(note: Float) : Unit {
    Row(modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom) {
        Text(text = note.convertToNote(),
                style = Typography.medium22Primary
        )
        // The row aligns its children to Bottom, so this 4 dp bottom padding lifts the suffix
        // above the row's bottom edge rather than leaving it flush with the bottom of the note
        // text.
        Text(text = "/10",
                modifier = Modifier
                        .padding(bottom = 4.dp),
                style = Typography.medium11GrayTwo
        )
    }
}

@Composable
fun RatingInline(modifier: Modifier, text: String, note: Float) : Unit {
    Row(modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
    ) {
        // the text takes the remaining width and wraps
        Column(modifier = Modifier
                .weight(weight = 1f, fill = false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // With the weight above using fill = false, a short text keeps only its own width, so
            // the note follows it directly instead of being pushed to the row's end. The 5 dp end
            // padding keeps the two apart.
            Text(text = text,
                    modifier = Modifier
                            .padding(end = 5.dp)
                            .wrapContentWidth(),
                    style = Typography.book12Secondary
            )
        }
        // one note
        Column(modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // This uses convertToRating rather than NoteComposable, so no "/10" suffix appears.
            Text(text = note.convertToRating(),
                    modifier = Modifier,
                    style = Typography.medium15PrimaryOld
            )
        }
    }
}

@Composable
fun ReviewRatingInline(modifier: Modifier, review: String, note: Float) : Unit {
    Row(modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
    ) {
        // This uses the same 4 dp bottom padding as the "/10" suffix in NoteComposable, so both
        // small texts sit at the same height beside the note.
        Text(text = review,
                modifier = Modifier
                        .padding(end = 3.dp, bottom = 4.dp),
                style = Typography.medium11Secondary
        )
        NoteComposable(note)
    }
}
