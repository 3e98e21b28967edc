/*
 * Registry built once at class load that sets up phone number metadata sources from the
 * libphonenumber library. Its fields hold a lenient parser, a class path loader and the file name
 * provider for the main phone number data. The initializer builds one metadata source each for
 * phone numbers, short numbers and alternate formats, all passed the same loader and parser.
 */
package app.phone;

import com.google.i18n.phonenumbers.MetadataLoader;
import com.google.i18n.phonenumbers.metadata.init.ClassPathResourceMetadataLoader;
import com.google.i18n.phonenumbers.metadata.init.MetadataParser;

import com.google.i18n.phonenumbers.metadata.source.FormattingMetadataSourceImpl;
import com.google.i18n.phonenumbers.metadata.source.MetadataSourceImpl;
import com.google.i18n.phonenumbers.metadata.source.MultiFileModeFileNameProvider;
import com.google.i18n.phonenumbers.metadata.source.PhoneMetadataFileNameProvider;
import com.google.i18n.phonenumbers.metadata.source.RegionMetadataSourceImpl;

public final class PhoneMetadataRegistry {
    /**
     * The single instance is created when the class loads, and its instance initializer runs at
     * that point.
     */
    public static final PhoneMetadataRegistry instance = new PhoneMetadataRegistry();
    public final MetadataParser shortNumberStore;
    public final MetadataLoader alternateFormatStore;
    public final PhoneMetadataFileNameProvider phoneNumberStore;
    { shortNumberStore = MetadataParser.newLenientParser();
    alternateFormatStore = new ClassPathResourceMetadataLoader();
    // Each file name provider takes the base class path name from which its data file names are
    // formed.
    phoneNumberStore = new MultiFileModeFileNameProvider("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto");
    // The three sources share one loader and one parser. They differ only in resource path and in
    // the source class built (phone numbers, short numbers by region, alternate formats).
    new MetadataSourceImpl(phoneNumberStore, alternateFormatStore, shortNumberStore);
    var shortNumberMetadata = new MultiFileModeFileNameProvider("/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto");
    new RegionMetadataSourceImpl(shortNumberMetadata, alternateFormatStore, shortNumberStore);
    var alternateFormatsMetadata = new MultiFileModeFileNameProvider("/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto");
    new FormattingMetadataSourceImpl(alternateFormatsMetadata, alternateFormatStore, shortNumberStore);} }
