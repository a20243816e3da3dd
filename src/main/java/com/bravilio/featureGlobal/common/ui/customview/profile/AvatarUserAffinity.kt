/*
 * Shows a user's avatar with an optional affinity percentage and an optional animated highlight
 * ring, filled in by calling bind after construction. bind loads the image with Coil, wires the
 * click listeners, shows or hides the percentage label and its icon, and either starts or stops
 * the ring animation while resizing it. Tapping the percentage or its icon calls showDialogInfos,
 * which builds an explanatory dialog and adds it to the given activity's fragment manager. Each
 * bind call replaces the listeners set by the previous one.
 */
package com.bravilio.featureGlobal.common.ui.customview.profile

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import coil.transform.CircleCropTransformation
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.databinding.AvatarUserAffinityBinding
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import com.bravilio.utils.dp

class AvatarUserAffinity @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the layout's children straight into this view during
     * construction, so bind can use the binding at any time afterwards.
     */
    private var binding: AvatarUserAffinityBinding =
        AvatarUserAffinityBinding.inflate(LayoutInflater.from(context), this, true)


    fun bind(avatar: String?, value: Int?, isHighlight: Boolean = false, activity: AbstractActivity, clickToAvatar: () -> Unit = {}) {
        // A null or failing URL falls back to the placeholder, so the image is never left blank or
        // showing a previous user.
        binding.avatar.load(avatar) {
            placeholder(R.drawable.profile_pic_placeholder)
            error(R.drawable.profile_pic_placeholder)
            transformations(CircleCropTransformation())
        }
        // These listeners are reassigned on every bind, so a reused view never keeps an earlier
        // item's callback or activity.
        binding.avatar.setOnClickListener {
            clickToAvatar.invoke()
        }
        binding.contactAffinity.setOnClickListener {
            showDialogInfos(activity)
        }
        binding.affinityValue.setOnClickListener {
            showDialogInfos(activity)
        }
        // A null value hides both the label and its icon; a value of 72 shows "72%".
        if (value != null) {
            binding.contactAffinity.visibility = View.VISIBLE
            binding.affinityValue.visibility = View.VISIBLE
            binding.affinityValue.text = "${value}%"

        } else {
            binding.contactAffinity.visibility = View.GONE
            binding.affinityValue.visibility = View.GONE
        }

        if (isHighlight) {
            // This branch requires the background to be an AnimationDrawable, unlike the else
            // branch, which accepts any background.
            val userCircleAnimationDrawable: AnimationDrawable =
                binding.viewGoldBackground.background as AnimationDrawable
            userCircleAnimationDrawable.apply {
                setEnterFadeDuration(500)
                setExitFadeDuration(1000)
                start()
            }
            // The highlighted ring is 40dp square against 35dp otherwise; new FrameLayout params
            // replace any existing ones, margins included.
            binding.viewGoldBackground.layoutParams = FrameLayout.LayoutParams(40.dp, 40.dp)
        } else {
            (binding.viewGoldBackground.background as? AnimationDrawable)?.stop()
            binding.viewGoldBackground.layoutParams = FrameLayout.LayoutParams(35.dp, 35.dp)
        }


    }

    fun showDialogInfos(activity: AbstractActivity) {
        val dialog = BraviLioDialogFragment()
            .setTitle(context.getString(com.bravilio.R.string.popup_affinity_title))
            .setMessage(context.getString(com.bravilio.R.string.popup_affinity_text))
            .showBackgroundPicto(true, null, 83.dp, 83.dp)
            .setImage(R.drawable.ic_popup_affinity)
            .setImageSize(60.dp, 60.dp)
        val fragmentManager = activity.supportFragmentManager
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, where a plain commit would throw.
        fragmentManager.beginTransaction()
            .add(dialog, BraviLioDialogFragment().tag)
            .commitAllowingStateLoss()
    }

}
