/*
 * Copies route arguments into an ImageCropFragment: inject fetches the serialization service,
 * casts the target and reads its photo.
 */
package com.pellalix.usercenter.image_crop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.pellalix.viewmodel.business.model.YcPhoto

class `ImageCropFragment$$ARouter$$Autowired` : ISyringe {

    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val instance: ImageCropFragment = target as ImageCropFragment
        // The !! throws when the fragment has no arguments bundle, while a missing "Photo" key
        // yields null.
        instance.photo = instance.arguments!!.getParcelable<YcPhoto>("Photo")
    }
}
