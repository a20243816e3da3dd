/*
 * Fills one notification row from a Batch inbox entry, using the inbox_title and inbox_message
 * payload fields when both exist and the entry's own title and body otherwise. Type 2 merges title
 * and message into one two-font text, other types show them in separate views, and rows lacking
 * the needed text are hidden. Clicks reach the activity through view tags: the deeplink string on
 * the row, and the entry itself on the delete icon.
 */
package com.bravilio.featureGlobal.notifications.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.transform.CircleCropTransformation

import com.batch.android.BatchInboxNotificationContent
import com.bravilio.featureGlobal.R
import com.zerobranch.layout.SwipeLayout

import java.text.SimpleDateFormat
import java.util.Locale

class NotificationsItem(
    itemView: View,
    private val deleteNotificationClickListener: View.OnClickListener?,
    private val notificationClickListener: View.OnClickListener?,
    val context: Context
) :
    RecyclerView.ViewHolder(itemView) {
    var notification: BatchInboxNotificationContent? = null

    fun bind(item: BatchInboxNotificationContent) {
        notification = item

        val swipeLayout = itemView.findViewById<SwipeLayout>(R.id.swipe_delayed)
        // Set on every bind because the SwipeLayout is reused along with the holder and would
        // otherwise keep whatever the previous row left.
        swipeLayout.setCurrentDirection(0)

        // Notification type
        var type: Int? = null
        // The type stays null when the key is missing or its value is null, and only the value 2
        // changes the layout below.
        if (item.rawPayload.containsKey("inbox_notif_type")) {
            val string_type = item.rawPayload["inbox_notif_type"] as String?
            if (string_type != null) {
                type = string_type.toInt()
            }
        }

        // Notification title
        var payload_title = ""
        // Either custom field is used only when both keys are present, so a payload with just
        // inbox_title falls back to the entry's own title and body.
        if (item.rawPayload.containsKey("inbox_title") && item.rawPayload.containsKey("inbox_message")) {
            payload_title = item.rawPayload["inbox_title"] as String
        } else {
            payload_title = item.title.toString()
        }

        // Notification message
        var message = ""
        if (item.rawPayload.containsKey("inbox_title") && item.rawPayload.containsKey("inbox_message")) {
            message = item.rawPayload["inbox_message"] as String
        } else {
            message = item.body.toString()
        }

        if (type != null && type == 2) {
            // For type 2 the title is prefixed to the message with one space, so title Promo and
            // message Ends soon give Promo Ends soon. The span offsets below depend on this
            // layout.
            message = TextUtils.concat(payload_title, " ", message).toString()
        }

        // Notification Icon
        val icon_url = item.rawPayload["icon_url"] as String?
        if (icon_url != null) {
            itemView.findViewById<ImageView>(R.id.notification_image).apply {
                load(icon_url) {
                    transformations(CircleCropTransformation())
                }
            }
        } else {
            // Loading null clears the image, so a recycled row does not keep the previous entry's
            // icon.
            itemView.findViewById<ImageView>(R.id.notification_image).load(null)
        }

        // Date
        val format = SimpleDateFormat("dd MMM yy à HH'h'mm", Locale.getDefault());
        // The quoted h is printed literally between the hour and minute fields, and month names
        // follow the device locale.
        val date = format.format(item.date);
        itemView.findViewById<TextView>(R.id.notification_date).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.notification_date).text = date

        Log.d("WAD", "title : " + payload_title)
        Log.d("WAD", "message : " + message)
        Log.d("WAD", "type : " + type)

        if (message.isNotEmpty()) {
            itemView.visibility = View.VISIBLE
            if (type != null && type == 2) {
                itemView.findViewById<TextView>(R.id.notification_title).visibility = View.GONE

                val face = ResourcesCompat.getFont(context, R.font.gotham_medium)
                val typefaceActualTitle =
                    Typeface.create(face, Typeface.NORMAL)

                val face2 = ResourcesCompat.getFont(context, R.font.gotham_book)
                val typefaceActualMsg = Typeface.create(face2, Typeface.NORMAL)


                val spannableString = SpannableString(message)
                // The title font covers offsets 0 to the title length. With title Promo (5
                // characters) that is 0..5, and the book font takes 5 to the end, including the
                // joining space.
                spannableString.setSpan(TypefaceSpan(typefaceActualTitle),
                    0,
                    payload_title.length,
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
                );
                spannableString.setSpan(TypefaceSpan(typefaceActualMsg),
                    payload_title.length,
                    spannableString.length,
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
                );

                itemView.findViewById<TextView>(R.id.notification_message).setText(spannableString)


            } else {
                // Default notification
                if (payload_title.isNotEmpty()) {

                    itemView.findViewById<TextView>(R.id.notification_title).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.notification_title).text = payload_title
                    itemView.findViewById<TextView>(R.id.notification_message).text = message
                } else {
                    // A default entry without a title is hidden even when it has a message.
                    itemView.visibility = View.GONE
                }
            }

        } else {
            itemView.visibility = View.GONE
        }

        itemView.setOnClickListener(View.OnClickListener {
            Log.d("WAD", "click : " + item.rawPayload)
            // Only a value that is present and is not the literal text null is forwarded. It goes
            // into the view's tag, where the activity's listener reads it as the deeplink string.
            if (item.rawPayload.containsKey("inbox_deeplink") && item.rawPayload["inbox_deeplink"] != "null") {
                it.tag = item.rawPayload["inbox_deeplink"]
                notificationClickListener?.onClick(it)
            }
        })

        // The delete icon carries the notification for deleteNotificationClickListener.
        itemView.findViewById<ImageView>(R.id.delete_notification).apply {
            tag = item
            setOnClickListener(deleteNotificationClickListener)
        }
    }

}
