/*
 * Feeds portrait sales carousel rows to a RecyclerView from a list the adapter owns. addDatas,
 * addData and clearData change that list and then call notifyDataSetChanged, so every visible row
 * rebinds. Each holder passes its item's scan, the activity and addClick to biwPortrait.setData,
 * and sends taps on biwPortrait to onItemClick with the same scan.
 */
package com.bravilio.featureGlobal.common.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.common.models.sale.SalesCarouselItem
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.databinding.ItemCarouselPortraitBinding
import com.bravilio.ui.AbstractActivity

class SalesCarouselPortraitAdapter(
    var activity: AbstractActivity?,
    var addClick: (Scan) -> Unit,
    var onItemClick: (Scan) -> Unit)
    : RecyclerView.Adapter<SalesCarouselPortraitAdapter.SalesItemPortraitHolder>() {

        /**
         * The adapter owns this list; addDatas copies the given elements in, so later changes to
         * the caller's list do not reach it.
         */
        private val scans: MutableList<SalesCarouselItem> = mutableListOf()

        fun addDatas(scans: List<SalesCarouselItem>){
            Log.d("WAD","add datas : ${scans}")
            // Appends without removing duplicates, so adding the same batch twice shows every item
            // twice.
            this.scans.addAll(scans)
            notifyDataSetChanged()
        }

        fun addData(scan: SalesCarouselItem){
            this.scans.add(scan)
            notifyDataSetChanged()
        }


        fun clearData(){
            this.scans.clear()
            notifyDataSetChanged()
        }

    /**
     * Holds the inflated row binding; bind replaces the click listener on each rebind, so a
     * recycled row never fires for its previous item.
     */
    class SalesItemPortraitHolder(val binding: ItemCarouselPortraitBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SalesCarouselItem, activity: AbstractActivity?, addClick: (Scan) -> Unit,  onItemClick: (Scan) -> Unit){
            Log.d("WAD","bind portrait item : ${item}")
            binding.biwPortrait.setOnClickListener{ onItemClick(item.scan) }
            binding.biwPortrait.setData(item.scan, activity, addClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesItemPortraitHolder {
        return SalesItemPortraitHolder(ItemCarouselPortraitBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return scans.size
    }

    override fun onBindViewHolder(holder: SalesItemPortraitHolder, position: Int) {
        // The position indexes straight into the owned list, so it must stay in step with
        // getItemCount.
        holder.bind(scans[position], activity, addClick, onItemClick)
    }
}
