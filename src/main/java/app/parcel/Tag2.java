package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelling.ParcelWriter;
import parcelling.ParcelableBase;

/**
 * Key and value strings as fields 2 and 3, read by TagCreator.
 */
public final class Tag2 extends ParcelableBase
{
    String key;
    String value;

    Tag2() {}

    public static final Parcelable.Creator<Tag2> CREATOR = new TagCreator();

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeString(out, 2, this.key, false);
        ParcelWriter.writeString(out, 3, this.value, false);
        ParcelWriter.finishHeader(out, start);
    }

    public Tag2(String key, String value)
    {
        this.key = key;
        this.value = value;
    }
}
