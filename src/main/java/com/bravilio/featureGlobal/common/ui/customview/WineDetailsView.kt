/*
 * A custom ConstraintLayout that shows a wine summary card: the vintage and name, winery,
 * appellation, country and region, a colored type badge, a sweetness badge, and optionally a
 * picture and an edit button. Callers use one of the two bindData overloads, which set the mode,
 * clear every text view and then hand off to a recognized or unrecognized preview method. The
 * recognized previews make all detail views visible, then fill each one or hide it depending on
 * the data. The type label comes from the wine types held by PreferenceManager, and the badge
 * colors come from the type's color object. The mode field is shared with onClickEdit, so taps on
 * the edit view reach the callback only in EDIT mode.
 */
package com.bravilio.featureGlobal.common.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color.parseColor
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil.load
import com.google.gson.Gson
import com.bravilio.R
import com.bravilio.databinding.WineDetailsViewBinding
import com.bravilio.featureGlobal.common.callback.RateCallback
import com.bravilio.featureGlobal.common.models.scan.ProductSummary
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.models.scan.Wine
import com.bravilio.featureGlobal.core.manager.PreferenceManager
import com.bravilio.utils.CustomCornerRadius
import com.bravilio.utils.ScanRecognitionStatus

class WineDetailsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    /**
     * Decides whether the edit view is shown and whether taps on it are passed to the callback.
     */
    enum class Mode {
        EDIT,
        NONE
    }

    /**
     * Built in init with a new Gson; it is read for the configured wine types and for the current
     * user's id.
     */
    lateinit var preferenceManager: PreferenceManager

    private lateinit var binding: WineDetailsViewBinding

    var callback: RateCallback? = null
    /**
     * Starts as EDIT until a bind runs; bindData(scan) defaults it to NONE, and bindData(wine)
     * always sets NONE.
     */
    var mode: Mode = Mode.EDIT

    init {
        preferenceManager = PreferenceManager(context, Gson())
        // attachToRoot is true, so the inflated views become children of this layout.
        binding = WineDetailsViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.editView.setOnClickListener { onClickEdit() }
    }

    /**
     * In NONE mode the tap is ignored; in EDIT mode with a null callback nothing happens either.
     */
    fun onClickEdit() {
        when (mode) {
            Mode.EDIT -> callback?.edit()
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Hides every detail view and shows only the message view; the message text depends on whether
     * the current user owns the scan.
     */
    fun setPreviewUnrecognized(isOwner: Boolean) {
        binding.wineColorTv.isVisible = false
        binding.sweetnessBadge.isVisible = false
        binding.wineNameTv.isVisible = false
        binding.wineryNameTv.isVisible = false
        binding.countryNameTv.isVisible = false
        binding.appelationNameTv.isVisible = false
        binding.unrecognizedTv.isVisible = true
        if (isOwner) {
            binding.unrecognizedTv.text = context.getString(R.string.unrecognized_wine_isowner_message)
        } else {
            binding.unrecognizedTv.text = context.getString(R.string.unrecognized_wine_default_message)
        }
    }

    fun setPreviewRecognized(scan: Scan?, product: ProductSummary?) {
        binding.wineColorTv.isVisible = true
        binding.sweetnessBadge.isVisible = true
        binding.wineNameTv.isVisible = true
        binding.wineryNameTv.isVisible = true
        binding.countryNameTv.isVisible = true
        binding.appelationNameTv.isVisible = true
        binding.unrecognizedTv.isVisible = false
        // The scan's product wins over the product argument. If both are null, the detail views
        // stay visible with the text bindData cleared, and only the name is set, to null.
        val data = scan?.product ?: product

        // With no vintage year this block is skipped, and the name view shows the wine name alone.
        data?.vintage?.year?.let { vintage ->
            binding.wineNameTv.isVisible = true
            val name = data.vintage?.wine?.name
            if (!name.isNullOrEmpty()) {
                // A year of 1850 or earlier is not treated as a real vintage: 2015 with "Merlot"
                // shows "2015 - Merlot", 1800 with "Merlot" shows "Merlot", and 1800 with no name
                // hides the view.
                if (vintage > 1850) {
                    binding.wineNameTv.text = "$vintage - $name"
                } else {
                    binding.wineNameTv.text = name
                }
            } else if (vintage > 1850) {
                binding.wineNameTv.text = vintage.toString()
            } else {
                binding.wineNameTv.isVisible = false
            }
        } ?: run { binding.wineNameTv.text = data?.vintage?.wine?.name }
        // When the wine is null, the winery, appellation and country views stay visible with their
        // cleared text.
        data?.vintage?.wine?.let { wine ->

            val winery = wine.winery?.name
            // An empty winery leaves the view visible with whatever text it already had, which
            // after bindData is null.
            if (!winery.isNullOrEmpty()) {
                binding.wineryNameTv.isVisible = true
                binding.wineryNameTv.text = winery
            }

            binding.appelationNameTv.isVisible = true
            binding.countryNameTv.isVisible = true
            val appelationName = wine.doc?.name
            if (!appelationName.isNullOrEmpty()) {
                binding.appelationNameTv.text = appelationName
            } else {
                binding.appelationNameTv.isVisible = false
            }

            val countryName = wine.country?.name
            val regionName = wine.region?.name

            // "France" and "Bordeaux" give "France - Bordeaux", a region alone is shown by itself,
            // and with neither one the view stays visible without text being set here.
            if (!countryName.isNullOrEmpty()) {
                if (!regionName.isNullOrEmpty()) {
                    binding.countryNameTv.text = "$countryName - $regionName"
                } else {
                    binding.countryNameTv.text = countryName
                }
            } else {
                if (!regionName.isNullOrEmpty()) {
                    binding.countryNameTv.text = regionName
                }
            }

            wine.type?.let { type ->
                binding.wineColorTv.isVisible = true
                var typeName = ""
                // Scans every configured type, and the last match with a short description wins;
                // with no match the badge text is the empty string.
                preferenceManager.wineTypes.forEach { configType ->
                    if (type.id == configType.id && configType.shortDescription != null) {
                        typeName = configType.shortDescription!!
                    }
                }
                // With no color object, neither badge gets text or colors here, yet both stay
                // visible, as the start of this method left them.
                type.color?.let { color ->
                    binding.wineColorTv.text = typeName
                    // Colors are stored as hex digits without '#', and missing values fall back to
                    // white; parseColor throws IllegalArgumentException for a malformed string.
                    binding.wineColorTv.setTextColor(parseColor("#${color.textColorSelected ?: "FFFFFF"}"))
                    binding.wineColorTv.background.setTint(parseColor("#${color.backgroundColor ?: "FFFFFF"}"))

                    val sweetnessLabel = wine.sweetness?.label
                    if (!sweetnessLabel.isNullOrBlank()) {
                        binding.sweetnessBadge.isVisible = true
                        // The sweetness badge background must be a GradientDrawable for this cast;
                        // its 1-pixel stroke reuses the type's background color.
                        binding.sweetnessBadge.setTextColor(parseColor("#${color.textColorUnselected ?: "FFFFFF"}"))
                        (binding.sweetnessBadge.background as GradientDrawable).setStroke(
                            1, parseColor("#${color.backgroundColor ?: "FFFFFF"}")
                        )
                        binding.sweetnessBadge.text = sweetnessLabel
                    } else {
                        binding.sweetnessBadge.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Applies the same field rules as the scan-based overload, except that there is no vintage and
     * the wine name is shown unchanged.
     */
    fun setPreviewRecognized(wine: Wine) {
        binding.wineColorTv.isVisible = true
        binding.sweetnessBadge.isVisible = true
        binding.wineNameTv.isVisible = true
        binding.wineryNameTv.isVisible = true
        binding.countryNameTv.isVisible = true
        binding.appelationNameTv.isVisible = true
        binding.unrecognizedTv.isVisible = false

        binding.wineNameTv.isVisible = true
        binding.wineNameTv.text = wine.name

        val winery = wine.winery?.name
        if (!winery.isNullOrEmpty()) {
            binding.wineryNameTv.isVisible = true
            binding.wineryNameTv.text = winery
        }

        binding.appelationNameTv.isVisible = true
        binding.countryNameTv.isVisible = true
        val appelationName = wine.doc?.name
        if (!appelationName.isNullOrEmpty()) {
            binding.appelationNameTv.text = appelationName
        } else {
            binding.appelationNameTv.isVisible = false
        }


        val countryName = wine.country?.name
        val regionName = wine.region?.name

        if (!countryName.isNullOrEmpty()) {
            if (!regionName.isNullOrEmpty()) {
                binding.countryNameTv.text = "$countryName - $regionName"
            } else {
                binding.countryNameTv.text = countryName
            }
        } else {
            if (!regionName.isNullOrEmpty()) {
                binding.countryNameTv.text = regionName
            }
        }

        wine.type?.let { type ->
            binding.wineColorTv.isVisible = true
            var typeName = ""
            preferenceManager.wineTypes.forEach { configType ->
                if (type.id == configType.id && configType.shortDescription != null) {
                    typeName = configType.shortDescription!!
                }
            }
            type.color?.let { color ->
                binding.wineColorTv.text = typeName
                binding.wineColorTv.setTextColor(parseColor("#${color.textColorSelected ?: "FFFFFF"}"))
                binding.wineColorTv.background.setTint(parseColor("#${color.backgroundColor ?: "FFFFFF"}"))

                val sweetnessLabel = wine.sweetness?.label
                if (!sweetnessLabel.isNullOrBlank()) {
                    binding.sweetnessBadge.isVisible = true
                    binding.sweetnessBadge.setTextColor(parseColor("#${color.textColorUnselected ?: "FFFFFF"}"))
                    (binding.sweetnessBadge.background as GradientDrawable).setStroke(
                        1, parseColor("#${color.backgroundColor ?: "FFFFFF"}")
                    )
                    binding.sweetnessBadge.text = sweetnessLabel
                } else {
                    binding.sweetnessBadge.isVisible = false
                }
            }
        }
    }

    /**
     * Binds a scan, or the product when the scan is null. Mode defaults to NONE, which hides the
     * edit view, and roundedCorner chooses the card shape.
     */
    fun bindData(
        scan: Scan?,
        mode: Mode = Mode.NONE,
        product: ProductSummary? = null,
        withImage: Boolean = true,
        roundedCorner: Boolean = false
    ) {
        this.mode = mode
        // Clearing is needed because the preview methods leave some views unset, such as winery or
        // country when they are empty. Without it, a reused view would show the previous wine's
        // text.
        binding.wineColorTv.text = null
        binding.sweetnessBadge.text = null
        binding.wineryNameTv.text = null
        binding.wineNameTv.text = null
        binding.appelationNameTv.text = null
        binding.countryNameTv.text = null
        binding.unrecognizedTv.text = null
        binding.editView.isVisible = when (mode) {
            Mode.NONE -> false
            else -> true
        }
        if(withImage) {
            binding.winePictureIv.isVisible = true
            // With withImage set, the scan's image is loaded through Coil; a null scan passes a
            // null image.
            binding.winePictureIv.load(scan?.image)
        } else {
            binding.winePictureIv.isVisible = false
        }


        // Rounded cards get an 8-unit radius on the top corners only; otherwise the corners are
        // square. Both shapes are filled white.
        val shapeBackground = when (roundedCorner) {
            true -> CustomCornerRadius.customCorner(CustomCornerRadius.CornerType.ONLY_TOP, 8F, context).also {
                it.setFillColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)))
            }
            else -> CustomCornerRadius.customCorner(CustomCornerRadius.CornerType.NONE, 0F, context).also {
                it.setFillColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)))
            }
        }



        binding.wineInfosLayout.background = shapeBackground
        when {
            // A null scan counts as recognized, so the product argument alone drives the display.
            // For an unrecognized scan, ownership is decided by user ids, and two null ids compare
            // equal, which picks the owner message.
            scan == null || scan.recognition?.status == ScanRecognitionStatus.RECOGNIZED -> setPreviewRecognized(scan, product)
            scan.user?.account?.userId == preferenceManager.user?.account?.userId -> setPreviewUnrecognized(true)
            else -> setPreviewUnrecognized(false)
        }
    }


    /**
     * Shows a wine without a scan: no picture, no edit button and always NONE mode. Unlike the
     * scan overload, it also hides the picture's background view.
     */
    fun bindData(wine: Wine) {
        this.mode = Mode.NONE
        binding.winePictureIv.isVisible = false
        binding.winePictureIvBackground.isVisible = false
        binding.editView.isVisible = false
        binding.wineColorTv.text = null
        binding.sweetnessBadge.text = null
        binding.wineryNameTv.text = null
        binding.wineNameTv.text = null
        binding.appelationNameTv.text = null
        binding.countryNameTv.text = null
        binding.unrecognizedTv.text = null
        setPreviewRecognized(wine)
    }

    /**
     * Defaults to white and replaces the shaped background that bindData(scan) set on the info
     * layout.
     */
    fun setBackground(@ColorInt color: Int = ContextCompat.getColor(context, R.color.white)) {
        binding.wineInfosLayout.setBackgroundColor(color)
    }

}
