/*
 * Base activity that builds a PreferenceManager in onCreate and gives subclasses three ways to
 * open links: the in-app WebviewActivity, the Instant Apps install prompt, or an external
 * ACTION_VIEW handler. openWebview ignores null or blank URLs and sends one fixed URL to
 * openInstallPrompt instead. openExternalUrl falls back to a dialog offering to copy the link when
 * nothing resolves the intent.
 */
package com.bravilio.featureComparator.ui.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.google.android.gms.instantapps.InstantApps
import com.google.gson.Gson
import com.bravilio.featureComparator.manager.PreferenceManager
import com.bravilio.ui.AbstractActivity

open class InstantActivity : AbstractActivity() {

    /**
     * Set only in onCreate, and reading this lateinit field earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferenceManager = PreferenceManager(this, Gson())
    }

    fun openWebview(url: String?) {
        // For a null url the ?. call yields null, and null == true is false, so null and blank
        // URLs do nothing.
        if (url?.isNotBlank() == true) {
            // The download banner link asks to install the full app instead of opening a webview
            if (url == "https://links.example/banniere_telechargement_app") {
                openInstallPrompt()
            } else {
                val startIntent = Intent(this, WebviewActivity::class.java)
                // The address is passed under the extra key URL.
                startIntent.putExtra("URL", url)
                startActivity(startIntent)
            }
        }
    }

    fun openInstallPrompt() {
        Log.d("WAD", "show install prompt")
        // After installation, this intent opens the main entry of the com.bravilio package.
        val postInstall = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_DEFAULT)
            .setPackage("com.bravilio")

        // The third argument is passed as the request code, and no referrer is given.
        InstantApps.showInstallPrompt(this, postInstall, 135, null)
    }

    fun openExternalUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        Log.d("WAD", "resolve intent ${intent.resolveActivity(packageManager)}")
        // resolveActivity returns null when no installed app handles this VIEW intent, and
        // starting it in that case would fail, so the dialog is shown instead.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            // The copy button puts the URL on the clipboard as plain text labelled url, then
            // dismisses the dialog.
            showClassicDialog(
                title = "Erreur",
                text = "Le lien ne peut pas être ouvert par votre navigateur par défaut",
                buttonText = "Copier le lien",
                secondButtonText = "Fermer",
                actionButton = {
                    val myClipboard: ClipboardManager =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

                    val myClip = ClipData.newPlainText("url", url)
                    myClipboard.setPrimaryClip(myClip)
                    it.dismiss()
                })
        }
    }
}
