/*
 * Stand-in for the Solvilix payments SDK (not served here): the token the card screen returns
 * for a card (extra "SolvilixActivity.tokenObject").
 */
package co.solvilix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Token implements Parcelable {
    private final String id;
    private final Card card;

    public Token(String id, Card card) {
        this.id = id;
        this.card = card;
    }

    public String getId() {
        return id;
    }

    public Card getCard() {
        return card;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(card, flags);
    }

    public static final Creator<Token> CREATOR = new Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel source) {
            return new Token(source.readString(), source.readParcelable(Card.class.getClassLoader()));
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };
}
