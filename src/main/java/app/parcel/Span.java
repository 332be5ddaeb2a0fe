/*
 * Parcelable holding two long values, start and end, written as fields 2 and 3; SpanCreator reads
 * them back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class Span extends AbstractSafeParcelable
{
    long start;
    long end;

    Span() {}

    public static final Parcelable.Creator<Span> CREATOR = new SpanCreator();

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // The local start holds the header position and shadows the field, so the field is reached
        // through this.start.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeLong(out, 2, this.start);
        SafeParcelWriter.writeLong(out, 3, this.end);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
    public Span(long start, long end)
    {
        this.start = start;
        this.end = end;
    }
}
