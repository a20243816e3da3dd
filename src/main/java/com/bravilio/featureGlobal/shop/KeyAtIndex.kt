/*
 * Adapts a per-item key function into a key lookup by index over the given list.
 */
package com.bravilio.featureGlobal.shop

private class KeyAtIndex<T>(private val key: (T) -> Any?, private val items: List<T>) :
  (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    return key(items[index])
  }
}
