/*
 * Collects the app's shared Compose shapes in a companion object, where each shape is built once
 * when the object is first used and is then reused by every caller. Most shapes come from Int
 * extension functions whose receiver is the number in the declaration. The last two shapes choose
 * their corners from a RoundedCornerShapeType list.
 */
package com.bravilio.ui.style

import com.bravilio.utils.RoundedCornerShapeType
import com.bravilio.utils.CustomRoundedCornerShape
import com.bravilio.utils.getAllRoundedCornerShape
import com.bravilio.utils.getStartRoundedCornerShape
import com.bravilio.utils.getTopRoundedCornerShape

class Shape {
    
    companion object {
        
        val roundedCard = 8.getAllRoundedCornerShape()

        /** Fully round shape (circles and pills). */
        val circular = androidx.compose.foundation.shape.CircleShape

        val roundedBigButton = 50.getAllRoundedCornerShape()
        
        val roundedLittleButton = 10.getAllRoundedCornerShape()
        
        val roundedAllCorner = 4.getAllRoundedCornerShape()
        
        val roundedTop = 4.getTopRoundedCornerShape()

        val rounded10Top = 10.getTopRoundedCornerShape()
        
        val roundedCircleAll = 40.getAllRoundedCornerShape()
        
        val roundedCircleStart = 40.getStartRoundedCornerShape()
        
        val roundedBottomSheetTop = 20.getTopRoundedCornerShape()
        
        val roundedBadgeAll = 13.getAllRoundedCornerShape()
        
        /**
         * Lists every corner except TopStart, so TopStart is left out of the corner list.
         */
        val rounded10ExceptTopStart = 10.CustomRoundedCornerShape(
            corners = listOf(RoundedCornerShapeType.TopEnd, RoundedCornerShapeType.BottomEnd, RoundedCornerShapeType.BottomStart)
        )
        
        val rounded10OnlyTopEnd = 10.CustomRoundedCornerShape(
            corners = listOf(RoundedCornerShapeType.TopEnd)
        )
        
    }
    
}
