/*
 * Binds each list item, a key-to-value map, into one FittingReportColumn and passes it the shared
 * header and hideable keys. Setting the keys does not refresh the list, while setHideHiddenKeys
 * rebinds every column.
 */
package com.pellalix.niItem.product_detail.adapter

import app.util.colors.ColorResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niItem.product_detail.FittingReportColumn
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.log.LogUtil

class FittingReportColumnAdapter:BaseQuickAdapter<Map<String,String>,BaseViewHolder>(R.layout.item_fitting_report_column, null){

    private val headerKeys=ArrayList<String>()
    private val hiddableKeys=HashSet<String>()
    private var hideHiddenKeys:Boolean=false

    /**
     * This is the width in pixels applied to each column on bind; if left at 0, the columns get
     * zero width.
     */
    var columnWidth:Int=0

    fun setHeaderKeys(source: List<String>){
        headerKeys.clear()
        headerKeys.addAll(source)
    }

    fun setHiddableKeys(source: Set<String>){
        hiddableKeys.clear()
        hiddableKeys.addAll(source)
    }

    fun setHideHiddenKeys(hide:Boolean){
        hideHiddenKeys=hide
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Map<String,String>) {
        // The cast assumes the root view of item_fitting_report_column is a FittingReportColumn.
        val columnView=holder.itemView as FittingReportColumn
        val layoutParams=columnView.layoutParams
        layoutParams.width=columnWidth
        columnView.layoutParams=layoutParams
        LogUtil.instance.logMessage("convert: [mColumnWidth: $columnWidth]")
        columnView.setHeaderData(headerKeys)
        columnView.setHiddableKey(hiddableKeys)
        columnView.setValueMap(item)
        // Shading alternates by position: even columns get F7F7F7 and odd columns get white.
        if(holder.adapterPosition%2==0){
            columnView.setBackgroundColor(ColorResources.getColor2(R.color.colorF7F7F7))
        }else{
            columnView.setBackgroundColor(ColorResources.getColor2(R.color.white))
        }
        // An empty map item renders the key names instead of values.
        columnView.renderColumns(hideHiddenKeys)
    }

}
