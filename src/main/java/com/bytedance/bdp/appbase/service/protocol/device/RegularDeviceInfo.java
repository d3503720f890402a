/*
 * Holds the operating system's name and version and the device's brand and model. Each is final
 * and set once in the constructor, so the getters return only those first values.
 */
package com.bytedance.bdp.appbase.service.protocol.device;

/**
 * What stays the same on this device while the app runs.
 */
public class RegularDeviceInfo {
    private final String osName;
    private final String osVersion;
    private final String brand;
    private final String model;

    /**
     * Values are stored as given, without any null checks.
     */
    public RegularDeviceInfo(String osName, String osVersion, String brand, String model) {
        this.osName = osName;
        this.osVersion = osVersion;
        this.brand = brand;
        this.model = model;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }
}
