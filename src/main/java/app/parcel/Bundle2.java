/*
 * Parcelable value holding a name, a label, a Span and two Tag2 values, written with
 * SafeParcelWriter as fields 2 to 6. BundleCreator reads the same field ids back, so the two must
 * change together.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class Bundle2 extends AbstractSafeParcelable
{
    /**
     * The Android framework looks this up to rebuild instances, so it must be public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<Bundle2> CREATOR = new BundleCreator();

    String name;
    String label;
    Span span;
    @Deprecated
    Tag2 primaryTag;
    @Deprecated
    Tag2 secondaryTag;

    Bundle2(
        String name,
        String label,
        Span span,
        Tag2 primaryTag,
        Tag2 secondaryTag)
    {
        this.name = name;
        this.label = label;
        this.span = span;
        this.primaryTag = primaryTag;
        this.secondaryTag = secondaryTag;
    }

    public void writeToParcel(Parcel out, int flags)
    {
        // The writes sit between begin and finish so the header records the object's total size;
        // the false flags leave null values out.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, this.name, false);
        SafeParcelWriter.writeString(out, 3, this.label, false);
        SafeParcelWriter.writeParcelable(out, 4, this.span, flags, false);
        SafeParcelWriter.writeParcelable(out, 5, this.primaryTag, flags, false);
        SafeParcelWriter.writeParcelable(out, 6, this.secondaryTag, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
