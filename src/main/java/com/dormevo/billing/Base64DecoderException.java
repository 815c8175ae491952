package com.dormevo.billing;

/**
 * Thrown when data cannot be decoded from Base64.
 */
public class Base64DecoderException extends Exception {
}
