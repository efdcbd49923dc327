/*
 * Builds one vertical column of a fitting report table, with one 38dp text row per header key.
 * Callers set the header keys, and optionally the hideable keys and a value map, then call
 * renderColumns, which clears and rebuilds every child view. An empty value map makes the column
 * show the key names themselves.
 */
package com.pellalix.niItem.product_detail

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.pellalix.niitem.R

class FittingReportColumn @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyle: Int=0):LinearLayout(context, attrs, defStyle) {

    /**
     * These keys set the row order; each one is both the label in header mode and the lookup key
     * into valueMap.
     */
    private val headerKeys=ArrayList<String>()
    private val valueMap=HashMap<String,String>()
    private val hiddableKeys=HashSet<String>()
    private var hideHiddenKeys:Boolean=false

    /**
     * This offset puts the divider at lastIndex - 1, the row just above the highlighted one.
     */
    private val columnOffset=2

    init {
        orientation=LinearLayout.VERTICAL
        gravity= Gravity.CENTER_HORIZONTAL
    }

    fun setHeaderData(source: List<String>){
        headerKeys.clear()
        headerKeys.addAll(source)
    }

    fun setHiddableKey(source:Set<String>){
        hiddableKeys.clear()
        hiddableKeys.addAll(source)
    }

    fun setValueMap(source: Map<String,String>){
        valueMap.clear()
        valueMap.putAll(source)
    }

    /**
     * This throws if setHeaderData was never given keys. For example, five keys give lastIndex 4,
     * so row 4 is red and the divider goes above row 3; if row 3's key is hidden, its divider is
     * skipped as well.
     */
    fun renderColumns(hideHiddenKeys:Boolean){
        removeAllViews()
        this.hideHiddenKeys=hideHiddenKeys
        if(headerKeys.isEmpty()){
            throw IllegalArgumentException("please invoke setHeaderData method first")
        }

        // with two keys or fewer the index lies past the end, so no row is highlighted
        val lastIndex=if(headerKeys.size-1<=1){
            headerKeys.size+1
        }else{
            headerKeys.size-1
        }

        if(valueMap.isNotEmpty()){
            headerKeys.forEachIndexed { index, key ->
                if(!(hideHiddenKeys && hiddableKeys.contains(key))) {
                    val color = if (index == 0) {
                        ColorResources.getColor2(R.color.color333333)
                    } else {
                        if (index == lastIndex) {
                            ColorResources.getColor2(R.color.colorC82519)
                        } else {
                            ColorResources.getColor2(R.color.color666666)
                        }
                    }

                    // Keys missing from the map still get a row, with empty text.
                    addCell(valueMap[key]?:"", color, index == lastIndex-columnOffset+1)
                }
            }
        }else{
            headerKeys.forEachIndexed { index, key ->
                if(!(hideHiddenKeys && hiddableKeys.contains(key))){
                    // Header mode has no red highlight, but it still draws the divider in the same
                    // place.
                    addCell(key, ColorResources.getColor2(if(index==0) R.color.color333333 else R.color.color666666), index == lastIndex-columnOffset+1)
                }
            }
        }

    }

    /**
     * When a divider is requested, it is added before the cell so it sits above it.
     */
    fun addCell(text:String, textColor:Int, withDivider:Boolean){
        if(withDivider){
            addDivider()
        }
        val cell=TextView(context)
        cell.text=text
        cell.setTextColor(textColor)
        cell.setSingleLine()
        cell.gravity=Gravity.CENTER
        cell.textSize=13F
        val lp=LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dp2px(38))
        cell.layoutParams=lp
        addView(cell)
    }

    fun addDivider(){
        val divide=View(context)
        divide.setBackgroundColor(ColorResources.getColor2(R.color.colorCCCCCC))
        val lp2=LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dp2px(1))
        divide.layoutParams=lp2
        addView(divide)
    }

}
