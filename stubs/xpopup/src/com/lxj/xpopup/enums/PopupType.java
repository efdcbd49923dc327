// Stand-in for XPopup's PopupType: only the values this app uses.
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, AttachView
}
