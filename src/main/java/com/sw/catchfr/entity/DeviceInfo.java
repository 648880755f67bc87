/*
 * Mutable bean that holds device and app attributes as strings, one private field with a getter
 * and a setter for each. Every field starts null, and nothing here checks, converts or derives a
 * value: each setter overwrites its field and each getter returns whatever was last stored. Code
 * that fills a DeviceInfo must set every attribute it needs, since an unset one stays null.
 */
package com.sw.catchfr.entity;

public class DeviceInfo {

    /**
     * Attributes that look numeric, such as version_code and os_api, are kept as strings too, with
     * no parsing or range check here.
     */
    private String android_id;
    private String country;
    private String os_version;
    private String app_version;
    private String resolution;
    private String network;
    private String device_model;
    private String device_brand;
    private String timezone;
    private String language;
    private String channel;
    private String version_code;
    private String udid;
    private String imei;
    private String operator;
    private String mc;
    private String device_type;
    private String openudid;
    private String os_api;
    /**
     * Unlike the other fields, Idfa starts with a capital letter, yet its accessors are getIdfa
     * and setIdfa, so here the accessor names do not mirror the field name as they do elsewhere.
     */
    private String Idfa;
    private String iccid;
    private String imsi;

    /**
     * Each getter returns null for an attribute that was never set, and an empty string if one was
     * stored.
     */
    public String getAndroid_id() {
        return android_id;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getChannel() {
        return channel;
    }

    public String getCountry() {
        return country;
    }

    public String getDevice_brand() {
        return device_brand;
    }

    public String getDevice_model() {
        return device_model;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getIccid() {
        return iccid;
    }

    public String getIdfa() {
        return Idfa;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getLanguage() {
        return language;
    }

    public String getMc() {
        return mc;
    }

    public String getNetwork() {
        return network;
    }

    public String getOpenudid() {
        return openudid;
    }

    public String getOperator() {
        return operator;
    }

    public String getOs_api() {
        return os_api;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getResolution() {
        return resolution;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUdid() {
        return udid;
    }

    public String getVersion_code() {
        return version_code;
    }

    /**
     * Setters accept null and empty strings alike, and a later call simply replaces the earlier
     * value.
     */
    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDevice_brand(String device_brand) {
        this.device_brand = device_brand;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    /**
     * The parameter is lowercase idfa and the field is capital Idfa, so the plain assignment needs
     * no this. to tell them apart; renaming the parameter to match the field would make it assign
     * the parameter to itself.
     */
    public void setIdfa(String idfa) {
        Idfa = idfa;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setOpenudid(String openudid) {
        this.openudid = openudid;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOs_api(String os_api) {
        this.os_api = os_api;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }
}
