/*
 * An unchecked exception the vessel throws, for example when it cannot create a bridge class.
 */
package com.bytedance.flutter.vessel.common;

public class VesselRuntimeException extends RuntimeException {
    public VesselRuntimeException(String message) {
        super(message);
    }
}
