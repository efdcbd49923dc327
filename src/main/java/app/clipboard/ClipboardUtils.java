/*
 * Copies non-empty text to the Android system clipboard as a plain-text clip with the fixed label
 * "Label". One overload gets the clipboard service from the context in AppContextHolder and
 * returns nothing. The other uses a context passed in by the caller and reports whether it copied.
 * Both overloads run the same null-or-empty check first.
 */
package app.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.util.AppContextHolder;

/**
 * 剪贴板工作
 */
public class ClipboardUtils {
    public static void copyToClipboard(String targetText){
        if (isEmpty(targetText)){
            return;
        }

        ClipboardManager clipboard = (ClipboardManager)AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", targetText);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Copies with the given context; false for null or empty text.
     */
    public static boolean copyToClipboard(String targetText, Context context) {
        if (isEmpty(targetText)) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", targetText));
        return true;
    }

    /**
     * Returns true for null or zero-length strings; whitespace such as " " counts as non-empty, so
     * it is copied.
     */
    public static boolean isEmpty(String str) {
        if (str == null || str.length() < 1) {
            return true;
        } else {
            return false;
        }
    }
}
