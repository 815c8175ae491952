package com.dormevo.license.util;

/**
 * Thrown when a licence or trial date cannot be read.
 */
public class LicenseException extends Exception {

    /**
     * The message becomes getMessage() unchanged.
     */
    public LicenseException(String message) {
        super(message);
    }
}
