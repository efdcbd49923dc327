/*
 * Wraps a pickerview options picker in a chained builder whose selections go to an OptionListener.
 * setSelection and attachTo only change the builder, so they take effect only if called before
 * build creates the picker; setData and show then work on that built picker.
 */
package app.core.picker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

class PickerBuilder<T> (
	private val context: Context,
	private val listener: OptionListener
) {

	/**
	 * Each pick arrives as three column indices plus the view, passed unchanged to the listener.
	 */
	private val builder = OptionsPickerBuilder(context) { options1, options2, options3, v ->

		listener.onOptionSelected(options1, options2, options3, v)
	}

	/**
	 * Stays null until build runs; show and setData do nothing before that.
	 */
	private var picker: OptionsPickerView<T>? = null

	fun show() {
		picker?.show()
	}

	fun setSelection(
		opt1: Int, opt2: Int, opt3: Int
	): PickerBuilder<T> {
		builder.setSelectOptions(opt1, opt2, opt3)
		return this
	}

	fun attachTo(decorView: ViewGroup): PickerBuilder<T> {
		builder.setDecorView(decorView)
		return this
	}

	fun build(): PickerBuilder<T> {
		picker = builder.build()
		return this
	}

	fun setData(
		options: List<T>?,
		subOptions: List<List<T>>?,
		subOptions2: List<List<List<T>>>?
	): PickerBuilder<T> {
		picker?.setPicker(options, subOptions, subOptions2)

		return this
	}

	interface OptionListener {

		fun onOptionSelected(
			options1: Int,
			options2: Int,
			options3: Int,
			v: View?
		)
	}
}
