/*
 * Stand-in for the Solvilix payments SDK (not served here): the card a token was made for.
 */
package co.solvilix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Card implements Parcelable {
    private final String financing;

    public Card(String financing) {
        this.financing = financing;
    }

    public String getFinancing() {
        return financing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(financing);
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source.readString());
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
