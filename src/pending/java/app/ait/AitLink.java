/*
 * Parcelable value pairing a control code with a URL, stored as a PlanState entry. writeToParcel
 * writes the URL first and then the control code, and CREATOR reads them back in that same order.
 * Changing the order on one side without the other breaks the round trip. toString shows both
 * fields.
 */
package app.ait;

import textutil.TextAppender;

import media.PlanState;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class AitLink implements PlanState.Entry {

    public static final Parcelable.Creator<AitLink> CREATOR = new Parcelable.Creator<AitLink>() {
        @Override
        public final AitLink createFromParcel(Parcel parcel) {
            String url = parcel.readString();
            // A parcel holding a null string fails here with NullPointerException instead of
            // producing a link without a URL.
            Objects.requireNonNull(url);
            int controlCode = parcel.readInt();
            return new AitLink(controlCode, url);
        }

        @Override
        public final AitLink[] newArray(int size) {
            return new AitLink[size];
        }
    };
    public final int controlCode;
    public final String url;

    public AitLink(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel carries only a string and an int, with no file descriptors.
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url=");
        return TextAppender.append(this.url, ")", builder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
