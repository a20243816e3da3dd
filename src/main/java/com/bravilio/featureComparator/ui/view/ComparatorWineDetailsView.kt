/*
 * Shows one wine scan in a LinearLayout that inflates its own child views. bindData is the entry
 * point: it clears every text, starts the Coil load of the scan image, then chooses between the
 * two preview methods by recognition status. setPreviewUnrecognized hides the detail views and
 * shows a message chosen by an owner flag. setPreviewRecognized makes all detail views visible,
 * then fills or hides each one from the scan's product vintage and wine, using the wineTypes list
 * to title the wine type.
 */
package com.bravilio.featureComparator.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import coil.Coil
import coil.request.ImageRequest

import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.databinding.ComparatorWineDetailsViewBinding
import com.bravilio.featureComparator.models.InstantScan
import com.bravilio.featureComparator.models.guide.GuideTypeConfig
import com.bravilio.utils.ScanRecognitionStatus

class ComparatorWineDetailsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyleRes) {

    private lateinit var binding: ComparatorWineDetailsViewBinding

    var mode: Mode = Mode.EDIT

    init {
        // Attaching to this view (attachToRoot true) makes the layout this view's children;
        // binding must be set before any setter runs, since all of them read it.
        binding =
            ComparatorWineDetailsViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setPreviewUnrecognized(isOwner: Boolean) {
        with(binding) {
            wineColorTv.visibility = GONE
            wineNameTv.visibility = GONE
            wineryNameTv.visibility = GONE
            countryNameTv.visibility = GONE
            appelationNameTv.visibility = GONE
            binding.unrecognizedTv.visibility = VISIBLE

            // The owner flag only picks which message string appears; the hidden views are the
            // same either way.
            if (isOwner) {
                unrecognizedTv.text =
                    context.getString(R.string.unrecognized_wine_isowner_message)
            } else {
                unrecognizedTv.text =
                    context.getString(R.string.unrecognized_wine_default_message)
            }
        }
    }

    fun setPreviewRecognized(scan: InstantScan?, wineTypes: List<GuideTypeConfig>) {

        with(binding) {
            wineColorTv.visibility = VISIBLE
            wineNameTv.visibility = VISIBLE
            wineryNameTv.visibility = VISIBLE
            countryNameTv.visibility = VISIBLE
            appelationNameTv.visibility = VISIBLE
            unrecognizedTv.visibility = GONE

            // With a null scan or product nothing below runs, so every detail view stays visible
            // with whatever text it already had (empty when reached via bindData).
            scan?.product?.run {
                // A null year skips this block, leaving wineNameTv visible with its previous text.
                vintage?.year?.let { year ->
                    wineNameTv.visibility = VISIBLE
                    val name = vintage?.wine?.name
                    if (!name.isNullOrEmpty()) {
                        // The year is shown only above 1850: year 2015 with name "Rosso" gives
                        // "2015 - Rosso", year 1800 gives just "Rosso", and year 1800 with no name
                        // hides the view.
                        if (year > 1850) {
                            wineNameTv.text = "${year} - ${name}"
                        } else {
                            wineNameTv.text = "${name}"
                        }
                    } else {
                        if (year > 1850) {
                            wineNameTv.text = "${year}"
                        } else {
                            wineNameTv.visibility = GONE
                        }
                    }
                }

                // A missing winery name leaves wineryNameTv visible with its earlier text rather
                // than hiding it.
                vintage?.wine?.let { wine ->

                    if (!wine.winery?.name.isNullOrEmpty()) {
                        wineryNameTv.visibility = VISIBLE
                        wineryNameTv.text = "${wine.winery?.name}"
                    }

                    appelationNameTv.visibility = VISIBLE
                    countryNameTv.visibility = VISIBLE

                    if (!wine.doc?.name.isNullOrEmpty()) {
                        appelationNameTv.text = "${wine.doc?.name}"
                    } else {
                        appelationNameTv.visibility = GONE
                    }
                    // Country "Italy" with region "Tuscany" gives "Italy - Tuscany"; either one
                    // alone is shown by itself, and when both are empty the text is left unchanged
                    // and the view stays visible.
                    if (!wine.country?.name.isNullOrEmpty()) {
                        if (!wine.region?.name.isNullOrEmpty()) {
                            countryNameTv.text = "${wine.country?.name} - ${wine.region?.name}"
                        } else {
                            countryNameTv.text = "${wine.country?.name}"
                        }
                    } else if (!wine.region?.name.isNullOrEmpty()) {
                        countryNameTv.text = "${wine.region?.name}"
                    }

                    wine.type?.let { wineType ->

                        wineColorTv.visibility = VISIBLE

                        // The loop does not stop at a match, so the last config with the same id
                        // sets the title; with no match the title is left as it was.
                        for (wineTypeConfig in wineTypes) {
                            if (wineType.id!=null && wineType.id == wineTypeConfig.id) {
                                wineColorTv.text = wineTypeConfig.title
                            }
                        }

                        wineType.color?.let { color ->
                            val textColorSelected = color.textColorSelected ?: "FFFFFF"
                            val bg = color.backgroundColor ?: "000000"
                            // mutate() gives this view its own drawable, so the tint does not
                            // spread to other views sharing the same background state;
                            // Color.parseColor throws on a malformed hex string.
                            wineColorTv.background.mutate().also {
                                it.setTint(Color.parseColor("#${bg}"))
                            }
                            wineColorTv.setTextColor(Color.parseColor("#${textColorSelected}"))
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing the texts first matters because the preview methods leave some views unchanged when
     * data is missing.
     */
    fun bindData(scan: InstantScan?, wineTypes: List<GuideTypeConfig>) {
        with(binding) {
            wineColorTv.text = null
            wineryNameTv.text = null
            wineNameTv.text = null
            appelationNameTv.text = null
            countryNameTv.text = null
            unrecognizedTv.text = null
            Coil.imageLoader(winePictureIv.context).enqueue(
                ImageRequest.Builder(winePictureIv.context)
                    .data(scan?.image)
                    .target(winePictureIv)
                    .build()
            )

            // A missing scan is still shown with the recognized layout
            if (scan != null && scan.recognition?.status != ScanRecognitionStatus.RECOGNIZED) {
                // Always passes false, so the non-owner message is shown from this path.
                setPreviewUnrecognized(false)
            } else {
                setPreviewRecognized(scan, wineTypes)
            }
        }
    }

    enum class Mode {
        EDIT, NONE
    }
}
