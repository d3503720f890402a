/*
 * Holds one located position as a mutable bean: coordinates, altitude, speed, accuracy figures,
 * city, location type, origin and status. The copy constructor copies every field. The static
 * isSuccess check treats a null location as failed.
 */
package com.bytedance.bdp.serviceapi.defaults.map.model;

/**
 * A location from the host's location SDK (or from the main process, when from is 1), with the
 * SDK's status: STATUS_SUCCESS unless the SDK failed to locate.
 */
public class BdpLocation {
    /**
     * The only status that isSuccess accepts; any other code marks the location as failed.
     */
    public static final int STATUS_SUCCESS = 0;

    /**
     * The only field set once, at construction, with no setter.
     */
    private final String provider;
    private double latitude;
    private double longitude;
    private double altitude;
    private double speed;
    private double accuracy;
    private double horizontalAccuracy;
    private double verticalAccuracyMeters;
    private String city;
    private int locType;
    private int from;
    /**
     * Starts as success, so a location counts as successful until setStatusCode gives it another
     * code.
     */
    private int statusCode = STATUS_SUCCESS;

    public BdpLocation(String provider) {
        this.provider = provider;
    }

    /**
     * Copies every field, the provider and status included; city is the same String object, which
     * is immutable.
     */
    public BdpLocation(BdpLocation other) {
        this(other.provider);
        latitude = other.latitude;
        longitude = other.longitude;
        altitude = other.altitude;
        speed = other.speed;
        accuracy = other.accuracy;
        horizontalAccuracy = other.horizontalAccuracy;
        verticalAccuracyMeters = other.verticalAccuracyMeters;
        city = other.city;
        locType = other.locType;
        from = other.from;
        statusCode = other.statusCode;
    }

    /**
     * Works on null, which counts as failed, so callers need no null check first.
     */
    public static boolean isSuccess(BdpLocation location) {
        return location != null && location.statusCode == STATUS_SUCCESS;
    }

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public double getAltitude() { return altitude; }

    public void setAltitude(double altitude) { this.altitude = altitude; }

    public double getSpeed() { return speed; }

    public void setSpeed(double speed) { this.speed = speed; }

    public double getAccuracy() { return accuracy; }

    public void setAccuracy(double accuracy) { this.accuracy = accuracy; }

    public double getHorizontalAccuracy() { return horizontalAccuracy; }

    public void setHorizontalAccuracy(double horizontalAccuracy) { this.horizontalAccuracy = horizontalAccuracy; }

    public double getVerticalAccuracyMeters() { return verticalAccuracyMeters; }

    public void setVerticalAccuracyMeters(double verticalAccuracyMeters) { this.verticalAccuracyMeters = verticalAccuracyMeters; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public int getLocType() { return locType; }

    public void setLocType(int locType) { this.locType = locType; }

    public int getFrom() { return from; }

    public void setFrom(int from) { this.from = from; }

    public int getStatusCode() { return statusCode; }

    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }

    @Override
    public String toString() {
        // Leaves out altitude, speed, the accuracy figures and locType. For example, provider gps
        // at 1.5, 2.5 with no city, from 0 and the default status prints BdpLocation{gps 1.5,2.5
        // city=null from=0 status=0}.
        return "BdpLocation{" + provider + " " + latitude + "," + longitude + " city=" + city + " from=" + from + " status=" + statusCode + "}";
    }
}
