/*
 * Rebuilds a PairList from a parcel by reading strings from ids 2 and 3 and a StringPair list from
 * id 4 until the object's end position. Other ids are skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import com.google.common.collect.Lists;

public final class PairListCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        String first = null;
        String second = null;
        // Starts as an empty list, so a parcel without field 4 still yields a non-null list.
        ArrayList list = Lists.newArrayList();
        int length = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < length)
        {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header))
            {
                case 0x2:
                    first = SafeParcelReader.createString(in, header);
                    break;
                case 0x3:
                    second = SafeParcelReader.createString(in, header);
                    break;
                case 0x4:
                    // Replaces the starting empty list with the list decoded from the parcel.
                    list = SafeParcelReader.createTypedList(in, header, StringPair.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(in, length);
        return new PairList(first, second, list);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new PairList[size];
    }
}
