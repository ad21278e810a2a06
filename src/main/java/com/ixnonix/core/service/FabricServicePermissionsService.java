/*
 * Extends DBPService so DBPServicesManager can map implementations to it; supplies a list of
 * FabricServicePermissionsDTO mappings.
 */
package com.ixnonix.core.service;

import com.ixnonix.core.auth.FabricServicePermissionsDTO;

import java.util.List;

public interface FabricServicePermissionsService extends DBPService{
	List<FabricServicePermissionsDTO> getFabricServicePermissionsMappings();
}
