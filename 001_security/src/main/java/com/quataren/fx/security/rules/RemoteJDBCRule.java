package com.quataren.fx.security.rules;

import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.db.DBDataSource;
import com.quataren.fx.security.util.FxException;

import java.util.HashMap;

import javax.sql.DataSource;

/**
 * The abstract class extended by Remote Rules
 */

public abstract class RemoteJDBCRule implements IRemoteRule {

	/**
	 * The dataSources property
	 */
	private HashMap dataSources = new HashMap();

	/**
	 * The name property
	 */
	private String name = null;

	/**
	 * The description property
	 */
	private String desc = null;

	/**
	 * Returns the name property.
	 * @return String
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name property.
	 * @param name String
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the description property of the rule.
	 * @return String
	 */
	public String getDescription() {
		// Unlike LocalAuthorizeRule, there is no default here: the result is null until
		// setDescription is called.
		return desc;
	}

	/**
	 * Sets the description property.
	 * @param desc String
	 */
	public void setDescription(String desc) {
		this.desc = desc;
	}

	/**
	 * Returns the rule name as the implementor.
	 * @return String
	 */
	public String getRuleImplementor() {
		// Null until setName is called.
		return getName();
	}

	/**
	 * Returns the curent version of the rule.
	 * @return String
	 */
	public String getVersion() {
		String version = "Not Defined";
		try {
			version = SystemConfig.getVersion();
		}
		catch (FxException fex) {
			fex.printStackTrace();
		}
		return version;
	}

	/**
	 * Returns the rule provider.
	 * @return String
	 */
	public String getProvider() {
		String provider = "Not Defined";
		try {
			provider = SystemConfig.getProvider();
		}
		catch (FxException fex) {
			fex.printStackTrace();
		}
		return provider;
	}

	/**
	 * @see IRemoteRule#addDataSource
	 * @param dataSourceName String
	 */
	public void addDataSource(String dataSourceName) {

		// The first registration wins. A repeated name keeps the existing DataSource and builds no
		// new one.
		if (dataSources.containsKey(dataSourceName)) {
			return;
		}

		DataSource dataSource = null;

		try {
			dataSource = new DBDataSource(dataSourceName);
		}
		catch (FxException fex) {
			fex.printStackTrace();
			// A construction failure surfaces as an unchecked RuntimeException and nothing is
			// stored, so a later call with the same name tries again.
			throw new RuntimeException(fex);
		}

		dataSources.put(dataSourceName, dataSource);

	}

	/**
	 * @see IRemoteRule#getDataSource
	 * @param dataSourceName String
	 * @return DataSource
	 */
	public DataSource getDataSource(String dataSourceName) {
		// Returns null for a name never passed to addDataSource.
		return (DataSource) dataSources.get(dataSourceName);
	}
}
