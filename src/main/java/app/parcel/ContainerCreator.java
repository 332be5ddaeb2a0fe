/*
 * Rebuilds a Container from a parcel by reading fields by id until the end position taken from the
 * object header. The name comes from id 2, the metric from 3 and the span from 5; other ids are
 * skipped, and absent fields stay null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ContainerCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        Span span = null;
        String name = null;
        Metric metric=null;
        // This is an end position in the parcel, not a field count.
        int length = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < length)
        {
                    int header = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(header)){
                        case 2:

                            name = SafeParcelReader.createString(in, header);
                            break;
                        case 3:

                            metric = SafeParcelReader.createParcelable(in, header, Metric.CREATOR);
                            break;
                        case 5:

                            span = SafeParcelReader.createParcelable(in, header, Span.CREATOR);
                            break;
                        default:

                            SafeParcelReader.skipUnknownField(in, header);
                            break;
                    }
        }

        // Throws unless the loop landed exactly on the recorded end.
        SafeParcelReader.ensureAtEnd(in, length);

        return new Container(name, metric, span);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Container[size];
    }
}
