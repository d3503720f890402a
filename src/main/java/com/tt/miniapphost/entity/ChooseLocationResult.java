/*
 * Holds the chosen place's coordinates, name and address, all set once in the constructor and read
 * through getters, so a result can't change after it is made.
 */
package com.tt.miniapphost.entity;

/**
 * The place that the user chose on the host's location picker.
 */
public class ChooseLocationResult {
    private final double latitude;
    private final double longitude;
    private final String name;
    private final String address;

    public ChooseLocationResult(double latitude, double longitude, String name, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.address = address;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public String getName() { return name; }

    public String getAddress() { return address; }
}
