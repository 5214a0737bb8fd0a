// Stand-in for Play services' Status: a status code, 0 or less is success.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Status implements Parcelable {
    public static final Status u = new Status(0);
    public static final Creator<Status> CREATOR = new Creator<>() {
        public Status createFromParcel(Parcel p) {
            return new Status(p.readInt());
        }

        public Status[] newArray(int n) {
            return new Status[n];
        }
    };

    public final int a;

    public Status(int a) {
        this.a = a;
    }

    public boolean E() {
        return a <= 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        // Only the code is parcelled; the library also writes a message.
        p.writeInt(a);
    }
}
