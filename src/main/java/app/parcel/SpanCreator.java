/*
 * Rebuilds a Span from a parcel by reading id 2 into start and id 3 into end up to the object's
 * end position. Other ids are skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SpanCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        // An absent field leaves its value at 0.
        long start = 0;
        long end = 0;
        int length = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < length)
        {
            int header = SafeParcelReader.readHeader(in);
            switch(SafeParcelReader.getFieldId(header))
            {

                case 0x2:
                    start = SafeParcelReader.readLong(in, header);
                    break;
                case 0x3:
                    end = SafeParcelReader.readLong(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }

        // Throws unless the loop stopped exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(in, length);
        return new Span(start, end);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Span[size];
    }
}
