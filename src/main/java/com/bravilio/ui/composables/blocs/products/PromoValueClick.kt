/*
 * Single shared click action that the vertical wine card attaches to its promo badge.
 */
package com.bravilio.ui.composables.blocs.products

import kotlin.jvm.internal.Lambda

internal object PromoValueClick : Lambda<Unit>(0), Function0<Unit>{ override fun invoke() {} }
