/*
 * Embeds the view-based AvatarRoundView in Compose to show a user's avatar as a clickable profile
 * icon, with an optional badge.
 */
package com.bravilio.featureGlobal.common.ui.composables.global

import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.gamification.global.view.AvatarRoundView

@Composable
fun ProfileIcon(modifier: Modifier, size:Int, user: User, badge:Boolean = false, profileOnClick:() -> Unit) {
    // Runs on every recomposition, so this logs far more often than the factory log below, which
    // runs only when the view is created.
    Log.d("WAD", "profil icon user ${user}")
    // A user with a null profile passes a null avatar to bind rather than skipping the bind.
    AndroidView(
        factory = { context: Context ->
            Log.d("WAD", "AndroidView factory")
            // Bind runs in update, so changes to user, badge, size or profileOnClick
            // reach an existing view.
            AvatarRoundView(context)
        },
        modifier = modifier,
        update = { view ->
            view.bind(
                avatar = user.profile?.avatar,
                badge = badge,
                size = size,
                action = {
                    profileOnClick()
                }
            )
        }
    )
}
