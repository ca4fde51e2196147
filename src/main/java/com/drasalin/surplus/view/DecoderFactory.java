package com.drasalin.surplus.view;

/**
 * <b>功能描述：</b> Generic interface for a factory for a class.<br />
 */
public interface DecoderFactory<T> {
    /**
     * Declares the checked exceptions thrown by reflective instantiation.
     */
    T make() throws IllegalAccessException, InstantiationException;
}
