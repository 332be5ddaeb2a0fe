/*
 * Parcelable holding a name, a Metric and a Span, written as fields 2, 3 and 5; ContainerCreator
 * reads those same ids back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class Container extends AbstractSafeParcelable
{
    String name;
    Metric metric;
    @Deprecated
    Span span;

    /**
     * The no-argument form leaves every field null.
     */
    Container() {}

    public static final Parcelable.Creator<Container> CREATOR = new ContainerCreator();

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, this.name, false);
        SafeParcelWriter.writeParcelable(out, 3, this.metric, flags, false);
        // Field ids need not be contiguous; the span uses id 5 here, and ContainerCreator reads it
        // from 5.
        SafeParcelWriter.writeParcelable(out, 5, this.span, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
    Container(String name, Metric metric, Span span)
    {
        this.name = name;
        this.metric = metric;
        this.span = span;
    }
}
