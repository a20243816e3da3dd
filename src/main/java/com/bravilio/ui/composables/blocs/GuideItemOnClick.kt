/*
 * Wraps a no-argument callback as a Function0 whose invoke forwards to it.
 */
package com.bravilio.ui.composables.blocs

private class GuideItemOnClick(
	private val onClick: () -> Unit,
) : Function0<Unit> {
  public override fun invoke() {
    onClick()
  }
}
