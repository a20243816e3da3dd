/*
 * Shows a configurable dialog fragment. Callers chain setter methods, each returning the same
 * instance, to store texts, images, color resources and listeners in fields. Then onCreateView
 * inflates the layout, reads those fields once, fills the views and hides every optional element
 * left unset. Because the fields are only read there, changes made after the view is built do not
 * reach the screen. The message and input views are kept in fields so getInputText can read what
 * the user typed.
 */
package com.bravilio.ui.customdialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Space
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bravilio.R
import com.bravilio.ui.customview.ButtonView
import com.bravilio.ui.customview.BraviLioTextView
import com.bravilio.utils.makeLinks
import com.bravilio.utils.setTint

class BraviLioDialogFragment : DialogFragment() {

   var title: String? = null
    var message: String? = null
    var inputPlaceholder : String? = null
    var textView: BraviLioTextView? = null
    var inputDialog: EditText? = null
    /**
     * Resource id passed unchanged to setImageResource for the main picto.
     */
    var image: Int = 0
    /**
     * Height and width written straight into the picto's layout params, so they are raw values in
     * pixels. They take effect only when both are non-null.
     */
    var h: Int? = null
    var w: Int?= null
    var buttonValidateText: String? = null
    var onClickValidateListener: View.OnClickListener? = null
    /**
     * Holds a color resource id, as set through setButtonValidateColors, and not a resolved color
     * int. The same applies to the other button color fields.
     */
    var buttonValidateColorBackground : Int? = null
    var buttonValidateColorText : Int? = null
    var buttonSecondaryText: String? = null
    var onClickSecondaryListener: View.OnClickListener? = null
    var buttonSecondaryColorBackground : Int? = null
    var buttonSecondaryColorText : Int? = null
    var onClickCancelListener: View.OnClickListener? = null
    var buttonCancelText : String? = null
    /**
     * Each pair links a piece of the message text to a click listener. The pairs are applied only
     * when the array is not empty.
     */
    var links : Array<Pair<String, View.OnClickListener>> = arrayOf()
    var showCloseButton : Boolean = false
    var showBackgroundPicto: Boolean = false
    /**
     * Used as the tint of the background picto. When it is null, the color int resolved from
     * red_wine_text_color is used instead.
     */
    var backgroundPicto : Int? = null
    /**
     * Size of the background picto, applied like h and w, but only when showBackgroundPicto is
     * true.
     */
    var hb: Int? = null
    var wb: Int?= null

    override fun onCreateView(

       inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.bravilio_dialogfragment, container, false)
        // The validate button needs a listener, so dismissing becomes the default. The default is
        // stored in the field and stays for later inflations. The !! on the validate bind below
        // relies on it.
        if(onClickValidateListener == null){
            onClickValidateListener = View.OnClickListener {
                dismiss()
            }
        }

        // These references are kept so getInputText can read the field after the view exists.
        textView = view.findViewById<BraviLioTextView>(R.id.message)
        inputDialog = view.findViewById<EditText>(R.id.input_dialog)
        view.findViewById<BraviLioTextView>(R.id.title).text = title
        view.findViewById<BraviLioTextView>(R.id.message).text = message
        view.findViewById<ImageView>(R.id.picto_dialog).setImageResource(image)

        // These two locals are reused below for the background picto's size.
        var height = h
        var width = w
        // For example, setImageSize(120, 80) makes the picto 120 px high and 80 px wide. With
        // either value null, the layout's own size is kept.
        if((height!= null) && (width != null)){
            val layoutParams = view.findViewById<ImageView>(R.id.picto_dialog).layoutParams
            layoutParams.height = height!!
            layoutParams.width = width!!
            view.findViewById<ImageView>(R.id.picto_dialog).layoutParams= layoutParams
            view.findViewById<ImageView>(R.id.picto_dialog).requestLayout()
        }
        if(showBackgroundPicto){
            view.findViewById<ImageView>(R.id.background_picto).visibility = View.VISIBLE
            // The tint is applied each time the background picto is shown, even when no color was
            // given.
            view.findViewById<ImageView>(R.id.background_picto).setTint(backgroundPicto ?: ContextCompat.getColor(requireContext(), R.color.red_wine_text_color))
            height = hb
            width = wb
            if((height!= null) && (width != null)){
                val layoutParams = view.findViewById<ImageView>(R.id.background_picto).layoutParams
                layoutParams.height = height!!
                layoutParams.width = width!!
                view.findViewById<ImageView>(R.id.background_picto).layoutParams= layoutParams
                view.findViewById<ImageView>(R.id.background_picto).requestLayout()
            }
        }else{
            view.findViewById<ImageView>(R.id.background_picto).visibility = View.GONE
        }

        val buttonValidate = buttonValidateText
        // Null or empty text hides the button, even when a listener was set.
        if(buttonValidate.isNullOrEmpty()){
            view.findViewById<ButtonView>(R.id.buttonValidate).visibility = View.GONE
        }else{
            view.findViewById<ButtonView>(R.id.buttonValidate).apply {
                visibility = View.VISIBLE
                bind(buttonValidate, onClickValidateListener!!)
            }
        }
            // Colors are applied even when the button is hidden. For example,
            // setButtonValidateColors(R.color.x) alone gives an x background with white text.
            buttonValidateColorBackground?.let {
                view.findViewById<ButtonView>(R.id.buttonValidate).setColors(it,buttonValidateColorText?: R.color.white)
            }

        val buttonSecondary = buttonSecondaryText
        // Secondary text requires a non-null secondary listener, because there is no default here
        // and the !! below throws NullPointerException without one.
        if(buttonSecondary.isNullOrEmpty()){
            view.findViewById<ButtonView>(R.id.buttonSecondary).visibility = View.GONE
        }else{
            view.findViewById<ButtonView>(R.id.buttonSecondary).apply {
                visibility = View.VISIBLE
                bind(buttonSecondary, onClickSecondaryListener!!)
            }
        }

        buttonSecondaryColorBackground?.let {
            view.findViewById<ButtonView>(R.id.buttonSecondary).setColors(it,buttonSecondaryColorText?: R.color.white)
        }

        // The close button always just dismisses. It has no caller-supplied listener.
        if(showCloseButton) {
            view.findViewById<ImageView>(R.id.close_button).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.close_button).setOnClickListener {
                dismiss()
            }
        } else{
            view.findViewById<ImageView>(R.id.close_button).visibility = View.GONE
        }

        // Cancel visibility depends on the listener, not the text, so the button can show with
        // null text.
        if (onClickCancelListener != null) {
            view.findViewById<Button>(R.id.buttonCancel).visibility = View.VISIBLE
            view.findViewById<Button>(R.id.buttonCancel).text = buttonCancelText
            view.findViewById<Button>(R.id.buttonCancel).setOnClickListener(onClickCancelListener)
        } else {
            view.findViewById<Button>(R.id.buttonCancel).visibility = View.GONE
        }


        // Blank checks treat a title of only spaces as absent. The button checks above only test
        // for empty text.
        if(!title.isNullOrBlank()) {
            view.findViewById<BraviLioTextView>(R.id.title).visibility = View.VISIBLE
        }else {
            view.findViewById<BraviLioTextView>(R.id.title).visibility = View.GONE
        }
        if(!message.isNullOrBlank()) {
            view.findViewById<BraviLioTextView>(R.id.message).visibility = View.VISIBLE
        }else {
            view.findViewById<BraviLioTextView>(R.id.message).visibility = View.GONE
        }
        // The spacer is only needed when there is a title or a message to separate
        if(!title.isNullOrBlank() || !message.isNullOrBlank()){
            view.findViewById<Space>(R.id.spacer).visibility = View.VISIBLE
        }else{
            view.findViewById<Space>(R.id.spacer).visibility = View.GONE
        }

        // The placeholder is set as real text, not as a hint. getInputText returns it unchanged
        // unless the user edits it.
        if(!inputPlaceholder.isNullOrEmpty()) {
            view.findViewById<EditText>(R.id.input_dialog).visibility = View.VISIBLE
            view.findViewById<EditText>(R.id.input_dialog).setText(inputPlaceholder)
        }else {
            view.findViewById<EditText>(R.id.input_dialog).visibility = View.GONE
        }

        // The spread operator passes the array's pairs as separate vararg arguments to makeLinks
        // on the message view.
        if(links.isNotEmpty()){
            view.findViewById<BraviLioTextView>(R.id.message).makeLinks(*links)
        }

        // Removes the window title and makes the window background transparent, so only the
        // inflated layout is visible.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return view
    }

    /**
     * Setters only store values and return this for chaining. They must be called before the
     * dialog's view is created to take effect.
     */
    fun setTitle(title: String): BraviLioDialogFragment {
            this.title = title
            return this
    }

    fun setMessage(message: String): BraviLioDialogFragment {
        this.message = message
        return this
    }
    fun setInputPlaceholder(placeholder: String): BraviLioDialogFragment {
        inputPlaceholder = placeholder
        return this
    }

    fun setImage(image: Int ): BraviLioDialogFragment {
        this.image = image
        return this
    }
    fun setImageSize(h: Int, w: Int ): BraviLioDialogFragment {
        this.h = h
        this.w = w
        return this
    }

    fun setButtonValidateText(text: String): BraviLioDialogFragment {
        buttonValidateText = text
        return this
    }
    /**
     * The text color defaults to white when only a background is given.
     */
    fun setButtonValidateColors(@ColorRes resColorBackground: Int, @ColorRes resColorText : Int = R.color.white): BraviLioDialogFragment {
        buttonValidateColorBackground = resColorBackground
        buttonValidateColorText = resColorText
        return this
    }
    fun setClickValidateListener(onClickListener: View.OnClickListener?): BraviLioDialogFragment {
        onClickValidateListener = onClickListener
        return this
    }

    fun setButtonSecondaryText(text: String): BraviLioDialogFragment {
        buttonSecondaryText = text
        return this
    }
    fun setButtonSecondaryColors(@ColorRes resColorBackground: Int, @ColorRes resColorText : Int = R.color.white): BraviLioDialogFragment {
        buttonSecondaryColorBackground = resColorBackground
        buttonSecondaryColorText = resColorText
        return this
    }
    fun setClickSecondaryListener(onClickListener: View.OnClickListener?): BraviLioDialogFragment {
        onClickSecondaryListener = onClickListener
        return this
    }

    fun setButtonCancelText(text: String): BraviLioDialogFragment {
        buttonCancelText = text
        return this
    }
    fun setClickCancelListener(onClickListener: View.OnClickListener?): BraviLioDialogFragment {
        onClickCancelListener = onClickListener
        return this
    }
    fun setSpannableLinks(links: Array<Pair<String, View.OnClickListener>>): BraviLioDialogFragment {
        this.links = links
        return this
    }

    fun showCloseButton(show: Boolean): BraviLioDialogFragment {
        showCloseButton = show
        return this
    }

    /**
     * Every call overwrites all three optional values, so leaving one out resets it to null.
     */
    fun showBackgroundPicto(show: Boolean, backgroundPicto: Int? = null, hb: Int? = null, wb: Int? = null): BraviLioDialogFragment {
        showBackgroundPicto = show
        this.backgroundPicto = backgroundPicto
        this.hb = hb
        this.wb = wb
        return this
    }

    /**
     * Before onCreateView has run, inputDialog is null and this returns the four-letter string
     * "null", not an empty string.
     */
    fun getInputText(): String {
        return inputDialog?.text.toString()
    }
}
