/*
 * Maps three font names to their .otf file paths under fonts/.
 */
package com.bravilio.utils

enum class Fonts(val path: String) {
    GOTHAM_BOOK("fonts/GothamBook.otf"),
    GOTHAM_MEDIUM("fonts/GothamMedium.otf"),
    GOTHAM_BOLD("fonts/GothamBold.otf")
}
