/*
 * Shows an address form cell whose name, phone and detail fields write straight into the
 * AddressDetailsBean the listener returns, and refills those fields from that bean on each
 * updateView. The cell does not pick the area or parse pasted text or images itself; it hands that
 * work to the listener. A private flag picks which of two resolution panels is visible. The panel
 * toggles and the default toggle change state and then call updateView again to redraw.
 */
package app.address.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.CellAddressSettingDetailBinding
import com.pellalix.viewmodel.business.bean.AddressDetailsBean

class AddressEditCell(context: Context, private val listener: AddressListener) : LegacyViewCell(context) {

    /**
     * The host supplies the bean and does the area picking and the image and text parsing.
     */
    interface AddressListener {
        fun showAreaDialog()
        fun imageResolution()
        fun stringResolution(addressText: String)

        /**
         * Called again on every edit and click rather than cached, so each write goes to whichever
         * bean the host returns at that moment.
         */
        fun getAddressDetailsBean(): AddressDetailsBean
    }

    /**
     * True shows llResolution and hides clStringResolution, false shows the reverse; it starts
     * true and lives only as long as this cell object.
     */
    private var detailsVisible = true

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding: CellAddressSettingDetailBinding =
            CellAddressSettingDetailBinding.inflate(LayoutInflater.from(context), parent, false)
        // Each watcher copies the whole field text into the bean after every change, turning a
        // null Editable into an empty string; setText in updateView also fires these, writing the
        // same value back.
        binding.etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    listener.getAddressDetailsBean().setName(p0?.toString() ?: "")
                }
            })
        binding.etMobile.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    listener.getAddressDetailsBean().setPhone(p0?.toString() ?: "")
                }
            })
        binding.etAddressDetails.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    listener.getAddressDetailsBean().setAddress(p0?.toString() ?: "")
                }
            })
        // The three edit fields go to addViews before the area dialog opens.
        binding.tvLocation.setOnClickListener {
            addViews(
                listOf(
                    binding.etName,
                    binding.etMobile,
                    binding.etAddressDetails
                )
            )
            listener.showAreaDialog()
        }
        binding.tvImageResolution.setOnClickListener {
            listener.imageResolution()
        }
        binding.btSure.setOnClickListener {
            val addressText = binding.etAddress.text.toString()
            // An empty paste field shows a toast instead of calling stringResolution.
            if (addressText.isEmpty()) {
                ToastUtil.instance.showMessage("请复制地址到输入栏")
            } else {
                listener.stringResolution(addressText)
            }
        }
        return binding.root
    }

    override fun updateView(
        view: View?,
        sectionPosition: Int,
        rowPosition: Int,
        parent: ViewGroup?
    ) {
        if (view != null) {
            // Binds to the existing view instead of inflating, so the watchers and click handlers
            // set in onCreateView stay attached.
            val binding = CellAddressSettingDetailBinding.bind(view)
            val addressDetailsBean = listener.getAddressDetailsBean()
            binding.etName.setText(addressDetailsBean.getName())
            binding.etMobile.setText(addressDetailsBean.getPhone())
            binding.tvLocation.setText(addressDetailsBean.getPcdStr())
            binding.etAddressDetails.setText(addressDetailsBean.getAddress())
            if (detailsVisible) {
                binding.llResolution.visibility = View.VISIBLE
                binding.clStringResolution.visibility = View.GONE
            } else {
                binding.llResolution.visibility = View.GONE
                binding.clStringResolution.visibility = View.VISIBLE
            }

            // Both of these handlers flip the same flag, so each click swaps the two panels; the
            // handlers are set again on every redraw.
            binding.tvCancel.setOnClickListener {
                detailsVisible = !detailsVisible
                updateView(view, sectionPosition, rowPosition, parent)
            }
            binding.tvStringResolution.setOnClickListener {
                detailsVisible = !detailsVisible
                updateView(view, sectionPosition, rowPosition, parent)
            }
            // Only the exact string "1" counts as default; any other value, including null, shows
            // the unselected icon.
            if ("1" == addressDetailsBean.isDefault()) {
                binding.ivSetDefault.setImageResource(R.drawable.icon_set_sel)
            } else {
                binding.ivSetDefault.setImageResource(R.drawable.icon_set_nor)
            }
            // Reads the flag fresh from the listener, sets "1" or "0", then redraws so the icon
            // matches.
            binding.ivSetDefault.setOnClickListener {
                if ("1" == listener.getAddressDetailsBean().isDefault()) {
                    listener.getAddressDetailsBean().setDefault("0")
                } else {
                    listener.getAddressDetailsBean().setDefault("1")
                }
                updateView(view, sectionPosition, rowPosition, parent)
            }
        }
    }

}
