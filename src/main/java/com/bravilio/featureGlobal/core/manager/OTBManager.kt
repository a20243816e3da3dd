/*
 * Builds the entries for the trust badge library's screen. Each entry is made by
 * TrustBadgeElementFactory for a group or rating type and given text from string resources. The
 * constructor needs a non-null context and uses it to create a PreferenceManager with a new Gson.
 * getTrustBadgeElements rebuilds a shared backing list on every call and returns a copy of it.
 * getTerms returns its backing list directly.
 */
package com.bravilio.featureGlobal.core.manager

import android.content.Context
import com.google.gson.Gson
import com.orange.essentials.otb.manager.TrustBadgeElementFactory
import com.orange.essentials.otb.model.Term
import com.orange.essentials.otb.model.TrustBadgeElement
import com.orange.essentials.otb.model.type.AppUsesPermission
import com.orange.essentials.otb.model.type.ElementType
import com.orange.essentials.otb.model.type.GroupType
import com.orange.essentials.otb.model.type.RatingType
import com.bravilio.featureGlobal.R
import com.bravilio.manager.PreferenceManager

/**
 * The context parameter is nullable, but init asserts it is non-null, so passing null fails at
 * construction.
 */
class OTBManager(private val mContext: Context?) {

    /**
     * This list is reused across calls and cleared at the start of each build, so it only holds
     * the most recent twelve entries.
     */
    private val mTrustBadgeElements = ArrayList<TrustBadgeElement>()
    /**
     * This list is handed out as is by getTerms, so callers share this object rather than
     * receiving a copy.
     */
    private val mTerms = ArrayList<Term>()

    /**
     * This is assigned once in init from the same context.
     */
    var preferenceManager: PreferenceManager

    init {
        val gson = Gson()
        // The !! throws NullPointerException for a null context, so no instance can exist with a
        // null mContext.
        this.preferenceManager = PreferenceManager(mContext!!, gson)
    }

    /**
     * Each call rebuilds the backing list with twelve elements, so every call returns each group
     * once.
     */
    fun getTrustBadgeElements(): List<TrustBadgeElement> {
        // Without this clear, a second call would append twelve more entries and return 24.
        mTrustBadgeElements.clear()
        // Because of the assertion in init, this check always passes on a constructed instance.
        if (mContext != null) {
            // IDENTITY is the only element built with AppUsesPermission.TRUE; the others use the
            // overload without it.
            var trustBadgeElement =
                TrustBadgeElementFactory.build(mContext, GroupType.IDENTITY, ElementType.MAIN, AppUsesPermission.TRUE)
            // setDescriptionKey receives text already resolved by getString, not a resource id.
            trustBadgeElement.setDescriptionKey(mContext.getString(R.string.otb_identity_description))
            mTrustBadgeElements.add(trustBadgeElement)

            // Five elements are built with ElementType.MAIN, three with OTHERS and three with
            // USAGE.
            trustBadgeElement = TrustBadgeElementFactory.build(mContext, GroupType.LOCATION, ElementType.MAIN)
            trustBadgeElement.setDescriptionKey(mContext.getString(R.string.otb_location_description))
            mTrustBadgeElements.add(trustBadgeElement)

            trustBadgeElement = TrustBadgeElementFactory.build(mContext, GroupType.STORAGE, ElementType.MAIN)
            trustBadgeElement.setDescriptionKey(mContext.getString(R.string.otb_storage_description))
            mTrustBadgeElements.add(trustBadgeElement)

            trustBadgeElement = TrustBadgeElementFactory.build(mContext, GroupType.CONTACTS, ElementType.MAIN)
            trustBadgeElement.setDescriptionKey(mContext.getString(R.string.otb_contacts_description))
            mTrustBadgeElements.add(trustBadgeElement)

            trustBadgeElement = TrustBadgeElementFactory.build(mContext, GroupType.IMPROVEMENT_PROGRAM, ElementType.MAIN)
            trustBadgeElement.setDescriptionKey(mContext.getString(R.string.otb_improvement_description))
            mTrustBadgeElements.add(trustBadgeElement)

            trustBadgeElement = TrustBadgeElementFactory.build(mContext, GroupType.CAMERA, ElementType.OTHERS)
            trustBadgeElement.setDescriptionKey(mContext.getString(R.string.otb_camera_description))
            mTrustBadgeElements.add(trustBadgeElement)

            trustBadgeElement = TrustBadgeElementFactory.build(mContext, GroupType.MICROPHONE, ElementType.OTHERS)
            trustBadgeElement.setDescriptionKey(mContext.getString(R.string.otb_microphone_descirption))
            mTrustBadgeElements.add(trustBadgeElement)

            trustBadgeElement = TrustBadgeElementFactory.build(mContext, GroupType.PHONE, ElementType.OTHERS)
            trustBadgeElement.setDescriptionKey(mContext.getString(R.string.otb_phone_description))
            mTrustBadgeElements.add(trustBadgeElement)

            // The age rating comes from a separate factory overload that takes a RatingType and no
            // ElementType.
            trustBadgeElement = TrustBadgeElementFactory.build(mContext, RatingType.EIGHTEEN)
            trustBadgeElement.setDescriptionKey(mContext.getString(R.string.otb_eighteen_description))
            mTrustBadgeElements.add(trustBadgeElement)

            trustBadgeElement = TrustBadgeElementFactory.build(mContext, GroupType.BILLING, ElementType.USAGE)
            trustBadgeElement.setDescriptionKey(mContext.getString(R.string.otb_billing_description))
            mTrustBadgeElements.add(trustBadgeElement)

            trustBadgeElement = TrustBadgeElementFactory.build(mContext, GroupType.ADVERTISE, ElementType.USAGE)
            trustBadgeElement.setDescriptionKey(mContext.getString(R.string.otb_advertise_description))
            mTrustBadgeElements.add(trustBadgeElement)

            trustBadgeElement = TrustBadgeElementFactory.build(mContext, GroupType.SOCIAL_INFO, ElementType.USAGE)
            trustBadgeElement.setDescriptionKey(mContext.getString(R.string.otb_social_info_description))
            mTrustBadgeElements.add(trustBadgeElement)
        }
        // This returns a copy of the backing list, so later calls do not change a list already
        // handed out.
        return ArrayList(mTrustBadgeElements)
    }


    /**
     * Nothing in this class adds to mTerms, so this returns the same, empty list on every call.
     */
    fun getTerms(): List<Term> {
        return mTerms
    }

}
