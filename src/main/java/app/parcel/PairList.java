package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcelling.ParcelWriter;
import parcelling.ParcelableBase;

/**
 * Two strings and a list of StringPair written as fields 2 to 4.
 */
public final class PairList extends ParcelableBase
{
    @Deprecated
    String first;
    @Deprecated
    String second;
    final ArrayList items;

    PairList(String first, String second, ArrayList list)
    {
        this.first = first;
        this.second = second;
        this.items = list;
    }

    public static final Parcelable.Creator<PairList> CREATOR = new PairListCreator();

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeString(out, 2, this.first, false);
        ParcelWriter.writeString(out, 3, this.second, false);
        // PairListCreator reads this list with StringPair.CREATOR, so items must be StringPair.
        ParcelWriter.writeTypedList(out, 4, this.items, false);
        ParcelWriter.finishHeader(out, start);
    }
}
