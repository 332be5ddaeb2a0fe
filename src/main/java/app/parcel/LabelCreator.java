/*
 * Rebuilds a Label from a parcel. It reads headers until the object's end position, puts id 2 into
 * first and id 3 into second, and skips any other id.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LabelCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        // Both stay null if their field is absent, which matches Label leaving null strings out
        // when writing.
        String first = null;
        String second = null;
        int length = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < length)
        {
            int header = SafeParcelReader.readHeader(in);
            switch(SafeParcelReader.getFieldId(header))
            {
                case 2:
                    first = SafeParcelReader.createString(in, header);
                    break;
                case 3:

                    second = SafeParcelReader.createString(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }

        // Rejects a parcel whose fields did not end exactly at the recorded length.
        SafeParcelReader.ensureAtEnd(in, length);

        return new Label(first, second);
    }

    public final Object[] newArray(int size)
    {
        return new Label[size];
    }
}
