package com.bytedance.bdp.serviceapi.hostimpl.router.model;

/**
 * A postal address that the user chose in the host's address picker.
 */
public class BdpAddress {
    public String userName;
    public String postalCode;
    public String provinceName;
    public String cityName;
    public String countyName;
    public String detailInfo;
    public String nationalCode;
    public String telNumber;
}
