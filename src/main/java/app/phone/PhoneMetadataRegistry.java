package app.phone;

import metadata.MetadataLoader;
import metadata.MetadataParser;

import metadatasource.MetadataFileNameProvider;
import metadatasource.MetadataSource;

public final class PhoneMetadataRegistry {
    /**
     * One shared registry, built when the class is first loaded; every field below is set by then.
     */
    public static final PhoneMetadataRegistry instance = new PhoneMetadataRegistry();
    public final MetadataParser shortNumberStore;
    public final MetadataLoader alternateFormatStore;
    public final MetadataFileNameProvider phoneNumberStore;
    { shortNumberStore = new MetadataParser();
    alternateFormatStore = new MetadataLoader();
    phoneNumberStore = new MetadataFileNameProvider("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto");
    // The three sources share one loader and one parser. They differ only in resource path and in
    // the last argument (0, 2, 1).
    new MetadataSource(phoneNumberStore, alternateFormatStore, shortNumberStore, 0);
    var shortNumberMetadata = new MetadataFileNameProvider("/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto");
    new MetadataSource(shortNumberMetadata, alternateFormatStore, shortNumberStore, 2);
    var alternateFormatsMetadata = new MetadataFileNameProvider("/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto");
    new MetadataSource(alternateFormatsMetadata, alternateFormatStore, shortNumberStore, 1);} }
