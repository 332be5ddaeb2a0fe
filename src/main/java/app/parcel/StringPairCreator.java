/*
 * Rebuilds a StringPair from a parcel: id 2 goes to first and id 3 to second, any other id is
 * skipped, and reading stops at the object's end position.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        // Absent fields stay null.
        String first = null;
        String second = null;
        int length = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < length)
        {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header))
            {
                case 0x2:
                    first = SafeParcelReader.createString(in, header);
                    break;
                case 0x3:
                    second = SafeParcelReader.createString(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;

            }
        }

        // Throws if the data did not end exactly at the recorded length, and the exception passes
        // up through any list read that was decoding this element.
        SafeParcelReader.ensureAtEnd(in, length);
        return new StringPair(first, second);
    }

    public final Object[] newArray(int size)
    {
        return new StringPair[size];
    }
}
