/*
 * Holds a quote, or marks an ad row, and crosses components as a Parcelable. writeToParcel writes
 * id, category, text and type, and the Parcel constructor reads them back in that same order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One quote of a category, or (type 1021) a native-ad row in the quote list. Travels as the
 * "quote" extra.
 */
public class QuoteItem implements Parcelable {
    public int id;
    public int quoteCategoryId;
    public String text;
    public int type;

    public QuoteItem(int id, int quoteCategoryId, String text) {
        this.id = id;
        this.quoteCategoryId = quoteCategoryId;
        this.text = text;
    }

    /** A native-ad row. */
    public QuoteItem() {
        // The other fields keep their defaults: both ids are 0 and text is null.
        this.type = 1021;
    }

    /**
     * Reads must match writeToParcel's order exactly, or values land in the wrong fields.
     */
    protected QuoteItem(Parcel in) {
        id = in.readInt();
        quoteCategoryId = in.readInt();
        text = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(quoteCategoryId);
        dest.writeString(text);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild QuoteItem objects and arrays from a
     * Parcel.
     */
    public static final Creator<QuoteItem> CREATOR = new Creator<QuoteItem>() {
        @Override
        public QuoteItem createFromParcel(Parcel in) {
            return new QuoteItem(in);
        }

        @Override
        public QuoteItem[] newArray(int size) {
            return new QuoteItem[size];
        }
    };
}
