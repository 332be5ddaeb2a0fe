/*
 * Parcelable pair of two strings written as fields 2 and 3; LabelCreator reads them back by the
 * same ids, and null strings are left out.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class Label extends AbstractSafeParcelable
{
    String first;
    String second;

    public Label(String first, String second)
    {
        this.first = first;
        this.second = second;
    }

    /**
     * The framework's entry point for rebuilding Label instances.
     */
    public static final Parcelable.Creator<Label> CREATOR = new LabelCreator();

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, this.first, false);
        SafeParcelWriter.writeString(out, 3, this.second, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
