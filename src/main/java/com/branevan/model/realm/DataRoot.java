/*
 * A Realm-stored record of one phone listing: its specifications, prices, brand and images, plus
 * per-listing cart, favourite, quantity and stock values. It can also be passed between Android
 * components as a Parcel. Values are filled in through setters that return the same object, so
 * calls can be chained. The Parcel constructor and writeToParcel must handle the same fields in
 * the same order with the same types, because a Parcel holds values one after another with no
 * names. CREATOR is the entry point Android uses to rebuild an instance from a Parcel.
 */
package com.branevan.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * Extending RealmObject lets Realm persist each instance with its fields as columns, and
 * Parcelable lets it travel in Intents and Bundles. Realm keys its schema on the Java field names,
 * so renaming a field changes the stored column.
 */
public class DataRoot extends RealmObject implements Parcelable {
    /**
     * Android looks up this public static CREATOR field by reflection to rebuild instances.
     * createFromParcel hands the whole job to the protected Parcel constructor. newArray only
     * allocates an array of the requested size filled with nulls; for example, size 3 gives three
     * null slots.
     */
    public static final Creator<DataRoot> CREATOR = new Creator<DataRoot>() {
        @Override
        public DataRoot createFromParcel(Parcel in) {
            return new DataRoot(in);
        }

        @Override
        public DataRoot[] newArray(int size) {
            return new DataRoot[size];
        }
    };
    /**
     * These strings repeat the field names exactly, including unusual spellings such as
     * "loudespeaker", so they can name a field wherever a field name is expected as text. If a
     * field is renamed and its constant is not, the constant no longer matches any field.
     */
    public static final String ID = "id";
    public static final String MOBILE_BRAND = "mobile_brand";
    public static final String MOBILE_MODEL = "mobile_model";
    public static final String FEATURE_OR_SMART_PHONE = "feature_or_smart_phone";
    public static final String NETWORK = "network";
    public static final String LAUNCH_DATE = "launch_date";
    public static final String BODY_DIMENSION = "body_dimension";
    public static final String BODY_WEIGHT = "body_weight";
    public static final String SIM = "sim";
    public static final String DISPLAY_TYPE = "display_type";
    public static final String DISPLAY_RESOLUTION = "display_resolution";
    public static final String DISPLAY_SIZE = "display_size";
    public static final String SELECT_MULTITOUCH = "select_multitouch";
    public static final String DISPLAY_PROTECTION = "display_protection";
    public static final String OS = "os";
    public static final String CHIPSET = "chipset";
    public static final String CPU = "cpu";
    public static final String GPU = "gpu";
    public static final String CARD_SLOT = "card_slot";
    public static final String INTERNAL_MEMORY = "internal_memory";
    public static final String EXPANDABLE_MEMORY = "expandable_memory";
    public static final String RAM = "ram";
    public static final String CAMERA_PRIMARY = "camera_primary";
    public static final String CAMERA_SECONDARY = "camera_secondary";
    public static final String VIDEO = "video";
    public static final String FEATURES = "features";
    public static final String ALERT_TYPE = "alert_type";
    public static final String LOUDESPEAKER = "loudespeaker";
    public static final String JACK = "jack";
    public static final String WLAN = "wlan";
    public static final String BLUETOOTH = "bluetooth";
    public static final String GPS = "gps";
    public static final String NFC = "nfc";
    public static final String USB = "usb";

    public static final String SENSORS = "sensors";
    public static final String MESSAGING = "messaging";
    public static final String BROWSER = "browser";
    public static final String JAVA = "java";
    public static final String BATTERY = "battery";
    public static final String ORIGINAL_PRICE = "original_price";
    public static final String OUR_PRICE = "our_price";
    public static final String CREATED_AT = "created_at";
    public static final String UPDATED_AT = "updated_at";
    public static final String COLOR = "color";
    public static final String EXTRA_FEATURE = "extra_feature";
    public static final String EXTRA_SOUND_FEATURES = "extra_sound_features";
    public static final String BRAND = "brand";
    public static final String IMAGES = "images";

    /**
     * Unlike the snake_case constants above, these two match the camelCase boolean fields
     * isAddedToCart and isFav, not any method name.
     */
    public static final String IS_ADDED_TO_CART = "isAddedToCart";
    public static final String IS_FAV = "isFav";

    /**
     * Realm treats id as the primary key. Two stored objects cannot share an id, and lookups and
     * updates by key go through this value.
     */
    @PrimaryKey
    private int id;
    private String mobile_brand;
    private String mobile_model;
    private int feature_or_smart_phone;
    private String network;

    private String launch_date;
    private String body_dimension;
    private String body_weight;
    private String sim;
    private String display_type;
    private String display_resolution;
    private String display_size;
    private int select_multitouch;
    private String display_protection;

    private String os;
    private String chipset;
    private String cpu;
    private String gpu;

    private int card_slot;
    private String expandable_memory;
    private String internal_memory;
    private String ram;

    private String camera_primary;
    private String camera_secondary;
    private String video;

    private String features;
    private String alert_type;
    private int loudespeaker;
    private int jack;
    private String wlan;
    private String bluetooth;
    private int gps;
    private int nfc;
    private String usb;
    private String sensors;

    private String messaging;
    private String browser;
    private int java;

    private String battery;

    /**
     * Both prices are kept as text. Any comparison or arithmetic needs the caller to parse them
     * first, and parsing fails on text that is not a number.
     */
    private String original_price;
    private String our_price;

    private String created_at;
    private String updated_at;
    private String color;
    private String extra_feature;
    private String extra_sound_features;
    /**
     * brand is a link to another Realm object, and images is a to-many link. Both are written into
     * the Parcel as whole values rather than field by field.
     */
    private Brand brand;
    private RealmList<Images> images;

    /**
     * out_of_stock is not set by either constructor path except the Parcel read. A freshly built
     * instance therefore starts at 0.
     */
    private int out_of_stock;

    /**
     * Returns the raw int as stored. No mapping to a boolean or status is done here.
     */
    public int getOut_of_stock() {
        return out_of_stock;
    }

    /**
     * On an object managed by Realm, this setter and every other setter must run inside a write
     * transaction, or Realm rejects the change. Unmanaged instances can be changed freely.
     */
    public void setOut_of_stock(int out_of_stock) {
        this.out_of_stock = out_of_stock;
    }

    /**
     * qty starts at 1 in both constructors, so a new listing counts as one unit until changed.
     */
    private int qty;

    public int getQty() {
        return qty;
    }

    /**
     * Any int is accepted, including 0 or negative numbers. No range check is made here.
     */
    public void setQty(int qty) {
        this.qty = qty;
    }

    /**
     * The boolean field is named isFav, so its getter is isFav() and its setter is setFav().
     */
    private boolean isFav;

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    /**
     * Like isFav, this flag is stored by Realm and carried through the Parcel as a single byte.
     */
    private boolean isAddedToCart;

    public boolean isAddedToCart() {
        return isAddedToCart;
    }

    public void setAddedToCart(boolean addedToCart) {
        isAddedToCart = addedToCart;
    }

    /**
     * Realm needs a public no-argument constructor to create instances. This one sets qty to 1 and
     * clears both flags, and leaves every other field at its Java default: 0 for ints and null for
     * Strings, brand and images.
     */
    public DataRoot() {

        setQty(1);
        setAddedToCart(false);
        setFav(false);
    }

    /**
     * The defaults set first are overwritten by the values read at the end of the Parcel. After
     * this constructor returns, qty and the two flags hold whatever the writer sent.
     */
    protected DataRoot(Parcel in) {

        setQty(1);
        setAddedToCart(false);
        setFav(false);
        // From here on, each read must match writeToParcel in order and type. An int takes four
        // bytes and a String carries its own length. Reading a String where an int was written
        // shifts every later read, so all following fields come back wrong or the read fails.
        id = in.readInt();
        mobile_brand = in.readString();
        mobile_model = in.readString();
        feature_or_smart_phone = in.readInt();
        network = in.readString();

        launch_date = in.readString();
        body_dimension = in.readString();
        body_weight = in.readString();
        sim = in.readString();
        display_type = in.readString();
        display_resolution = in.readString();
        display_size = in.readString();
        select_multitouch = in.readInt();
        display_protection = in.readString();

        os = in.readString();
        chipset = in.readString();
        cpu = in.readString();
        gpu = in.readString();

        card_slot = in.readInt();
        expandable_memory = in.readString();
        internal_memory = in.readString();
        ram = in.readString();

        camera_primary = in.readString();
        camera_secondary = in.readString();
        video = in.readString();

        features = in.readString();
        alert_type = in.readString();
        loudespeaker = in.readInt();
        jack = in.readInt();
        wlan = in.readString();
        bluetooth = in.readString();
        gps = in.readInt();
        nfc = in.readInt();
        usb = in.readString();

        sensors = in.readString();

        messaging = in.readString();
        browser = in.readString();
        java = in.readInt();

        battery = in.readString();

        original_price = in.readString();
        our_price = in.readString();

        created_at = in.readString();
        updated_at = in.readString();
        color = in.readString();
        extra_feature = in.readString();
        extra_sound_features = in.readString();
        // readValue recovers whatever writeValue stored for brand. The Brand class loader is
        // passed so that Parcel can find the class while unmarshalling. A null brand was written
        // as null and comes back as null.
        brand = (Brand) in.readValue(Brand.class.getClassLoader());
        // The images field was written with writeValue. Because a RealmList is a List, Parcel
        // wrote it as a generic list, and readValue returns a plain List rather than a RealmList.
        // That is why this cast is unchecked.
        List<Images> imageList = (List<Images>) in.readValue(Images.class.getClassLoader());
        // The field's type is RealmList, so the plain list is copied into a new unmanaged
        // RealmList by way of an array. For example, a list of 3 images becomes an Images[3] and
        // then a RealmList of 3. A null list stays null instead of becoming an empty one.
        images = imageList == null ? null : new RealmList<>(imageList.toArray(new Images[0]));
        // Each flag was written as byte 1 or 0. Any nonzero byte reads back as true.
        isAddedToCart = in.readByte() != 0;
        isFav = in.readByte() != 0;
        // qty and out_of_stock come last, after the two flag bytes, matching the final two writes
        // in writeToParcel.
        qty = in.readInt();
        out_of_stock = in.readInt();

    }

    public int getId() {
        return id;
    }

    /**
     * Each setter returns this so that calls chain. For example, new
     * DataRoot().setId(7).setMobile_model(m) sets both values and yields the same instance.
     */
    public DataRoot setId(int id) {
        this.id = id;
        return this;
    }

    public String getMobile_brand() {
        return mobile_brand;
    }

    public DataRoot setMobile_brand(String mobile_brand) {
        this.mobile_brand = mobile_brand;
        return this;
    }


    public String getMobile_model() {
        return mobile_model;
    }

    public DataRoot setMobile_model(String mobile_model) {
        this.mobile_model = mobile_model;
        return this;
    }

    public int getFeature_or_smart_phone() {
        return feature_or_smart_phone;
    }

    public DataRoot setFeature_or_smart_phone(int feature_or_smart_phone) {
        this.feature_or_smart_phone = feature_or_smart_phone;
        return this;
    }

    public String getNetwork() {
        return network;
    }

    public DataRoot setNetwork(String network) {
        this.network = network;
        return this;
    }


    public String getLaunch_date() {
        return launch_date;
    }

    public DataRoot setLaunch_date(String launch_date) {
        this.launch_date = launch_date;
        return this;
    }

    public String getBody_dimension() {
        return body_dimension;
    }

    public DataRoot setBody_dimension(String body_dimension) {
        this.body_dimension = body_dimension;
        return this;
    }

    public String getBody_weight() {
        return body_weight;
    }

    public DataRoot setBody_weight(String body_weight) {
        this.body_weight = body_weight;
        return this;
    }

    public String getSim() {
        return sim;
    }

    public DataRoot setSim(String sim) {
        this.sim = sim;
        return this;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public DataRoot setDisplay_type(String display_type) {
        this.display_type = display_type;
        return this;
    }

    public String getDisplay_resolution() {
        return display_resolution;
    }

    public DataRoot setDisplay_resolution(String display_resolution) {
        this.display_resolution = display_resolution;
        return this;
    }


    public String getDisplay_size() {
        return display_size;
    }

    public DataRoot setDisplay_size(String display_size) {
        this.display_size = display_size;
        return this;
    }

    public int getSelect_multitouch() {
        return select_multitouch;
    }

    public DataRoot setSelect_multitouch(int select_multitouch) {
        this.select_multitouch = select_multitouch;
        return this;
    }


    public String getDisplay_protection() {
        return display_protection;
    }

    public DataRoot setDisplay_protection(String display_protection) {
        this.display_protection = display_protection;
        return this;
    }


    public String getOs() {
        return os;
    }

    public DataRoot setOs(String os) {
        this.os = os;
        return this;
    }

    public String getChipset() {
        return chipset;
    }

    public DataRoot setChipset(String chipset) {
        this.chipset = chipset;
        return this;
    }

    public String getCpu() {
        return cpu;
    }

    public DataRoot setCpu(String cpu) {
        this.cpu = cpu;
        return this;
    }

    public String getGpu() {
        return gpu;
    }

    public DataRoot setGpu(String gpu) {
        this.gpu = gpu;
        return this;
    }


    public int getCard_slot() {
        return card_slot;
    }

    public DataRoot setCard_slot(int card_slot) {
        this.card_slot = card_slot;
        return this;
    }


    public String getExpandable_memory() {
        return expandable_memory;
    }

    public DataRoot setExpandable_memory(String expandable_memory) {
        this.expandable_memory = expandable_memory;
        return this;
    }


    public String getInternal_memory() {
        return internal_memory;
    }

    public DataRoot setInternal_memory(String internal_memory) {
        this.internal_memory = internal_memory;
        return this;
    }

    public String getRam() {
        return ram;
    }

    public DataRoot setRam(String ram) {
        this.ram = ram;
        return this;
    }


    public String getCamera_primary() {
        return camera_primary;
    }

    public DataRoot setCamera_primary(String camera_primary) {
        this.camera_primary = camera_primary;
        return this;
    }


    public String getCamera_secondary() {
        return camera_secondary;
    }

    public DataRoot setCamera_secondary(String camera_secondary) {
        this.camera_secondary = camera_secondary;
        return this;
    }


    public String getVideo() {
        return video;
    }

    public DataRoot setVideo(String video) {
        this.video = video;
        return this;
    }


    public String getFeatures() {
        return features;
    }

    public DataRoot setFeatures(String features) {
        this.features = features;
        return this;
    }

    public String getAlert_type() {
        return alert_type;
    }

    public DataRoot setAlert_type(String alert_type) {
        this.alert_type = alert_type;
        return this;
    }


    public int getLoudespeaker() {
        return loudespeaker;
    }

    public DataRoot setLoudespeaker(int loudespeaker) {
        this.loudespeaker = loudespeaker;
        return this;
    }


    public int getJack() {
        return jack;
    }

    public DataRoot setJack(int jack) {
        this.jack = jack;
        return this;
    }


    public String getWlan() {
        return wlan;
    }

    public DataRoot setWlan(String wlan) {
        this.wlan = wlan;
        return this;
    }

    public String getBluetooth() {
        return bluetooth;
    }

    public DataRoot setBluetooth(String bluetooth) {
        this.bluetooth = bluetooth;
        return this;
    }


    public int getGps() {
        return gps;
    }

    public DataRoot setGps(int gps) {
        this.gps = gps;
        return this;
    }


    public int getNfc() {
        return nfc;
    }

    public DataRoot setNfc(int nfc) {
        this.nfc = nfc;
        return this;
    }

    public String getUsb() {
        return usb;
    }

    public DataRoot setUsb(String usb) {
        this.usb = usb;
        return this;
    }

    public String getSensors() {
        return sensors;
    }

    public DataRoot setSensors(String sensors) {
        this.sensors = sensors;
        return this;
    }


    public String getMessaging() {
        return messaging;
    }

    public DataRoot setMessaging(String messaging) {
        this.messaging = messaging;
        return this;
    }


    public String getBrowser() {
        return browser;
    }

    public DataRoot setBrowser(String browser) {
        this.browser = browser;
        return this;
    }

    public int getJava() {
        return java;
    }

    public DataRoot setJava(int java) {
        this.java = java;
        return this;
    }


    public String getBattery() {
        return battery;
    }

    public DataRoot setBattery(String battery) {
        this.battery = battery;
        return this;
    }


    public String getOriginal_price() {
        return original_price;
    }

    public DataRoot setOriginal_price(String original_price) {
        this.original_price = original_price;
        return this;
    }

    public String getOur_price() {
        return our_price;
    }

    public DataRoot setOur_price(String our_price) {
        this.our_price = our_price;
        return this;
    }


    public String getCreated_at() {
        return created_at;
    }

    public DataRoot setCreated_at(String created_at) {
        this.created_at = created_at;
        return this;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public DataRoot setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
        return this;
    }

    public String getColor() {
        return color;
    }

    public DataRoot setColor(String color) {
        this.color = color;
        return this;
    }


    public String getExtra_feature() {
        return extra_feature;
    }

    public DataRoot setExtra_feature(String extra_feature) {
        this.extra_feature = extra_feature;
        return this;
    }

    public String getExtra_sound_features() {
        return extra_sound_features;
    }

    public DataRoot setExtra_sound_features(String extra_sound_features) {
        this.extra_sound_features = extra_sound_features;
        return this;
    }

    public Brand getBrand() {
        return brand;
    }

    public DataRoot setBrand(Brand brand) {
        this.brand = brand;
        return this;
    }

    /**
     * For an instance built with the no-argument constructor and never given images, this returns
     * null, not an empty list. Callers should check before iterating.
     */
    public RealmList<Images> getImages() {
        return images;
    }

    /**
     * The list is stored by reference, so changes made later to the passed list also show through
     * this object.
     */
    public DataRoot setImages(RealmList<Images> images) {
        this.images = images;
        return this;
    }

    /**
     * 0 tells Android that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every persisted field in the exact order the Parcel constructor reads it back.
     * Adding, removing or reordering a field here needs the same change there, or rebuilt objects
     * get mismatched values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(mobile_brand);
        dest.writeString(mobile_model);
        dest.writeInt(feature_or_smart_phone);
        dest.writeString(network);

        dest.writeString(launch_date);
        dest.writeString(body_dimension);
        dest.writeString(body_weight);
        dest.writeString(sim);
        dest.writeString(display_type);
        dest.writeString(display_resolution);
        dest.writeString(display_size);
        dest.writeInt(select_multitouch);
        dest.writeString(display_protection);

        dest.writeString(os);
        dest.writeString(chipset);
        dest.writeString(cpu);
        dest.writeString(gpu);

        dest.writeInt(card_slot);
        dest.writeString(expandable_memory);
        dest.writeString(internal_memory);
        dest.writeString(ram);

        dest.writeString(camera_primary);
        dest.writeString(camera_secondary);
        dest.writeString(video);

        dest.writeString(features);
        dest.writeString(alert_type);
        dest.writeInt(loudespeaker);
        dest.writeInt(jack);
        dest.writeString(wlan);
        dest.writeString(bluetooth);
        dest.writeInt(gps);
        dest.writeInt(nfc);
        dest.writeString(usb);

        dest.writeString(sensors);

        dest.writeString(messaging);
        dest.writeString(browser);
        dest.writeInt(java);

        dest.writeString(battery);

        dest.writeString(original_price);
        dest.writeString(our_price);

        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(color);
        dest.writeString(extra_feature);
        dest.writeString(extra_sound_features);
        // writeValue chooses an encoding by runtime type and throws for types Parcel does not
        // support. Both brand and the images list, with the elements inside it, must therefore be
        // types Parcel can write.
        dest.writeValue(brand);
        dest.writeValue(images);
        // The booleans are encoded as one byte each, 1 for true and 0 for false. The constructor
        // decodes them by comparing with zero.
        dest.writeByte((byte) (isAddedToCart ? 1 : 0));
        dest.writeByte((byte) (isFav ? 1 : 0));
        // The quantity and stock values are written last, so they are also the last two values the
        // constructor reads.
        dest.writeInt(qty);
        dest.writeInt(out_of_stock);


    }

}
