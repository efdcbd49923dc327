/*
 * Mutable holder for one material item: a count, optional activity and product models, text
 * fields, a cover URL and tags. Every field defaults to zero, null or empty.
 */
package app.api.business.material.model

import com.pellalix.viewmodel.business.api.content.model.MaterialActivityModel
import com.pellalix.viewmodel.business.api.content.model.MaterialProductModel

class MaterialInfo {
    var quantity:Int=0
    var activityModel:MaterialActivityModel?=null
    var productModel:MaterialProductModel?=null
    var title:String=""
    var subtitle:String=""
    var coverUrl:String=""
    var tags:List<String> =emptyList()
    var description:String=""
    var author:String=""
    var source:String=""
}
