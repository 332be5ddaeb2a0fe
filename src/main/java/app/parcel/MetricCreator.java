/*
 * Rebuilds a Metric from a parcel by reading each field header up to the object's end position and
 * dispatching on its id, 2 through 7. Unknown ids are skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MetricCreator implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel in)
    {
        // These are the values used when a field is absent. Index and ratio start at 0 and
        // timestamp at 0, while limit starts at 0xffffffff, which is -1 as an int. This differs
        // from the no-argument Metric constructor, which sets index and ratio to -1.
        int header = 0x0;
        String label = null;
        double ratio = 0x0;
        String unit = null;
        long timestamp = 0;
        int index = 0x0;
        int limit = 0xffffffff;
        int length = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < length)
        {
            header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header))
            {
                case 0x2:
                    index = SafeParcelReader.readInt(in, header);
                    break;
                case 0x3:
                    label = SafeParcelReader.createString(in, header);
                    break;
                case 0x4:
                    ratio = SafeParcelReader.readDouble(in, header);
                    break;
                case 0x5:
                    unit = SafeParcelReader.createString(in, header);
                    break;
                case 0x6:
                    timestamp = SafeParcelReader.readLong(in, header);
                    break;
                case 0x7:
                    limit = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;

            }
        }

        // Throws unless reading stopped exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(in, length);
        return new Metric(index, label, ratio, unit, timestamp, limit);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Metric[size];
    }
}
