package com.bravilio.featureGlobal.common.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bravilio.featureGlobal.R
import com.bravilio.ui.customview.BraviLioTextView
import com.bravilio.ui.customview.WineLoaderView
import com.bravilio.utils.getDp

/**
 * Une modal qui contient :
 * - Potentiellement une icône
 * - Un titre
 * - Un message
 * - Des boutons, si l'un d'eux n'est pas paramétré il n'apparait pas.
 * L'apparence par défaut est gouvernée par le layout confirm_dialog.xml.
 * Voir le parent DialogFragment pour le fonctionnement d'un Fragment en tant que Modale.
 */
class ConfirmDialog : DialogFragment() {

    /**
     * Every field is read only in onCreateView, so set it before the dialog is shown. A null text
     * hides its title, message or button.
     */
    var title : String? = null
    var message : String? = null
    var onClickConfirmListener : View.OnClickListener? = null
    var onClickCancelListener: View.OnClickListener? = null
    var onClickSecondListener: View.OnClickListener? = null
    var onClickPrimaryListener: View.OnClickListener? = null
    var buttonConfirmText : String? = null
    var buttonCancelText : String? = null
    var buttonSecondText : String? = null
    var buttonPrimaryText : String? = null
    /**
     * Drawable resource id, applied as the icon's background. When null, the icon keeps the
     * visibility set in confirm_dialog.xml.
     */
    var picto: Int? = null
    var pictoWidth: Int? = null
    var pictoHeight: Int? = null
    /**
     * Holds the root inflated in onCreateView. It stays null until the view is first created.
     */
    var dialogView : View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because DialogFragment attaches the returned view itself.
        val view: View = inflater.inflate(R.layout.confirm_dialog, container, false)

        dialogView = view

        // Only the GONE case is set here, so a non-null title relies on the layout's own
        // visibility.
        if( title != null) {
            view.findViewById<BraviLioTextView>(R.id.title)
                .text = title!!
        } else {
            view.findViewById<BraviLioTextView>(R.id.title).visibility = GONE
        }

        if( message != null) {
            view.findViewById<BraviLioTextView>(R.id.message).visibility = VISIBLE
            view.findViewById<BraviLioTextView>(R.id.message).text = message!!
        } else {
            view.findViewById<BraviLioTextView>(R.id.message).visibility =  GONE
        }

        if( buttonConfirmText != null ) {
            view.findViewById<Button>(R.id.confirm_button).visibility = VISIBLE
            view.findViewById<Button>(R.id.confirm_button)
                .text = buttonConfirmText!!
            // A given listener replaces the default click, so it must call dismiss() itself if the
            // dialog should close.
            if ( onClickConfirmListener != null ) {
                view.findViewById<Button>(R.id.confirm_button)
                    .setOnClickListener( onClickConfirmListener )
            } else {
                // With text but no listener, the button just closes the dialog.
                view.findViewById<Button>(R.id.confirm_button)
                    .setOnClickListener{ dismiss() }
            }
        } else {
            view.findViewById<Button>(R.id.confirm_button).visibility = GONE
        }

        if( buttonCancelText != null ) {
            view.findViewById<Button>(R.id.cancel_button).visibility = VISIBLE
            view.findViewById<Button>(R.id.cancel_button)
                .text = buttonCancelText!!
            if ( onClickCancelListener != null ) {
                view.findViewById<Button>(R.id.cancel_button)
                    .setOnClickListener( onClickCancelListener )
            } else {
                view.findViewById<Button>(R.id.cancel_button)
                    .setOnClickListener{ dismiss() }
            }
        } else {
            view.findViewById<Button>(R.id.cancel_button).visibility = GONE
        }

        if( buttonSecondText != null ) {
            view.findViewById<Button>(R.id.second_button).visibility = VISIBLE
            view.findViewById<Button>(R.id.second_button)
                .text = buttonSecondText!!
            if ( onClickSecondListener != null ) {
                view.findViewById<Button>(R.id.second_button)
                    .setOnClickListener( onClickSecondListener )
            } else {
                view.findViewById<Button>(R.id.second_button)
                    .setOnClickListener{ dismiss() }
            }
        } else {
            view.findViewById<Button>(R.id.second_button).visibility = GONE
        }

        if( buttonPrimaryText != null ) {
            view.findViewById<Button>(R.id.primary_button).visibility = VISIBLE
            view.findViewById<Button>(R.id.primary_button)
                .text = buttonPrimaryText!!
            if ( onClickPrimaryListener != null ) {
                view.findViewById<Button>(R.id.primary_button)
                    .setOnClickListener( onClickPrimaryListener )
            } else {
                view.findViewById<Button>(R.id.primary_button)
                    .setOnClickListener{ dismiss() }
            }
        } else {
            view.findViewById<Button>(R.id.primary_button).visibility = GONE
        }

        // With no icon set, this block is skipped and the icon view is not hidden.
        if (picto != null) {
            view.findViewById<ImageView>(R.id.picto_confirm).visibility = VISIBLE
            view.findViewById<ImageView>(R.id.picto_confirm).setBackgroundResource(picto!!)
            // The size is applied only when both dimensions are set. A single dimension is
            // ignored.
            if (pictoWidth != null && pictoHeight != null) {
                view.findViewById<ImageView>(R.id.picto_confirm).layoutParams.height = pictoHeight!!.getDp()
                view.findViewById<ImageView>(R.id.picto_confirm).layoutParams.width = pictoWidth!!.getDp()
            }
        }

        // requestFeature must run before the dialog window receives its content, which
        // DialogFragment sets after onCreateView returns. Calling it later throws.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // A transparent window lets the layout's own background and shape show, without the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        return view

    }

    /**
     * Permet de définir le titre de la modale.
     *
     * @param title     string du titre de la modale
     *
     * @return ConfirmDialog    La ConfirmDialog elle-même
     */
    fun setTitle(title: String) : ConfirmDialog {
        this.title = title
        return this
    }

    /**
     * Permet de définir le message de la modale.
     *
     * @param message   string du message de la modale
     *
     * @return ConfirmDialog   La ConfirmDialog elle-même
     */
    fun setMessage(message: String) : ConfirmDialog {
        // Acts only once the view exists. Before that, onCreateView applies the message from the
        // field.
        view?.findViewById<BraviLioTextView>(R.id.message)?.visibility = VISIBLE
        view?.findViewById<BraviLioTextView>(R.id.message)?.text = message
        this.message = message
        return this
    }

    /**
     * Permet de déinir le texte du bouton "Valider"
     *
     * @param text  string du texte du bouton "Valider"
     *
     * @return ConfirmDialog    La ConfirmDialog elle-même
     */
    fun setButtonConfirmText(text : String) : ConfirmDialog {
        // Giving a text is what makes the "Valider" button appear. Its listener alone does not.
        this.buttonConfirmText = text
        return this
    }

    /**
     * Permet de définir la fonction enclenchée par le clic sur le bouton "Valider".
     *
     * @param listener  OnClickListener exécuté sur click
     *
     * @return ConfirmDialog    La ConfirmDialog elle-même
     */
    fun setClickConfirmListener(listener : View.OnClickListener?) : ConfirmDialog {
        // Passing null restores the default dismiss-on-click.
        this.onClickConfirmListener = listener
        return this
    }

    /**
     * Permet de déinir le texte du bouton "Annuler"
     *
     * @param text  string du texte du bouton "Annuler"
     *
     * @return ConfirmDialog    La ConfirmDialog elle-même
     */
    fun setButtonCancelText(text: String) : ConfirmDialog {
        this.buttonCancelText = text
        return this
    }

    /**
     * Permet de définir la fonction enclenchée par le clic sur le bouton "Annuler".
     *
     * @param listener  OnClickListener exécuté sur click
     *
     * @return ConfirmDialog    La ConfirmDialog elle-même
     */
    fun setClickCancelListener(listener: View.OnClickListener?) : ConfirmDialog {
        this.onClickCancelListener = listener
        return this
    }

    /**
     * Permet de déinir le texte du bouton "ButtonSecond"
     *
     * @param text  string du texte du bouton "Second"
     *
     * @return ConfirmDialog    La ConfirmDialog elle-même
     */
    fun setButtonSecondText(text: String) : ConfirmDialog {
        this.buttonSecondText = text
        return this
    }

    /**
     * Permet de définir la fonction enclenchée par le clic sur le bouton "ButtonSecond".
     *
     * @param listener  OnClickListener exécuté sur click
     *
     * @return ConfirmDialog    La ConfirmDialog elle-même
     */
    fun setClickSecondListener(listener: View.OnClickListener?) : ConfirmDialog {
        this.onClickSecondListener = listener
        return this
    }

    /**
     * Permet de déinir le texte du bouton "ButtonPrimary"
     *
     * @param text  string du texte du bouton "Primary"
     *
     * @return ConfirmDialog    La ConfirmDialog elle-même
     */
    fun setButtonPrimaryText(text: String) : ConfirmDialog {
        this.buttonPrimaryText = text
        return this
    }

    /**
     * Permet de définir la fonction enclenchée par le clic sur le bouton "ButtonPrimary".
     *
     * @param listener  OnClickListener exécuté sur click
     *
     * @return ConfirmDialog    La ConfirmDialog elle-même
     */
    fun setClickPrimaryListener(listener: View.OnClickListener?) : ConfirmDialog {
        this.onClickPrimaryListener = listener
        return this
    }

    /**
     * Permet de définir l'icone à afficher dans la modale
     *
     * @param layout Int correspondant à une ressource drawable
     *
     * @return ConfirmDialog La ConfirmDialog
     */
    fun setIcon(layout : Int) : ConfirmDialog {
        // Expects a drawable resource id, used as the icon's background.
        this.picto = layout
        return this
    }

    /**
     * Permet de définir la taille de l'icone à afficher dans la modale
     *
     * @param iconWidth Int : la largeur de l'icône
     * @param iconHeight Int : la hauteur de l'icône
     *
     * @return ConfirmDialog La ConfirmDialog
     */
    fun setIconSize(iconWidth: Int, iconHeight: Int) : ConfirmDialog {
        // Both values go through getDp in onCreateView, and only when an icon is also set.
        this.pictoWidth = iconWidth
        this.pictoHeight = iconHeight
        return this
    }

    /**
     * Replaces the content with the loader inside the dialog. Does nothing when the view does not
     * exist yet or has been destroyed.
     */
    fun showLoader() {
        view?.let {
            // The whole icon container is hidden, not only the image.
            it.findViewById<FrameLayout>(R.id.picto_confirm_layout).visibility = GONE
            it.findViewById<BraviLioTextView>(R.id.title).visibility = GONE
            it.findViewById<BraviLioTextView>(R.id.message).visibility = GONE
            it.findViewById<Button>(R.id.confirm_button).visibility = GONE
            it.findViewById<Button>(R.id.cancel_button).visibility = GONE
            it.findViewById<Button>(R.id.second_button).visibility = GONE
            it.findViewById<Button>(R.id.primary_button).visibility = GONE

            // The loader is the only element this method makes visible. No method here hides it
            // again.
            it.findViewById<WineLoaderView>(R.id.loader).visibility = VISIBLE
        }
    }

}
