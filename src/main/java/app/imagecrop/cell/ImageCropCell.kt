/*
 * Shows a photo passed in the arguments inside a crop view and forwards the user's cancel or crop
 * choice to an ICMainAgent. All setup happens once in onViewCreated, which loads the bitmap and
 * wires both buttons. updateView does nothing.
 */
package app.imagecrop.cell

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import com.allen.library.SuperButton
import com.edmodo.cropper.CropImageView
import com.pellalix.usercenter.R
import com.pellalix.usercenter.image_crop.agent.ICMainAgent
import com.pellalix.viewmodel.business.model.YcPhoto

class ImageCropCell(context: Context, private val args: Bundle?, private val agent: ICMainAgent)
    : LegacyViewCell(context) {

    override fun getLayoutResId(): Int {
        return R.layout.cell_ic_main
    }

    override fun onViewCreated(view: View, parent: ViewGroup, position: Int) {
        // When args is null or holds no "Photo" entry, the crop view stays empty, but both buttons
        // are still wired.
        val photo = args?.getParcelable<YcPhoto>("Photo")
        photo?.let {
            // getBitmap decodes the whole image through the content resolver on the calling
            // thread.
            val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(view.context.contentResolver, it.uri)
            val imageView: CropImageView = view.findViewById(R.id.iv_image)
            imageView.setImageBitmap(bitmap)
        }

        val cancelButton: SuperButton = view.findViewById(R.id.bt_cancel)
        cancelButton.setOnClickListener { onCancelClicked(this, it) }

        val cropButton: SuperButton = view.findViewById(R.id.bt_crop)
        cropButton.setOnClickListener { onCropClicked(view, this, it) }
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
    }

    private fun onCancelClicked(cell: ImageCropCell, view: View) {
        cell.agent.cancel()
    }

    private fun onCropClicked(mainView: View, cell: ImageCropCell, view: View) {
        val imageView: CropImageView = mainView.findViewById(R.id.iv_image)
        // The cropped bitmap replaces the displayed image before agent.crop() runs, so the crop
        // view already holds the cropped result when the agent acts.
        val bitmap: Bitmap = imageView.croppedImage
        imageView.setImageBitmap(bitmap)
        cell.agent.crop()
    }
}
