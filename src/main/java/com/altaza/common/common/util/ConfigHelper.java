/*
 * Loads config.properties from the classpath once, as UTF-8, for lookups by a dotted key.
 */
package com.altaza.common.common.util;

import java.io.IOException;
import java.util.Properties;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.EncodedResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

/** 读取config.properties, 键为 id.section.key */
public class ConfigHelper {
	private static final Properties config;

	static {
		try {
			config = PropertiesLoaderUtils.loadProperties(new EncodedResource(new ClassPathResource("config.properties"), "UTF-8"));
		} catch (IOException e) {
			// An unreadable file fails class initialization, so every later use of ConfigHelper
			// fails as well.
			throw new ExceptionInInitializerError(e);
		}
	}

	public static String getValueByArgs(String id, String section, String key) {
		// Returns null when the key is absent.
		return config.getProperty(id + "." + section + "." + key);
	}
}
