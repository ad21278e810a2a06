package com.ixnonix.core.service.manager;

import com.ixnonix.core.service.DBPService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang3.ClassUtils;
import org.apache.log4j.Logger;

public final class DBPServicesManager {

	private final static Logger LOG = Logger.getLogger(DBPServicesManager.class);

	/**
	 * Keyed by service interface; each list keeps implementations in registration order,
	 * duplicates included.
	 */
	private static Map<Class<? extends DBPService>, List<Class<? extends DBPService>>> servicesMapper = new HashMap<Class<? extends DBPService>, List<Class<? extends DBPService>>>();

	private DBPServicesManager() {
	}

	/**
	 * register the given implementation class for the corresponding interface.
	 * 
	 * @param dbpServiceImplClass
	 */
	@SuppressWarnings("unchecked")
	public static void registerDBPServiceImpl(Class<? extends DBPService> dbpServiceImplClass) {

		// check if the provided service implementation class is interface or
		// null and also check
		// if the class is not extends or implements DBPService, ignore it.
		if (dbpServiceImplClass == null || !DBPService.class.isAssignableFrom(dbpServiceImplClass) || dbpServiceImplClass.isInterface()) {
			return;
		}

		// get the implementation class implemented interface class
		List<Class<?>> dbpServiceImplTypeInterfaces = ClassUtils.getAllInterfaces(dbpServiceImplClass);

		// Only the first DBPService sub-interface found is used, so a class implementing several
		// is registered under just one.
		Optional<Class<?>> findFirst = dbpServiceImplTypeInterfaces
		        .stream()
				.filter(clazz -> 
						DBPService.class.isAssignableFrom(clazz) && clazz != DBPService.class)
				.findFirst();

		// A class implementing DBPService directly and nothing else is skipped without logging.
		if (findFirst.isPresent()) {
			if (servicesMapper.get(findFirst.get()) == null) {
				servicesMapper.put((Class<? extends DBPService>) findFirst.get(), new ArrayList<>());
			}
			try {
				servicesMapper.get(findFirst.get()).add(dbpServiceImplClass);
			} catch (Exception exception) {
				LOG.error("Exception occured while registering provided DBP service implementation class: " + dbpServiceImplClass.getName(), exception);
			}
		}
	}

	/**
	 * tries to instantiate the registered DBP service implementation for the given
	 * DBPService interface class.
	 * 
	 * @param dbpServiceInterfaceClazz
	 * @return may be the instance of the class for which the given interface is
	 *         implemented or null.
	 */
	public static <T extends DBPService> T getDBPServiceImpl(Class<T> dbpServiceInterfaceClazz) {

		// check the given service class is interface or right clazz ?
		if (dbpServiceInterfaceClazz == null || !dbpServiceInterfaceClazz.isInterface()
				|| servicesMapper.get(dbpServiceInterfaceClazz) == null
				|| servicesMapper.get(dbpServiceInterfaceClazz).isEmpty()) {
			// Keys are matched exactly, so asking by a parent interface returns null.
			return null;
		}

		try {
			// Only the first registered implementation is ever instantiated; later registrations
			// for the same interface are ignored.
			Class<? extends DBPService> dbpServiceImplClass = servicesMapper.get(dbpServiceInterfaceClazz).get(0);

			if (dbpServiceImplClass == null) {
				return null;
			}
			
			// Creates a new instance on every call through the no-arg constructor; any failure is
			// logged and yields null.
			return dbpServiceInterfaceClazz.cast(dbpServiceImplClass.newInstance());
			
		} catch (Exception exception) {
			LOG.error("Exception occured while instantiating the registered DBP service implementation for provided interface: "
					+ dbpServiceInterfaceClazz.getName(), exception);
			return null;
		}

	}
	
}
