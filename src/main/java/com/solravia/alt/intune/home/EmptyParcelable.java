/*
 * A Parcelable with no state: writing puts nothing into the parcel, and reading builds a fresh
 * instance without consuming any data.
 */
package com.solravia.alt.intune.home;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptyParcelable implements Parcelable {

    /**
     * Android looks up this static CREATOR field to rebuild instances, or arrays of them, from a
     * parcel.
     */
    public static final Creator<EmptyParcelable> CREATOR = new Creator<EmptyParcelable>() {
        @Override
        public EmptyParcelable createFromParcel(Parcel in) {
            return new EmptyParcelable(in);
        }

        @Override
        public EmptyParcelable[] newArray(int size) {
            return new EmptyParcelable[size];
        }
    };

    protected EmptyParcelable(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
