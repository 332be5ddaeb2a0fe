/*
 * Rebuilds a Tag2 from a parcel by reading headers until the end position recorded in the object
 * header. Id 2 goes to key and id 3 to value, and the rest are skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TagCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        // Fields that are absent from the parcel stay null.
        String key = null;
        String value = null;
        int length = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < length)
        {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header))
            {
                case 0x2:
                    key = SafeParcelReader.createString(in, header);
                    break;
                case 0x3:
                    value = SafeParcelReader.createString(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }

        // Throws when the last field did not end exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(in, length);
        return new Tag2(key, value);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Tag2[size];
    }
}
