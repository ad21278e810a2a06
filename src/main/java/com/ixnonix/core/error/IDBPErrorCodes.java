/*
 * Exposes an error as a numeric code, a string code and a message.
 */
package com.ixnonix.core.error;

public interface IDBPErrorCodes {
	int getErrorCode();
	String getErrorCodeAsString();
	String getErrorMessage();
}
