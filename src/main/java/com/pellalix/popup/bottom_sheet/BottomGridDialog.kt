/*
 * Shows a bottom popup with a title, a four-column item grid and a cancel button, configured by
 * chained setters before show. show builds the inner BottomGridView, registers it as the
 * provider's share-link listener and keeps it so dismiss can close it. On creation, mode 0 fills
 * editable share fields from the provider, mode 1 shows its share image, and other modes show
 * neither. An editing flag sets the edit button's label, colour and icon. The edit button toggles
 * the flag, and a field gaining focus turns it on.
 */
package com.pellalix.popup.bottom_sheet

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.GridLayoutManager
import app.core.sheet.ShareInfo
import image.loader.niImage
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.util.colors.InputUtil
import app.util.colors.TextViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.pellalix.popup.BaseBottomPopupView
import com.pellalix.popup.R
import com.pellalix.popup.bottom_sheet.adapter.BottomGridAdapter
import com.pellalix.popup.databinding.DialogBottomGridBinding
import com.pellalix.popup.model.PopupBottomGirdModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.bumptech.glide.Glide

class BottomGridDialog(
	private val context: Context,
	val mode: Int = -1,
	val provider: ShareInfo? = null,
) {

	private var title: String = ""
	private var cancelText: String = "取消"
	/**
	 * Each addItems call appends, so duplicates are kept. Items must be added before show, because
	 * onCreate passes this list to the adapter.
	 */
	private var items = mutableListOf<PopupBottomGirdModel>()

	/**
	 * Stays null until show runs, so dismiss before that does nothing.
	 */
	private var popupView: BasePopupView? = null

	/**
	 * Gets the grid position and this dialog, so the handler can call dismiss itself.
	 */
	private var onItemClickListener: (Int, BottomGridDialog) -> Unit = { _, _ -> }

	fun cancelText(text: String): BottomGridDialog {
		this.cancelText = text
		return this
	}

	fun addItems(itemList: List<PopupBottomGirdModel>): BottomGridDialog {
		items.addAll(itemList)
		return this
	}

	fun title(title: String): BottomGridDialog {
		this.title = title
		return this
	}

	fun onItemClick(onItemClick: (Int, BottomGridDialog) -> Unit): BottomGridDialog {
		this.onItemClickListener = onItemClick
		return this
	}

	fun dismiss() {
		popupView?.dismiss()
	}

	fun show() {
		val bottomGridView = BottomGridView(context)
		// The listener getters re-bind the layout and read the fields' current text, so the
		// provider sees the user's edits. They need the view to have been created first.
		provider?.setShareLinkListener(bottomGridView) // 绑定监听器

		XPopup.Builder(context).asCustom(bottomGridView)
		bottomGridView.show()
		popupView = bottomGridView
	}

	inner class BottomGridView(context: Context): BaseBottomPopupView(context), ShareInfo.ShareLinkListener {

		override val shareTitleListener: String
			get()= DialogBottomGridBinding.bind(bottomPopupContainer.getChildAt(0)).etShareTitle.text?.toString() ?: ""

		override val shareContentListener: String
			get()= DialogBottomGridBinding.bind(bottomPopupContainer.getChildAt(0)).etShareContent.text?.toString() ?: ""

		val adapter = BottomGridAdapter()

		private var editing = false

		private lateinit var mBinding: DialogBottomGridBinding

		override fun getImplLayoutId(): Int {
			return R.layout.dialog_bottom_grid
		}

		override fun onCreate() {
			super.onCreate()
			mBinding = DialogBottomGridBinding.bind(bottomPopupContainer.getChildAt(0))

			if (mode == 0) {
				// 设置编辑按钮点击事件
				mBinding.tvEdit.setOnClickListener { onEditClick(mBinding, it) }
				mBinding.tvEdit.visibility = View.VISIBLE

				mBinding.etShareTitle.setText(provider?.shareTitle ?: "")
				mBinding.etShareContent.setText(provider?.shareContent ?: "")
				Glide.with(context).load(provider?.shareImage).into(mBinding.ivShareLogo)

				mBinding.llShareH5.visibility = View.VISIBLE
				// The fields get their click and focus handlers only after this 250 ms delay.
				mBinding.root.postDelayed({ bindEditTexts(mBinding) }, 250)
			} else if (1 == mode) {
				// 设置图片
				niImage {
					into(mBinding.ivImage)
					load(provider?.shareImage ?: "")
				}
				mBinding.clImage.visibility = View.VISIBLE
			}
			mBinding.tvTitle.text = title

			mBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
			adapter.setOnItemClickListener { quickAdapter, view, position -> onGridItemClick(quickAdapter, view, position) }
			mBinding.recyclerView.addItemDecoration(
				HorizontalDividerItemDecoration
					.Builder(context)
					.size(DimenUtils.dpToPx(20))
					.colorResId(android.R.color.transparent).build()
			)
			mBinding.recyclerView.adapter = adapter
			adapter.setList(items)

			mBinding.btCancel.text = cancelText
			mBinding.btCancel.setOnClickListener { onCancelClick(it) }
		}

		// 绑定edittext
		private fun bindEditTexts(binding: DialogBottomGridBinding) {
			// 取消输入框焦点，后续用于判断
			binding.root.isFocusable = true
			binding.root.isFocusableInTouchMode = true
			// The root takes focus before the focus listeners are attached, so this first focus
			// move does not start edit mode.
			binding.root.requestFocus()

			// 设置EditText的点击事件
			setEditTextOnClick(binding.etShareTitle)
			setEditTextOnClick(binding.etShareContent)

			setFocusListener(binding.etShareTitle)
			setFocusListener(binding.etShareContent)
		}

		private fun setEditTextOnClick(editText: AppCompatEditText) {
			// This only requests focus; edit mode is entered by the focus listener.
			editText.setOnClickListener { onEditTextClick(editText, it) }
		}

		private fun onEditTextClick(editText: AppCompatEditText, it: View) {
			// 确保点击输入框时能够获取焦点并显示光标
			editText.requestFocus()
		}

		private fun setFocusListener(editText: AppCompatEditText) {
			editText.setOnFocusChangeListener { view, hasFocus ->
				onEditFocusChange(editText, view, hasFocus)
			}
		}

		private fun onEditFocusChange(
			editText: AppCompatEditText,
			view: View,
			hasFocus: Boolean
		) {
			// Only gaining focus while not editing turns editing on; losing focus never turns it
			// off. Tapping the title and then the content enters edit mode once.
			if (hasFocus && !editing) {
				editing = !editing
				setTvEdit(editing)

				// 将光标移动到文本的末尾
				val conSize = editText.text?.toString() ?: ""
				// Empty text is skipped; for "abc" the cursor goes to position 3.
				if (conSize.isNotEmpty()) {
					editText.setSelection(conSize.length)
				}
			}
		}

		private fun onEditClick(binding: DialogBottomGridBinding, it: View) {
			// 切换编辑状态
			editing = !editing
			setTvEdit(editing)

			// 确保取消输入框聚焦
			if (editing.not()) {
				binding.root.isFocusable = true
				binding.root.isFocusableInTouchMode = true
				binding.root.requestFocus()

				InputUtil.hideSoftInput(
					context,
					listOf(binding.etShareTitle, binding.etShareContent)
				)
			}
		}

		private fun setTvEdit(editStatus: Boolean) {
			val binding = DialogBottomGridBinding.bind(bottomPopupContainer.getChildAt(0))
			// While editing, the button shows a blue done label with no icon; otherwise it shows a
			// grey edit label with an icon.
			if (editStatus) {
				binding.tvEdit.text = "完成"
				binding.tvEdit.setTextColor(ColorResources.getColor2(R.color.color007AFF))
				TextViewUtils.clearDrawable(binding.tvEdit)
			} else {
				binding.tvEdit.text = "编辑"
				binding.tvEdit.setTextColor(ColorResources.getColor2(R.color.color999999))
				TextViewUtils.setDrawable(binding.tvEdit, R.drawable.icon_bj)
			}
		}

		private fun onGridItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
			// Only the position is forwarded; the adapter and the clicked view are ignored.
			this@BottomGridDialog.onItemClickListener(position, this@BottomGridDialog)
		}

		private fun onCancelClick(it: View) {
			this@BottomGridDialog.popupView?.dismiss()
		}
	}

}
