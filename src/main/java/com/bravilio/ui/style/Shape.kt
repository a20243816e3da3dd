package com.bravilio.ui.style

import com.bravilio.utils.RoundedCornerShapeType
import com.bravilio.utils.CustomRoundedCornerShape
import com.bravilio.utils.getAllRoundedCornerShape
import com.bravilio.utils.getStartRoundedCornerShape
import com.bravilio.utils.getTopRoundedCornerShape

/**
 * Shapes are built once in the companion, and each Int receiver is the corner value passed on.
 */
class Shape {
    
    companion object {
        
        val RoundedCard = 8.getAllRoundedCornerShape()

        val RoundedBigButton = 50.getAllRoundedCornerShape()
        
        val RoundedLittleButton = 10.getAllRoundedCornerShape()
        
        val RoundedAllCorner = 4.getAllRoundedCornerShape()
        
        val RoundedTop = 4.getTopRoundedCornerShape()

        val Rounded10Top = 10.getTopRoundedCornerShape()
        
        val RoundedCircleAll = 40.getAllRoundedCornerShape()
        
        val RoundedCircleStart = 40.getStartRoundedCornerShape()
        
        val RoundedBottomSheetTop = 20.getTopRoundedCornerShape()
        
        val RoundedBadgeAll = 13.getAllRoundedCornerShape()
        
        /**
         * TopStart is the one corner left out of the list, matching the name.
         */
        val Rounded10ExceptTopStart = CustomRoundedCornerShape(
            corner = 10,
            shapes = listOf(RoundedCornerShapeType.TopEnd, RoundedCornerShapeType.BottomEnd, RoundedCornerShapeType.BottomStart)
        )
        
        /**
         * Lists only TopEnd, with the same corner value of 10.
         */
        val Rounded10OnlyTopEnd = CustomRoundedCornerShape(
            corner = 10,
            shapes = listOf(RoundedCornerShapeType.TopEnd)
        )
        
    }
    
}
