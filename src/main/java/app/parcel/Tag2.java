/*
 * Parcelable key-value pair of strings written as fields 2 and 3, used for Bundle2's two tag
 * fields; TagCreator reads them back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class Tag2 extends AbstractSafeParcelable
{
    String key;
    String value;

    /**
     * Leaves key and value null.
     */
    Tag2() {}

    public static final Parcelable.Creator<Tag2> CREATOR = new TagCreator();

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, this.key, false);
        SafeParcelWriter.writeString(out, 3, this.value, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    /**
     * TagCreator builds instances through this constructor with the values it read.
     */
    public Tag2(String key, String value)
    {
        this.key = key;
        this.value = value;
    }
}
