package unnamed;

import android.location.Address;
import android.text.TextUtils;

/** Turns a geocoder result into one line of text. */
public final class AddressFormatter {

    final Address address;

    public AddressFormatter(Address address) {
        this.address = address;
    }

    /** The address lines joined by ", "; without lines, street, number and town. */
    public String format() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            appendPart(text, address.getAddressLine(i));
        }
        if (text.length() == 0) {
            appendPart(text, address.getThoroughfare());
            appendPart(text, address.getSubThoroughfare());
            appendPart(text, address.getLocality());
        }
        return text.toString();
    }

    private static void appendPart(StringBuilder text, String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        if (text.length() > 0) {
            text.append(", ");
        }
        text.append(part);
    }
}
