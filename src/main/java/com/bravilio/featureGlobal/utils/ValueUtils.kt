/*
 * Builds id-keyed pairs for picker lists of wine vintages, wine capacities and cellar locations,
 * and finds a single pair again by id or by a default rule. The first element of every pair is the
 * item's id, so a selected entry can be mapped back to its model. The list builders copy each item
 * with a display label, while the id and default lookups return the stored object as it is.
 * Lookups built on `first` throw NoSuchElementException when nothing matches or the list is empty.
 */
package com.bravilio.featureGlobal.utils

import com.bravilio.featureGlobal.common.models.cellar.CellarSource
import com.bravilio.models.scan.productSummary.vintage.Millesime
import com.bravilio.models.scan.productSummary.vintage.wine.WineCapacity
import com.bravilio.utils.convertVolume
import java.time.Year

object ValueUtils {

    object Vintage {
        /**
         * Puts the non-vintage entry under key 0 first, then every year from the current one down
         * to 1849, newest first. If the current year is Y, the list holds Y - 1849 + 2 entries.
         */
        fun vintageValues(): ArrayList<Pair<Int, Millesime>> {
            val vintages = arrayListOf<Pair<Int, Millesime>>()
            vintages.add(Pair(0, Millesime(0,  "Non-Millésimé")))
            val currentYear = Year.now().value
            for (year in currentYear downTo 1849) {
                vintages.add(Pair(year, Millesime(year,  year.toString())))
            }
            return vintages
        }

        /**
         * Rebuilds the same pair that vintageValues holds for this key, so key 0 maps to the
         * non-vintage label and not to a year.
         */
        fun getPair(vintage: Int): Pair<Int, Millesime> {
            return if (vintage == 0) Pair(0, Millesime(0,  "Non-Millésimé"))
            else Pair(vintage, Millesime(vintage,  vintage.toString()))
        }
    }

    object Capacity {

        /**
         * Keeps each id but replaces the name with the converted volume followed by the name, so
         * the results are display copies and not the source objects.
         */
        fun capacitiesToDisplay(capacities: List<WineCapacity>): ArrayList<Pair<Int, WineCapacity>> {
            val pairList = arrayListOf<Pair<Int, WineCapacity>>()
            capacities.forEach {
                pairList.add(Pair(it.id, WineCapacity(it.id, it.volume.convertVolume() + " - " + it.name)))
            }

            return pairList
        }

        /**
         * Returns the stored capacity without the display label and throws if no capacity has this
         * id.
         */
        fun getPair(capacities: List<WineCapacity>, capacityId: Int): Pair<Int, WineCapacity> {
            val capacity = capacities.first { it.id == capacityId }
            return Pair(capacity.id, capacity)
        }

        fun getDefaultPair(capacities: List<WineCapacity>): Pair<Int, WineCapacity> {
            // Picks the first capacity flagged as default and throws if none is flagged.
            val capacity = capacities.first { it.default }
            return Pair(capacity.id, capacity)
        }

        /**
         * Labels a single capacity the same way as capacitiesToDisplay; a null capacity gives
         * null.
         */
        fun getPair(capacity : WineCapacity?): Pair<Int, WineCapacity>? {
            capacity?.let {
                return Pair(it.id, WineCapacity(it.id, it.volume.convertVolume() + " - " + it.name))
            }
            return null
        }
    }

    object Location {
        /**
         * Each copy keeps only the id and name.
         */
        fun locationToDisplay(locations: List<CellarSource>): ArrayList<Pair<Int, CellarSource>> {
            val pairList = arrayListOf<Pair<Int, CellarSource>>()
            locations.forEach {
                pairList.add(Pair(it.id, CellarSource(it.id, it.name)))
            }

            return pairList
        }

        /**
         * Throws if no location has this id.
         */
        fun getPair(locations: List<CellarSource>, locationId: Int): Pair<Int, CellarSource> {
            val location = locations.first { it.id == locationId }
            return Pair(location.id, location)
        }

        //Default is the first
        fun getDefaultPair(locations: List<CellarSource>): Pair<Int, CellarSource> {
            // Throws NoSuchElementException on an empty list.
            val location = locations.first()
            return Pair(location.id, location)
        }

        /**
         * A null location gives null.
         */
        fun getPair(location : CellarSource?): Pair<Int, CellarSource>? {
            location?.let {
                return Pair(it.id, CellarSource(it.id, it.name))
            }
            return null
        }
    }

}
