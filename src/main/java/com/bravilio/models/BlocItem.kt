/*
 * Pairs a component type with an optional order and optional Infos.
 */
package com.bravilio.models

import com.bravilio.utils.ComponentInfoUtils

data class BlocItem(var componentType: ComponentInfoUtils.Type, var order: Int?, var infos: Infos?)
