/*
 * Implements the permissions service with two fixed mappings, registers that class with the
 * services manager, then asks the manager for an instance by its interface and prints the mappings
 * it returns.
 */
import com.ixnonix.core.auth.FabricServicePermissionsDTO;
import com.ixnonix.core.service.FabricServicePermissionsService;
import com.ixnonix.core.service.manager.DBPServicesManager;

import java.util.Arrays;
import java.util.List;

import org.apache.log4j.BasicConfigurator;

/**
 * Does the caller's part: implements a service, registers it and gets an instance back.
 */
public class Example {

	public static class Permissions implements FabricServicePermissionsService {
		@Override
		public List<FabricServicePermissionsDTO> getFabricServicePermissionsMappings() {
			return Arrays.asList(new Mapping("accounts.read"), new Mapping("payments.create"));
		}
	}

	static class Mapping extends FabricServicePermissionsDTO {
		private final String name;

		Mapping(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			// Each mapping prints as its name, so the list printed at the end reads mappings:
			// [accounts.read, payments.create].
			return name;
		}
	}

	public static void main(String[] args) {
		BasicConfigurator.configure();
		// Registration takes the class rather than an object, and the lookup below asks by the
		// interface that class implements.
		DBPServicesManager.registerDBPServiceImpl(Permissions.class);
		FabricServicePermissionsService service = DBPServicesManager.getDBPServiceImpl(FabricServicePermissionsService.class);
		System.out.println("mappings: " + service.getFabricServicePermissionsMappings());
	}
}
