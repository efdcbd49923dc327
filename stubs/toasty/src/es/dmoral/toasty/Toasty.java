// Stand-in for Toasty (es.dmoral.toasty): only the members this app calls. Builds a system toast
// with the message; success and error toasts are tinted green and red and may carry an icon.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int ERROR_COLOR = Color.parseColor("#D50000");

    public static Toast normal(Context context, CharSequence message, int duration) {
        return make(context, message, duration, 0, 0);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, SUCCESS_COLOR, withIcon ? android.R.drawable.checkbox_on_background : 0);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, ERROR_COLOR, withIcon ? android.R.drawable.ic_delete : 0);
    }

    private static Toast make(Context context, CharSequence message, int duration, int tint, int icon) {
        Toast toast = Toast.makeText(context, message, duration);
        View view = toast.getView();
        if (view != null) {
            if (tint != 0 && view.getBackground() != null) view.getBackground().mutate().setTint(tint);
            TextView text = view.findViewById(android.R.id.message);
            if (text != null) {
                if (tint != 0) text.setTextColor(Color.WHITE);
                if (icon != 0) text.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            }
        }
        return toast;
    }
}
