/*
 * Stand-in for the Solvilix payments SDK (not served here): how a 3-D Secure authorization ended
 * (extra "SolvilixActivity.authorizingPaymentResult").
 */
package co.solvilix.android.ui;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AuthorizingPaymentResult implements Parcelable {

    private AuthorizingPaymentResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class ThreeDS1Completed extends AuthorizingPaymentResult {
        private final String returnedUrl;

        public ThreeDS1Completed(String returnedUrl) {
            this.returnedUrl = returnedUrl;
        }

        public String getReturnedUrl() {
            return returnedUrl;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(returnedUrl);
        }

        public static final Creator<ThreeDS1Completed> CREATOR = new Creator<ThreeDS1Completed>() {
            @Override
            public ThreeDS1Completed createFromParcel(Parcel source) {
                return new ThreeDS1Completed(source.readString());
            }

            @Override
            public ThreeDS1Completed[] newArray(int size) {
                return new ThreeDS1Completed[size];
            }
        };
    }

    public static final class ThreeDS2Completed extends AuthorizingPaymentResult {
        private final String transStatus;

        public ThreeDS2Completed(String transStatus) {
            this.transStatus = transStatus;
        }

        public String getTransStatus() {
            return transStatus;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(transStatus);
        }

        public static final Creator<ThreeDS2Completed> CREATOR = new Creator<ThreeDS2Completed>() {
            @Override
            public ThreeDS2Completed createFromParcel(Parcel source) {
                return new ThreeDS2Completed(source.readString());
            }

            @Override
            public ThreeDS2Completed[] newArray(int size) {
                return new ThreeDS2Completed[size];
            }
        };
    }
}
