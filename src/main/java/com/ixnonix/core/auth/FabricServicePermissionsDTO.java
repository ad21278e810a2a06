package com.ixnonix.core.auth;

/**
 * One mapping returned by FabricServicePermissionsService.
 */
public class FabricServicePermissionsDTO {
}
