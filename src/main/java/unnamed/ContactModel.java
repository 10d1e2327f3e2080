package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact with its phone numbers and emails. Equality uses only id, which must be non-null.
 */
public final class ContactModel {

    public String id;
    public String name;
    private Uri photo;
    public Uri thumbnail;
    ContactType contactType = ContactType.PHONE;
    private List<String> emailList = new ArrayList<>();
    public List<String> phoneNumberList = new ArrayList<>();

    ContactModel(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ContactModel that = (ContactModel) obj;
        return id.equals(that.id);
    }

    @Override
    public String toString() {
        return "RxContactModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", photo=" + photo +
                ", thumbnail=" + thumbnail +
                ", rxContactType=" + contactType +
                ", emailList=" + emailList +
                ", phoneNumberList=" + phoneNumberList +
                '}';
    }

    /**
     * Duplicates are kept, because no check is made.
     */
    final void addEmail(String email) {
        emailList.add(email);
    }

    final void addPhoneNumber(String phone) {
        phoneNumberList.add(phone);
    }
}
