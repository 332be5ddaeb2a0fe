package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcelable record of an index, label, ratio, unit, timestamp and limit, written as fields 2
 * through 7 in that order; MetricCreator reads the same ids.
 */
public final class Metric extends AbstractSafeParcelable
{
    int index;
    String label;
    double ratio;
    String unit;
    long timestamp;
    int limit;

    /**
     * The no-argument form marks index, limit and ratio as unset with -1, while label and unit
     * stay null and timestamp stays 0.
     */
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
        int start = SafeParcelWriter.beginObjectHeader(out);
        // The primitive fields are always written; only the two strings can be left out, and only
        // when null.
        SafeParcelWriter.writeInt(out, 2, this.index);
        SafeParcelWriter.writeString(out, 3, this.label, false);
        SafeParcelWriter.writeDouble(out, 4, this.ratio);
        SafeParcelWriter.writeString(out, 5, this.unit, false);
        SafeParcelWriter.writeLong(out, 6, this.timestamp);
        SafeParcelWriter.writeInt(out, 7, this.limit);
        SafeParcelWriter.finishObjectHeader(out, start);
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
