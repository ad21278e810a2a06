package com.ixnonix.core.service;

/**
 * All DBP service interfaces should extend this interface.
 *
 */
public interface DBPService {
}
