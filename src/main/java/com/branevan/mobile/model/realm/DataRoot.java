/*
 * Models one phone listing as a Realm object that can also be passed between Android components as
 * a Parcelable. Every public getter and setter goes through a realmGet$/realmSet$ accessor pair at
 * the bottom of the class. On a plain instance these accessors read and write the private fields,
 * and a Realm proxy subclass can override them to reach the stored row instead. Parcelling goes
 * through writeToParcel and the Parcel constructor, which must visit the fields in the same order;
 * CREATOR is the entry point Android calls to rebuild an instance. Both constructors first set
 * quantity to 1 and both flags to false.
 */
package com.branevan.mobile.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.DataRootRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class DataRoot extends RealmObject implements
        Parcelable, DataRootRealmProxyInterface {

    /**
     * Each string equals the exact name of one persisted field below, so callers can name fields
     * in Realm queries through a constant instead of a literal; renaming a field without updating
     * its constant breaks such queries.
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
    public static final String EXPANDABLE_MEMORY = "expandable_memory";
    public static final String INTERNAL_MEMORY = "internal_memory";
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
    public static final String GPS= "gps";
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
     * Unlike the snake_case constants above, this value keeps the camel case of the field isFav,
     * because it has to match the field name exactly.
     */
    public static final String IS_FAV = "isFav";
    public static final String IS_ADDED_TO_CART = "isAddedToCart";

    @PrimaryKey
    private int id;
    private String mobile_brand;
    private String mobile_model;
    /**
     * This field, select_multitouch, card_slot, loudespeaker, jack, gps, nfc and java are kept as
     * int rather than boolean, so they read 0 on a fresh instance, can hold any integer, and are
     * parcelled with writeInt.
     */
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
     * Both prices are stored as text, so any arithmetic on them needs parsing by the caller, which
     * must also handle a null or non-numeric value.
     */
    private String original_price;
    private String our_price;
    private String created_at;
    private String updated_at;
    private String color;
    private String extra_feature;
    private String extra_sound_features;
    /**
     * A single linked Brand object; it is null when none was set, and it crosses a Parcel whole
     * through writeValue/readValue rather than field by field.
     */
    private Brand brand;
    /**
     * Ordered list of linked Images; it has no initializer, so it is null on an unmanaged instance
     * until setImages is called, and the Parcel code keeps that null.
     */
    private RealmList<Images> images;

    /**
     * out_of_stock and qty have no name constant above, yet both are still parcelled, as the last
     * two ints.
     */
    private int out_of_stock;
    private int qty;
    /**
     * Both booleans are forced to false by each constructor and travel through a Parcel as single
     * bytes.
     */
    private boolean isFav;
    private boolean isAddedToCart;


    /**
     * No-argument constructor, which Realm needs in order to create instances; it only sets the
     * local defaults.
     */
    public DataRoot(){
        // Only true when this is a Realm proxy subclass; injecting the object context here, before
        // the realmSet$ calls below, sets the proxy up before those calls are dispatched to it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A fresh instance starts at quantity 1, not 0, with both booleans false; the values go
        // through realmSet$ so a proxy subclass receives them too.
        this.realmSet$qty(1);
        this.realmSet$isAddedToCart(false);
        this.realmSet$isFav(false);
    }


    public int getOut_of_stock() {
        return realmGet$out_of_stock();
    }

    public void setOut_of_stock(int out_of_stock) {
        realmSet$out_of_stock(out_of_stock);
    }

    /**
     * Quantity as last set; it starts at 1 from either constructor.
     */
    public int getQty() {
        return realmGet$qty();
    }

    /**
     * No range check: zero, negative or very large values are stored as given.
     */
    public void setQty(int qty) {
        realmSet$qty(qty);
    }

    public boolean isFav() {
        return realmGet$isFav();
    }

    /**
     * Unlike most setters here, setFav, setAddedToCart, setQty and setOut_of_stock return void, so
     * they cannot be chained.
     */
    public void setFav(boolean fav) {
        realmSet$isFav(fav);
    }

    public boolean isAddedToCart() {
        return realmGet$isAddedToCart();
    }

    public void setAddedToCart(boolean addedToCart) {
        realmSet$isAddedToCart(addedToCart);
    }

    public int getId() {
        return realmGet$id();
    }

    /**
     * Returns this so setters can be chained; e.g. new DataRoot().setId(7).setMobile_model(m)
     * leaves id 7 and model m on the same instance. Every setter from here through setImages
     * follows this pattern.
     */
    public DataRoot setId(int id) {
        realmSet$id(id);
        return this;
    }

    public String getMobile_brand() {
        return realmGet$mobile_brand();
    }

    public DataRoot setMobile_brand(String mobile_brand) {
        realmSet$mobile_brand(mobile_brand);
        return this;
    }

    public String getMobile_model() {
        return realmGet$mobile_model();
    }

    public DataRoot setMobile_model(String mobile_model) {
        realmSet$mobile_model(mobile_model);
        return this;
    }

    public int getFeature_or_smart_phone() {
        return realmGet$feature_or_smart_phone();
    }

    public DataRoot setFeature_or_smart_phone(int feature_or_smart_phone) {
        realmSet$feature_or_smart_phone(feature_or_smart_phone);
        return this;
    }

    public String getNetwork() {
        return realmGet$network();
    }

    public DataRoot setNetwork(String network) {
        realmSet$network(network);
        return this;
    }

    public String getLaunch_date() {
        return realmGet$launch_date();
    }

    public DataRoot setLaunch_date(String launch_date) {
        realmSet$launch_date(launch_date);
        return this;
    }

    public String getBody_dimension() {
        return realmGet$body_dimension();
    }

    public DataRoot setBody_dimension(String body_dimension) {
        realmSet$body_dimension(body_dimension);
        return this;
    }

    public String getBody_weight() {
        return realmGet$body_weight();
    }

    public DataRoot setBody_weight(String body_weight) {
        realmSet$body_weight(body_weight);
        return this;
    }

    public String getSim() {
        return realmGet$sim();
    }

    public DataRoot setSim(String sim) {
        realmSet$sim(sim);
        return this;
    }

    public String getDisplay_type() {
        return realmGet$display_type();
    }

    public DataRoot setDisplay_type(String display_type) {
        realmSet$display_type(display_type);
        return this;
    }

    public String getDisplay_resolution() {
        return realmGet$display_resolution();
    }

    public DataRoot setDisplay_resolution(String display_resolution) {
        realmSet$display_resolution(display_resolution);
        return this;
    }

    public String getDisplay_size() {
        return realmGet$display_size();
    }

    public DataRoot setDisplay_size(String display_size) {
        realmSet$display_size(display_size);
        return this;
    }

    public int getSelect_multitouch() {
        return realmGet$select_multitouch();
    }

    public DataRoot setSelect_multitouch(int select_multitouch) {
        realmSet$select_multitouch(select_multitouch);
        return this;
    }

    public String getDisplay_protection() {
        return realmGet$display_protection();
    }

    public DataRoot setDisplay_protection(String display_protection) {
        realmSet$display_protection(display_protection);
        return this;
    }

    public String getOs() {
        return realmGet$os();
    }

    public DataRoot setOs(String os) {
        realmSet$os(os);
        return this;
    }

    public String getChipset() {
        return realmGet$chipset();
    }

    public DataRoot setChipset(String chipset) {
        realmSet$chipset(chipset);
        return this;
    }

    public String getCpu() {
        return realmGet$cpu();
    }

    public DataRoot setCpu(String cpu) {
        realmSet$cpu(cpu);
        return this;
    }

    public String getGpu() {
        return realmGet$gpu();
    }

    public DataRoot setGpu(String gpu) {
        realmSet$gpu(gpu);
        return this;
    }

    public int getCard_slot() {
        return realmGet$card_slot();
    }

    public DataRoot setCard_slot(int card_slot) {
        realmSet$card_slot(card_slot);
        return this;
    }

    public String getExpandable_memory() {
        return realmGet$expandable_memory();
    }

    public DataRoot setExpandable_memory(String expandable_memory) {
        realmSet$expandable_memory(expandable_memory);
        return this;
    }

    public String getInternal_memory() {
        return realmGet$internal_memory();
    }

    public DataRoot setInternal_memory(String internal_memory) {
        realmSet$internal_memory(internal_memory);
        return this;
    }

    public String getRam() {
        return realmGet$ram();
    }

    public DataRoot setRam(String ram) {
        realmSet$ram(ram);
        return this;
    }

    public String getCamera_primary() {
        return realmGet$camera_primary();
    }

    public DataRoot setCamera_primary(String camera_primary) {
        realmSet$camera_primary(camera_primary);
        return this;
    }

    public String getCamera_secondary() {
        return realmGet$camera_secondary();
    }

    public DataRoot setCamera_secondary(String camera_secondary) {
        realmSet$camera_secondary(camera_secondary);
        return this;
    }

    public String getVideo() {
        return realmGet$video();
    }

    public DataRoot setVideo(String video) {
        realmSet$video(video);
        return this;
    }

    public String getFeatures() {
        return realmGet$features();
    }

    public DataRoot setFeatures(String features) {
        realmSet$features(features);
        return this;
    }

    public String getAlert_type() {
        return realmGet$alert_type();
    }

    public DataRoot setAlert_type(String alert_type) {
        realmSet$alert_type(alert_type);
        return this;
    }

    public int getLoudespeaker() {
        return realmGet$loudespeaker();
    }

    public DataRoot setLoudespeaker(int loudespeaker) {
        realmSet$loudespeaker(loudespeaker);
        return this;
    }

    public int getJack() {
        return realmGet$jack();
    }

    public DataRoot setJack(int jack) {
        realmSet$jack(jack);
        return this;
    }

    public String getWlan() {
        return realmGet$wlan();
    }

    public DataRoot setWlan(String wlan) {
        realmSet$wlan(wlan);
        return this;
    }

    public String getBluetooth() {
        return realmGet$bluetooth();
    }

    public DataRoot setBluetooth(String bluetooth) {
        realmSet$bluetooth(bluetooth);
        return this;
    }

    public int getGps() {
        return realmGet$gps();
    }

    public DataRoot setGps(int gps) {
        realmSet$gps(gps);
        return this;
    }

    public int getNfc() {
        return realmGet$nfc();
    }

    public DataRoot setNfc(int nfc) {
        realmSet$nfc(nfc);
        return this;
    }

    public String getUsb() {
        return realmGet$usb();
    }

    public DataRoot setUsb(String usb) {
        realmSet$usb(usb);
        return this;
    }

    public String getSensors() {
        return realmGet$sensors();
    }

    public DataRoot setSensors(String sensors) {
        realmSet$sensors(sensors);
        return this;
    }

    public String getMessaging() {
        return realmGet$messaging();
    }

    public DataRoot setMessaging(String messaging) {
        realmSet$messaging(messaging);
        return this;
    }

    public String getBrowser() {
        return realmGet$browser();
    }

    public DataRoot setBrowser(String browser) {
        realmSet$browser(browser);
        return this;
    }

    public int getJava() {
        return realmGet$java();
    }

    public DataRoot setJava(int java) {
        realmSet$java(java);
        return this;
    }

    public String getBattery() {
        return realmGet$battery();
    }

    public DataRoot setBattery(String battery) {
        realmSet$battery(battery);
        return this;
    }

    /**
     * Returns the stored text as is; no numeric formatting or parsing happens here.
     */
    public String getOriginal_price() {
        return realmGet$original_price();
    }

    public DataRoot setOriginal_price(String original_price) {
        realmSet$original_price(original_price);
        return this;
    }

    public String getOur_price() {
        return realmGet$our_price();
    }

    public DataRoot setOur_price(String our_price) {
        realmSet$our_price(our_price);
        return this;
    }

    public String getCreated_at() {
        return realmGet$created_at();
    }

    public DataRoot setCreated_at(String created_at) {
        realmSet$created_at(created_at);
        return this;
    }

    public String getUpdated_at() {
        return realmGet$updated_at();
    }

    public DataRoot setUpdated_at(String updated_at) {
        realmSet$updated_at(updated_at);
        return this;
    }

    public String getColor() {
        return realmGet$color();
    }

    public DataRoot setColor(String color) {
        realmSet$color(color);
        return this;
    }

    public String getExtra_feature() {
        return realmGet$extra_feature();
    }

    public DataRoot setExtra_feature(String extra_feature) {
        realmSet$extra_feature(extra_feature);
        return this;
    }

    public String getExtra_sound_features() {
        return realmGet$extra_sound_features();
    }

    public DataRoot setExtra_sound_features(String extra_sound_features) {
        realmSet$extra_sound_features(extra_sound_features);
        return this;
    }

    /**
     * May return null when no Brand was linked or the parcel carried none.
     */
    public Brand getBrand() {
        return realmGet$brand();
    }

    public DataRoot setBrand(Brand brand) {
        realmSet$brand(brand);
        return this;
    }

    /**
     * On an unmanaged instance this is the field itself, not a copy, so adding or removing
     * elements through it changes this object's list; it is null until a list is set.
     */
    public RealmList<Images> getImages() {
        return realmGet$images();
    }

    /**
     * Stores the given list reference as passed; passing null clears the link.
     */
    public DataRoot setImages(RealmList<Images> images) {
        realmSet$images(images);
        return this;
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Each read must take the same
     * type and position as the matching write, because most values are stored without names or
     * tags, and one mismatched read shifts every later field.
     */
    protected DataRoot(Parcel in) {
        // Same proxy setup as in the no-argument constructor, done before any realmSet$ call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // These defaults are overwritten by the reads of isAddedToCart, isFav and qty further
        // down, so the final values of those three come from the parcel.
        this.realmSet$qty(1);
        this.realmSet$isAddedToCart(false);
        this.realmSet$isFav(false);
        // Order from here mirrors writeToParcel: id first, then the strings and ints in field
        // order, brand, images, the two flag bytes, qty and out_of_stock.
        this.realmSet$id(in.readInt());
        this.realmSet$mobile_brand(in.readString());
        this.realmSet$mobile_model(in.readString());
        this.realmSet$feature_or_smart_phone(in.readInt());
        this.realmSet$network(in.readString());
        this.realmSet$launch_date(in.readString());
        this.realmSet$body_dimension(in.readString());
        this.realmSet$body_weight(in.readString());
        this.realmSet$sim(in.readString());
        this.realmSet$display_type(in.readString());
        this.realmSet$display_resolution(in.readString());
        this.realmSet$display_size(in.readString());
        this.realmSet$select_multitouch(in.readInt());
        this.realmSet$display_protection(in.readString());
        this.realmSet$os(in.readString());
        this.realmSet$chipset(in.readString());
        this.realmSet$cpu(in.readString());
        this.realmSet$gpu(in.readString());
        this.realmSet$card_slot(in.readInt());
        this.realmSet$expandable_memory(in.readString());
        this.realmSet$internal_memory(in.readString());
        this.realmSet$ram(in.readString());
        this.realmSet$camera_primary(in.readString());
        this.realmSet$camera_secondary(in.readString());
        this.realmSet$video(in.readString());
        this.realmSet$features(in.readString());
        this.realmSet$alert_type(in.readString());
        this.realmSet$loudespeaker(in.readInt());
        this.realmSet$jack(in.readInt());
        this.realmSet$wlan(in.readString());
        this.realmSet$bluetooth(in.readString());
        this.realmSet$gps(in.readInt());
        this.realmSet$nfc(in.readInt());
        this.realmSet$usb(in.readString());
        this.realmSet$sensors(in.readString());
        this.realmSet$messaging(in.readString());
        this.realmSet$browser(in.readString());
        this.realmSet$java(in.readInt());
        this.realmSet$battery(in.readString());
        this.realmSet$original_price(in.readString());
        this.realmSet$our_price(in.readString());
        this.realmSet$created_at(in.readString());
        this.realmSet$updated_at(in.readString());
        this.realmSet$color(in.readString());
        this.realmSet$extra_feature(in.readString());
        this.realmSet$extra_sound_features(in.readString());
        // readValue reads the type tag that writeValue stored and rebuilds the Brand with Brand's
        // class loader; a written null comes back as null.
        this.realmSet$brand((Brand) in.readValue(Brand.class.getClassLoader()));
        // readValue returns a plain java List, so the cast only checks that the value is a List;
        // element types are not checked here.
        List<Images> images = (List<Images>) in.readValue(Images.class.getClassLoader());
        // Copies the list into a new RealmList in the same order, e.g. three Images read back
        // become a three-element RealmList; a null list stays null instead of becoming empty.
        this.realmSet$images(images == null ? null : new RealmList<>(images.toArray(new Images[0])));
        // Flags come back from bytes written as 1 or 0, and any nonzero byte reads as true;
        // isAddedToCart is read before isFav to match the write order.
        this.realmSet$isAddedToCart(in.readByte() != 0);
        this.realmSet$isFav(in.readByte() != 0);
        // qty and out_of_stock are the last two ints written, so they are read last; swapping
        // these two lines would silently exchange their values.
        this.realmSet$qty(in.readInt());
        this.realmSet$out_of_stock(in.readInt());
    }

    /**
     * Returns 0, which declares no special contents such as file descriptors in this object's
     * parcelled form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens every persisted field plus the local quantity and flags into dest; the flags
     * argument is not consulted. This write order is the contract that the Parcel constructor
     * reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        // writeString accepts null, and the matching readString in the constructor returns null
        // for it, so missing text survives the round trip.
        dest.writeString(realmGet$mobile_brand());
        dest.writeString(realmGet$mobile_model());
        dest.writeInt(realmGet$feature_or_smart_phone());
        dest.writeString(realmGet$network());
        dest.writeString(realmGet$launch_date());
        dest.writeString(realmGet$body_dimension());
        dest.writeString(realmGet$body_weight());
        dest.writeString(realmGet$sim());
        dest.writeString(realmGet$display_type());
        dest.writeString(realmGet$display_resolution());
        dest.writeString(realmGet$display_size());
        dest.writeInt(realmGet$select_multitouch());
        dest.writeString(realmGet$display_protection());
        dest.writeString(realmGet$os());
        dest.writeString(realmGet$chipset());
        dest.writeString(realmGet$cpu());
        dest.writeString(realmGet$gpu());
        dest.writeInt(realmGet$card_slot());
        dest.writeString(realmGet$expandable_memory());
        dest.writeString(realmGet$internal_memory());
        dest.writeString(realmGet$ram());
        dest.writeString(realmGet$camera_primary());
        dest.writeString(realmGet$camera_secondary());
        dest.writeString(realmGet$video());
        dest.writeString(realmGet$features());
        dest.writeString(realmGet$alert_type());
        dest.writeInt(realmGet$loudespeaker());
        dest.writeInt(realmGet$jack());
        dest.writeString(realmGet$wlan());
        dest.writeString(realmGet$bluetooth());
        dest.writeInt(realmGet$gps());
        dest.writeInt(realmGet$nfc());
        dest.writeString(realmGet$usb());
        dest.writeString(realmGet$sensors());
        dest.writeString(realmGet$messaging());
        dest.writeString(realmGet$browser());
        dest.writeInt(realmGet$java());
        dest.writeString(realmGet$battery());
        dest.writeString(realmGet$original_price());
        dest.writeString(realmGet$our_price());
        dest.writeString(realmGet$created_at());
        dest.writeString(realmGet$updated_at());
        dest.writeString(realmGet$color());
        dest.writeString(realmGet$extra_feature());
        dest.writeString(realmGet$extra_sound_features());
        // writeValue chooses the encoding from the runtime type and writes a type tag before it,
        // which the constructor's readValue depends on; null is written as a null marker. Brand
        // must therefore be a type Parcel.writeValue can encode, or this call throws.
        dest.writeValue(realmGet$brand());
        // A RealmList is a java List, so writeValue writes it as a list, encoding each element
        // with writeValue in turn; the reader gets a plain List back, not a RealmList.
        dest.writeValue(realmGet$images());
        // Each boolean goes out as one byte, 1 for true and 0 for false, isAddedToCart first.
        dest.writeByte((byte) (realmGet$isAddedToCart() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isFav() ? 1 : 0));
        dest.writeInt(realmGet$qty());
        dest.writeInt(realmGet$out_of_stock());
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel a DataRoot, so it must
     * keep this name and stay static.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<DataRoot> CREATOR = new Parcelable.Creator<DataRoot>() {
        @Override
        public DataRoot createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which reads the fields in
            // writeToParcel order.
            return new DataRoot(in);
        }

        @Override
        public DataRoot[] newArray(int size) {
            // Allocates an array of the requested size whose slots start as null.
            return new DataRoot[size];
        }
    };

    /**
     * Accessors from here down are the plain-field side of DataRootRealmProxyInterface: each
     * realmGet$ returns its field and each realmSet$ assigns it with no checks. Every getter,
     * setter, constructor and parcel method above goes through these, so a subclass that overrides
     * them changes all of those paths at once.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    /**
     * Assigns the key with no check of its own; uniqueness of id only comes into play once the
     * object is stored in Realm.
     */
    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public String realmGet$mobile_brand() {
        return mobile_brand;
    }

    @Override
    public void realmSet$mobile_brand(String value) {
        this.mobile_brand = value;
    }

    @Override
    public String realmGet$mobile_model() {
        return mobile_model;
    }

    @Override
    public void realmSet$mobile_model(String value) {
        this.mobile_model = value;
    }

    @Override
    public int realmGet$feature_or_smart_phone() {
        return feature_or_smart_phone;
    }

    @Override
    public void realmSet$feature_or_smart_phone(int value) {
        this.feature_or_smart_phone = value;
    }

    @Override
    public String realmGet$network() {
        return network;
    }

    @Override
    public void realmSet$network(String value) {
        this.network = value;
    }

    @Override
    public String realmGet$launch_date() {
        return launch_date;
    }

    @Override
    public void realmSet$launch_date(String value) {
        this.launch_date = value;
    }

    @Override
    public String realmGet$body_dimension() {
        return body_dimension;
    }

    @Override
    public void realmSet$body_dimension(String value) {
        this.body_dimension = value;
    }

    @Override
    public String realmGet$body_weight() {
        return body_weight;
    }

    @Override
    public void realmSet$body_weight(String value) {
        this.body_weight = value;
    }

    @Override
    public String realmGet$sim() {
        return sim;
    }

    @Override
    public void realmSet$sim(String value) {
        this.sim = value;
    }

    @Override
    public String realmGet$display_type() {
        return display_type;
    }

    @Override
    public void realmSet$display_type(String value) {
        this.display_type = value;
    }

    @Override
    public String realmGet$display_resolution() {
        return display_resolution;
    }

    @Override
    public void realmSet$display_resolution(String value) {
        this.display_resolution = value;
    }

    @Override
    public String realmGet$display_size() {
        return display_size;
    }

    @Override
    public void realmSet$display_size(String value) {
        this.display_size = value;
    }

    @Override
    public int realmGet$select_multitouch() {
        return select_multitouch;
    }

    @Override
    public void realmSet$select_multitouch(int value) {
        this.select_multitouch = value;
    }

    @Override
    public String realmGet$display_protection() {
        return display_protection;
    }

    @Override
    public void realmSet$display_protection(String value) {
        this.display_protection = value;
    }

    @Override
    public String realmGet$os() {
        return os;
    }

    @Override
    public void realmSet$os(String value) {
        this.os = value;
    }

    @Override
    public String realmGet$chipset() {
        return chipset;
    }

    @Override
    public void realmSet$chipset(String value) {
        this.chipset = value;
    }

    @Override
    public String realmGet$cpu() {
        return cpu;
    }

    @Override
    public void realmSet$cpu(String value) {
        this.cpu = value;
    }

    @Override
    public String realmGet$gpu() {
        return gpu;
    }

    @Override
    public void realmSet$gpu(String value) {
        this.gpu = value;
    }

    @Override
    public int realmGet$card_slot() {
        return card_slot;
    }

    @Override
    public void realmSet$card_slot(int value) {
        this.card_slot = value;
    }

    @Override
    public String realmGet$expandable_memory() {
        return expandable_memory;
    }

    @Override
    public void realmSet$expandable_memory(String value) {
        this.expandable_memory = value;
    }

    @Override
    public String realmGet$internal_memory() {
        return internal_memory;
    }

    @Override
    public void realmSet$internal_memory(String value) {
        this.internal_memory = value;
    }

    @Override
    public String realmGet$ram() {
        return ram;
    }

    @Override
    public void realmSet$ram(String value) {
        this.ram = value;
    }

    @Override
    public String realmGet$camera_primary() {
        return camera_primary;
    }

    @Override
    public void realmSet$camera_primary(String value) {
        this.camera_primary = value;
    }

    @Override
    public String realmGet$camera_secondary() {
        return camera_secondary;
    }

    @Override
    public void realmSet$camera_secondary(String value) {
        this.camera_secondary = value;
    }

    @Override
    public String realmGet$video() {
        return video;
    }

    @Override
    public void realmSet$video(String value) {
        this.video = value;
    }

    @Override
    public String realmGet$features() {
        return features;
    }

    @Override
    public void realmSet$features(String value) {
        this.features = value;
    }

    @Override
    public String realmGet$alert_type() {
        return alert_type;
    }

    @Override
    public void realmSet$alert_type(String value) {
        this.alert_type = value;
    }

    @Override
    public int realmGet$loudespeaker() {
        return loudespeaker;
    }

    @Override
    public void realmSet$loudespeaker(int value) {
        this.loudespeaker = value;
    }

    @Override
    public int realmGet$jack() {
        return jack;
    }

    @Override
    public void realmSet$jack(int value) {
        this.jack = value;
    }

    @Override
    public String realmGet$wlan() {
        return wlan;
    }

    @Override
    public void realmSet$wlan(String value) {
        this.wlan = value;
    }

    @Override
    public String realmGet$bluetooth() {
        return bluetooth;
    }

    @Override
    public void realmSet$bluetooth(String value) {
        this.bluetooth = value;
    }

    @Override
    public int realmGet$gps() {
        return gps;
    }

    @Override
    public void realmSet$gps(int value) {
        this.gps = value;
    }

    @Override
    public int realmGet$nfc() {
        return nfc;
    }

    @Override
    public void realmSet$nfc(int value) {
        this.nfc = value;
    }

    @Override
    public String realmGet$usb() {
        return usb;
    }

    @Override
    public void realmSet$usb(String value) {
        this.usb = value;
    }

    @Override
    public String realmGet$sensors() {
        return sensors;
    }

    @Override
    public void realmSet$sensors(String value) {
        this.sensors = value;
    }

    @Override
    public String realmGet$messaging() {
        return messaging;
    }

    @Override
    public void realmSet$messaging(String value) {
        this.messaging = value;
    }

    @Override
    public String realmGet$browser() {
        return browser;
    }

    @Override
    public void realmSet$browser(String value) {
        this.browser = value;
    }

    @Override
    public int realmGet$java() {
        return java;
    }

    @Override
    public void realmSet$java(int value) {
        this.java = value;
    }

    @Override
    public String realmGet$battery() {
        return battery;
    }

    @Override
    public void realmSet$battery(String value) {
        this.battery = value;
    }

    @Override
    public String realmGet$original_price() {
        return original_price;
    }

    @Override
    public void realmSet$original_price(String value) {
        this.original_price = value;
    }

    @Override
    public String realmGet$our_price() {
        return our_price;
    }

    @Override
    public void realmSet$our_price(String value) {
        this.our_price = value;
    }

    @Override
    public String realmGet$created_at() {
        return created_at;
    }

    @Override
    public void realmSet$created_at(String value) {
        this.created_at = value;
    }

    @Override
    public String realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public void realmSet$updated_at(String value) {
        this.updated_at = value;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public void realmSet$color(String value) {
        this.color = value;
    }

    @Override
    public String realmGet$extra_feature() {
        return extra_feature;
    }

    @Override
    public void realmSet$extra_feature(String value) {
        this.extra_feature = value;
    }

    @Override
    public String realmGet$extra_sound_features() {
        return extra_sound_features;
    }

    @Override
    public void realmSet$extra_sound_features(String value) {
        this.extra_sound_features = value;
    }

    /**
     * Returns the linked Brand reference held in the field, possibly null.
     */
    @Override
    public Brand realmGet$brand() {
        return brand;
    }

    @Override
    public void realmSet$brand(Brand value) {
        this.brand = value;
    }

    /**
     * Declared with the raw RealmList type, so it carries no element type; getImages relies on an
     * unchecked conversion to RealmList<Images>.
     */
    @Override
    public RealmList realmGet$images() {
        return images;
    }

    /**
     * Raw-typed like its getter; setImages and the Parcel constructor pass their lists of Images
     * through here.
     */
    @Override
    public void realmSet$images(RealmList value) {
        this.images = value;
    }

    @Override
    public boolean realmGet$isFav() {
        return isFav;
    }

    /**
     * Both constructors call this with false first, and the Parcel constructor then calls it again
     * with the value read from the parcel.
     */
    @Override
    public void realmSet$isFav(boolean value) {
        this.isFav = value;
    }

    @Override
    public boolean realmGet$isAddedToCart() {
        return isAddedToCart;
    }

    @Override
    public void realmSet$isAddedToCart(boolean value) {
        this.isAddedToCart = value;
    }

    @Override
    public int realmGet$qty() {
        return qty;
    }

    /**
     * Both constructors call this with 1, and the Parcel constructor then calls it again with the
     * parcelled quantity.
     */
    @Override
    public void realmSet$qty(int value) {
        this.qty = value;
    }

    @Override
    public int realmGet$out_of_stock() {
        return out_of_stock;
    }

    /**
     * Within this class only setOut_of_stock and the Parcel constructor call this; no constructor
     * gives it a default, so a fresh instance holds 0.
     */
    @Override
    public void realmSet$out_of_stock(int value) {
        this.out_of_stock = value;
    }
}
