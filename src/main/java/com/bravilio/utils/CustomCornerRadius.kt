/*
 * Builds a MaterialShapeDrawable whose corners are rounded in one of several fixed patterns.
 * customCorner starts from a default ShapeAppearanceModel builder and picks one private helper by
 * CornerType. Each helper writes all four corners, giving cornerSize to the rounded ones and 0f to
 * the rest. The builder is then built into the returned drawable. Because every helper sets every
 * corner, no corner keeps a value from the default model.
 */
package com.bravilio.utils

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class CustomCornerRadius {

    /**
     * Names which corners receive cornerSize. ONLY_START always means the two left corners and
     * ONLY_END the two right ones, with no check of layout direction.
     */
    enum class CornerType {
        NONE,
        ALL,
        ONLY_TOP,
        ONLY_BOTTOM,
        ONLY_START,
        ONLY_END,
        BOTTOM_RIGHT,
        BOTTOM_LEFT,
        TOP_RIGHT,
        TOP_LEFT
    }

    companion object {

        /**
         * Each lambda below acts as a CornerSize that returns the same number whatever the shape's
         * bounds, so cornerSize is an absolute radius and not a fraction of the view size. For
         * example, ONLY_TOP with 16f gives top-left and top-right 16 and both bottom corners 0.
         */
        @SuppressLint("PrivateResource")
        fun customCorner(
            cornerType: CornerType,
            cornerSize: Float,
            context: Context
        ): MaterialShapeDrawable {

            // Montar as bordas com base nos argumentos da função.
            val builder = ShapeAppearanceModel().toBuilder()
            // Exactly one helper runs per call, and each one overwrites all four corners, so the
            // order of the branches does not matter.
            when (cornerType) {
                CornerType.NONE -> none(builder)
                CornerType.ALL -> all(builder, cornerSize)
                CornerType.ONLY_TOP -> onlyTop(builder, cornerSize)
                CornerType.ONLY_BOTTOM -> onlyBottom(builder, cornerSize)
                CornerType.ONLY_START -> onlyStart(builder, cornerSize)
                CornerType.ONLY_END -> onlyEnd(builder, cornerSize)
                CornerType.BOTTOM_RIGHT -> bottomRight(builder, cornerSize)
                CornerType.BOTTOM_LEFT -> bottomLeft(builder, cornerSize)
                CornerType.TOP_RIGHT -> topRight(builder, cornerSize)
                CornerType.TOP_LEFT -> topLeft(builder, cornerSize)
            }
            // Retornar o MaterialShapeDrawable.
            return MaterialShapeDrawable(builder.build())
        }

        /**
         * Every corner is set to 0f, which gives a plain rectangle, the same result as ALL with a
         * cornerSize of 0f.
         */
        private fun none(builder: ShapeAppearanceModel.Builder) {
            builder.setBottomLeftCorner(CornerFamily.ROUNDED) { 0f }
            builder.setBottomRightCorner(CornerFamily.ROUNDED) { 0f }
            builder.setTopRightCorner(CornerFamily.ROUNDED) { 0f }
            builder.setTopLeftCorner(CornerFamily.ROUNDED) { 0f }
        }

        /**
         * A uniform radius on all four corners. A cornerSize larger than half the shorter side is
         * passed on unchanged, and the drawable handles it.
         */
        private fun all(builder: ShapeAppearanceModel.Builder, cornerSize: Float) {
            builder.setBottomLeftCorner(CornerFamily.ROUNDED) { cornerSize }
            builder.setBottomRightCorner(CornerFamily.ROUNDED) { cornerSize }
            builder.setTopRightCorner(CornerFamily.ROUNDED) { cornerSize }
            builder.setTopLeftCorner(CornerFamily.ROUNDED) { cornerSize }
        }

        /**
         * Rounds top-left and top-right and squares both bottom corners, as for a sheet attached
         * to the bottom edge.
         */
        private fun onlyTop(builder: ShapeAppearanceModel.Builder, cornerSize: Float) {
            builder.setBottomLeftCorner(CornerFamily.ROUNDED) { 0f }
            builder.setBottomRightCorner(CornerFamily.ROUNDED) { 0f }
            builder.setTopRightCorner(CornerFamily.ROUNDED) { cornerSize }
            builder.setTopLeftCorner(CornerFamily.ROUNDED) { cornerSize }
        }

        private fun onlyBottom(builder: ShapeAppearanceModel.Builder, cornerSize: Float) {
            builder.setBottomLeftCorner(CornerFamily.ROUNDED) { cornerSize }
            builder.setBottomRightCorner(CornerFamily.ROUNDED) { cornerSize }
            builder.setTopRightCorner(CornerFamily.ROUNDED) { 0f }
            builder.setTopLeftCorner(CornerFamily.ROUNDED) { 0f }
        }

        /**
         * Rounds bottom-left and top-left, the left side in physical terms.
         */
        private fun onlyStart(builder: ShapeAppearanceModel.Builder, cornerSize: Float) {
            builder.setBottomLeftCorner(CornerFamily.ROUNDED) { cornerSize }
            builder.setBottomRightCorner(CornerFamily.ROUNDED) { 0f }
            builder.setTopRightCorner(CornerFamily.ROUNDED) { 0f }
            builder.setTopLeftCorner(CornerFamily.ROUNDED) { cornerSize }
        }

        /**
         * The mirror of onlyStart: bottom-right and top-right get cornerSize.
         */
        private fun onlyEnd(builder: ShapeAppearanceModel.Builder, cornerSize: Float) {
            builder.setBottomLeftCorner(CornerFamily.ROUNDED) { 0f }
            builder.setBottomRightCorner(CornerFamily.ROUNDED) { cornerSize }
            builder.setTopRightCorner(CornerFamily.ROUNDED) { cornerSize }
            builder.setTopLeftCorner(CornerFamily.ROUNDED) { 0f }
        }

        /**
         * Single-corner variants start here: exactly one corner gets cornerSize and the other
         * three are 0f.
         */
        private fun bottomRight(builder: ShapeAppearanceModel.Builder, cornerSize: Float) {
            builder.setBottomLeftCorner(CornerFamily.ROUNDED) { 0f }
            builder.setBottomRightCorner(CornerFamily.ROUNDED) { cornerSize }
            builder.setTopRightCorner(CornerFamily.ROUNDED) { 0f }
            builder.setTopLeftCorner(CornerFamily.ROUNDED) { 0f }
        }

        private fun bottomLeft(builder: ShapeAppearanceModel.Builder, cornerSize: Float) {
            builder.setBottomLeftCorner(CornerFamily.ROUNDED) { cornerSize }
            builder.setBottomRightCorner(CornerFamily.ROUNDED) { 0f }
            builder.setTopRightCorner(CornerFamily.ROUNDED) { 0f }
            builder.setTopLeftCorner(CornerFamily.ROUNDED) { 0f }
        }

        private fun topRight(builder: ShapeAppearanceModel.Builder, cornerSize: Float) {
            builder.setBottomLeftCorner(CornerFamily.ROUNDED) { 0f }
            builder.setBottomRightCorner(CornerFamily.ROUNDED) { 0f }
            builder.setTopRightCorner(CornerFamily.ROUNDED) { cornerSize }
            builder.setTopLeftCorner(CornerFamily.ROUNDED) { 0f }
        }

        /**
         * The only non-zero value in this helper is top-left.
         */
        private fun topLeft(builder: ShapeAppearanceModel.Builder, cornerSize: Float) {
            builder.setBottomLeftCorner(CornerFamily.ROUNDED) { 0f }
            builder.setBottomRightCorner(CornerFamily.ROUNDED) { 0f }
            builder.setTopRightCorner(CornerFamily.ROUNDED) { 0f }
            builder.setTopLeftCorner(CornerFamily.ROUNDED) { cornerSize }
        }
    }
}
