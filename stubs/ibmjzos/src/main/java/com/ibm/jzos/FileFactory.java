// Stand-in for JZOS: opens //DD:NAME as the file that property dd.NAME names, other names as paths.
package com.ibm.jzos;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FileFactory
{
	public static InputStream newInputStream(String name) throws FileNotFoundException
	{
		return new FileInputStream(name.startsWith("//DD:") ? System.getProperty("dd." + name.substring(5)) : name);
	}
}
