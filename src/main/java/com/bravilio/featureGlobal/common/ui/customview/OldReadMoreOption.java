/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.bravilio.featureGlobal.common.ui.customview;

public class OldReadMoreOption
{
}
