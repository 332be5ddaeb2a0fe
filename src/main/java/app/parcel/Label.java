package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelling.ParcelWriter;
import parcelling.ParcelableBase;

/**
 * Two strings as fields 2 and 3, read back by LabelCreator.
 */
public final class Label extends ParcelableBase
{
    String first;
    String second;

    public Label(String first, String second)
    {
        this.first = first;
        this.second = second;
    }

    public static final Parcelable.Creator<Label> CREATOR = new LabelCreator();

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeString(out, 2, this.first, false);
        ParcelWriter.writeString(out, 3, this.second, false);
        ParcelWriter.finishHeader(out, start);
    }
}
