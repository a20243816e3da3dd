/*
 * A key function that ignores its item and returns null for any input.
 */
package com.bravilio.featureGlobal.shop

private object NullItemKey : (Any) -> Nothing? {
  override fun invoke(item: Any): Nothing? {
    return null
  }
}
