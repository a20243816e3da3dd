/*
 * Base for Serializable Data items that expose a mutable id and name.
 */
package com.bravilio.models

import java.io.Serializable

abstract class GenericItem : Data, Serializable {
    abstract var id: Int
    abstract var name: String
}
