/*
 * Holds one betting market's configuration, read through Gson's short JSON keys, and builds
 * display names from its description template. The names come from filling or removing the {bet},
 * {h}, {0}, {1} and {2} placeholders. getName and getNameLimitMarkets parse getMasterId of the
 * special odd value as a float, which throws if that text is not numeric. A zero value falls back
 * to pureName, the cached template with every placeholder stripped. It also resolves outcome names
 * by number and market group ids from the lookup list.
 */
package com.milavo.android.models

import app.extensions.getMasterId
import app.util.FormatUtils.formatFloatWithPattern
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName
import kotlin.math.abs
import kotlin.math.ceil

data class ConfigMarket(
    @SerializedName("i") var id:Int = 0,
    @SerializedName("s") var subTypeId:Int = 0,
    @SerializedName("m") var typeId:Int = 0,
    @SerializedName("d") var description:String = "",
    @SerializedName("p") var priority:Int = 0,
    @SerializedName("mv") var viewId:Int = 0,
    @SerializedName("md") var detailViewId:Int = 0,
    @SerializedName("st") var sportType:String = "SOCCER",
    @SerializedName("il") var isLive: Boolean = false,
    @SerializedName("dm") var displayOnMenu:Boolean = false,
    @SerializedName("mg") var marketLookupList:ArrayList<Int>? = null,
    @SerializedName("o") var outcomeLookups:ArrayList<OutcomeLookup>? = null,
    @SerializedName("mi") var marketInfo:String? = null,
    @SerializedName("occ") var outcomeCount:Int=0
): BaseModel() {
    /**
     * Returns pureName for zero, and otherwise a side label with a score pair. A positive value
     * gets ESK with the formatted absolute value on the left of the colon and 0 on the right. A
     * negative value gets QK with 0 on the left and the value on the right.
     */
    fun getHandicapWithSide(specialValue:Float):String{
        if(specialValue == 0F){
            return  pureName
        }

        // Whole numbers keep no decimals and others keep one: 2.0 equals its ceiling and gets
        // ",##0", while -1.5 has ceiling -1.0 and gets ",##0.0".
        val decimalPattern:String = if(specialValue.toDouble() == ceil(specialValue.toDouble())){
            ",##0"
        }else{
            ",##0.0"
        }


        val numText:String = formatFloatWithPattern(abs(specialValue), decimalPattern)

        var awaySelection = "0"
        var homeSelection = numText

        if(specialValue > 0){
            awaySelection = numText
            homeSelection = "0"
        }

        // {home} deliberately receives awaySelection, so a positive value lands first in the pair.
        return "{side} ({home}:{away})".replace("{side}",if(specialValue > 0) "ESK " else "QK ")
            .replace("{home}",awaySelection)
            .replace("{away}",homeSelection)
    }

    /**
     * Rewrites {bet} to {h} so that both placeholder forms receive the same handicap text, "(ESK
     * v:0)" for positive values or "(QK 0:v)" for negative ones.
     */
    private fun getMarketNameWitHandicap(specialValue:Float):String{

        if(specialValue == 0F){
            return  pureName
        }


        var marketNameT = description.replace("{bet}", "{h}")

        val decimalPattern:String = if(specialValue.toDouble() == ceil(specialValue.toDouble())){
            ",##0"
        }else{
            ",##0.0"
        }

        val specialValueFullText:String

        if(specialValue > 0){
            specialValueFullText = "(ESK " + formatFloatWithPattern(abs(specialValue), decimalPattern) + ":0)"
        }else{
            specialValueFullText = "(QK 0:" + formatFloatWithPattern(abs(specialValue), decimalPattern) + ")"
        }

        return marketNameT.replace("{h}",specialValueFullText)

    }

    fun getName(specialOddValue:String,marketNameSuffix:String? = null):String{


        val floatValueText = specialOddValue.getMasterId()
        val floatValue = floatValueText.toFloat()

        // A zero value with a suffix still builds a name, because the suffix may fill {bet}.
        if(floatValue == 0F && marketNameSuffix.isNullOrEmpty()){
            return pureName
        }

        val decimalPattern:String = if(floatValue == floatValue.toInt().toFloat()){
            ",##0"
        }else{
            ",##0.0"
        }

        var marketNameT = description


        // Takes the handicap route when the template has {h} or when detailViewId is 3 or 5,
        // whatever the template contains.
        if(marketNameT.contains("{h}") || detailViewId == 3 || detailViewId == 5){
            marketNameT = getMarketNameWitHandicap(floatValue)
        } else {

            // The suffix replaces {bet} only for these three marketType keys; other markets get
            // the formatted number below.
            if(!marketNameSuffix.isNullOrEmpty() && (marketType.key == "4_23" || marketType.key == "4_707" || marketType.key == "4_26")){
                marketNameT = marketNameT.replace("{bet}",marketNameSuffix.orEmpty())
            }

        }

        marketNameT = marketNameT.replace("{bet}",formatFloatWithPattern(floatValue, decimalPattern)).trim()
        // Pipe segments fill the positional placeholders, and missing ones are blanked: "1.5|2"
        // gives {0}=1.5, {1}=2 and an empty {2}.
        val specialValueSegments = specialOddValue.split("|")

        if(specialValueSegments.isNotEmpty()){
            marketNameT = marketNameT.replace("{0}",  specialValueSegments[0]).trim()
                .replace("{bet}",floatValue.toString()).trim()
        } else {
            marketNameT = marketNameT.replace("{0}",  "").trim()
                .replace("{bet}",  "").trim()
        }


        if(specialValueSegments.size > 1){
            marketNameT  = marketNameT.replace("{1}",  specialValueSegments[1]).trim()
        } else {
            marketNameT  = marketNameT.replace("{1}",  "").trim()
        }

        if(specialValueSegments.size > 2){
            marketNameT  = marketNameT.replace("{2}",  specialValueSegments[2]).trim()
        } else {
            marketNameT  = marketNameT.replace("{2}",  "").trim()
        }

        return marketNameT

    }

    /**
     * Built anew from typeId and subTypeId on each read.
     */
    val marketType:MarketType
        get() = MarketType(typeId, subTypeId)

    /**
     * Strips {bet} and {h}, then fills {0} only when there are at least two segments and {1} only
     * when there are three. {2} is always removed, so "a|b" yields {0}=a and an empty {1}.
     */
    fun getNameLimitMarkets(specialOddValue:String):String{

        val floatValueText = specialOddValue.getMasterId()
        val floatValue = floatValueText.toFloat()

        if(floatValue == 0F){
            return pureName
        }

        var marketNameT = description.replace("{bet}", "").trim()
            .replace("{h}", "").trim()

        val specialValueSegments = specialOddValue.split("|")

        if(specialValueSegments.isNotEmpty()){
            marketNameT =  if(specialValueSegments.size > 1) marketNameT.replace("{0}",  specialValueSegments[0]).trim() else marketNameT.replace("{0}",  "").trim()
        } else {
            marketNameT = marketNameT.replace("{0}",  "").trim()
        }


        if(specialValueSegments.size > 1){
            marketNameT = if(specialValueSegments.size > 2) marketNameT.replace("{1}",  specialValueSegments[1]).trim()  else marketNameT.replace("{1}",  "").trim()
        } else {
            marketNameT = marketNameT.replace("{1}",  "").trim()
        }

        return marketNameT.replace("{2}", "").trim()

    }

    fun getNameSuffix(marketNameSuffix: String):String{
        return description.replace("{bet}", marketNameSuffix)
    }

    /**
     * Cache for pureName, filled on first read; later changes to description are not reflected,
     * and copy() starts with an empty cache.
     */
    private var name:String? = null
    val pureName: String
        get() {
        if(this.name != null ){
            return this.name!!;
        }

        this.name =  description.replace("{bet}", "").trim().replace("{h}", "").trim().replace("{0}", "").trim().replace("{1}", "").trim().replace("{2}", "").trim()
        return this.name.orEmpty()
    }

    /**
     * Returns the name of the first lookup whose no matches, or an empty string when none matches
     * or the list is null.
     */
    fun getOutcomeName(outcomeId:Int):String{
        val result = this.outcomeLookups?.firstOrNull{
            it.no == outcomeId
        }?.name
        return result.orEmpty()
    }

    /**
     * The first entry of marketLookupList, or 0 when the list is null or empty.
     */
    val marketGroupId:Int?
        get() {
        if(this.marketLookupList.isNullOrEmpty()){
            return 0
        }
        return this.marketLookupList?.get(0)
    }

    /**
     * Returns the stored list itself, so changes made by callers change this model; a new empty
     * list is returned otherwise.
     */
    val marketLookups:ArrayList<Int>
        get() {
        if(this.marketLookupList != null && this.marketLookupList!!.isNotEmpty()){
            return this.marketLookupList!!
        }
        return arrayListOf();
    }
}
