package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelling.ParcelWriter;
import parcelling.ParcelableBase;

/**
 * Numeric fields default to -1 when made with the no-arg constructor.
 */
public final class Metric extends ParcelableBase
{
    int index;
    String label;
    double ratio;
    String unit;
    long timestamp;
    int limit;

    Metric()
    {
        limit = -1;
        index = -1;
        ratio = -1;
    }

    public static final Parcelable.Creator<Metric> CREATOR = new MetricCreator();

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        int start = ParcelWriter.beginHeader(out);
        // Ids 2 to 7 must match MetricCreator's cases, one per field.
        ParcelWriter.writeInt(out, 2, this.index);
        ParcelWriter.writeString(out, 3, this.label, false);
        ParcelWriter.writeDouble(out, 4, this.ratio);
        ParcelWriter.writeString(out, 5, this.unit, false);
        ParcelWriter.writeLong(out, 6, this.timestamp);
        ParcelWriter.writeInt(out, 7, this.limit);
        ParcelWriter.finishHeader(out, start);
    }
    Metric(
        int index,
        String label,
        double ratio,
        String unit,
        long timestamp,
        int limit)
    {
        this.index = index;
        this.label = label;
        this.ratio = ratio;
        this.unit = unit;
        this.timestamp = timestamp;
        this.limit = limit;
    }
}
