package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ContactsRepository {

    private ContentResolver contentResolver;

    public ContactsRepository(Context context) {
        this.contentResolver = context.getContentResolver();
    }

    /**
     * Reads every device contact with its phone numbers and emails. A null or empty cursor gives
     * an empty list.
     */
    public final List<ContactModel> getContacts() {
        List<ContactModel> rxContactModels = new ArrayList<>();
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (cursor == null) {
            return rxContactModels;
        } else if (cursor.getCount() == 0) {
            cursor.close();
            return rxContactModels;
        }
        while (cursor.moveToNext()) {
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            // This holds PHOTO_URI. An empty value leaves thumbnail null.
            String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
            ContactModel model = new ContactModel(contactId);
            model.name = name;
            if (!TextUtils.isEmpty(phone)) {
                Uri uri = Uri.parse(phone);
                model.thumbnail = uri;
            }
            // Phone numbers and emails are both read only inside this branch, so a contact without
            // a phone number gets neither.
            if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                boolean hasPhones = false;
                // Runs one query per contact for phones and another for emails, each selected by
                // contact id.
                Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);

                // A null cursor and an empty cursor both mean no entries. The empty cursor is
                // closed here.
                if (phoneCursor != null) hasPhones = true;
                if (hasPhones && phoneCursor.getCount() == 0) {
                    phoneCursor.close();
                    hasPhones = false;
                }
                if (hasPhones) {
                    while (phoneCursor.moveToNext()) {
                        String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Empty numbers are skipped.
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            model.addPhoneNumber(phoneNumber);
                        }
                    }
                    phoneCursor.close();
                }

                boolean hasEmails = false;
                Cursor emailCursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null);
                if (emailCursor != null) {
                    hasEmails = true;
                }
                if (hasEmails && emailCursor.getCount() == 0) {
                    emailCursor.close();
                    hasEmails = false;
                }
                if (hasEmails) {
                    while (emailCursor.moveToNext()) {
                        String email = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                        if (!TextUtils.isEmpty(email)) {
                            model.addEmail(email);
                        }
                    }
                    emailCursor.close();
                }
                
            }
            rxContactModels.add(model);
        }
        cursor.close();
        return rxContactModels;
    }

    /**
     * Reads contacts stored on the SIM card. A provider that returns null gives an empty list.
     */
    public final List<ContactModel> getSimContacts() {
        List<ContactModel> rxContactModelList = new ArrayList<>();
        Uri simUri = Uri.parse("content://icc/adn");
        Cursor cursor = contentResolver.query(simUri, null, null, null, null);
        if (cursor == null) return rxContactModelList;
        if (cursor.getCount() == 0) {
            cursor.close();
            return rxContactModelList;
        }
        try {
            // An exception while reading rows stops the loop. Contacts read so far are kept, and
            // the cursor is still closed.
            while (cursor.moveToNext()) {
                String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String phoneNumber = cursor.getString(cursor.getColumnIndex("number"));
                String emails = cursor.getString(cursor.getColumnIndex("emails"));
                // The prefix keeps SIM ids from matching device contact ids under
                // ContactModel.equals.
                ContactModel model = new ContactModel("sim_" + contactId);
                model.contactType = ContactType.SIM;
                model.name = name;
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // Strips every non-digit, so "+1 555-0100" becomes "15550100". A number with
                    // no digits becomes empty and is still added.
                    phoneNumber = phoneNumber.replaceAll("\\D", "").replaceAll("&", "");
                    model.addPhoneNumber(phoneNumber);
                }
                if (!TextUtils.isEmpty(emails)) {
                    // The emails column is stored as a single entry without being split.
                    model.addEmail(emails);
                }
                rxContactModelList.add(model);
            }
        } catch (Exception e) {

        }
        cursor.close();
        return rxContactModelList;
    }
}
