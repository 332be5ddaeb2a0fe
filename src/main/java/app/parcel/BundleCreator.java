/*
 * Rebuilds a Bundle2 from a parcel written by Bundle2.writeToParcel. Fields are read by id, in
 * whatever order they appear, until the object's end position. Unknown ids are skipped, and any
 * field that is absent stays null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        String name = null;
        String label = null;
        Span span = null;
        Tag2 primaryTag = null;
        Tag2 secondaryTag = null;
        // The returned value is the end position of this object's data, and it bounds the loop.
        int length = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < length)
        {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header))
            {
                case 0x2:
                    name = SafeParcelReader.createString(in, header);
                    break;
                case 0x3:
                    label = SafeParcelReader.createString(in, header);
                    break;
                case 0x4:
                    span = SafeParcelReader.createParcelable(in, header, Span.CREATOR);
                    break;
                case 0x5:
                    primaryTag = SafeParcelReader.createParcelable(in, header, Tag2.CREATOR);
                    break;
                case 0x6:
                    secondaryTag = SafeParcelReader.createParcelable(in, header, Tag2.CREATOR);
                    break;
                default:
                    // Skipping unknown ids lets a writer add fields without breaking this reader.
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }

        // Throws if reading stopped anywhere but exactly at the recorded end, which marks a
        // malformed parcel.
        SafeParcelReader.ensureAtEnd(in, length);
        return new Bundle2(name, label, span, primaryTag, secondaryTag);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Bundle2[size];
    }
}
