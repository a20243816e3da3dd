/*
 * Declares an empty activity; all behaviour comes from AbstractActivity.
 */
package com.bravilio.featureComparator.ui.guide

import com.bravilio.ui.AbstractActivity

class OldHomeActivity : AbstractActivity()
