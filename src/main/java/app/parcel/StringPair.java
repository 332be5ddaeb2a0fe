/*
 * Parcelable pair of two strings, written as fields 2 and 3, that serves as the element type of
 * PairList's items; StringPairCreator reads the same ids back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringPair extends AbstractSafeParcelable
{
    String first;
    String second;

    public StringPair(String first, String second)
    {
        this.first = first;
        this.second = second;
    }

    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // Null strings are left out of the parcel and come back as null.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, this.first, false);
        SafeParcelWriter.writeString(out, 3, this.second, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
