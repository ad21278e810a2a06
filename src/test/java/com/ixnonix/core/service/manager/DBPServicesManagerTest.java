/*
 * Checks the static service registry through its register and lookup calls. A registered class
 * should come back as a fresh instance when asked for by the interface it implements, and every
 * bad lookup should give null instead of throwing. All tests share one registry, so each registers
 * under interfaces no other test asks for.
 */
package com.ixnonix.core.service.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.ixnonix.core.auth.FabricServicePermissionsDTO;
import com.ixnonix.core.service.DBPService;
import com.ixnonix.core.service.FabricServicePermissionsService;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The registry is static and can't be emptied, so each test files its classes under interfaces of its own.
 */
public class DBPServicesManagerTest {

	/**
	 * One shared object, so the list the service returns can be compared with a list holding this
	 * same object.
	 */
	static final FabricServicePermissionsDTO MAPPING = new FabricServicePermissionsDTO();

	static class Permissions implements FabricServicePermissionsService {
		@Override
		public List<FabricServicePermissionsDTO> getFabricServicePermissionsMappings() {
			return Collections.singletonList(MAPPING);
		}
	}

	@Test
	public void registeredServiceComesBackAsNewInstanceWithItsMappings() {
		DBPServicesManager.registerDBPServiceImpl(Permissions.class);

		FabricServicePermissionsService first = DBPServicesManager.getDBPServiceImpl(FabricServicePermissionsService.class);
		FabricServicePermissionsService second = DBPServicesManager.getDBPServiceImpl(FabricServicePermissionsService.class);

		assertEquals(Permissions.class, first.getClass());
		// Each lookup should build a new object rather than hand back a cached one.
		assertNotSame(first, second);
		assertEquals(Collections.singletonList(MAPPING), first.getFabricServicePermissionsMappings());
	}

	interface Parent extends DBPService {
	}

	interface Child extends Parent {
	}

	interface Other extends DBPService {
	}

	interface OtherChild extends Other {
	}

	static class ChildImpl implements Child {
	}

	static class OtherImpl implements Other {
	}

	static class SecondOtherImpl implements Other {
	}

	static class Plain implements DBPService {
	}

	@Test
	public void registrationRules() {
		// A null class should be ignored, since a throw here would fail the test.
		DBPServicesManager.registerDBPServiceImpl(null);

		// an interface is not filed, so the class registered after it is the first under Other
		DBPServicesManager.registerDBPServiceImpl(OtherChild.class);
		DBPServicesManager.registerDBPServiceImpl(OtherImpl.class);
		DBPServicesManager.registerDBPServiceImpl(SecondOtherImpl.class);
		// The first class filed under an interface should win, and a later class for the same
		// interface should not replace it.
		assertEquals(OtherImpl.class, DBPServicesManager.getDBPServiceImpl(Other.class).getClass());

		DBPServicesManager.registerDBPServiceImpl(Plain.class);
		// A class implementing the base interface directly should not be filed under it.
		assertNull(DBPServicesManager.getDBPServiceImpl(DBPService.class));

		DBPServicesManager.registerDBPServiceImpl(ChildImpl.class);
		assertEquals(ChildImpl.class, DBPServicesManager.getDBPServiceImpl(Child.class).getClass());
		// The class should be filed under the interface it names directly, not under that
		// interface's parent.
		assertNull(DBPServicesManager.getDBPServiceImpl(Parent.class));
	}

	interface Unregistered extends DBPService {
	}

	interface NeedsArgument extends DBPService {
	}

	static class NeedsArgumentImpl implements NeedsArgument {
		NeedsArgumentImpl(String argument) {
		}
	}

	@Test
	public void lookUpErrorsGiveNull() {
		DBPServicesManager.registerDBPServiceImpl(NeedsArgumentImpl.class);

		assertNull(DBPServicesManager.getDBPServiceImpl(null));
		// Asking with a class instead of an interface should give null.
		assertNull(DBPServicesManager.getDBPServiceImpl(Permissions.class));
		assertNull(DBPServicesManager.getDBPServiceImpl(Unregistered.class));
		// Without a no-argument constructor no instance can be made, so this lookup should give
		// null.
		assertNull(DBPServicesManager.getDBPServiceImpl(NeedsArgument.class));
	}
}
