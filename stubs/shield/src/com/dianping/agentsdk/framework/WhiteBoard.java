/**
 * Stand-in for Shield's WhiteBoard: the page's shared values, one per key, held in a Bundle.
 * Every put stores the value and then hands it to the observers of that key, on the putting
 * thread; an observer sees only the values put after it subscribed.
 */
package com.dianping.agentsdk.framework;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.subjects.PublishSubject;

public class WhiteBoard {
    private final Bundle data = new Bundle();
    private final HashMap<String, PublishSubject<Object>> subjects = new HashMap<>();

    public Bundle getData() {
        return data;
    }

    public Observable<Object> getObservable(String key) {
        PublishSubject<Object> subject = subjects.get(key);
        if (subject == null) {
            subject = PublishSubject.create();
            subjects.put(key, subject);
        }
        return subject;
    }

    private void notify(String key, Object value) {
        PublishSubject<Object> subject = subjects.get(key);
        if (subject != null) {
            subject.onNext(value);
        }
    }

    public void putString(String key, String value) {
        data.putString(key, value);
        notify(key, value);
    }

    public void putBoolean(String key, boolean value) {
        data.putBoolean(key, value);
        notify(key, value);
    }

    public void putInt(String key, int value) {
        data.putInt(key, value);
        notify(key, value);
    }

    public void putParcelable(String key, Parcelable value) {
        data.putParcelable(key, value);
        notify(key, value);
    }

    public void putParcelableArray(String key, Parcelable[] value) {
        data.putParcelableArray(key, value);
        notify(key, value);
    }

    public void putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        data.putParcelableArrayList(key, value);
        notify(key, value);
    }

    public void putStringArrayList(String key, ArrayList<String> value) {
        data.putStringArrayList(key, value);
        notify(key, value);
    }

    public <T extends Parcelable> T getParcelable(String key) {
        return data.getParcelable(key);
    }

    public <T extends Parcelable> ArrayList<T> getParcelableArrayList(String key) {
        return data.getParcelableArrayList(key);
    }
}
