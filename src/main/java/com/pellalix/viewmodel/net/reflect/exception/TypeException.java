/*
 * An unchecked exception carrying only a message, so callers need not declare it.
 */
package com.pellalix.viewmodel.net.reflect.exception;

public class TypeException extends RuntimeException {
    public TypeException(String message) {
        super(message);
    }
}
