// Stand-in for the trust badge library's page, written from the app's calls: a plain list of the
// badge elements and terms; an element without an Android permission behind it can be switched.
package com.orange.essentials.otb

import android.graphics.Typeface
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.orange.essentials.otb.manager.TrustBadgeManager
import com.orange.essentials.otb.model.type.UserPermissionStatus

/** Lists the elements of [TrustBadgeManager]; switching one tells the badge listeners. */
class OtbActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Badge de confiance"
        val list = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
        }
        TrustBadgeManager.getTrustBadgeElements().forEach { element ->
            list.addView(TextView(this).apply { text = element.name; setTypeface(typeface, Typeface.BOLD) })
            list.addView(TextView(this).apply { text = element.description })
            val status = element.userPermissionStatus ?: return@forEach
            if (element.groupType?.permission != null) {
                list.addView(TextView(this).apply {
                    text = if (status == UserPermissionStatus.GRANTED) "Autorisé" else "Non autorisé"
                })
            } else {
                list.addView(CheckBox(this).apply {
                    text = "Autoriser"
                    isChecked = status == UserPermissionStatus.GRANTED
                    setOnCheckedChangeListener { _, checked ->
                        element.userPermissionStatus = if (checked) UserPermissionStatus.GRANTED else UserPermissionStatus.NOT_GRANTED
                        TrustBadgeManager.getBadgeListeners().forEach { it.onBadgeChange(element, checked, this@OtbActivity) }
                    }
                })
            }
        }
        TrustBadgeManager.terms.forEach { term ->
            list.addView(TextView(this).apply { text = term.title; setTypeface(typeface, Typeface.BOLD) })
            list.addView(TextView(this).apply { text = term.text })
        }
        setContentView(ScrollView(this).apply { addView(list) })
    }
}
