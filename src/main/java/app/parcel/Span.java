package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelling.ParcelWriter;
import parcelling.ParcelableBase;

/**
 * Start and end times as longs in fields 2 and 3.
 */
public final class Span extends ParcelableBase
{
    long start;
    long end;

    Span() {}

    public static final Parcelable.Creator<Span> CREATOR = new SpanCreator();

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // This local start is the header position and shadows the field; this.start is the value.
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeLong(out, 2, this.start);
        ParcelWriter.writeLong(out, 3, this.end);
        ParcelWriter.finishHeader(out, start);
    }
    public Span(long start, long end)
    {
        this.start = start;
        this.end = end;
    }
}
