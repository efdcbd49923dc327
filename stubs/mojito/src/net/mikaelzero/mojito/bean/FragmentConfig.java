// Stand-in for Mojito's FragmentConfig: what one gallery page shows, kept in its fragment's
// arguments under "KEY_FRAGMENT_PARAMS".
package net.mikaelzero.mojito.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FragmentConfig implements Parcelable {
    private final String originUrl;
    private final String targetUrl;
    private final int position;

    public FragmentConfig(String originUrl, String targetUrl, int position) {
        this.originUrl = originUrl;
        this.targetUrl = targetUrl;
        this.position = position;
    }

    protected FragmentConfig(Parcel in) {
        this(in.readString(), in.readString(), in.readInt());
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originUrl);
        dest.writeString(targetUrl);
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FragmentConfig> CREATOR = new Creator<FragmentConfig>() {
        @Override
        public FragmentConfig createFromParcel(Parcel in) {
            return new FragmentConfig(in);
        }

        @Override
        public FragmentConfig[] newArray(int size) {
            return new FragmentConfig[size];
        }
    };
}
