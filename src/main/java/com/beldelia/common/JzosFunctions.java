package com.beldelia.common;

import java.io.IOException;
import java.io.InputStream;

import com.ibm.jzos.FileFactory;
import com.ibm.jzos.ZFile;

// The only class that uses JZOS, so it is needed only on z/OS.
public class JzosFunctions
{
	public static boolean ddExists(String ddname) throws IOException
	{
		return ZFile.ddExists(ddname);
	}

	public static InputStream newInputStream(String name) throws IOException
	{
		return FileFactory.newInputStream(name);
	}
}
