// Stand-in for XPopup's PopupInfo: the settings a popup is shown with.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public PopupType popupType;
    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isDarkTheme = false;
    public Boolean autoOpenSoftInput = false;
    /** The popup moves up above the soft keyboard. */
    public Boolean isMoveUpToKeyboard = true;
    /** In px; below 0 means 10dp. */
    public float borderRadius = -1;
    public View atView;
    public XPopupCallback xPopupCallback;
}
