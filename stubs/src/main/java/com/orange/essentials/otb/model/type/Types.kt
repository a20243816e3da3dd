// Stand-in for the trust badge library's types, written from the app's calls.
package com.orange.essentials.otb.model.type

import android.Manifest

/** What an element is about, with its French label and the Android permission behind it, if any. */
enum class GroupType(val label: String, val permission: String? = null) {
    IDENTITY("Identité"),
    LOCATION("Localisation", Manifest.permission.ACCESS_FINE_LOCATION),
    STORAGE("Stockage", Manifest.permission.READ_EXTERNAL_STORAGE),
    CONTACTS("Contacts", Manifest.permission.READ_CONTACTS),
    IMPROVEMENT_PROGRAM("Programme d'amélioration"),
    CAMERA("Appareil photo", Manifest.permission.CAMERA),
    MICROPHONE("Microphone", Manifest.permission.RECORD_AUDIO),
    PHONE("Téléphone", Manifest.permission.READ_PHONE_STATE),
    BILLING("Facturation"),
    ADVERTISE("Publicité"),
    SOCIAL_INFO("Informations sociales")
}

/** Section of the badge page an element is listed in. */
enum class ElementType { MAIN, OTHERS, USAGE }

/** Whether the app uses what the element describes. */
enum class AppUsesPermission { TRUE, FALSE }

/** Age rating of the app. */
enum class RatingType(val label: String) { EIGHTEEN("Réservé aux plus de 18 ans") }

/** The user's answer for an element. */
enum class UserPermissionStatus { GRANTED, NOT_GRANTED }
