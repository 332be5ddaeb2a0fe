/*
 * Parcelable holding two strings plus a list written as a typed list in field 4; PairListCreator
 * rebuilds the list entries as StringPair values.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PairList extends AbstractSafeParcelable
{
    @Deprecated
    String first;
    @Deprecated
    String second;
    /**
     * The list is raw. writeTypedList writes each element as a Parcelable, and the creator reads
     * every entry back as a StringPair, so the entries must be StringPair objects.
     */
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
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, this.first, false);
        SafeParcelWriter.writeString(out, 3, this.second, false);
        SafeParcelWriter.writeTypedList(out, 4, this.items, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
