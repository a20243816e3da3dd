// Stand-in for the OneTrust consent SDK, written from the app's calls: one consent choice (accept
// all or refuse all) asked in a plain dialog and kept in SharedPreferences; the app's listeners
// hear what happens.
package com.onetrust.otpublishers.headless.Public

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.util.Log
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.onetrust.otpublishers.headless.Public.Response.OTResponse

/** Asks for and remembers the user's consent choice. */
class OTPublishersHeadlessSDK(context: Context) {

    private val prefs = context.getSharedPreferences("ot_consent", Context.MODE_PRIVATE)
    private val listeners = mutableListOf<OTEventListener>()

    companion object {
        private const val KEY_CHOICE = "choice"
        private var logLevel = Log.INFO

        /** Sets the lowest level the SDK logs at. */
        @JvmStatic
        fun enableOTSDKLog(level: Int) {
            logLevel = level
        }
    }

    /** Starts the SDK; the answer carries the stored choice (1, 0 or -1). */
    fun startSDK(domainUrl: String, domainId: String, languageCode: String, params: Any?, callback: OTCallback) {
        if (logLevel <= Log.INFO) Log.i("WAD", "consent SDK started for $domainId ($languageCode) from $domainUrl")
        callback.onSuccess(OTResponse("OT_Success", 200, "Consentement chargé", "{\"consent\":${choice()}}"))
    }

    fun addEventListener(listener: OTEventListener) {
        listeners.add(listener)
    }

    /** True until a choice is stored. */
    fun shouldShowBanner() = !prefs.contains(KEY_CHOICE)

    /** Shows the banner; the chosen button is stored and told to the listeners. */
    fun showBannerUI(activity: Activity) {
        listeners.forEach { it.onShowBanner(OTUIDisplayReason(1, "Aucun choix enregistré")) }
        ask(activity) { granted ->
            listeners.forEach {
                if (granted) it.onBannerClickedAcceptAll() else it.onBannerClickedRejectAll()
                it.onHideBanner()
            }
        }
    }

    /** Shows the preference centre; the chosen button is stored and told to the listeners. */
    fun showPreferenceCenterUI(activity: Activity) {
        listeners.forEach { it.onShowPreferenceCenter(OTUIDisplayReason(2, "Demandé par l'application")) }
        ask(activity) { granted ->
            listeners.forEach {
                if (granted) it.onPreferenceCenterAcceptAll() else it.onPreferenceCenterRejectAll()
                it.onHidePreferenceCenter()
            }
        }
    }

    /** 1 when the user accepted, 0 when refused, -1 before any choice (the same for every SDK). */
    fun getConsentStatusForSDKId(sdkId: String): Int = choice()

    private fun choice() = prefs.getInt(KEY_CHOICE, -1)

    /** Asks accept-all or refuse-all, stores the answer, then tells [then] and the listeners. */
    private fun ask(activity: Activity, then: (Boolean) -> Unit) {
        val answer = { granted: Boolean, label: String ->
            prefs.edit().putInt(KEY_CHOICE, if (granted) 1 else 0).apply()
            then(granted)
            listeners.forEach { it.allSDKViewsDismissed(label) }
        }
        AlertDialog.Builder(activity)
            .setTitle("Vos données personnelles")
            .setMessage("Nous utilisons des traceurs pour mesurer l'audience et personnaliser les offres. Vous pouvez accepter ou refuser.")
            .setPositiveButton("Accepter tout") { _, _ -> answer(true, "Accepter tout") }
            .setNegativeButton("Refuser tout") { _, _ -> answer(false, "Refuser tout") }
            .setCancelable(false)
            .show()
    }
}

/** Answer of [OTPublishersHeadlessSDK.startSDK]. */
interface OTCallback {
    fun onSuccess(otSuccessResponse: OTResponse)
    fun onFailure(otErrorResponse: OTResponse)
}

/** What the consent screens tell the app. */
abstract class OTEventListener {
    abstract fun onShowBanner(otUIDisplayReason: OTUIDisplayReason)
    abstract fun onHideBanner()
    abstract fun onBannerClickedAcceptAll()
    abstract fun onBannerClickedRejectAll()
    abstract fun onPreferenceCenterAcceptAll()
    abstract fun onPreferenceCenterRejectAll()
    abstract fun onPreferenceCenterConfirmChoices()
    abstract fun onShowPreferenceCenter(otUIDisplayReason: OTUIDisplayReason)
    abstract fun onHidePreferenceCenter()
    abstract fun onShowVendorList()
    abstract fun onHideVendorList()
    abstract fun onVendorConfirmChoices()
    abstract fun allSDKViewsDismissed(closeReason: String)
    abstract fun onVendorListVendorConsentChanged(vendorId: String, consentStatus: Int)
    abstract fun onVendorListVendorLegitimateInterestChanged(vendorId: String, legitInterest: Int)
    abstract fun onPreferenceCenterPurposeConsentChanged(purposeId: String, consentStatus: Int)
    abstract fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String, legitInterest: Int)
}
