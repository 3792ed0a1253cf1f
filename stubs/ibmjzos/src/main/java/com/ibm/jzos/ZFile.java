// Stand-in for JZOS: DD NAME is allocated when the system property dd.NAME names its file.
package com.ibm.jzos;

import java.io.IOException;

public class ZFile
{
	public static boolean ddExists(String ddname) throws IOException
	{
		return System.getProperty("dd." + ddname) != null;
	}
}
