package com.brabevio.demo.base.components.qrcode.result;

import com.google.zxing.client.result.AddressBookParsedResult;

import java.io.Serializable;

/**
 * The fields of a scanned contact card (vCard, MECARD, ...), in a form that can travel in a
 * Bundle.
 */
public class AddressBookResult implements Serializable {
    public final String[] names;
    public final String[] nicknames;
    public final String pronunciation;
    public final String[] phoneNumbers;
    /**
     * Parallel to phoneNumbers, entry for entry; emailTypes and addressTypes pair with their lists
     * the same way.
     */
    public final String[] phoneTypes;
    public final String[] emails;
    public final String[] emailTypes;
    public final String instantMessenger;
    public final String note;
    public final String[] addresses;
    public final String[] addressTypes;
    public final String org;
    public final String birthday;
    public final String title;
    public final String[] urls;
    public final String[] geo;

    /**
     * Copies references, not array contents. Any field may be null when the card lacks it; all
     * fields are Strings or String arrays, so the object serializes.
     */
    public AddressBookResult(AddressBookParsedResult result) {
        names = result.getNames();
        nicknames = result.getNicknames();
        pronunciation = result.getPronunciation();
        phoneNumbers = result.getPhoneNumbers();
        phoneTypes = result.getPhoneTypes();
        emails = result.getEmails();
        emailTypes = result.getEmailTypes();
        instantMessenger = result.getInstantMessenger();
        note = result.getNote();
        addresses = result.getAddresses();
        addressTypes = result.getAddressTypes();
        org = result.getOrg();
        birthday = result.getBirthday();
        title = result.getTitle();
        urls = result.getURLs();
        geo = result.getGeo();
    }
}
