/*
 * An open activity base that adds nothing to AbstractActivity.
 */
package com.bravilio.featureComparator.ui.common

import com.bravilio.ui.AbstractActivity

open class BasicActivity : AbstractActivity() {
}
