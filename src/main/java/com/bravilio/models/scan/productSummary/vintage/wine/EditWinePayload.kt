package com.bravilio.models.scan.productSummary.vintage.wine

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

/**
 * With default Gson settings, null fields are left out of the JSON, while year is always sent, as
 * 0 when not given.
 */
class EditWinePayload(
        @SerializedName("wine_name")
        var wineName: String?,
        @SerializedName("winery_name")
        var wineryName: String?,
        //The wine type id of the wine
        @SerializedName("wine_type_id")
        var wineTypeId: Int?,
        //The document id of the appellation/AOC/AVA
        @SerializedName("doc_id")
        var docId: Int?,
        //The id of the region
        @SerializedName("region_id")
        val regionId: Int?,
        // The id of the country
        @SerializedName("country_id")
        val countryId: Int?,
        @SerializedName("year")
        val year: Int = 0
        ) : Data {
}
