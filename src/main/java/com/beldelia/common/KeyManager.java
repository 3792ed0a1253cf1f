/*
 * Keeps key text as lists of lines in a shared map by name. The three-argument lookup loads a key
 * once, from an existing z/OS DD of that name or else the file named by the environment variable.
 * A missing location or read error logs a boxed message and exits the JVM.
 */
package com.beldelia.common;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KeyManager
{
	/**
	 * Static and concurrent, so all callers share one cache; setKey replaces any existing entry.
	 */
	private static Map<String, List<String>> keys = new ConcurrentHashMap<String, List<String>>();

	public static void setKey(String name, List<String> key) 
	{
		keys.put(name, key);
	}

	public static List<String> getKey(String name)
	{
		return keys.get(name);
	}

	public static List<String> getKey(String owner, String ddname, String envname) 
	{
		Objects.requireNonNull(owner);
		Objects.requireNonNull(ddname);
		Objects.requireNonNull(envname);
		Logger slf4jLogger = LoggerFactory.getLogger(owner);
		String osname = System.getProperty("os.name").toLowerCase(Locale.US);
		boolean zos = (osname.indexOf("z/os") > -1);
		// Cached under ddname alone, so a later call with a different envname gets the list stored
		// first.
		return keys.computeIfAbsent(ddname, k ->
		{
			String keylocation = null;
			try
			{
				// Try the DD name on z/OS
				if (zos && JzosFunctions.ddExists(ddname))
				{
					keylocation = "//DD:" + ddname;
				}
				// Otherwise try the environment variable
				else
				{
					keylocation = System.getenv(envname);
				}
			}
			catch (IOException e) { /* ignore exceptions */ }
			// If key file found, read it into a List
			if (keylocation != null)
			{
				List<String> key = new ArrayList<String>();
				// On z/OS even the environment-variable path is opened through JzosFunctions.
				try(InputStream stream = zos ? JzosFunctions.newInputStream(keylocation) : new FileInputStream(keylocation)) 
				{
					BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
					String str;
					while ((str = reader.readLine()) != null)
					{
						key.add(str);
					}
				}
				catch (IOException e) 
				{
					Message.box( slf4jLogger::error, Arrays.asList("Unable to read key file:", e.getMessage()));
					System.exit(1);
				}
				return key;
			}
			else
			{
				Message.box( slf4jLogger::error, Arrays.asList(ddname + " DD not found and ", envname + " environment variable not set"));
				System.exit(1);
				// Not reached after System.exit, but the lambda needs a return value to compile.
				return null;
			}
		});
	}

}
