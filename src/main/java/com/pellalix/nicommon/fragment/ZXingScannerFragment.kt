/*
 * Runs a camera barcode scanner and returns the first decoded text to the previous screen. The
 * ZBarView is created in onCreateView with this fragment as its delegate, the camera runs between
 * onStart and onStop, and the view is released in onDestroy. A successful scan vibrates, logs the
 * text, posts it under SCANNER_RESULT with RESULT_OK and closes the fragment.
 */
package com.pellalix.nicommon.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zbar.ZBarView
import com.pellalix.nicommon.databinding.FragmentZxingScannerBinding
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import com.evdalin.common.base.CommonFragment

class ZXingScannerFragment : CommonFragment(), QRCodeView.Delegate {

    var scannerView: ZBarView? = null

    /**
     * Vibrates for 200 ms. requireActivity throws if the fragment is detached, and the safe cast
     * skips the vibration when the service is not a Vibrator.
     */
    fun vibrate() {
        (requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(200)
    }

    override fun onScanQRCodeSuccess(result: String?) {

        vibrate()
        scannerView?.startSpot()
        LogUtil.log("扫描结果 = ${result ?: ""}")

        val resultBundle = Bundle()
        // A null result is sent as an empty string, so the caller always finds a String under
        // SCANNER_RESULT.
        resultBundle.putString(SCANNER_RESULT, result ?: "")

        // Result must be set before pop so the caller receives it.
        setFragmentResult(Activity.RESULT_OK, resultBundle)

        pop()
    }

    companion object {
        const val SCANNER_RESULT = "ScannerResult"
    }

    override fun onScanQRCodeOpenCameraError() {
        ToastUtil.showMessage("打开相机出错")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTransparentTitle("")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentZxingScannerBinding.inflate(inflater, container, false)
        this.scannerView = binding.zbarView
        scannerView?.setDelegate(this)
        return binding.root
    }

    override fun onDestroy() {
        scannerView?.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        scannerView?.startCamera()
        scannerView?.startSpotAndShowRect()
    }

    override fun onStop() {
        scannerView?.stopCamera()
        super.onStop()
    }


    // Appends the flashlight hint to the scan box tip while it is dark and strips it again afterwards
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val tip = "\n环境过暗，请打开闪光灯"
        val oldTip = scannerView?.scanBoxView?.tipText ?: ""
        if (isDark) {
            // The contains check stops repeated dark callbacks from appending the hint a second
            // time.
            if (!oldTip.contains(tip)) {
                scannerView?.scanBoxView?.tipText = "$oldTip$tip"
            }
        } else {
            if (oldTip.contains(tip)) {
                // Cuts at the first occurrence of the hint, so a tip of "Align code" plus the hint
                // becomes "Align code" again; any text after the hint is dropped as well.
                scannerView?.scanBoxView?.tipText = oldTip.substring(0, oldTip.indexOf(tip))
            }
        }
    }
}
