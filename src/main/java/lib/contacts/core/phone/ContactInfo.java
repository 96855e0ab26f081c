package lib.contacts.core.phone;

/**
 * One phone number of a contact on the phone, with the contact's display name.
 */
public class ContactInfo {

    private final String name;
    private final String number;

    public ContactInfo(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
